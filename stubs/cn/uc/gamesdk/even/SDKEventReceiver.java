/*
 * Stand-in for the UC game platform SDK's event receiver: subclasses mark their handlers with @Subscribe.
 */
package cn.uc.gamesdk.even;

public class SDKEventReceiver {
}
