/*
 * Stand-in for the UC game platform SDK: no platform service, account or exit dialog.
 * It delivers each event to the registered receiver's @Subscribe methods of that number, on the UI thread.
 */
package cn.uc.gamesdk;

import android.app.Activity;

import java.lang.reflect.Method;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.param.SDKParams;

public class UCGameSdk {
    private static final UCGameSdk SDK = new UCGameSdk();
    private SDKEventReceiver receiver;

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        this.receiver = receiver;
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        if (this.receiver == receiver) {
            this.receiver = null;
        }
    }

    public void initSdk(Activity activity, SDKParams params) {
        Object gameParams = params.get("gameParams");
        if (gameParams instanceof GameParamInfo && ((GameParamInfo) gameParams).getGameId() > 0) {
            send(activity, 1, null);
        } else {
            send(activity, 2, "gameParams holds no game id");
        }
    }

    // the exit dialog is not rebuilt: the player's confirmation is taken as given
    public void exit(Activity activity, SDKParams params) {
        send(activity, 15, "exit");
    }

    private void send(Activity activity, int event, Object data) {
        activity.runOnUiThread(() -> {
            if (receiver == null) {
                return;
            }
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || subscribe.event() != event) {
                    continue;
                }
                method.setAccessible(true);
                try {
                    method.invoke(receiver, method.getParameterCount() == 0 ? new Object[0] : new Object[] {data});
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("event " + event, e);
                }
            }
        });
    }
}
