/*
 * Keeps the given activity and stores the newest instance in a static field.
 */
package com.jalnedex;

import android.app.Activity;

public class PlatformSDK {
	private static PlatformSDK instance = null;

	private Activity activity;

	public PlatformSDK(Activity activity) {
		this.activity = activity;
		instance = this;
	}
}
