/*
 * Stand-in for the UC game platform SDK's named parameters.
 */
package cn.uc.gamesdk.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
}
