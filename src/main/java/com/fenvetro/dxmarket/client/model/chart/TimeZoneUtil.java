/*
 * Turns time zone data into chart text: the device's offset from GMT, a short name taken from a
 * zone ID, and a GMT offset string.
 */
package com.fenvetro.dxmarket.client.model.chart;

import com.fenvetro.dxmarket.client.util.TextUtils;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeZoneUtil {
    public static String DEVICE_ZONE_ID = "local";
    public static String GMT = "GMT";
    public static String GMT_HM_PATTERN = "GMT %s%d:%02d";
    public static String GMT_H_PATTERN = "GMT %s%d";

    public static int getLocalOffset() {
        TimeZone GMTzone = TimeZone.getTimeZone(GMT);
        return getLocalOffset(GMTzone);
    }

    public static int getLocalOffset(TimeZone GMTzone) {
        long millis = System.currentTimeMillis();
        int offsetGMT = GMTzone.getOffset(millis);
        int localOffset = TimeZone.getDefault().getOffset(millis);
        // The GMT zone's offset is zero, so this is the default zone's offset in milliseconds at
        // the current instant.
        int utcOffset = localOffset - offsetGMT;

        return utcOffset;
    }

    public static String buildDisplayName(String zoneId) {
        if (TextUtils.isEmpty(zoneId)) {
            return "";
        }
        String[] tzParts = zoneId.split("/");
        // Exactly two parts give the second with spaces for underscores, so America/New_York
        // becomes New York; other counts give the first part.
        if (tzParts.length == 2) {
            return tzParts[1].replaceAll("_", " ");
        }
        return tzParts[0];
    }

    public static String buildDisplayOffset(long timeOffset) {
        long hours = TimeUnit.MILLISECONDS.toHours(timeOffset);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(timeOffset) % 60;
        minutes = Math.abs(minutes);
        // Only positive offsets get a plus; negative hours carry their own minus, e.g. 19800000 ms
        // gives GMT +5:30 and -3600000 gives GMT -1.
        String sign = timeOffset > 0 ? "+" : "";
        if (minutes == 0) {
            return hours == 0 ? GMT : String.format(GMT_H_PATTERN, sign, hours);
        }
        return String.format(GMT_HM_PATTERN, sign, hours, minutes);
    }

}
