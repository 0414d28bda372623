/*
 * Holds the name, offset text and millisecond offset of the chart's selected time zone. Only
 * updateCustomTimeZone sets them, using either the device's default zone or the values in a
 * TimeZoneTO; before that call the strings are null and the offset is zero.
 */
package com.fenvetro.dxmarket.client.model.chart;

import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO;

import java.util.TimeZone;

/**
 * Class holds information about current selected time zone
 */
@Deprecated
public class TimeZoneHolder {
    private String displayName;
    private String displayOffset;
    private long millisOffset;

    private void updateAsCustom(TimeZoneTO timeZoneTO) {
        displayName = timeZoneTO.getZoneId();
        millisOffset = timeZoneTO.getZoneMillisOffset();
        displayOffset = TimeZoneUtil.buildDisplayOffset(millisOffset);
    }

    private void updateAsLocal(TimeZoneTO timeZoneTO) {
        TimeZone tz = TimeZone.getDefault();
        // In device mode the TimeZoneTO's offset is ignored. The offset used is the default zone's
        // offset at this moment, including any daylight saving then in force.
        int localOffset = TimeZoneUtil.getLocalOffset();
        displayName = TimeZoneUtil.buildDisplayName(tz.getID());
        millisOffset = localOffset;
        displayOffset = TimeZoneUtil.buildDisplayOffset(millisOffset);
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayOffset() {
        return displayOffset;
    }

    public long getMillisOffset() {
        return millisOffset;
    }

    public void updateCustomTimeZone(TimeZoneTO timeZoneTO) {
        if (TimeZoneUtil.DEVICE_ZONE_ID.equalsIgnoreCase(timeZoneTO.getZoneId())) {
            updateAsLocal(timeZoneTO);
        } else {
            updateAsCustom(timeZoneTO);
        }
    }
}
