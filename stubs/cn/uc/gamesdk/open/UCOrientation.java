/*
 * Stand-in for the UC game platform SDK's screen orientations.
 */
package cn.uc.gamesdk.open;

public enum UCOrientation {
    PORTRAIT
}
