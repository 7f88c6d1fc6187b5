/*
 * Stand-in for the NGA ad SDK's interstitial controller: no ad is drawn.
 */
package cn.sirius.nga.properties;

public class NGAInsertController extends NGAdController {

    NGAInsertController(NGAProperties properties) {
        super(properties);
    }
}
