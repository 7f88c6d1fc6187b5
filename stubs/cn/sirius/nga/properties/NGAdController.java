/*
 * Stand-in for the NGA ad SDK's controller of a loaded ad: showAd tells the listener.
 */
package cn.sirius.nga.properties;

public abstract class NGAdController {
    final NGAProperties properties;

    NGAdController(NGAProperties properties) {
        this.properties = properties;
    }

    public void showAd() {
        properties.getListener().onShowAd();
    }
}
