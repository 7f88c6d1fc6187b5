/*
 * Holds ad and platform identifiers plus mutable static switches for the whole app. It chooses
 * server endpoints from two-element arrays indexed by DDZ_CODE_MODE, where index 0 is the test
 * server and 1 the live one. With DDZ_CODE_MODE at 1, every getter returns its array's second
 * entry. A value other than 0 or 1 makes every address getter throw
 * ArrayIndexOutOfBoundsException.
 */
package com.jalnedex;

public class Common {

    /**
     * AdManager builds its banner and interstitial properties from these ids; PLATFORM_AD_ID is
     * also passed as "appId" to ngasdk.init.
     */
    public static final String BANNER_ID = "YOUR_BANNER_POS_ID";
    public static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_POS_ID";

    public static final String PLATFORM_AD_ID = "YOUR_NGA_APP_ID";
    public static final String SPLASH_ID = "YOUR_SPLASH_POS_ID";

    /**
     * Passed to GameParamInfo.setGameId when AppActivity starts the UC SDK.
     */
    public static final int PLATFORM_APP_ID = 926123; // UC 
    public static int APP_ID = 8; // APPID
    public static int PLAFORM_ID = 6; // 平台ID
    public static int STORE_TYPE = 1; // 应用市场
    public static int EXIT_TYPE = 1; // 退出方式
    public static String textException = "";
    public static int DDZ_CODE_MODE = 1; // 线上
    public static int DEBUG_MODE = 0;
    /*
     * 第1个数组元素为Test服，第2个为线上
     */
    private static final String[] LOGIN_ADDR = new String[] {
            "http://test.studio.example/app/get_ali_user_info",
            "http://game.studio.example/app/get_ali_user_info" }; // 登录地址

    private static final String[] NOTICE_ADDR = new String[] {
            "http://test.studio.example/app/get_notice",
            "http://game.studio.example/ddz/get_notice" }; // 获取公告地址

    private static final String[] EXCEPTION_ADDR = new String[] {
            "http://test.studio.example/app/event",
            "http://game.studio.example/ddz/event" }; // 上报异常地址

    private static final String[] CALLBACK_ADDR = new String[] {
            "http://test.studio.example/app/ali_pay_cb",
            "http://game.studio.example/app/ali_pay_cb" }; // 支付回调地址

    /**
     * Every address getter indexes through this, so changing DDZ_CODE_MODE at runtime switches all
     * endpoints together.
     */
    public static int getCodeMode() {
        return DDZ_CODE_MODE;
    }

    public static int getDebugMode() {
        return DEBUG_MODE;
    }

    public static String getLoginAddr() {
        return LOGIN_ADDR[getCodeMode()];
    }

    public static String getNoticeAddr() {
        return NOTICE_ADDR[getCodeMode()];
    }

    public static String getExceptionAddr() {
        return EXCEPTION_ADDR[getCodeMode()];
    }

    /**
     * Replaces the single shared value; each call overwrites the previous text.
     */
    public static void setTextException(String textException) {
        Common.textException = textException;
    }

    public static String getTextException() {
        return Common.textException;
    }

    public static String getCallBackUrl() {
        return CALLBACK_ADDR[getCodeMode()];
    }

}
