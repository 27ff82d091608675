/*
 * Retrofit declaration of the backend HTTP calls. Each method maps to one request and returns an
 * RxJava Observable of BaseResult<T>, the shared response wrapper whose payload type T is chosen
 * per endpoint. No request is sent until the Observable is subscribed. The Retrofit instance that
 * creates this interface supplies the base URL and the JSON converter for the entity types. Most
 * POST endpoints take a whole Gson JsonObject as the body, so the request field names are set by
 * callers. GET endpoints take @Query or @Path strings.
 */
package com.lormeria.inspect.data.source.remote;

import com.lormeria.inspect.data.entity.BaseResult;
import com.lormeria.inspect.data.entity.Flow;
import com.lormeria.inspect.data.entity.Manager;
import com.lormeria.inspect.data.entity.MsgList;
import com.lormeria.inspect.data.entity.NumObj;
import com.lormeria.inspect.data.entity.Order;
import com.lormeria.inspect.data.entity.OrderList;
import com.lormeria.inspect.data.entity.PdaSite;
import com.lormeria.inspect.data.entity.PdaVersion;
import com.lormeria.inspect.data.entity.Performance;
import com.lormeria.inspect.data.entity.PersentObj;
import com.lormeria.inspect.data.entity.PicObj;
import com.lormeria.inspect.data.entity.Space;
import com.lormeria.inspect.data.entity.SpaceDetailObj;
import com.lormeria.inspect.data.entity.SpaceList;
import com.lormeria.inspect.data.entity.SysSetting;
import com.lormeria.inspect.data.entity.TimeObj;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL; getCode and
 * getSet add a v1 segment that the others lack. list and listSingle post to the same space/list
 * path and differ only in the body the caller sends. For readMsg, Retrofit sends one ids query
 * parameter per list element. getCarChargeInfo puts plate values in path segments, which Retrofit
 * URL-encodes. findFollowUpPic sends its id argument under the query name leaseId.
 */
public interface SourceAPI {
    //获取验证码
    @GET("v1/common/sms")
    Observable<BaseResult<Object>> getCode(@Query("phone") String phone);

    //登录
    @POST("operator/login")
    Observable<BaseResult<Manager>> login(@Body JsonObject jsonObject);

    //获取入场计费时间信息
    @GET("space/getSpaceInTime")
    Observable<BaseResult<TimeObj>> getSpaceInTime(@Query("spaceId") String spaceId, @Query("inTime") String inTime);

    //放行出场
    @POST("space/carOut")
    Observable<BaseResult<Order>> carOut(@Body JsonObject jsonObject);

    //车辆进场
    @POST("space/carIn")
    Observable<BaseResult<Order>> carIn(@Body JsonObject jsonObject);

    //查询相邻车位状态
    @GET("space/getNeighborSpace")
    Observable<BaseResult<List<Space>>> getNeighborSpace(@Query("spaceId") String spaceId);

    //pda人工收银
    @POST("pay/cashPay")
    Observable<BaseResult<Object>> cashPay(@Body JsonObject jsonObject);

    //查询单个车位详情
    @GET("space/detail/{id}")
    Observable<BaseResult<SpaceDetailObj>> spaceDetail(@Path("id") String id);

    //列表车位状态
    @POST("space/list")
    Observable<BaseResult<SpaceList>> list(@Body JsonObject jsonObject);

    //单次车位巡查
    @POST("space/list")
    Observable<BaseResult<SpaceList>> listSingle(@Body JsonObject jsonObject);

    //签到签退
    @POST("operator/sign")
    Observable<BaseResult<Object>> sign(@Body JsonObject jsonObject);

    //个人绩效
    @POST("operator/performance")
    Observable<BaseResult<Performance>> performance(@Body JsonObject jsonObject);

    //个人绩效流水
    @POST("operator/performanceFlow")
    Observable<BaseResult<List<Flow>>> performanceFlow(@Body JsonObject jsonObject);

    //PDA最近操作时间空闲查询
    @GET("operator/getLastOrder")
    Observable<BaseResult<Order>> getLastOrder();

    //消息总数查询
    @GET("operator/countMsg")
    Observable<BaseResult<Integer>> countMsg();

    //展示详情
    @POST("operator/msg")
    Observable<BaseResult<MsgList>> msg(@Body JsonObject jsonObject);

    //已读某条消息
    @GET("operator/readMsg")
    Observable<BaseResult<Object>> readMsg(@Query("ids") ArrayList<Integer> ids);

    //一键清空消息
    @GET("operator/readAllMsg")
    Observable<BaseResult<Object>> readAllMsg();

    /**
     * ack posts with no body and no parameters and returns a NumObj. switchSite above also uses
     * POST, but it carries siteId in the URL query rather than in a body.
     */
    @POST("operator/ack")
    Observable<BaseResult<NumObj>> ack();

    //登出
    @POST("operator/logout")
    Observable<BaseResult<Object>> logout(@Body JsonObject jsonObject);

    //检查pad版本
    @GET("common/version")
    Observable<BaseResult<PdaVersion>> version();

