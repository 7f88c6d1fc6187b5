/*
 * Logs connectivity and screen on/off broadcasts. On a connectivity change it asks
 * ConnectivityManager for the active network and logs its type name when connected, and a
 * not-connected line otherwise. Screen events are only logged.
 */
package com.jalnedex.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectionChangeReceiver extends BroadcastReceiver {
	public final static String TAG = "ConnectionChange";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			// getActiveNetworkInfo returns null when there is no default network, so the null
			// check has to come before isConnected.
			if (info != null && info.isConnected()) {
				Log.i(TAG, "network connected, type:" + info.getTypeName());
			} else {
				Log.i(TAG, "network not connected");
			}
		} else if (Intent.ACTION_SCREEN_ON.equals(action)) {
			Log.i(TAG, "screen on");
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			Log.i(TAG, "screen off");
		}
	}
}
