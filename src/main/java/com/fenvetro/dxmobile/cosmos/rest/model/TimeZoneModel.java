/*
 * Describes a time zone by its id, a bracketed description and a display name. When the id matches
 * TimeZoneUtil.DEVICE_ZONE_ID, ignoring case, the getters derive both texts from the device at
 * call time instead of returning the stored values.
 */
package com.fenvetro.dxmobile.cosmos.rest.model;

import com.fenvetro.dxmarket.client.model.chart.TimeZoneUtil;

import java.util.TimeZone;

import ua.ralnorex.cosmos.utils.TimeZoneUtils;

public class TimeZoneModel {
    private String zoneId = "";
    private String zoneBracketsDescription = "";
    private String zoneDisplayName = "";

    public String getZoneBracketsDescription() {
        // For the device entry the offset is formatted anew on each call, so a later change of the
        // device zone shows up without updating this model.
        if(zoneId.equalsIgnoreCase(TimeZoneUtil.DEVICE_ZONE_ID)) {
            return TimeZoneUtils.Companion.formatGmtOffset(TimeZoneUtils.Companion.getDeviceZoneOffset());
        }
        return zoneBracketsDescription;
    }

    public String getZoneDisplayName() {
        if(zoneId.equalsIgnoreCase(TimeZoneUtil.DEVICE_ZONE_ID)){
            // Takes the JVM default zone's id and reduces it to a city name through
            // getCityFromZoneId.
            TimeZone defTimeZone = TimeZone.getDefault();
            return TimeZoneUtils.Companion.getCityFromZoneId(defTimeZone.getID());
        }
        return zoneDisplayName;
    }

    public String getZoneId() {
        return this.zoneId;
    }

    public void setZoneBracketsDescription(String zoneBracketsDescription) {
        this.zoneBracketsDescription = zoneBracketsDescription;
    }

    public void setZoneDisplayName(String zoneDisplayName) {
        this.zoneDisplayName = zoneDisplayName;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}
