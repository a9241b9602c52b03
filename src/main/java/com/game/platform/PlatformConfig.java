/*
 * Static app name, plus the id and key passed to the SDK.
 */
package com.game.platform;

public class PlatformConfig {
    public static String app_name = "魔兽挂机";
	public static String appid = "YOUR_APP_ID";
	public static String appKey = "YOUR_APP_KEY";
}
