/*
 * Offers one shared entry point for every operation of the DataSource interface. Each call is
 * forwarded, with its arguments and callback unchanged, to a single wrapped DataSource fixed when
 * the instance is first created. Nothing is cached, merged or transformed here, so results and
 * failures reach the caller's GetDataCallback exactly as the wrapped source reports them, on
 * whatever thread it uses. Callers get the instance through getINSTANCE, since the private
 * constructor leaves no other way to build one.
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
import com.lormeria.inspect.data.source.remote.RemoteSingleton;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责所有数据的处理
 */

public class DataRepository implements DataSource {

    /**
     * The lazily created singleton. It stays null until the first getINSTANCE call and never
     * changes after that.
     */
    private static DataRepository INSTANCE = null;
    /**
     * The only source that every method forwards to. It is final, so it cannot be replaced once
     * the instance exists.
     */
    private final DataSource remoteDS;

    private DataRepository(DataSource sds) {
        remoteDS = sds;
    }

    /**
     * The first call decides the wrapped source. Calling with source A and later with source B
     * returns the same repository, still forwarding to A, and B is ignored. If the first call
     * passes null, every forwarding method later throws NullPointerException. Being static
     * synchronized, the method already holds the DataRepository class lock, and the inner block
     * also takes the RemoteSingleton class lock.
     */
    public static synchronized DataRepository getINSTANCE(DataSource remoteDS) {
        if (INSTANCE == null) {
            synchronized (RemoteSingleton.class) {
                // A second null check inside the lock, so a thread that was waiting on the lock
                // does not build another instance.
                if (INSTANCE == null)
                    INSTANCE = new DataRepository(remoteDS);
            }
        }
        return INSTANCE;
    }

    /**
     * The single place that picks the target source. Every override calls it, so routing requests
     * elsewhere would need a change here only.
     */
    private DataSource getTaskDataSource() {
        return remoteDS;
    }

    /**
     * The callback is neither wrapped nor checked, so a null callback reaches the wrapped source
     * as is. When, or whether, it is called depends entirely on that source, as for every method
     * below.
     */
    @Override
    public void getCode(String phone, GetDataCallback<Object> callback) {
        getTaskDataSource().getCode(phone, callback);
    }

    @Override
    public void getSet(GetDataCallback<SysSetting> callback) {
        getTaskDataSource().getSet(callback);
    }

    @Override
    public void getQiniuToken(GetDataCallback<String> callback) {
        getTaskDataSource().getQiniuToken(callback);
    }

    /**
     * The JsonObject is passed by reference, not copied. Changes the caller makes to it after this
     * call can be seen by the wrapped source if that source reads it later. The same holds for
     * every JsonObject argument below.
     */
    @Override
    public void login(JsonObject obj, GetDataCallback<Manager> callback) {
        getTaskDataSource().login(obj, callback);
    }

    @Override
    public void createLoginInfo(JsonObject obj, GetDataCallback<Object> callback) {
        getTaskDataSource().createLoginInfo(obj, callback);
    }

    @Override
    public void sign(JsonObject obj, GetDataCallback<Object> callback) {
        getTaskDataSource().sign(obj, callback);
    }

    @Override
    public void logout(JsonObject obj, GetDataCallback<Object> callback) {
        getTaskDataSource().logout(obj, callback);
    }

    @Override
    public void ack(GetDataCallback<NumObj> callback) {
        getTaskDataSource().ack(callback);
    }

    @Override
    public void countMsg(GetDataCallback<Integer> callback) {
        getTaskDataSource().countMsg(callback);
    }

    @Override
    public void list(JsonObject obj, GetDataCallback<SpaceList> callback) {
        getTaskDataSource().list(obj, callback);
    }

    @Override
    public void listSingle(JsonObject obj, GetDataCallback<SpaceList> callback) {
        getTaskDataSource().listSingle(obj, callback);
    }

    /**
     * spaceId is a String here, while SpaceDetailObj stores spaceId as an Integer, so callers
     * convert it before calling.
     */
    @Override
    public void getSpaceInTime(String spaceId, String inTime, GetDataCallback<TimeObj> callback) {
        getTaskDataSource().getSpaceInTime(spaceId, inTime, callback);
    }

    @Override
    public void carIn(JsonObject obj, GetDataCallback<Order> callback) {
        getTaskDataSource().carIn(obj, callback);
    }

    @Override
    public void carOut(JsonObject obj, GetDataCallback<Order> callback) {
        getTaskDataSource().carOut(obj, callback);
    }

    @Override
    public void performance(JsonObject obj, GetDataCallback<Performance> callback) {
        getTaskDataSource().performance(obj, callback);
    }

    /**
     * The List of Flow is delivered unchanged; whether it can be empty or null is decided by the
     * wrapped source.
     */
    @Override
    public void performanceFlow(JsonObject obj, GetDataCallback<List<Flow>> callback) {
        getTaskDataSource().performanceFlow(obj, callback);
    }

    @Override
    public void getLastOrder(GetDataCallback<Order> callback) {
        getTaskDataSource().getLastOrder(callback);
    }

    @Override
    public void getOrdersByCarNo(JsonObject obj, GetDataCallback<OrderList> callback) {
        getTaskDataSource().getOrdersByCarNo(obj, callback);
    }

    @Override
    public void manualCarOut(String leaseId, GetDataCallback<Object> callback) {
        getTaskDataSource().manualCarOut(leaseId, callback);
    }

    @Override
    public void msg(JsonObject obj, GetDataCallback<MsgList> callback) {
        getTaskDataSource().msg(obj, callback);
    }

