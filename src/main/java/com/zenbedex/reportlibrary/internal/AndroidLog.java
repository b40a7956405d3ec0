/*
 * Forwards to android.util.Log at the debug, error, info and warn levels, replacing a null tag or
 * message with the text "null" before each call.
 */
package com.zenbedex.reportlibrary.internal;

import android.util.Log;

/**
 * 替换原始的Android Log类以应对null值可能导致的问题
 */
public class AndroidLog {

    public static void d(String tag, String msg) {
        Log.d(fixNullString(tag), fixNullString(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(fixNullString(tag), fixNullString(msg));
    }

    private static String fixNullString(String msg) {
        return msg == null ? "null" : msg;
    }

    public static void i(String tag, String msg) {
        Log.i(fixNullString(tag), fixNullString(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(fixNullString(tag), fixNullString(msg));
    }
}
