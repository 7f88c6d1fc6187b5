/*
 * Wraps NGA SDK banner and interstitial ads behind a Handler, so static calls from anywhere become
 * messages that run on the thread that built the manager. The constructor stores the context and
 * replaces the shared static handler. initAd then posts a message that adds the banner overlay
 * window and requests both ads. The listeners keep the controllers the SDK hands back once ads are
 * ready, and every show call does nothing until such a controller exists. Closing an interstitial
 * clears its controller and requests a new one at once.
 */
package com.jalnedex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAdController;

public class AdManager {
	public final static String TAG = "ADManager";

	private static final int SHOW_BANNER = 1009;
	private static final int SHOW_INTERSTITIAL = 1010;
	private static final int CLOSE_BANNER = 1011;
	private static final int SHOW_SPLASH = 1012;
	private static final int INIT_AD=1013;

	private static Handler handler = null;
	private static boolean isOutside = false;

	private ViewManager mWindowManager;
	private RelativeLayout mBannerView;
	private RelativeLayout splashRootLayout;
	private RelativeLayout bannerRootLayout;
	private RelativeLayout bannerContainer;
	private RelativeLayout splashContainer;

	private NGABannerProperties mBannerProperties;
	private NGAInsertProperties mInsertProperties;

	private NGABannerController mBannerController;
	private NGAInsertController mInsertController;

	private Context ctx;

	public AdManager(Context context) {
		Log.i(TAG, "AdManager new");
		// The no-argument Handler binds to the current thread's Looper, and each new AdManager
		// overwrites the static handler, so static calls always reach the most recently built
		// instance.
		handler = new AdHandler();
		ctx = context;
	}

	// banner 
	NGABannerListener mBannerAdListener = new NGABannerListener() {

		@Override
		public void onRequestAd() {
			Log.i(TAG, "onBannerRequestAd");
		}

		@Override
		public <T extends NGAdController> void onReadyAd(T o) {
			// The controller only arrives once the banner has loaded; showBannar and closeBanner
			// skip all work while it is null.
			mBannerController = (NGABannerController) o;
			Log.i(TAG, "onBannerReadyAd");
		}

		@Override
		public void onShowAd() {
			Log.i(TAG, "onBannerShowAd");
		}

		@Override
		public void onCloseAd() {
			// Clearing the controller makes later showBannar calls do nothing until another
			// onReadyAd arrives; mBannerView was created by initBannar before the ad was
			// requested.
			mBannerController = null;
			mBannerView.setVisibility(View.GONE);
			Log.i(TAG, "onBannerCloseAd");
		}

		@Override
		public void onErrorAd(int errorCode, String message) {
			Log.i(TAG, "onBannerErrorAd errorCode:" + errorCode + ", message:"
					+ message);
		}

		@Override
		public void onClickAd() {
			Log.i(TAG, "onBannerClickAd");
		}
	};

	// 插屏广告监听
	NGAInsertListener mInsertAdListener = new NGAInsertListener() {
		
		@Override
		public void onShowAd() {
			Log.i(TAG, "onInsertShowAd");
		}
		
		@Override
		public void onRequestAd() {
			Log.i(TAG, "onInsertRequestAd");
		}
		
		@Override
		public <T extends NGAdController> void onReadyAd(T controller) {
			// showInsert uses this controller; it stays set after showing and is cleared only in
			// onCloseAd.
			mInsertController = (NGAInsertController) controller;
			Log.i(TAG, "onInsertReadyAd");
		}
		
		@Override
		public void onCloseAd() {
			Log.i(TAG, "onInsertCloseAd");
			mInsertController = null;
			// Requesting the next interstitial right after a close means the next showInsert
			// normally has a ready ad; it reuses ctx, which initInsert casts to Activity.
			initInsert(ctx);
		}
		
		@Override
		public void onClickAd() {
			Log.i(TAG, "onInsertClickAd");
		}
		
		@Override
		public void onErrorAd(int errorCode, String message) {
			Log.i(TAG, "onInsertErrorAd errorCode:" + errorCode + ", message:"+ message);
		}
	};

	// 静态方法
	public static void showBannerStatic() {
		// The message is handled later on the handler's thread; if no AdManager has been built
		// yet, the request is dropped and only logged.
		Message msg = new Message();
		msg.what = SHOW_BANNER;
		if (handler != null) {
			handler.sendMessage(msg);
		} else {
			Log.i(TAG, "showBannerStatic handler is null");
		}
	}

	/**
	 * Ends in showSplash, which only writes a log entry.
	 */
	public static void showSplashStatic() {
		Message msg = new Message();
		msg.what = SHOW_SPLASH;
		handler.sendMessage(msg);
	}

	public static void showInsertStatic() {
		Message msg = new Message();
		msg.what = SHOW_INTERSTITIAL;
		handler.sendMessage(msg);
	}

