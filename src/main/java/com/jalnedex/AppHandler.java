/*
 * Finishes its activity when an EXIT_GAME message arrives, running on the looper of the thread
 * that built the handler. Each constructor call stores the new instance in a static field that
 * getHandler returns; the field is null until one is built.
 */
package com.jalnedex;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class AppHandler extends Handler {
	public final static String TAG = "AppHandler";

	public static final int EXIT_GAME = 1001;

	private static AppHandler handler = null;

	private Activity activity;

	public AppHandler(Activity activity) {
		Log.i(TAG, "AppHandler new");
		this.activity = activity;
		// A newer instance replaces the older one, so exit messages go to the most recently built
		// handler and its activity.
		handler = this;
	}

	public static AppHandler getHandler() {
		return handler;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case EXIT_GAME:
			Log.i(TAG, "exit game");
			activity.finish();
			break;
		default:
			break;
		}
	}
}
