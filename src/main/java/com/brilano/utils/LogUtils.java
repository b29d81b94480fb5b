/*
 * Holds log tag constants; both debug methods have empty bodies, so every message passed to them
 * is discarded.
 */
package com.brilano.utils;

public class LogUtils {

    public static final String TAG = "LogUtils";

    /** 视频 Tag */
    public static final String VIDEO_TAG = "VIDEO_TAG";

    /** 测试 Tag */
    public static final String TEST_TAG = "TEST_TAG";

    public static void debug(String msg) {
    }

    public static void debug(String tag, String msg) {
    }

}
