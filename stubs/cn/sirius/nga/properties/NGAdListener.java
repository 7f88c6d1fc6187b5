/*
 * Stand-in for the NGA ad SDK's ad callbacks, shared by the banner and the interstitial.
 */
package cn.sirius.nga.properties;

public interface NGAdListener {
    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T controller);

    void onShowAd();

    void onCloseAd();

    void onErrorAd(int errorCode, String message);

    void onClickAd();
}
