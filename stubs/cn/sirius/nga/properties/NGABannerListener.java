/*
 * Stand-in for the NGA ad SDK's banner callbacks.
 */
package cn.sirius.nga.properties;

public interface NGABannerListener extends NGAdListener {
}
