/*
 * Declares the app's asynchronous data operations. Every method returns void and hands its result
 * to a GetDataCallback whose type argument is the expected payload type. The methods pair one for
 * one with the same-named endpoints in SourceAPI: each takes the same parameters and uses that
 * endpoint's BaseResult payload type as T, so the two interfaces must change together. A
 * JsonObject parameter here corresponds to SourceAPI's @Body parameter for the same call.
 */
package com.lormeria.inspect.data.source;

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

/**
 * Main entry point for accessing data.
 */
public interface DataSource {
    /**
     * Result channel shared by every operation. Success delivers the typed payload, while failure
     * carries only a text message, so callers can tell kinds of failure apart only by that string.
     */
    interface GetDataCallback<T> {
        void onSuccess(T obj);

        void onFailed(String message);
    }

    /**
     * Object-typed callbacks, as here and for cashPay, sign, logout and others, hand the caller an
     * untyped payload that it must cast or ignore.
     */
    void getCode(String phone, final GetDataCallback<Object> callback);

    void login(JsonObject param, final GetDataCallback<Manager> callback);

    void getSpaceInTime(String spaceId, String inTime, final GetDataCallback<TimeObj> callback);

    void carOut(JsonObject param, final GetDataCallback<Order> callback);

    void carIn(JsonObject param, final GetDataCallback<Order> callback);

    void getNeighborSpace(String spaceId, final GetDataCallback<List<Space>> callback);

    void cashPay(JsonObject param, final GetDataCallback<Object> callback);

    void spaceDetail(String id, final GetDataCallback<SpaceDetailObj> callback);

    /**
     * list and listSingle have the same signature and, in SourceAPI, post to the same space/list
     * path. Only the JsonObject the caller builds tells them apart.
     */
    void list(JsonObject param, final GetDataCallback<SpaceList> callback);

    void listSingle(JsonObject param, final GetDataCallback<SpaceList> callback);

    void sign(JsonObject param, final GetDataCallback<Object> callback);

    void performance(JsonObject param, final GetDataCallback<Performance> callback);

    void performanceFlow(JsonObject param, final GetDataCallback<List<Flow>> callback);

    void getLastOrder(final GetDataCallback<Order> callback);

    void countMsg(final GetDataCallback<Integer> callback);

    void msg(JsonObject param, final GetDataCallback<MsgList> callback);

    /**
     * ids is a concrete ArrayList to match SourceAPI, where each element is sent as its own ids
     * query parameter.
     */
    void readMsg(ArrayList<Integer> ids, final GetDataCallback<Object> callback);

    void readAllMsg(final GetDataCallback<Object> callback);

    void ack(final GetDataCallback<NumObj> callback);

    void logout(JsonObject param, final GetDataCallback<Object> callback);

    void version(final GetDataCallback<PdaVersion> callback);

    void pdaVersion(String androidVersion, String port, String type, final GetDataCallback<PdaVersion> callback);

    void switchSite(String siteId, final GetDataCallback<PdaSite> callback);

    void getQiniuToken(final GetDataCallback<String> callback);

    void markException(JsonObject param, final GetDataCallback<Object> callback);

    void updateImgProof(JsonObject param, final GetDataCallback<Object> callback);

    /**
     * Plates are identified by the pair carNo then carNoColor, here and in the fee and presence
     * lookups below. Swapping the two strings still compiles but queries the wrong values.
     */
    void getAllUnPaidOrdersByCarNo(String carNo, String carNoColor, final GetDataCallback<List<Order>> callback);

    void barCodePay(JsonObject param, final GetDataCallback<Object> callback);

    void getPriceInfo(final GetDataCallback<Object> callback);

    void getOrderFeeByCarNo(String carNo, String carNoColor, final GetDataCallback<Object> callback);

    void getOrderFeeById(String id, final GetDataCallback<Order> callback);

    void savePrintInfo(JsonObject param, final GetDataCallback<Object> callback);

    void modifyCarNo(JsonObject param, final GetDataCallback<Object> callback);

    void findOrderBySpaceNo(JsonObject param, final GetDataCallback<OrderList> callback);

    void getOrdersByCarNo(JsonObject param, final GetDataCallback<OrderList> callback);

    void judgePresent(String carNo, String carNoColor, final GetDataCallback<Integer> callback);

    void judgeCarPresent(String carNo, String carNoColor, final GetDataCallback<PersentObj> callback);

    void modifyPassword(JsonObject param, final GetDataCallback<Object> callback);

    void modifySpaceNo(JsonObject param, final GetDataCallback<Object> callback);

    void createLoginInfo(JsonObject param, final GetDataCallback<Object> callback);

    /**
     * siteId, carNo and carNoColor become path segments in SourceAPI, so the parameter order here
     * is the order in the URL.
     */
    void getCarChargeInfo(String siteId, String carNo, String carNoColor, final GetDataCallback<Integer> callback);

    void findFollowUpPic(String id, final GetDataCallback<PicObj> callback);

    void followUpPhoto(JsonObject param, final GetDataCallback<Object> callback);

    /**
     * SourceAPI sends leaseId as a query string on a POST, not in a body.
     */
    void manualCarOut(String leaseId, final GetDataCallback<Object> callback);

    void findBySpaceNo(String spaceNo, final GetDataCallback<Object> callback);

    void getSystemTime(final GetDataCallback<Object> callback);

    void getSet(final GetDataCallback<SysSetting> callback);
}
