/*
 * Stand-in for the Umeng game analytics SDK: nothing is sent; each session is logged with its length.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class UMGameAgent {
    private static final String TAG = "UMGameAgent";
    private static long sessionStart;

    public static void onResume(Context context) {
        sessionStart = SystemClock.elapsedRealtime();
        Log.i(TAG, "session start: " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        long length = SystemClock.elapsedRealtime() - sessionStart;
        Log.i(TAG, "session end: " + context.getClass().getSimpleName() + ", " + length + " ms");
    }
}
