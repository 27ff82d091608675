/*
 * Implements DataSource by sending each request through one shared Retrofit client and turning the
 * server's wrapped replies into GetDataCallback calls. getINSTANCE creates the single instance on
 * first use, and its constructor builds Retrofit over an OkHttp client whose interceptor logs
 * every URL and attaches the current token header. Each data method follows one path: create a
 * SourceAPI proxy, run the call on the IO scheduler, switch to the Android main thread, then call
 * onSuccess with the payload when the body code is 200 and onFailed otherwise. Only list keeps its
 * Subscription, so a new list request cancels the previous one.
 */
package com.lormeria.inspect.data.source.remote;

import com.lormeria.inspect.MyApplication;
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
import com.lormeria.inspect.data.source.DataSource;
import com.lormeria.inspect.utils.L;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Callers get the object through getINSTANCE, because the constructor is private. Every public
 * method returns at once and reports its outcome later through the callback it was given, never
 * through a return value.
 */
public class RemoteSingleton implements DataSource {

    private final String TAG = RemoteSingleton.class.getSimpleName();

    /**
     * Declared volatile so that a thread reading INSTANCE sees the fully built object once it is
     * assigned. getINSTANCE also reads and writes it only while holding the class lock.
     */
    private static volatile RemoteSingleton INSTANCE;
    private String json;
    /**
     * Default base address, used when the inspect.baseUrl system property is not set. It ends with
     * a slash, which Retrofit requires of a base URL; without one, the builder throws when the
     * instance is created.
     */
    private final String urlStr = "http://203.0.113.1:8102/pile/";

    /**
     * Built once in the constructor and shared by every request method below. Each method asks it
     * for a fresh SourceAPI proxy, so the converter, call adapter and OkHttp client set here apply
     * to every call.
     */
    private Retrofit retrofit;

    /**
     * 构造方法
     */
    private RemoteSingleton() {
        // The inspect.baseUrl system property overrides the default address, but it is read only
        // once, here, so changing it later has no effect on the existing instance. The Gson
        // converter decodes every body into BaseResult. The RxJava adapter makes SourceAPI methods
        // return Observables, and every method below depends on that for subscribeOn and
        // observeOn.
        retrofit = new Retrofit.Builder().baseUrl(System.getProperty("inspect.baseUrl", urlStr)).client(initClient())// 设置基本连接地址
                .addConverterFactory(GsonConverterFactory.create())// 数据自动解析为json类 Gson
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
    }

    /**
     * 获取单例实体对象
     * @return
     */
    public static RemoteSingleton getINSTANCE() {
        // Every call takes the class lock, even after the instance exists. That guarantees at most
        // one construction when several threads race on the first call, at the cost of a lock on
        // every later call.
        synchronized (RemoteSingleton.class) {
            if (INSTANCE == null) {
                synchronized (RemoteSingleton.class) {
                    if (INSTANCE == null) {
                        // Construction builds both the OkHttp client and Retrofit, so the first
                        // caller bears that cost while the lock is held.
                        INSTANCE = new RemoteSingleton();
                    }
                }
            }

            // The return sits inside the lock, so every caller gets the same object that the first
            // successful call stored.
            return INSTANCE;
        }
    }

    /**
     * Assigned by initClient during construction. Retrofit keeps a reference to the same client,
     * so requests made through any SourceAPI proxy share its connection pool, interceptor and
     * timeouts.
     */
    private OkHttpClient okHttpClient = null;

    /**
     * Read timeout in seconds. If the server sends nothing for 30 seconds while a response is
     * being read, the call fails with an IOException, which reaches the error action of the
     * calling method and so onFailed.
     */
    private final int TIMEOUT_READ = 30;
    /**
     * Connect timeout in seconds for setting up the connection. At 50 seconds it is longer than
     * the 30-second read timeout, so an unreachable server can hold a request for close to a
     * minute before onFailed is called.
     */
    private final int TIMEOUT_CONNECTION = 50;

