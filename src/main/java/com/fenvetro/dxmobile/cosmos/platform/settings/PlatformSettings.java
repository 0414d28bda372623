/*
 * String keys naming platform settings; the settings screen reads and shows only the time zone
 * key.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings;

public class PlatformSettings {

    public static final String HOME_FEED = "homeFeed";
    public static final String HOME_FEED_V2 = "homeFeed_v2";
    public static final String TIME_ZONE = "userTimezone";

}
