/*
 * Stand-in for what the NGA ad SDK's ad properties share: the ad's place and its listener.
 */
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class NGAProperties {
    final Activity activity;
    final ViewGroup container;
    private NGAdListener listener;

    NGAProperties(Activity activity, String appId, String positionId, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void setListener(NGAdListener listener) {
        this.listener = listener;
    }

    public NGAdListener getListener() {
        return listener;
    }

    public abstract NGAdController createController();
}
