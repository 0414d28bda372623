/*
 * Holds the time-zone data shared by settings screens and helpers: the list of selectable zone
 * models, the current TimeZoneTO and a customer id. updateTimeZones rebuilds the list from a
 * server collection with the device zone first. Readers such as getTimeZoneById and
 * getCurrentTimeZoneGmtOffset only see what was last stored.
 */
package com.fenvetro.dxmobile.cosmos.platform.timezones.data;

import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.model.chart.TimeZoneUtil;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.rest.model.TimeZoneModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ua.ralnorex.cosmos.utils.TimeZoneUtils;

public class TimeZonesDataHolder extends DataHolder {
    private final List<TimeZoneModel> timeZoneList = new ArrayList<>();
    /**
     * Starts as the EMPTY instance rather than null. It becomes null only if null is passed to
     * updateCurrentTimeZone.
     */
    private TimeZoneTO currentTimeZone = TimeZoneTO.EMPTY;
    private String customerId;

    public TimeZonesDataHolder(DXMarketApplication app) { super(app); }

    @Override
    public CosmosApplication getApp() { return ((CosmosApplication) super.getApp()); }

    public void clearTimeZones() { timeZoneList.clear(); }

    public TimeZoneTO getCurrentTimeZone() { return currentTimeZone; }

    public String getCurrentTimeZoneGmtOffset() {
        // With no usable zone id this returns the GMT constant. Otherwise it returns the formatted
        // offset with every space removed.
        return (currentTimeZone != null && currentTimeZone.getZoneId() != null && !currentTimeZone.getZoneId().isEmpty())
                ? TimeZoneUtils.Companion.formatZoneOffset(currentTimeZone).replace(" ", "") : TimeZoneUtil.GMT;
    }

    public String getCustomerId() { return customerId; }

    public TimeZoneModel getTimeZoneById(String timeZoneId) {
        // Unlike most zone checks here, this match is case-sensitive. It returns the first hit, or
        // null when no entry matches.
        for (TimeZoneModel item : timeZoneList)
            if (item.getZoneId().equals(timeZoneId))
                return item;

        return null;
    }

    /**
     * Returns the holder's own list, so callers see later rebuilds and any change they make
     * affects the holder.
     */
    public List<TimeZoneModel> getTimeZonesList() { return timeZoneList; }

    public void setCustomerId(String customerId) { this.customerId = customerId; }

    public void updateCurrentTimeZone(TimeZoneTO currentTimeZone) { this.currentTimeZone = currentTimeZone; }

    public void updateTimeZones(Collection collection) {
        // Rebuilding replaces the old contents completely. The device model goes first, then every
        // TimeZoneTO whose id is not the device id, in collection order. Elements of any other
        // type are skipped.
        clearTimeZones();
        timeZoneList.add(TimeZoneUtils.Companion.createDeviceTimeZoneModel());
        for (Object item : collection) {
            if (item instanceof TimeZoneTO && !((TimeZoneTO) item).getZoneId().equalsIgnoreCase(TimeZoneUtil.DEVICE_ZONE_ID)) {
                TimeZoneTO temp = (TimeZoneTO) item;
                TimeZoneModel timeZoneModel = TimeZoneUtils.Companion.createTimeZoneModel(temp, getApp());
                timeZoneList.add(timeZoneModel);
            }
        }
    }
}
