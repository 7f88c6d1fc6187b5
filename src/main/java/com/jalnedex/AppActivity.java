/*
 * Hosts the Cocos2d-x game and wires in the platform SDKs during onCreate. It publishes itself
 * statically, starts the UC game SDK with its event receiver, builds the AdManager, then starts
 * the NGA SDK, whose success callback triggers ad loading. adManager must be assigned before
 * ngasdk.init, because the callback dereferences it. The activity also keeps the GL surface in
 * immersive fullscreen, forwards pause and resume to UMGameAgent, listens for connectivity and
 * screen broadcasts, and undoes the receivers and the banner in onDestroy.
 */
package com.jalnedex;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import com.umeng.analytics.game.UMGameAgent;
import com.jalnedex.util.ConnectionChangeReceiver;
import com.jalnedex.util.JNIHelper;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity{
    public static AppActivity sharedInstance = null;
    /**
     * Set in onCreate and read by initCallback and onDestroy.
     */
    public static AdManager adManager = null;
    private Cocos2dxGLSurfaceView glSurfaceView;
    private ConnectionChangeReceiver mNetworkStateReceiver;
    /**
     * success calls adManager.initAd, which posts the ad setup to the AdManager handler; a failure
     * is only logged and no ads are loaded.
     */
    final NGASDK.InitCallback initCallback = new NGASDK.InitCallback() {
        @Override
        public void success() {
            Log.i("GAME", "ngasdk init ok");
            adManager.initAd();
            Log.i("GAME", "adManager init end");
        }

        @Override
        public void fail(Throwable error) {
            Log.i("GAME", "ngasdk init fail");
        }
    };
    @Override
    protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        sharedInstance = this;

        // The new objects are not kept, so whatever they do must happen inside their constructors.
        new AppHandler(this);
        new PlatformSDK(this);
        // The receiver is registered before initSdk so that events raised during initialisation
        // can reach it.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
        GameParamInfo gpi = new GameParamInfo();
        gpi.setGameId(Common.PLATFORM_APP_ID);
        gpi.setOrientation(UCOrientation.PORTRAIT);
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gpi);
        // A failed UC initialisation is logged and onCreate continues, so ads and the network
        // receiver are still set up.
        try {
            UCGameSdk.defaultSdk().initSdk(AppActivity.this, sdkParams);
        } catch (Exception e) {
            Log.e("GAME", "ini sdk error:" + e.toString());
        }

        // This must come before ngasdk.init, because the init callback calls adManager.initAd.
        adManager = new AdManager(this);

        //初始化阿里广告平台
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("appId", Common.PLATFORM_AD_ID);
        args.put("debugMode", false);
        ngasdk.init(AppActivity.this, args, initCallback);

        registerConnectionChangeReceiver();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        System.out.println("onCreateViewBegin");
        glSurfaceView = new Cocos2dxGLSurfaceView(this);
        hideSystemUI();
        // Requests RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        System.out.println("onCreateViewEnd");
        return glSurfaceView;
    }

    private void hideSystemUI(){
        System.out.println("hideSystemUI");
        // The immersive-sticky flag exists only from API 19, so older devices keep the default
        // system bars.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Also called from onStart and onResume, so the flags are set again each time the activity
        // comes back.
        glSurfaceView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("GAME", "onDestroy");
        // Cleanup runs after super.onDestroy inside one try block, so an exception in an early
        // step skips the later ones.
        try {
            unregisterConnectionChangeReceiver();
            UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
            adManager.removeBanner();
        } catch (Exception e) {
            Log.e("GAME","onDestroy exception:"+e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
          Log.i("GAME", "onPause");

    }
    @Override
    public void onResume() {
        super.onResume();
        hideSystemUI();
        UMGameAgent.onResume(this);
        Log.i("GAME", "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        hideSystemUI();
        Log.i("GAME", "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("GAME", "onStop");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.i("GAME", "onRestart");
    }
    /**
     * Hands exit handling to the UC SDK and always returns true; the game itself closes only when
     * the receiver's onExit handler calls JNIHelper.exitGame.
     */
    public boolean onPressBack(Context context){

        try{

            UCGameSdk.defaultSdk().exit(AppActivity.this, null);
        }catch (Exception e){
            e.printStackTrace();
        }

        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                Log.i("DDZ Activity", "key back");
                return true;
            }
            default:
                return  super.onKeyDown(keyCode, event);
        }
    }
    private void registerConnectionChangeReceiver(){
        mNetworkStateReceiver = new ConnectionChangeReceiver();
        IntentFilter filter = new IntentFilter();
        // One receiver gets connectivity changes and screen on and off events through this single
        // filter.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        registerReceiver(mNetworkStateReceiver, filter);
    }

    private void unregisterConnectionChangeReceiver(){
        if(mNetworkStateReceiver != null) {
            unregisterReceiver(mNetworkStateReceiver);
            mNetworkStateReceiver.clearAbortBroadcast();
        }
    }
    private SDKEventReceiver receiver = new SDKEventReceiver() {
        @Subscribe(event = 15)
        private void onExit(String msg) {
            Log.d("=====test===","ON_EXIT_SUCC");
            JNIHelper.exitGame();
        }
        @Subscribe(event = 16)
        private void onExitCanceled(String msg) {
        }
        @Subscribe(event = 1)
        private void onInitSucc() {
            runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        }
        @Subscribe(event = 2)
        private void onInitFailed(String msg) {
            runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        }

        @Subscribe(event = 7)
        //支付事件
        private void onPaySucc(final Bundle msg) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Log.i("alisdk","此处为支付成功回调: callback data = " + msg.getString("response"));
                }
            });
            // The bundle is changed in place by adding "result" = "00" and then logged; the posted
            // Runnable may run before or after this change.
            msg.getString("response");
            msg.putString("result", "00");
            Log.i("alisdk","pay succ"+ msg);
        }
        //支付事件
        @Subscribe(event = 8)
        private void onPayFail(final String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

            Log.i("alisdk","pay exit");
        }
    };
}