    /**
     * 请求初始化
     * @return
     */
    private OkHttpClient initClient() {
        // The interceptor runs for every request made through Retrofit, on the IO thread that
        // executes the call. retryOnConnectionFailure lets OkHttp quietly retry some connectivity
        // failures, so a callback may follow more than one connection attempt.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Logs the complete URL, including any query string, before the token
                        // header is added.
                        L.i("intercept: " + request.url().url().toString());
                        // newBuilder starts from a copy of the original request, so headers added
                        // here go only on the request that is actually sent.
                        Request.Builder builder = request.newBuilder();
                        //添加token
                        if (MyApplication.token != null && !MyApplication.token.equals("")) {
                            // MyApplication.token is read for each request, not when the client is
                            // built, so a token assigned after start-up applies to every request
                            // that follows. When the token is null or empty, the request goes out
                            // with no token header. addHeader appends rather than replaces, so a
                            // token header already on the request would be kept alongside this
                            // one.
                            builder.addHeader("token", MyApplication.token);
                        }
                        // proceed sends the rebuilt request on. Any IOException it throws
                        // propagates into the Rx error path of the method that started the call.
                        return chain.proceed(builder.build());
                    }
                })
                .retryOnConnectionFailure(true)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)// 超时时间读写超时
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .build();
        // The same client object is stored in okHttpClient and returned to the Retrofit builder.
        return okHttpClient;
    }

    /**
     * 1.获取验证码
     * @param phone
     * @param callback
     */
    @Override
    public void getCode(String phone, final GetDataCallback<Object> callback) {
        // The try covers only building the proxy and subscribing. Network failures, HTTP-status
        // failures and parse failures arrive later through the Throwable action, not through this
        // catch.
        try{
            // phone is passed unchanged to SourceAPI.getCode. The returned Subscription is
            // discarded, so this request cannot be cancelled from here, and its callback fires
            // even if the caller no longer needs it.
            retrofit.create(SourceAPI.class).getCode(phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            // Runs on the main thread because of observeOn, after Gson has decoded
                            // the whole body, so a callback may touch views directly.
                            L.i("返回信息。。getCode。。。" + result.toString());
                            // 200 is the code field inside the body, not the HTTP status. A
                            // non-2xx HTTP status never reaches this line, because Retrofit's Rx
                            // adapter reports it as an HttpException to the error action.
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                // The failure text joins code and message with a colon: code 500
                                // with message "busy" gives "500:busy", and a null message gives
                                // "500:null", because string concatenation prints null literally.
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // getMessage can be null, so onFailed may receive null. RxJava routes
                            // an exception thrown by callback.onSuccess in the success action here
                            // as well, so a single request can end in both callbacks.
                            callback.onFailed(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            // Reached only for synchronous failures while setting up the call. The callback is not
            // called in that case, so the caller receives neither success nor failure and must not
            // rely on one of the two always arriving.
            L.i("Exception..." + e.toString());
        }
    }

    /**
     * 2.获取系统配置
     * @param callback
     */
    @Override
    public void getSet(final GetDataCallback<SysSetting> callback) {
        try{
            // Takes no arguments. The SysSetting payload is handed over exactly as Gson decoded
            // it; if the body's data field is absent, onSuccess receives null even though the code
            // is 200.
            retrofit.create(SourceAPI.class).getSet()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<SysSetting>>() {
                        @Override
                        public void call(BaseResult<SysSetting> result) {
                            // The whole result is logged through its toString, so any settings it
                            // prints appear in the log on every call.
                            L.i("返回信息getSet===" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // No log line is written on this path; the only trace of a transport
                            // or parse failure is the text passed to onFailed.
                            callback.onFailed(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }

    /**
     * 3.获取七牛token
     * @param callback
     */
    @Override
    public void getQiniuToken(final GetDataCallback<String> callback) {
        try{
            // Same flow as the other parameterless methods. Its reply type is a plain String, so
            // data must be a JSON string or null; an object in that field fails decoding and
            // reaches the error action instead.
            retrofit.create(SourceAPI.class).getQiniuToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<String>>() {
                        @Override
                        public void call(BaseResult<String> result) {
                            // Only the numeric code is logged here, so the token value itself is
                            // not written to the log, unlike the sibling methods that log
                            // result.toString().
                            L.i("返回信息getQiniuToken===" + result.getCode());
                            if (result.getCode() == 200) {
                                // The token string is delivered as decoded; a 200 reply with no
                                // data yields null.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }


    /**
     * 4.用户登录
     * @param json
     * @param callback
     */
    @Override
    public void login(JsonObject json, final GetDataCallback<Manager> callback) {
        try{
            // This log line fires before the request is built, so it appears even when proxy
            // creation throws and the catch below swallows the error.
            L.i("返回```````````````````````````");
            // The JsonObject is sent as given; this class neither adds nor checks any fields.
            // Nothing here stores the returned Manager or assigns MyApplication.token, so the
            // interceptor sends a token only after something assigns it.
            retrofit.create(SourceAPI.class).login(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Manager>>() {
                        @Override
                        public void call(BaseResult<Manager> result) {
                            // Logs the full Manager result through its toString, whatever fields
                            // that includes.
                            L.i("返回信息login===" + result.toString());
                            if (result.getCode() == 200) {
                                // onSuccess runs on the main thread with the decoded Manager,
                                // which may be null if the 200 reply carries no data.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }

    /**
     * 5.保存用户登录信息
     * @param json
     * @param callback
     */
    @Override
    public void createLoginInfo(JsonObject json, final GetDataCallback<Object> callback) {
        try{
            L.i("保存用户登录信息-----------------------------------------------------");
            // Sends the JsonObject unchanged. The reply type is BaseResult<Object>, so Gson
            // decodes data without a target class: JSON objects become maps, arrays become lists,
            // and numbers become Double.
            retrofit.create(SourceAPI.class).createLoginInfo(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("返回信息createLoginInfo===" + result.toString());
                            if (result.getCode() == 200) {
                                // Whatever untyped data arrived is passed on; callers that only
                                // need to know success can ignore the argument, which is often
                                // null for this kind of reply.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }

    /**
     * 6.签到
     * @param json
     * @param callback
     */
    @Override
    public void sign(JsonObject json, final GetDataCallback<Object> callback) {
        try{
            L.i("签到-----------------------------------------------------");
            // Same untyped flow as createLoginInfo; the JsonObject is sent without inspection, and
            // the Subscription is not kept, so two quick calls send two requests.
            retrofit.create(SourceAPI.class).sign(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("sign===" + result.toString());
                            if (result.getCode() == 200) {
                                // A 200 code is the only success signal here; the content of data
                                // is passed on but not examined.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }

    /**
     * 7.退签
     * @param json
     * @param callback
     */
    @Override
    public void logout(JsonObject json, final GetDataCallback<Object> callback) {
        try{
            L.i("退签-----------------------------------------------------");
            // Sends the JsonObject unchanged. The token in MyApplication is not cleared here, so
            // later requests still carry whatever token is set.
            retrofit.create(SourceAPI.class).logout(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("logout===" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                // A non-200 code reaches the caller only as the "code:message"
                                // string, never as a number, so callers that branch on the code
                                // must parse it back out.
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }

    /**
     * 8.心跳, 更改未读消息数(状态)
     * @param callback
     */
    @Override
    public void ack(final GetDataCallback<NumObj> callback) {
        try{
            // Takes no arguments; the reply is decoded as NumObj, and the call runs on the IO
            // scheduler like the rest, so frequent polling never blocks the main thread.
            retrofit.create(SourceAPI.class).ack()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<NumObj>>() {
                        @Override
                        public void call(BaseResult<NumObj> result) {
                            L.i("ack===" + result.toString());
                            if (result.getCode() == 200) {
                                // The decoded NumObj goes straight to the callback; a missing data
                                // field yields null.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Unlike the earlier methods, the error action also logs, and it does
                            // so after onFailed, so if onFailed throws, the log line is skipped.
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception...." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }

    /**
     * 9.获取消息数量
     * @param callback
     */
    @Override
    public void countMsg(final GetDataCallback<Integer> callback) {
        try{
            // The reply is decoded as BaseResult<Integer>. A JSON 3 arrives as Integer 3, while
            // 3.5 fails Gson's integer parsing and reaches the error action as a syntax-error
            // message instead of onSuccess.
            retrofit.create(SourceAPI.class).countMsg()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Integer>>() {
                        @Override
                        public void call(BaseResult<Integer> result) {
                            L.i("countMsg===" + result.toString());
                            if (result.getCode() == 200) {
                                // The Integer may be null if data is absent, so unboxing it
                                // straight into an int in the callback would throw.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception...." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }

    /***********************************************************************************************************************************************
     * 车位管理接口  (二)
     ***********************************************************************************************************************************************
     * 1.查看同一车位场地停车位状态(列表)
     * @param
     * @return
     */
    Subscription subscription_list;
    /**
     * Cancels a subscription that is still active. Null and already-finished subscriptions are
     * left alone, so calling it before the first request does nothing.
     */
    private void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            L.i("取消接口订阅 subscription.isUnsubscribed()======" + subscription.isUnsubscribed());
            // After unsubscribe, neither action of that request runs, so its callback is never
            // called. The Rx call adapter also cancels the underlying HTTP call.
            subscription.unsubscribe();
        }
    }
    @Override
    public void list(JsonObject json, final GetDataCallback<SpaceList> callback) {
        // Both subscription_list and the unsubscribe that reads it are unsynchronized; they are
        // used from whichever thread calls list.
        try{
            // 取消上一次尚未完成的列表请求
            unsubscribe(subscription_list);
            // Storing the new Subscription lets the next list call cancel this one. If two quick
            // calls are made, A then B, only B's result is delivered, and A's callback gets
            // neither onSuccess nor onFailed.
            subscription_list =  retrofit.create(SourceAPI.class).list(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<SpaceList>>() {
                        @Override
                        public void call(BaseResult<SpaceList> result) {
                            // Logged on the main thread once the reply is decoded; a cancelled
                            // request never reaches this line.
                            L.i("list===" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A cancelled request does not come here either, so cancellation is
                            // silent to the caller of the earlier list call.
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception...." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }

    /**
     * 2.查询单个车位停车位状态(列表)
     * @param
     * @return
     */
    @Override
    public void listSingle(JsonObject json, final GetDataCallback<SpaceList> callback) {
        try{
            // Shares list's SpaceList reply type, but its Subscription is not tracked, so
            // overlapping listSingle calls all deliver, in whatever order the server replies.
            retrofit.create(SourceAPI.class).listSingle(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<SpaceList>>() {
                        @Override
                        public void call(BaseResult<SpaceList> result) {
                            L.i("listSingle===" + result.toString());
                            if (result.getCode() == 200) {
                                // The SpaceList is handed over as decoded, with no merging or
                                // filtering in this class.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception...." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }

    /**
     * 3.扫描车牌号时查询此位置该会该停几辆车
     * @param
     * @return
     */
    @Override
    public void getSpaceInTime(String spaceId, String inTime, final GetDataCallback<TimeObj> callback) {
        try{
            // Both strings are placed into the SourceAPI call as given; this class checks neither
            // the format of inTime nor whether spaceId is empty.
            retrofit.create(SourceAPI.class).getSpaceInTime(spaceId, inTime)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<TimeObj>>() {
                        @Override
                        public void call(BaseResult<TimeObj> result) {
                            // The log line uses the list tag, so in the log its entries look the
                            // same as those from list.
                            L.i("list===" + result.toString());
                            if (result.getCode() == 200) {
                                // The decoded TimeObj, or null if data is missing, is passed on
                                // the main thread.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception...." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }


    /***********************************************************************************************************************************************
     * 上下车接口(三)
     ***********************************************************************************************************************************************
     * 1.车辆入场
     *
     * @return
     */
    @Override
    public void carIn(JsonObject json, final GetDataCallback<Order> callback) {
        try{
            // The JsonObject is sent unchanged and the reply is decoded as Order. Because the
            // Subscription is dropped, a repeated tap sends a second request, and both callbacks
            // fire.
            retrofit.create(SourceAPI.class).carIn(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Order>>() {
                        @Override
                        public void call(BaseResult<Order> result) {
                            L.i("carIn===" + result.toString());
                            if (result.getCode() == 200) {
                                // Only a 200 code counts as success. Any other code, even one that
                                // comes with an Order in data, goes to onFailed and drops that
                                // data.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception...." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }

    /**
     * 2.车辆出场
     * @param json
     * @return
     */
    @Override
    public void carOut(JsonObject json, final GetDataCallback<Order> callback) {
        try{
            // Same flow as carIn, with the same Order reply type. Duplicate calls are not
            // suppressed here.
            retrofit.create(SourceAPI.class).carOut(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Order>>() {
                        @Override
                        public void call(BaseResult<Order> result) {
                            L.i("carOut===" + result.toString());
                            if (result.getCode() == 200) {
                                // The Order decoded from the reply is delivered unchanged; no
                                // fields are read in this class.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception...." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }

    /**
     * 3.查看违停情况
     * @param json
     * @return
     */
    @Override
    public void performance(JsonObject json, final GetDataCallback<Performance> callback){
        try{
            // The JsonObject is sent as given and the reply is decoded as Performance.
            retrofit.create(SourceAPI.class).performance(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Performance>>() {
                        @Override
                        public void call(BaseResult<Performance> result) {
                            L.i("performance===" + result.toString());
                            if (result.getCode() == 200) {
                                // onSuccess gets the Performance object, or null when the 200
                                // reply has no data.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception...." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }

    /**
     * 4.出场获取路单
     * @param json
     * @return
     */
    @Override
    public void performanceFlow(JsonObject json, final GetDataCallback<List<Flow>> callback) {
        try{
            // The reply type keeps its full generic form, so the list elements are real Flow
            // objects rather than maps.
            retrofit.create(SourceAPI.class).performanceFlow(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<List<Flow>>>() {
                        @Override
                        public void call(BaseResult<List<Flow>> result) {
                            L.i("performanceFlow===" + result.toString());
                            if (result.getCode() == 200) {
                                // An empty JSON array gives an empty list, and a missing data
                                // field gives null, so callers must handle both cases before
                                // iterating.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception...." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }

    /**
     * 5.查询最后一条订单
     * @param callback
     * @return
     */
    @Override
    public void getLastOrder(final GetDataCallback<Order> callback) {
        try{
            // Takes no arguments, so which order comes back depends entirely on the server and on
            // the token header added by the interceptor.
            retrofit.create(SourceAPI.class).getLastOrder()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Order>>() {
                        @Override
                        public void call(BaseResult<Order> result) {
                            L.i("getLastOrder===" + result.toString());
                            if (result.getCode() == 200) {
                                // The decoded Order, possibly null, goes to the callback on the
                                // main thread.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception...." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }

    /**
     * 6.手动输入车牌号后查询停车位置/时长
     * @param callback
     * @return
     */
    @Override
    public void getOrdersByCarNo(JsonObject json, final GetDataCallback<OrderList> callback) {
        try{
            // The JsonObject is forwarded without inspection, and the reply is decoded as
            // OrderList.
            retrofit.create(SourceAPI.class).getOrdersByCarNo(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<OrderList>>() {
                        @Override
                        public void call(BaseResult<OrderList> result) {
                            L.i("getOrdersByCarNo===" + result.toString());
                            if (result.getCode() == 200) {
                                // An empty result and a missing result are told apart only by how
                                // OrderList and data decode; this method passes on either one
                                // unchanged.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception...." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }

    /**
     * 7.手动车牌获取订单号后调用车辆离场
     * @param leaseId
     * @return
     */
    @Override
    public void manualCarOut(String leaseId, final GetDataCallback<Object> callback) {
        try{
            // leaseId is passed to SourceAPI as given. An empty or null id is not rejected here,
            // so any error for it comes from the request itself.
            retrofit.create(SourceAPI.class).manualCarOut(leaseId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("manualCarOut===" + result.toString());
                            if (result.getCode() == 200) {
                                // The reply is untyped, so data reaches the callback as Gson's
                                // generic map, list, primitive or null.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception...." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }

    /***********************************************************************************************************************************************
     * 消息中心接口(四)
     ***********************************************************************************************************************************************
     * 1.获取消息列表
     * @param json
     * @return
     */
    @Override
    public void msg(JsonObject json, final GetDataCallback<MsgList> callback) {
        try{
            // The JsonObject is sent unchanged and the reply is decoded as MsgList.
            retrofit.create(SourceAPI.class).msg(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<MsgList>>() {
                        @Override
                        public void call(BaseResult<MsgList> result) {
                            L.i("msg===" + result.toString());
                            if (result.getCode() == 200) {
                                // The MsgList goes to the callback as decoded; no read state is
                                // changed by this call.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception...." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }

    /**
     * 2.读消息
     * @param ids
     * @return
     */
    @Override
    public void readMsg(ArrayList<Integer> ids, final GetDataCallback<Object> callback) {
        try{
            // The ids list is handed to SourceAPI as is; an empty list still sends a request.
            retrofit.create(SourceAPI.class).readMsg(ids)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            // This method logs under the readAllMsg tag, so its lines look the
                            // same as those from readAllMsg.
                            L.i("readAllMsg===" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            // Error-path log lines also use the readAllMsg tag, so a failure in
                            // readMsg cannot be told apart from one in readAllMsg by its log text
                            // alone.
                            L.i("Exception.readAllMsg..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception.readAllMsg..." + e.toString());
        }
    }

    /**
     * 3.读消息(一键读)
     * @param
     * @return
     */
    @Override
    public void readAllMsg(final GetDataCallback<Object> callback) {
        try{
            // Takes no arguments. Besides the token header, nothing tells the server which
            // messages to mark.
            retrofit.create(SourceAPI.class).readAllMsg()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("readAllMsg===" + result.toString());
                            if (result.getCode() == 200) {
                                // Untyped data is passed through; callers typically only need to
                                // know that the code was 200.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception.readAllMsg..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception.readAllMsg..." + e.toString());
        }
    }

    /***********************************************************************************************************************************************
     * 收银台接口(五)
     ***********************************************************************************************************************************************
     * 1.现金支付
     * @param json
     * @return
     */
    @Override
    public void cashPay(JsonObject json, final GetDataCallback<Object> callback) {
        try{
            // The payment JsonObject is sent as given. The Subscription is discarded, so leaving
            // the screen does not cancel a payment request, and its callback still runs.
            retrofit.create(SourceAPI.class).cashPay(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("cashPay===" + result.toString());
                            if (result.getCode() == 200) {
                                // Success means only that the body code was 200; the untyped data
                                // is passed on without checks.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            // The log is written after onFailed, and only the Throwable's message
                            // is recorded, not its stack trace.
                            L.i("Exception..cashPay..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..cashPay..." + e.toString());
        }
    }

    /**
     * 6.1.判断车位是否有车
     * @param carNo, carNoColor
     * @return
     */
    @Override
    public void judgePresent(String carNo, String carNoColor, final GetDataCallback<Integer> callback) {
        try{
            // carNo and carNoColor are passed as separate arguments, unchanged.
            retrofit.create(SourceAPI.class).judgePresent(carNo, carNoColor)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Integer>>() {
                        @Override
                        public void call(BaseResult<Integer> result) {
                            L.i("judgePresent===" + result.toString());
                            if (result.getCode() == 200) {
                                // The Integer result is handed over as is; what each value means
                                // is not defined in this class, and a missing value arrives as
                                // null.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..judgePresent..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..judgePresent..." + e.toString());
        }
    }

    /**
     * 6.2.判断车牌是否与车位相符,是否为正在泊入车辆
     * @param carNo, carNoColor
     * @return
     */
    @Override
    public void judgeCarPresent(String carNo, String carNoColor, final GetDataCallback<PersentObj> callback) {
        try{
            // Same inputs as judgePresent, but the reply is decoded into a PersentObj instead of a
            // single number.
            retrofit.create(SourceAPI.class).judgeCarPresent(carNo, carNoColor)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<PersentObj>>() {
                        @Override
                        public void call(BaseResult<PersentObj> result) {
                            L.i("judgeCarPresent===" + result.toString());
                            if (result.getCode() == 200) {
                                // The decoded PersentObj, or null, goes to the callback on the
                                // main thread.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..judgeCarPresent..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..judgeCarPresent..." + e.toString());
        }
    }

    /***********************************************************************************************************************************************
     * 其它-接口()
     ***********************************************************************************************************************************************
     * 1.获取系统时间
     * @param
     * @return
     */
    @Override
    public void getSystemTime(final GetDataCallback<Object> callback) {
        try{
            // Takes no arguments. Because the reply data is untyped, a JSON number such as 1700
            // reaches the callback as Double 1700.0, and a JSON string stays a String.
            retrofit.create(SourceAPI.class).getSystemTime()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("getSystemTime===" + result.toString());
                            if (result.getCode() == 200) {
                                // The callback must check the runtime type of the argument; this
                                // class does no conversion.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..getSystemTime..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..getSystemTime..." + e.toString());
        }
    }

    /**
     * 1-1、根据订单id获取订单费用
     * @param
     * @return
     */
    @Override
    public void getOrderFeeById(String orderId, final GetDataCallback<Order> callback) {
        try{
            // orderId is passed unchanged, and the reply is decoded as Order.
            retrofit.create(SourceAPI.class).getOrderFeeById(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Order>>() {
                        @Override
                        public void call(BaseResult<Order> result) {
                            L.i("getOrderFeeById===" + result.toString());
                            if (result.getCode() == 200) {
                                // The Order decoded from the fee reply is delivered directly, with
                                // no fee calculation in this class.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..getOrderFeeById..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..getOrderFeeById..." + e.toString());
        }
    }

    /**
     * 1-2、获取相邻车位
     * @param
     * @return
     */
    @Override
    public void getNeighborSpace(String spaceId, final GetDataCallback<List<Space>> callback) {
        try{
            // spaceId is passed unchanged, and the reply keeps its full generic type, so the
            // elements are Space objects.
            retrofit.create(SourceAPI.class).getNeighborSpace(spaceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<List<Space>>>() {
                        @Override
                        public void call(BaseResult<List<Space>> result) {
                            L.i("getNeighborSpace===" + result.toString());
                            if (result.getCode() == 200) {
                                // Like performanceFlow, the result may be an empty list or null,
                                // depending on the data field.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..getNeighborSpace..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..getNeighborSpace..." + e.toString());
        }
    }

    /**
     * 2-1、获取当前充电费用(返回的是一个数字)
     * @param
     * @return
     */
    @Override
    public void getCarChargeInfo(String siteId, String carNo,
                                 String carNoColor, final GetDataCallback<Integer> callback) {
        try{
            // All three strings go to SourceAPI in this order: siteId, carNo, carNoColor. Swapping
            // arguments at a call site would not be caught here, because they share one type.
            retrofit.create(SourceAPI.class).getCarChargeInfo(siteId, carNo, carNoColor)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Integer>>() {
                        @Override
                        public void call(BaseResult<Integer> result) {
                            L.i("getCarChargeInfo===" + result.toString());
                            if (result.getCode() == 200) {
                                // The fee arrives as an Integer, so a fractional amount in the
                                // reply fails Gson's integer parsing and is reported through
                                // onFailed instead.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..getCarChargeInfo..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..getCarChargeInfo..." + e.toString());
        }
    }

    /**
     * 2-2、充电异常时提交车位充电状态
     * @param
     * @return
     */
    @Override
    public void markException(JsonObject json, final GetDataCallback<Object> callback) {
        try{
            // The JsonObject is sent as given, and the reply is untyped.
            retrofit.create(SourceAPI.class).markException(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("markException===" + result.toString());
                            if (result.getCode() == 200) {
                                // Untyped data is passed through on success; a 200 code is the
                                // only condition checked.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..markException..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..markException..." + e.toString());
        }
    }

    /**
     * 1、通过车位编号找到车位订单信息(注: 返回的是单个对象)
     * @param spaceNo
     * @return
     */
    @Override
    public void findBySpaceNo(String spaceNo, final GetDataCallback<Object> callback) {
        try{
            // spaceNo is passed unchanged. The reply is untyped, so a JSON object comes back as
            // Gson's generic map, and callers read fields by key.
            retrofit.create(SourceAPI.class).findBySpaceNo(spaceNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("返回信息。findBySpaceNo===" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // This error action only notifies the callback; unlike most of its
                            // siblings, it writes no log line.
                            callback.onFailed(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..findBySpaceNo。。.." + e.toString());
        }
    }

    /**
     * 2、补拍车位照上传
     * @param json
     * @return
     */
    @Override
    public void followUpPhoto(JsonObject json, final GetDataCallback<Object> callback) {
        try{
            // The photo JsonObject is forwarded unchanged; this class uploads no files itself,
            // only this body.
            retrofit.create(SourceAPI.class).followUpPhoto(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("返回信息。followUpPhoto===" + result.toString());
                            if (result.getCode() == 200) {
                                // Untyped data is handed over as decoded on a 200 code.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..followUpPhoto..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..followUpPhoto。。.." + e.toString());
        }
    }

    /**
     * 3、根据id获取补拍照片信息
     * @param id
     * @return
     */
    @Override
    public void findFollowUpPic(String id, final GetDataCallback<PicObj> callback) {
        try{
            // id is passed unchanged, and the reply is decoded as PicObj.
            retrofit.create(SourceAPI.class).findFollowUpPic(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<PicObj>>() {
                        @Override
                        public void call(BaseResult<PicObj> result) {
                            L.i("返回信息。findFollowUpPic===" + result.toString());
                            if (result.getCode() == 200) {
                                // The PicObj goes to the callback, or null if data is absent.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..findFollowUpPic..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..findFollowUpPic。。.." + e.toString());
        }
    }

    /**
     * 4、根据车牌号获取所有未支付订单
     * @param carNo, carNoColor
     * @return
     */
    @Override
    public void getAllUnPaidOrdersByCarNo(String carNo, String carNoColor, final GetDataCallback<List<Order>> callback) {
        try{
            // carNo and carNoColor are passed unchanged, and the reply keeps its List<Order> type,
            // so elements are Order objects.
            retrofit.create(SourceAPI.class).getAllUnPaidOrdersByCarNo(carNo, carNoColor)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<List<Order>>>() {
                        @Override
                        public void call(BaseResult<List<Order>> result) {
                            L.i("返回信息。getAllUnPaidOrdersByCarNo===" + result.toString());
                            if (result.getCode() == 200) {
                                // An empty list and null are both possible results, and callers
                                // must handle both before iterating.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..getAllUnPaidOrdersByCarNo..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..getAllUnPaidOrdersByCarNo。。.." + e.toString());
        }
    }

    /**
     * 5-1、pda版本更新
     * @param
     * @return
     */
    @Override
    public void version(final GetDataCallback<PdaVersion> callback) {
        try{
            // Takes no arguments and decodes a PdaVersion, the same reply type that pdaVersion
            // uses.
            retrofit.create(SourceAPI.class).version()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<PdaVersion>>() {
                        @Override
                        public void call(BaseResult<PdaVersion> result) {
                            L.i("返回信息。version===" + result.toString());
                            if (result.getCode() == 200) {
                                // The PdaVersion is delivered as decoded; no version comparison
                                // happens in this class.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..version..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..version。。.." + e.toString());
        }
    }

    /**
     * 5-2、pda版本升级
     * @param
     * @return
     */
    @Override
    public void pdaVersion(String androidVersion, String port, String type, final GetDataCallback<PdaVersion> callback) {
        try{
            // The three strings are passed in this order: androidVersion, port, type. None of them
            // is validated here.
            retrofit.create(SourceAPI.class).pdaVersion(androidVersion, port, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<PdaVersion>>() {
                        @Override
                        public void call(BaseResult<PdaVersion> result) {
                            L.i("返回信息。pdaVersion===" + result.toString());
                            if (result.getCode() == 200) {
                                // The decoded PdaVersion, or null, goes to the callback on the
                                // main thread.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..pdaVersion..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..pdaVersion。。.." + e.toString());
        }
    }

    /**
     * 6 、通过车牌号获取订单费用信息(注: 返回的是一个对象)
     * @param carNo, carNoColor
     * @return
     */
    @Override
    public void getOrderFeeByCarNo(String carNo, String carNoColor, final GetDataCallback<Object> callback) {
        try{
            // The reply is untyped, so fee numbers inside it arrive as Double values inside Gson's
            // generic map rather than as fields of an Order.
            retrofit.create(SourceAPI.class).getOrderFeeByCarNo(carNo, carNoColor)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("返回信息。getOrderFeeByCarNo===" + result.toString());
                            if (result.getCode() == 200) {
                                // The caller receives the raw decoded structure and must read its
                                // keys itself.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..getOrderFeeByCarNo..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..getOrderFeeByCarNo。。.." + e.toString());
        }
    }

    /**
     * 7、扫描二维码支付(注: 返回的是一个对象)
     * @param json
     * @return
     */
    @Override
    public void barCodePay(JsonObject json, final GetDataCallback<Object> callback) {
        try{
            // The payment JsonObject is forwarded unchanged. As with cashPay, the request cannot
            // be cancelled from here, and its callback always runs.
            retrofit.create(SourceAPI.class).barCodePay(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("返回信息。barCodePay===" + result.toString());
                            if (result.getCode() == 200) {
                                // Success is decided only by the 200 code; the untyped data is
                                // passed on.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..barCodePay..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..barCodePay。。.." + e.toString());
        }
    }

    /**
     * 8、修改车牌号(注: 返回的是一个对象)
     * @param json
     * @return
     */
    @Override
    public void modifyCarNo(JsonObject json, final GetDataCallback<Object> callback) {
        try{
            // The JsonObject is sent as given; this class neither checks the plate format nor
            // compares the old and new values.
            retrofit.create(SourceAPI.class).modifyCarNo(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("返回信息。modifyCarNo===" + result.toString());
                            if (result.getCode() == 200) {
                                // Untyped data is passed through on success.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..modifyCarNo..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..modifyCarNo。。.." + e.toString());
        }
    }

    /**
     * 9、修改车位号(注: 返回的是一个对象)
     * @param json
     * @return
     */
    @Override
    public void modifySpaceNo(JsonObject json, final GetDataCallback<Object> callback) {
        try{
            // Same flow as modifyCarNo, with the JsonObject forwarded unchanged.
            retrofit.create(SourceAPI.class).modifySpaceNo(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("返回信息。modifySpaceNo===" + result.toString());
                            if (result.getCode() == 200) {
                                // Untyped data is passed on; a 200 code is the only check.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..modifySpaceNo..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..modifySpaceNo。。.." + e.toString());
        }
    }

    /**
     * 10、获取最新人力调整价格(注: 返回的是一个对象)
     * @param
     * @return
     */
    @Override
    public void getPriceInfo(final GetDataCallback<Object> callback) {
        try{
            // Takes no arguments. The untyped reply means prices arrive as Double values inside
            // Gson's generic map.
            retrofit.create(SourceAPI.class).getPriceInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("返回信息。getPriceInfo===" + result.toString());
                            if (result.getCode() == 200) {
                                // The decoded structure is passed through unchanged, without
                                // caching; each call asks the server again.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..getPriceInfo..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..getPriceInfo。。.." + e.toString());
        }
    }

    /**
     * 1、判断车辆（已停汽车）是否需要切换车位(注: 返回的是一个PdaSite对象)
     * @param
     * @return
     */
    @Override
    public void switchSite(String siteId, final GetDataCallback<PdaSite> callback) {
        try{
            // siteId is passed unchanged, and the reply is decoded as PdaSite.
            retrofit.create(SourceAPI.class).switchSite(siteId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<PdaSite>>() {
                        @Override
                        public void call(BaseResult<PdaSite> result) {
                            L.i("返回信息。switchSite===" + result.toString());
                            if (result.getCode() == 200) {
                                // The PdaSite, or null, goes to the callback on the main thread.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..switchSite..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..switchSite。。.." + e.toString());
        }
    }

    /**
     * 2、打印小票
     * @param json
     * @return
     */
    @Override
    public void savePrintInfo(JsonObject json, final GetDataCallback<Object> callback) {
        try{
            // The print-data JsonObject is forwarded unchanged. Printing itself is not done here;
            // only the request is sent.
            retrofit.create(SourceAPI.class).savePrintInfo(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("返回信息。savePrintInfo===" + result.toString());
                            if (result.getCode() == 200) {
                                // Untyped data is passed on after a 200 code.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..savePrintInfo..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..savePrintInfo。。.." + e.toString());
        }
    }

    /**
     * 3、车位在场时查车位详情(返回的是一个对象)
     * @param
     * @return
     */
    @Override
    public void spaceDetail(String id, GetDataCallback<SpaceDetailObj> callback) {
        try{
            // callback is not declared final here. The anonymous classes can capture it only
            // because it is never reassigned, which needs Java 8 or later; assigning it a new
            // value would stop this from compiling.
            retrofit.create(SourceAPI.class).spaceDetail(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<SpaceDetailObj>>() {
                        @Override
                        public void call(BaseResult<SpaceDetailObj> result) {
                            L.i("返回信息。spaceDetail===" + result.toString());
                            if (result.getCode() == 200) {
                                // The decoded SpaceDetailObj, or null, is delivered on the main
                                // thread.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..spaceDetail..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..spaceDetail。。.." + e.toString());
        }
    }

    /**
     * 4、根据carNo\spaceNo找order (返回的是一个订单列表)
     * @param
     * @return
     */
    @Override
    public void findOrderBySpaceNo(JsonObject json, GetDataCallback<OrderList> callback) {
        try{
            // The JsonObject is sent unchanged and decoded as OrderList; as in spaceDetail,
            // callback is captured without a final modifier.
            retrofit.create(SourceAPI.class).findOrderBySpaceNo(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<OrderList>>() {
                        @Override
                        public void call(BaseResult<OrderList> result) {
                            L.i("返回信息。findOrderBySpaceNo===" + result.toString());
                            if (result.getCode() == 200) {
                                // The OrderList is passed on as decoded, whether it holds zero or
                                // many orders.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..findOrderBySpaceNo..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..findOrderBySpaceNo.." + e.toString());
        }
    }

    /**
     * 5、车辆入场时停车证明打印画面"确认打印证明"按钮
     * @param
     * @return
     */
    @Override
    public void updateImgProof(JsonObject json, GetDataCallback<Object> callback) {
        try{
            // The JsonObject is forwarded unchanged, and the reply is untyped.
            retrofit.create(SourceAPI.class).updateImgProof(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("返回信息。updateImgProof===" + result.toString());
                            if (result.getCode() == 200) {
                                // A 200 code triggers onSuccess with whatever untyped data
                                // arrived.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..updateImgProof..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..updateImgProof.." + e.toString());
        }
    }

    /**
     * 6、修改密码
     * @param json
     * @return
     */
    @Override
    public void modifyPassword(JsonObject json, GetDataCallback<Object> callback) {
        try{
            // The JsonObject is sent as given; this class does not check its fields or values
            // before sending.
            retrofit.create(SourceAPI.class).modifyPassword(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            // The full result is logged through its toString, as in most sibling
                            // methods.
                            L.i("返回信息。modifyPassword===" + result.toString());
                            if (result.getCode() == 200) {
                                // Success carries untyped data; a non-200 code reaches the caller
                                // only as the "code:message" text.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..modifyPassword..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..modifyPassword.." + e.toString());
        }
    }
}
