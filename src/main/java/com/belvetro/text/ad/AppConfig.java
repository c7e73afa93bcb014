package com.belvetro.text.ad;

/**
 * Ad and analytics settings of this build and of the remote config the launcher fetches. An app
 * key of "1" makes the launcher fetch the config under the app's fixed key.
 */
public final class AppConfig {
    public static String appKey = "1";
    private static String splashCodeId = "splash_launch";
    /** Set once the config or a failed SDK init closes ads; nothing reopens them. */
    public static boolean adClosed;
    public static int adMode;
    public static boolean showSplash = true;
    /** Entries of the fixed-key config, kept as given. */
    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    private AppConfig() {
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static boolean isAdAllowed() {
        return !adClosed;
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static void setThree(String value) {
        three = value;
    }
}
