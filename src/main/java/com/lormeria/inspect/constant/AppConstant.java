/*
 * Shared constants for the app: key strings, theme names, event and message codes, request codes,
 * base addresses and delimiter strings. HistoryOrderListActivity reads its CARNO and CARNOCOLOR
 * extras through these keys, so the code that launches it must put the plate under the same
 * constants.
 */
package com.lormeria.inspect.constant;

public class AppConstant {

    //不同主题风格标识
    /**
     * 紫色主题
     */
    public static final String THEME_PURSE = "purse";
    /**
     * 绿色主题
     */
    public static final String THEME_GREEN = "green";

    /**
     * 常用参数
     */
    public static final String ID = "id";
    /**
     * Key strings; whoever writes a value and whoever reads it must use the same constant, so
     * changing a value here changes both sides at once.
     */
    public static final String TYPE = "type";
    public static final String SITELIST = "siteList";
    public static final String ORDER = "order";

    public static final String SORT = "sort";
    public static final String SPACE = "space";
    public static final String SPACEID = "spaceId";
    public static final String SPACENO = "spaceNo";
    public static final String CARNO = "carNo";
    public static final String CARNOCOLOR = "carNoColor";
    public static final String SPACEDETAILOBJ = "spaceDetailObj";
    public static final String TOKEN = "token";
    public static final String REGISTRATIONID_FLAFG = "registrationID_flag";
    public static final String REGISTRATIONID = "registrationID";
    public static final String LOGIN_NAME = "login_name";
    public static final String PW_ACCOUNT = "pw_account";
    public static final String FLAG_PW_REMEBER = "flag_pw_remeber";
    public static final String LOGIN_IP = "login_ip";
    public static final String LOGIN_PORT = "login_port";
    public static final String ISLOGIN = "islogin";
    public static final String IS_SITE_SEL = "isSiteSel";
    //主题风格
    public static final String THEME_TYPE = "theme_type";
    //隐私协议
    public static final String PRIVACY_PROLICY_NEW_YUNMA = "privacy_prolicy_new_yunma";
    /**
     * Event codes 13 and 14 lie outside the 1 to 6 range of EVENT_001 to EVENT_006, so they can't
     * match those codes.
     */
    public static final Integer EVENT_13 = 13;
    public static final Integer EVENT_14 = 14;

    public static final String qiniuUrl = "http://files.example/";
    public static final String privacyPolicyUrl = "http://policy.example/privacyPolicy/agreement.html?title=巡检端隐私协议&code=xjd_privacy_policy";
    public static final String userAgreementUrl = "http://policy.example/privacyPolicy/agreement.html?title=巡检端用户协议&code=xjd_user_policy";
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

    public static final String locationFlag = "locationFlag";
    public static final String meetingPublishEnterpriseId = "meetingPublishEnterpriseId";
    public static final String urlPort = "8102";
    /**
     * The base address is assembled from urlPort, so changing urlPort alone changes urlStr as
     * well.
     */
    public static final String urlStr = "http://203.0.113.10:" + urlPort + "/pile/";
    public static final String SPACE_DEVIDER = ",";
    public static final String IMG_DEVIDER = ";";

    //上传图片配置 - 图片压缩质量 - 60
    public static final Integer SCALE_QUALITY = 60;
    //请求设置权限
    public static final int REQ_PERM_AUDIO = 11004;
    /**
     * Request codes 11002 to 11004 are distinct, so a result or permission callback can tell which
     * request it answers.
     */
    public static final int REQ_PERM_CAMERA = 11003;
    public static final int REQ_QR_CODE = 11002;
    public static final int VERSION_10010 = 10010;

    //消息标识
    public static final Integer MSG_1 = 1;

    /**
     * EVENT_001 reuses MSG_1, so it equals 1 and matches any check made against MSG_1.
     */
    public static final Integer EVENT_001 = MSG_1;
    public static final Integer EVENT_002 = 2;
    public static final Integer EVENT_003 = 3;
    public static final Integer EVENT_004 = 4;
    public static final Integer EVENT_005 = 5;
    public static final Integer EVENT_006 = 6;
    /**
     * Aliases: EVENT_1 is EVENT_001, hence 1, and EVENT_2 is EVENT_002, which is 2, so either name
     * gives the same code.
     */
    public static final Integer EVENT_1 = EVENT_001;
    public static final Integer EVENT_2 = EVENT_002;


    public static final String BUGLY_APP_KEY = "YOUR_BUGLY_APP_KEY";
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";



    /**
     * 通过相机拍照
     */
    public final static int CAMERA_REQUEST_CODE = 100;
    /**
     * 通过图片获取
     */
    public final static int IMAGE_REQUEST_CODE = 101;
    /**
     * 处理结果
     */
    public final static int RESULT_REQUEST_CODE = 102;
    /**
     * 照片缓存名字
     */
    public final static String PHOTO_IMAGE_FILE_NAME = "roadTemp.jpg";
}
