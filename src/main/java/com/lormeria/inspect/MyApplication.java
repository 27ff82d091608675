/*
 * Holds process-wide login state and shared services in static fields that other code reads and
 * writes directly. onCreate() restores the login flag, login name and token from SPUtils
 * preferences, starts Bugly crash reporting, and then builds the single Qiniu UploadManager kept
 * in uploadManager. The other static fields keep their initial values until other code assigns
 * them.
 */
package com.lormeria.inspect;

import android.app.Application;

import com.lormeria.inspect.data.entity.Manager;
import com.lormeria.inspect.utils.L;
import com.lormeria.inspect.utils.SPUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends Application {

    public static float density;
    public static int screenWidth;
    public static float scaledDensity;
    public static boolean isLogin = false;
    public static String login_name;
    public static String token;
    public static Manager manager;
    public static Integer lastSignType = 1;// 1：上班签到 2：下班签退  3：其它

    public static boolean isSiteSel = false;// 停车岗位是否进入站点选择页面

    public static String registrationID = "";
    public static boolean registrationID_flag = false;

    public static String spaceNoSel;
    public static String spaceNoSelMore;

    public static UploadManager uploadManager;// 七牛云服务器对象

    public static boolean flag_version_down = false;// 除点击忽略表示点击下载过

    public static boolean PRIVACY_PROLICY_NEW = false;// 有新隐私政策

    @Override
    public void onCreate() {
        super.onCreate();


        // The casts need each stored value to have the same type as its default (boolean, String,
        // String); the defaults give a logged-out state with empty name and token on first run.
        isLogin = (boolean) SPUtils.get(getApplicationContext(), "islogin", false);
        login_name = (String) SPUtils.get(getApplicationContext(), "login_name", "");
        token = (String) SPUtils.get(getApplicationContext(), "token", "");

        // Bugly SDK 初始化，第三个参数为调试模式开关
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        qiniu();

    }

    /**
     * Builds the upload configuration with 512 * 1024 = 524288-byte chunks for chunked uploads, a
     * 10 s connect timeout and a 60 s response timeout.
     */
    private void qiniu() {
        try {
            // 设置 inspect.qiniuHost（host:port）时上传到该本机服务
            String host = System.getProperty("inspect.qiniuHost");
            //初始化 configuration
            Configuration.Builder builder = new Configuration.Builder()
                    .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                    .connectTimeout(10)           // 链接超时，单位秒
                    .useHttps(host == null)       // 是否使用https上传域名
                    .responseTimeout(60);         // 服务器响应超时，单位秒
            // When the inspect.qiniuHost system property is set, uploads use plain HTTP to that
            // one host:port through a FixedZone; when it is unset, HTTPS is used and no zone is
            // fixed here.
            if (host != null) builder.zone(new FixedZone(new String[]{host}));
            Configuration configuration = builder.build();

            // 重用 uploadManager。一般地，只需要创建一个 uploadManager 对象
            uploadManager = new UploadManager(configuration);
        } catch (NoClassDefFoundError error) {
            // A NoClassDefFoundError is only logged, and uploadManager then stays null, so code
            // that uses it must handle null.
            L.i("error===" + error);
        }
    }

}
