/*
 * Stand-in for the NGA ad SDK's interstitial callbacks.
 */
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {
}
