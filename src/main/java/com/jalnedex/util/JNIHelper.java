/*
 * Sends an EXIT_GAME message to the last AppHandler built, which must already exist, so the
 * activity finishes on that handler's thread.
 */
package com.jalnedex.util;

import android.os.Message;
import android.util.Log;

import com.jalnedex.AppHandler;

public class JNIHelper {
	public final static String TAG = "JNIHelper";

	public static void exitGame() {
		Log.i(TAG, "exitGame");
		Message msg = new Message();
		msg.what = AppHandler.EXIT_GAME;
		AppHandler.getHandler().sendMessage(msg);
	}
}
