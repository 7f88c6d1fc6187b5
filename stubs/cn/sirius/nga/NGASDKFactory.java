/*
 * Stand-in for the NGA ad SDK's factory: hands out the one stand-in SDK.
 */
package cn.sirius.nga;

public class NGASDKFactory {
    private static final NGASDK SDK = new NGASDK();

    public static NGASDK getNGASDK() {
        return SDK;
    }
}
