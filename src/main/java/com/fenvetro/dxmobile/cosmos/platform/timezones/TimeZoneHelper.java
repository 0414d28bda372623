/*
 * Static helpers that resolve the user's effective time zone and apply it. The stored current zone
 * from the time-zones data holder wins when its id is non-empty; otherwise the zone in the user
 * profile is used. Calendar creation and time offsetting both treat the device-zone id specially,
 * taking the device's own zone or offset instead.
 */
package com.fenvetro.dxmobile.cosmos.platform.timezones;

import android.content.Context;

import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.chart.TimeZoneUtil;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.rest.model.TimeZoneModel;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.ralmetro.android.R;

import java.util.Calendar;
import java.util.TimeZone;

import ua.ralnorex.cosmos.utils.TimeZoneUtils;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class TimeZoneHelper {
    public static Calendar createUserTimeZoneCalendar(DXMarketApplication app) {
        Calendar result;
        String timeZoneId = getUserTimeZone(app).getZoneId();

        // The device id maps to the default calendar, which uses the device's zone. Any other id
        // goes through TimeZone.getTimeZone, which gives GMT for ids it does not recognise.
        if (TimeZoneUtil.DEVICE_ZONE_ID.equalsIgnoreCase(timeZoneId))
            result = Calendar.getInstance();
        else
            result = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId));

        return result;
    }

    public static TimeZoneTO getUserTimeZone(DXMarketApplication app) {
        // Only a MarketsApplication can reach the data holder. For other apps, and when the stored
        // zone has a null or empty id, the profile zone is returned.
        if (app instanceof MarketsApplication) {
            TimeZoneTO timeZoneTo = DataHolderHelper.Companion.getOrCreateTimeZonesDataHolder((MarketsApplication) app).getCurrentTimeZone();

            if (timeZoneTo != null && timeZoneTo.getZoneId() != null && !timeZoneTo.getZoneId().isEmpty())
                return timeZoneTo;
        }

        return UserInfoLO.getInstance(app.getRegistry()).getUserInfo().getUserTimeZone();
    }

    public static boolean isDeviceZone(String key) {
        // Null-safe and case-insensitive, so any casing of the device id counts.
        return key != null && TimeZoneUtil.DEVICE_ZONE_ID.equalsIgnoreCase(key);
    }

    public static long offsetTime(DXMarketApplication dxApplication, long time) {
        TimeZoneTO userTZ = getUserTimeZone(dxApplication);
        // With a zone offset of 3600000 ms, a time of 0 becomes 3600000. For the device zone the
        // device's current offset is used instead of the stored one.
        long offset = isDeviceZone(userTZ.getZoneId()) ? TimeZoneUtils.Companion.getDeviceZoneOffset() : userTZ.getZoneMillisOffset();
        return time + offset;
    }

    public static String prepareDisplayText(TimeZoneModel model, Context context) {
        // Both branches use the same format. The device entry shows a localized label where other
        // zones show their display name.
        if (TimeZoneUtil.DEVICE_ZONE_ID.equalsIgnoreCase(model.getZoneId()))
            return context.getString(R.string.Ja0, context.getString(R.string.Ka0), model.getZoneBracketsDescription());
        else
            return context.getString(R.string.Ja0, model.getZoneDisplayName(), model.getZoneBracketsDescription());
    }
}