    //检查关联站点的pad版本
    @GET("common/pdaVersion")
    Observable<BaseResult<PdaVersion>> pdaVersion(@Query("androidVersion") String androidVersion, @Query("port") String port, @Query("type") String type);

    //切换站点
    @POST("operator/switchSite")
    Observable<BaseResult<PdaSite>> switchSite(@Query("siteId") String siteId);

    //获取七牛token
    @GET("common/qiniu/token")
    Observable<BaseResult<String>> getQiniuToken();

    //磁铁故障标记
    @POST("magnet/markException")
    Observable<BaseResult<Object>> markException(@Body JsonObject jsonObject);

    //自检自修图片处理
    @POST("space/updateImgProof")
    Observable<BaseResult<Object>> updateImgProof(@Body JsonObject jsonObject);

    //根据车牌号查询用户所有待支付订单
    @GET("pay/getAllUnPaidOrdersByCarNo")
    Observable<BaseResult<List<Order>>> getAllUnPaidOrdersByCarNo(@Query("carNo") String carNo, @Query("carNoColor") String carNoColor);

    //barcode方式支付
    @POST("pay/barCodePay")
    Observable<BaseResult<Object>> barCodePay(@Body JsonObject jsonObject);

    //获取系统收费信息
    @GET("space/getPriceInfo")
    Observable<BaseResult<Object>> getPriceInfo();

    //根据车牌号和车牌颜色获取计费
    @GET("pay/getOrderFeeByCarNo")
    Observable<BaseResult<Object>> getOrderFeeByCarNo(@Query("carNo") String carNo, @Query("carNoColor") String carNoColor);

    //根据ID获取计费
    @GET("pay/getOrderFeeById")
    Observable<BaseResult<Order>> getOrderFeeById(@Query("id") String id);

    //打印拍照保存
    @POST("operator/savePrintInfo")
    Observable<BaseResult<Object>> savePrintInfo(@Body JsonObject jsonObject);

    //车位查询
    @POST("space/findOrderBySpaceNo")
    Observable<BaseResult<OrderList>> findOrderBySpaceNo(@Body JsonObject jsonObject);

    //根据客户输入车牌号信息查询账单
    @POST("operator/getOrdersByCarNo")
    Observable<BaseResult<OrderList>> getOrdersByCarNo(@Body JsonObject jsonObject);

    //修改车牌号
    @POST("operator/modifyCarNo")
    Observable<BaseResult<Object>> modifyCarNo(@Body JsonObject jsonObject);

    //查询车辆后付费信息（车位费）
    @GET("space/getCarChargeInfo/{siteId}/{carNo}/{carNoColor}")
    Observable<BaseResult<Integer>> getCarChargeInfo(@Path("siteId") String siteId, @Path("carNo") String carNo, @Path("carNoColor") String carNoColor);

    //判断车牌号是否在场
    @GET("space/judgePresent")
    Observable<BaseResult<Integer>> judgePresent(@Query("carNo") String carNo, @Query("carNoColor") String carNoColor);

    //判断车牌号是否在场
    @GET("space/judgeCarPresent")
    Observable<BaseResult<PersentObj>> judgeCarPresent(@Query("carNo") String carNo, @Query("carNoColor") String carNoColor);

    //修改密码
    @POST("operator/modifyPassword")
    Observable<BaseResult<Object>> modifyPassword(@Body JsonObject jsonObject);

    //修改车位号
    @POST("operator/modifySpaceNo")
    Observable<BaseResult<Object>> modifySpaceNo(@Body JsonObject jsonObject);

    //上报登录信息
    @POST("operator/loginInfo")
    Observable<BaseResult<Object>> createLoginInfo(@Body JsonObject jsonObject);

    //查找跟进的图片
    @GET("space/findFollowUpPic")
    Observable<BaseResult<PicObj>> findFollowUpPic(@Query("leaseId") String id);

    //跟进拍照
    @POST("space/followUpPhoto")
    Observable<BaseResult<Object>> followUpPhoto(@Body JsonObject jsonObject);

    /**
     * Like switchSite, this posts with no body and carries leaseId in the query string. If leaseId
     * is null, Retrofit leaves the parameter out entirely.
     */
    @POST("space/manualCarOut")
    Observable<BaseResult<Object>> manualCarOut(@Query("leaseId") String leaseId);

    /**
     * Looks up by spaceNo as a query string; the Object payload leaves its shape to the caller.
     */
    @GET("space/findBySpaceNo")
    Observable<BaseResult<Object>> findBySpaceNo(@Query("spaceNo") String spaceNo);

    /**
     * Takes no parameters, and its Object payload leaves it to the caller to read the returned
     * time.
     */
    @GET("space/getSystemTime")
    Observable<BaseResult<Object>> getSystemTime();

    /**
     * Shares the v1/common prefix with getCode and maps the payload directly to a SysSetting.
     */
    @GET("v1/common/sysSetting")
    Observable<BaseResult<SysSetting>> getSet();
}