	public static void closeBannerStatic() {
		Message msg = new Message();
		msg.what = CLOSE_BANNER;
		handler.sendMessage(msg);
	}

	/**
	 * Posting instead of calling initBannerAndInterstitial directly makes the window and SDK work
	 * run on the handler's thread whatever thread calls this.
	 */
	public void initAd(){
		Message msg=new Message();
		msg.what=INIT_AD;
		if (handler!=null) {
			handler.sendMessage(msg);
		}
		else {
			Log.i(TAG, "initAd handler is null");
		}
		
	}
	public void initBannerAndInterstitial(Context context) {
		Log.i(TAG, "initBannerAndInterstitial");
		Log.i(TAG, "start initBanner");
		initBannar(context);
		Log.i(TAG, "start initInsert");
		initInsert(context);
		Log.i(TAG, "start initSplash");
		initSplash(context);
		Log.i(TAG, "initBannerAndInterstitial end");
	}

	private void initSplash(Context context) {

	}
	

	// 初始化banner广告
	public void initBannar(Context context) {
		// Removing the old overlay first keeps repeated initialisation from stacking several
		// banner windows.
		removeBanner();
		mBannerView = new RelativeLayout(context);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER | Gravity.BOTTOM;
		// A full-width strip anchored at the bottom centre; FLAG_NOT_FOCUSABLE keeps key input
		// going to the game window behind it.
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		mWindowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		mWindowManager.addView(mBannerView, params);

		// The context must be an Activity, otherwise this cast throws ClassCastException.
		mBannerProperties = new NGABannerProperties((Activity) context,
				Common.PLATFORM_AD_ID, Common.BANNER_ID, mBannerView);
		mBannerProperties.setListener(mBannerAdListener);

		NGASDK ngasdk = NGASDKFactory.getNGASDK();
		Log.i(TAG, "start loadBannerAd");
		ngasdk.loadAd(mBannerProperties);
		Log.i(TAG, "end loadBannerAd");
		// The overlay stays hidden after the load request; only showBannar makes it visible, and
		// only once onReadyAd has supplied a controller.
		mBannerView.setVisibility(View.GONE);
	}

	public void removeBanner() {
		// A parent exists only while the view is attached, so calling this twice, or before
		// initBannar, is harmless.
		if (mBannerView != null && mBannerView.getParent() != null) {
			mWindowManager.removeView(mBannerView);
		}
	}

	// 初始化插屏广告
	public void initInsert(Context context) {
		// Each call replaces the properties with a null container and starts a fresh load, whose
		// result arrives through mInsertAdListener.
		mInsertProperties = new NGAInsertProperties((Activity) context,
				Common.PLATFORM_AD_ID, Common.INTERSTITIAL_ID, null);
		mInsertProperties.setListener(mInsertAdListener);

		NGASDK ngasdk = NGASDKFactory.getNGASDK();
		ngasdk.loadAd(mInsertProperties);
	}

	/**
	 * Dispatches on msg.what, ignores unknown codes and passes the stored ctx to every action.
	 */
	private class AdHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_BANNER:
				showBannar(ctx);
				break;
			case CLOSE_BANNER:
				closeBanner();
				break;
			case SHOW_SPLASH:
				showSplash();
				break;
			case SHOW_INTERSTITIAL:
				showInsert(ctx);
				break;
			case INIT_AD:
				initBannerAndInterstitial(ctx);
				break;
			default:
				break;
			}
		}
	}

	public void showSplash() {
		Log.d(TAG, "on show splash");
	}

	/**
	 * Only hides the overlay; the window stays attached and the controller is kept, so a later
	 * showBannar can show it again.
	 */
	public void closeBanner() {
		Log.d(TAG, "on close banner");
		if (mBannerController != null) {
			mBannerView.setVisibility(View.GONE);
		}
	}

	/**
	 * Without a ready controller the call only logs; it neither queues the request nor retries.
	 */
	public void showBannar(Context context) {
		Log.d(TAG, "on show banner");
		if (mBannerController != null) {
			Log.d(TAG, "mBannerController is not null start showAd");
			mBannerController.showAd();
			mBannerView.setVisibility(View.VISIBLE);
		}
		Log.d(TAG, "on show banner end");
	}

	public void showInsert(Context context) {
		Log.d(TAG, "on show insert");
		if (mInsertController != null) {
			mInsertController.showAd();
		}
		isOutside = false;
	}

	/**
	 * Halves the usual dp-to-pixel scale and rounds; for example dp 50 at density 3.0 gives 50 × 3
	 * / 2 + 0.5 = 75.5, which truncates to 75.
	 */
	private int changeDensity(Context context, int dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density / 2.0f + 0.5f);
	}

}