    /**
     * The same ArrayList instance goes to the wrapped source; duplicate or empty id lists are not
     * filtered here.
     */
    @Override
    public void readMsg(ArrayList<Integer> ids, GetDataCallback<Object> callback) {
        getTaskDataSource().readMsg(ids, callback);
    }

    @Override
    public void readAllMsg(GetDataCallback<Object> callback) {
        getTaskDataSource().readAllMsg(callback);
    }

    @Override
    public void cashPay(JsonObject obj, GetDataCallback<Object> callback) {
        getTaskDataSource().cashPay(obj, callback);
    }

    /**
     * Takes the same arguments as judgeCarPresent below but reports an Integer instead of a
     * PersentObj. Both go straight to the wrapped source.
     */
    @Override
    public void judgePresent(String carNo, String carNoColor, GetDataCallback<Integer> callback) {
        getTaskDataSource().judgePresent(carNo, carNoColor, callback);
    }

    @Override
    public void judgeCarPresent(String carNo, String carNoColor, GetDataCallback<PersentObj> callback) {
        getTaskDataSource().judgeCarPresent(carNo, carNoColor, callback);
    }

    @Override
    public void getSystemTime(GetDataCallback<Object> callback) {
        getTaskDataSource().getSystemTime(callback);
    }

    @Override
    public void getOrderFeeById(String id, GetDataCallback<Order> callback) {
        getTaskDataSource().getOrderFeeById(id, callback);
    }

    @Override
    public void getNeighborSpace(String spaceId, GetDataCallback<List<Space>> callback) {
        getTaskDataSource().getNeighborSpace(spaceId, callback);
    }

    /**
     * All three arguments are Strings, so swapping siteId, carNo or carNoColor at a call site
     * compiles without error. Keep this order.
     */
    @Override
    public void getCarChargeInfo(String siteId, String carNo, String carNoColor, GetDataCallback<Integer> callback) {
        getTaskDataSource().getCarChargeInfo(siteId, carNo, carNoColor, callback);
    }

    @Override
    public void markException(JsonObject obj, GetDataCallback<Object> callback) {
        getTaskDataSource().markException(obj, callback);
    }

    @Override
    public void findBySpaceNo(String spaceNo, GetDataCallback<Object> callback) {
        getTaskDataSource().findBySpaceNo(spaceNo, callback);
    }

    @Override
    public void followUpPhoto(JsonObject obj, GetDataCallback<Object> callback) {
        getTaskDataSource().followUpPhoto(obj, callback);
    }

    @Override
    public void findFollowUpPic(String followId, GetDataCallback<PicObj> callback) {
        getTaskDataSource().findFollowUpPic(followId, callback);
    }

    /**
     * No filtering by payment state happens here; the List of Order arrives exactly as the wrapped
     * source delivers it.
     */
    @Override
    public void getAllUnPaidOrdersByCarNo(String carNo, String carNoColor, GetDataCallback<List<Order>> callback) {
        getTaskDataSource().getAllUnPaidOrdersByCarNo(carNo, carNoColor, callback);
    }

    @Override
    public void version(GetDataCallback<PdaVersion> callback) {
        getTaskDataSource().version(callback);
    }

    @Override
    public void pdaVersion(String androidVersion, String port, String type, GetDataCallback<PdaVersion> callback) {
        // All arguments are passed on unchanged, with no null or format check here.
        getTaskDataSource().pdaVersion(androidVersion, port, type, callback);
    }

    @Override
    public void getOrderFeeByCarNo(String carNo, String carNoColor, GetDataCallback<Object> callback) {
        getTaskDataSource().getOrderFeeByCarNo(carNo, carNoColor, callback);
    }

    @Override
    public void barCodePay(JsonObject obj, GetDataCallback<Object> callback) {
        getTaskDataSource().barCodePay(obj, callback);
    }

    @Override
    public void modifyCarNo(JsonObject obj, GetDataCallback<Object> callback) {
        getTaskDataSource().modifyCarNo(obj, callback);
    }

    @Override
    public void modifySpaceNo(JsonObject obj, GetDataCallback<Object> callback) {
        getTaskDataSource().modifySpaceNo(obj, callback);
    }

    @Override
    public void getPriceInfo(GetDataCallback<Object> callback) {
        getTaskDataSource().getPriceInfo(callback);
    }

    /**
     * This class keeps no site of its own; switching only forwards siteId and returns the PdaSite
     * through the callback.
     */
    @Override
    public void switchSite(String siteId, GetDataCallback<PdaSite> callback) {
        getTaskDataSource().switchSite(siteId, callback);
    }

    @Override
    public void savePrintInfo(JsonObject obj, GetDataCallback<Object> callback) {
        getTaskDataSource().savePrintInfo(obj, callback);
    }

    /**
     * id is forwarded as a String, and the SpaceDetailObj delivered to the callback is built by
     * the wrapped source.
     */
    @Override
    public void spaceDetail(String id, GetDataCallback<SpaceDetailObj> callback) {
        getTaskDataSource().spaceDetail(id, callback);
    }

    @Override
    public void findOrderBySpaceNo(JsonObject obj, GetDataCallback<OrderList> callback) {
        getTaskDataSource().findOrderBySpaceNo(obj, callback);
    }

    @Override
    public void updateImgProof(JsonObject obj, GetDataCallback<Object> callback) {
        getTaskDataSource().updateImgProof(obj, callback);
    }

    /**
     * As with every method above, the JsonObject gets no validation before it reaches the wrapped
     * source.
     */
    @Override
    public void modifyPassword(JsonObject obj, GetDataCallback<Object> callback) {
        getTaskDataSource().modifyPassword(obj, callback);
    }


}
