/*
 * Runs AppActivity under Robolectric and checks its game view, ads, connection receiver, analytics
 * session, back key and platform pay events. It reads private fields by reflection and checks log
 * lines. Work from static calls and broadcasts is queued on the main looper, so each step is
 * followed by idle() before anything is checked. The field names and @Subscribe event numbers used
 * here must match AppActivity and AdManager.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.jalnedex.util.ConnectionChangeReceiver;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.Subscribe;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void start() {
        // Each test starts from a resumed activity, and idle() runs whatever start-up queued, so
        // tests see the finished state.
        controller = Robolectric.buildActivity(AppActivity.class).create().start().resume();
        activity = controller.get();
        idle();
    }

    @Test
    public void startShowsGameViewAndLoadsAds() throws Exception {
        View content = activity.findViewById(android.R.id.content);
        // Expects the game view to be the content frame's first child, which is what the
        // Cocos2dxActivity stub's setContentView produces.
        View view = ((android.view.ViewGroup) content).getChildAt(0);
        assertTrue(view instanceof Cocos2dxGLSurfaceView);
        int hidden = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        assertEquals(hidden, view.getSystemUiVisibility() & hidden);
        assertNotNull(bannerView().getParent());
        assertEquals(View.GONE, bannerView().getVisibility());
        // The NGA stub readies a controller on every load, so both controllers are expected to be
        // present right after start.
        assertNotNull(field(AppActivity.adManager, "mBannerController"));
        assertNotNull(field(AppActivity.adManager, "mInsertController"));
        assertTrue(connectionReceiverRegistered());
    }

    @Test
    public void bannerShowsClosesAndStaysHiddenOnceTheAdClosesItself() throws Exception {
        AdManager.showBannerStatic();
        idle();
        assertEquals(View.VISIBLE, bannerView().getVisibility());
        AdManager.closeBannerStatic();
        idle();
        assertEquals(View.GONE, bannerView().getVisibility());

        // Imitates the ad closing itself: afterwards the banner controller must be null, and a new
        // show request must leave the view gone.
        AppActivity.adManager.mBannerAdListener.onCloseAd();
        assertNull(field(AppActivity.adManager, "mBannerController"));
        AdManager.showBannerStatic();
        idle();
        assertEquals(View.GONE, bannerView().getVisibility());
    }

    @Test
    public void bannerBeforeStartOnlyLogs() throws Exception {
        Field handler = AdManager.class.getDeclaredField("handler");
        handler.setAccessible(true);
        // A static field is set with a null owner; this imitates a call made before any activity
        // created the handler.
        handler.set(null, null);
        AdManager.showBannerStatic();
        assertTrue(logged(AdManager.TAG, "showBannerStatic handler is null"));
    }

    @Test
    public void interstitialShowsAndReloadsAfterClose() throws Exception {
        AdManager.showInsertStatic();
        idle();
        assertTrue(logged(AdManager.TAG, "onInsertShowAd"));
        AppActivity.adManager.mInsertAdListener.onCloseAd();
        assertNotNull(field(AppActivity.adManager, "mInsertController"));
        // Robolectric clears its logs between tests, so two ready logs mean one load at start-up
        // and one reload after the close.
        assertEquals(2, ShadowLog.getLogsForTag(AdManager.TAG).stream()
                .filter(log -> log.msg.equals("onInsertReadyAd")).count());
    }

    @Test
    public void splashLogs() {
        AdManager.showSplashStatic();
        idle();
        assertTrue(logged(AdManager.TAG, "on show splash"));
    }

    @Test
    public void pressBackExitsGameButBackKeyIsSwallowed() {
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        // The finish shows only after idle() runs any work that onPressBack queued.
        activity.onPressBack(activity);
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReportsSessionAndReleasesOnDestroy() throws Exception {
        controller.pause();
        // pause() right after the resume in start() makes the stub's session start and end lines
        // the first two for that tag.
        assertTrue(ShadowLog.getLogsForTag("UMGameAgent").get(0).msg.startsWith("session start"));
        assertTrue(ShadowLog.getLogsForTag("UMGameAgent").get(1).msg.startsWith("session end"));
        controller.stop().destroy();
        assertFalse(connectionReceiverRegistered());
        assertNull(bannerView().getParent());
        // The SDK receiver is expected to be unregistered on destroy, so the stub's exit finds no
        // receiver and returns, and the exit log must be absent.
        UCGameSdk.defaultSdk().exit(activity, null);
        idle();
        assertFalse(logged("=====test===", "ON_EXIT_SUCC"));
    }

    @Test
    public void networkAndScreenChangesAreLogged() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        // Robolectric's ConnectivityManager is expected to report a connected network by default;
        // clearing the active info then drives the not-connected branch.
        assertTrue(ShadowLog.getLogsForTag(ConnectionChangeReceiver.TAG).get(0).msg.startsWith("network connected"));
        shadowOf(manager).setActiveNetworkInfo(null);
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        assertTrue(logged(ConnectionChangeReceiver.TAG, "network not connected"));
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertTrue(logged(ConnectionChangeReceiver.TAG, "screen off"));
        broadcast(Intent.ACTION_SCREEN_ON);
        assertTrue(logged(ConnectionChangeReceiver.TAG, "screen on"));
    }

    @Test
    public void payEventsReachTheReceiver() throws Exception {
        Bundle response = new Bundle();
        response.putString("response", "order 1");
        deliver(7, response);
        // Event 7 is handed the bundle itself, so the handler is expected to write its result into
        // that same object.
        assertEquals("00", response.getString("result"));
        assertTrue(ShadowLog.getLogsForTag("alisdk").stream().anyMatch(log -> log.msg.startsWith("pay succ")));
        deliver(8, "failed");
        assertTrue(logged("alisdk", "pay exit"));
    }

    private void deliver(int event, Object data) throws Exception {
        Object receiver = field(activity, "receiver");
        for (Method method : receiver.getClass().getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe != null && subscribe.event() == event) {
                method.setAccessible(true);
                method.invoke(receiver, data);
            }
        }
        idle();
    }

    private void broadcast(String action) {
        activity.sendBroadcast(new Intent(action));
        idle();
    }

    private boolean connectionReceiverRegistered() {
        return shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof ConnectionChangeReceiver);
    }

    private View bannerView() throws Exception {
        return (View) field(AppActivity.adManager, "mBannerView");
    }

    /**
     * getDeclaredField looks only at the runtime class, so a field declared on a superclass throws
     * NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Requires an exact message match; tests that check only a prefix filter the logs themselves.
     */
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    /**
     * Runs every task that is due on the main looper, including queued messages, posted runnables
     * and broadcasts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
