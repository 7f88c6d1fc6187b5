/*
 * Stand-in for the NGA ad SDK: no ad service is reached.
 * init answers success; loadAd requests an ad and hands the listener a ready controller.
 */
package cn.sirius.nga;

import android.app.Activity;

import java.util.Map;

import cn.sirius.nga.properties.NGAProperties;

public class NGASDK {

    public interface InitCallback {
        void success();

        void fail(Throwable error);
    }

    public void init(Activity activity, Map<String, Object> args, InitCallback callback) {
        callback.success();
    }

    public void loadAd(NGAProperties properties) {
        properties.getListener().onRequestAd();
        properties.getListener().onReadyAd(properties.createController());
    }
}
