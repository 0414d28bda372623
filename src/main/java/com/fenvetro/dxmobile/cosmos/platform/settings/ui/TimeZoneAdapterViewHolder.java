/*
 * Binds one platform-setting row where the user picks a time zone from a spinner. updateContent
 * sets the localized label and hint, works out which zone to preselect, builds the option list
 * from the shared TimeZonesDataHolder with the device zone on top, and hands both to the
 * SpinnerController. When the user picks a zone other than the stored current one, applyTimeZone
 * shows an indication, passes the zone id to UserSettingsDataManager and records two analytics
 * events.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.ui;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.platform.timezones.TimeZoneHelper;
import com.fenvetro.dxmobile.cosmos.platform.timezones.data.TimeZonesDataHolder;
import com.fenvetro.dxmobile.cosmos.rest.model.TimeZoneModel;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.SpinnerController;
import com.fenvetro.dxmobile.cosmos.ui.indication.IndicationHandler;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.OldTimezoneClick;
import ua.ralnorex.cosmos.analytics.events.TimeZoneItemClickEvent;
import ua.ralnorex.cosmos.utils.TimeZoneUtils;
import ua.gartevan.cosmos.data.managers.UserSettingsDataManager;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class TimeZoneAdapterViewHolder extends BaseAdapterViewHolder<PlatformSettingWrapper<String>> {
    private final TextView labelTv;
    private final TextView hintTv;
    private final SpinnerController<TimeZoneModel> spinnerController;

    private final Spinner spinner;
    private final TimeZonesDataHolder dataHolder;
    private final UIEventListener eventListener;
    private final IndicationHandler indicationHandler;

    private final BaseAnalyticsManager baseAnalyticsManager;
    private final UserSettingsDataManager userSettingsDataManager;

    public TimeZoneAdapterViewHolder(View itemView, CosmosApplication application,
                                     UIEventListener eventListener, IndicationHandler indicationHandler,
                                     BaseAnalyticsManager baseAnalyticsManager, UserSettingsDataManager userSettingsDataManager) {
        super(itemView);

        spinner = itemView.findViewById(R.id.fp);
        labelTv = itemView.findViewById(R.id.oC);
        hintTv = itemView.findViewById(R.id.nC);

        // The controller is tied to the spinner here, before updateContent applies any data to it.
        spinnerController = new SpinnerController<>(context);
        spinnerController.setSpinner(spinner);

        // The holder comes from DataHolderHelper rather than being built per row, so the zone list
        // and current zone read later are whatever was last stored in it.
        this.dataHolder = DataHolderHelper.Companion.getOrCreateTimeZonesDataHolder(application);
        this.eventListener = eventListener;
        this.indicationHandler = indicationHandler;
        this.baseAnalyticsManager = baseAnalyticsManager;
        this.userSettingsDataManager = userSettingsDataManager;
    }

    @Override
    public void updateContent(PlatformSettingWrapper<String> item) {
        labelTv.setText(((CosmosApplication) context.getApplicationContext()).getLocalizationManager().getText(R.string.xT));
        hintTv.setText(((CosmosApplication) context.getApplicationContext()).getLocalizationManager().getText(R.string.yT));

        // The setting value from the item is only a fallback. The model can be null when no list
        // entry, device zone or current zone matches the resolved id.
        final TimeZoneModel currentTimeZone = getCurrentTimeZoneModel(item.getPlatformSettingValue());

        List<TimeZoneModel> timeZonesList = getDisplayTimeZones(dataHolder.getTimeZonesList());

        spinnerController.setDefaultSelection(true);
        spinnerController.applyData(timeZonesList, new SpinnerSelectCallBack<TimeZoneModel>() {
            @Override
            public String getTitle(TimeZoneModel item) {
                return TimeZoneHelper.prepareDisplayText(item, dataHolder.getApp());
            }

            @Override
            public void onItemSelected(TimeZoneModel item) {
                // The case-insensitive comparison with the stored current zone means picking the
                // zone that is already current sends no request and records no analytics event.
                if (!dataHolder.getCurrentTimeZone().getZoneId().equalsIgnoreCase(item.getZoneId()))
                    applyTimeZone(item);
            }
        }, currentTimeZone);
    }

    private void applyTimeZone(TimeZoneModel timeZone) {
        // A null zone does nothing. Otherwise start and finish both run inside this same call, and
        // finish is given the empty error.
        if (timeZone != null) {
            indicationHandler.start();
            userSettingsDataManager.findTimeZone(timeZone.getZoneId());
            baseAnalyticsManager.trackEvent(new OldTimezoneClick(
                    timeZone.getZoneBracketsDescription()));
            baseAnalyticsManager.trackEvent(new TimeZoneItemClickEvent(
                    timeZone.getZoneBracketsDescription()));
            indicationHandler.finish(ErrorTO.EMPTY);
        }
    }

    // The stored current zone takes precedence over the given key; the user's profile zone is the fallback.
    private TimeZoneModel getCurrentTimeZoneModel(String key) {
        // Stays null when none of the three branches below matches.
        TimeZoneModel result = null;
        String timeZoneId = key;

        // With a stored current id of "Europe/Paris" and a key of "UTC", "Europe/Paris" is used.
        // Only when both are empty does the profile zone below apply.
        if (!TextUtils.isEmpty(dataHolder.getCurrentTimeZone().getZoneId()))
            timeZoneId = dataHolder.getCurrentTimeZone().getZoneId();

        if (TextUtils.isEmpty(timeZoneId))
            timeZoneId = UserInfoLO.getInstance(dataHolder.getApp().getRegistry()).getUserInfo().getUserTimeZone().getZoneId();

        // The lookup is an exact, case-sensitive match against the holder's list. If that fails, a
        // device id still gets a fresh device model, and an id equal to the current zone is built
        // from the stored TimeZoneTO, as happens while the list is still empty.
        TimeZoneModel timeZoneModel = dataHolder.getTimeZoneById(timeZoneId);
        if (timeZoneModel != null)
            result = timeZoneModel;
        else if (TimeZoneHelper.isDeviceZone(timeZoneId))
            result = TimeZoneUtils.Companion.createDeviceTimeZoneModel();
        else if (dataHolder.getCurrentTimeZone() != null && timeZoneId.equalsIgnoreCase(dataHolder.getCurrentTimeZone().getZoneId()))
            result = TimeZoneUtils.Companion.createTimeZoneModel(dataHolder.getCurrentTimeZone(), dataHolder.getApp());

        return result;
    }

    private List<TimeZoneModel> getDisplayTimeZones(List<TimeZoneModel> timeZoneList) {
        List<TimeZoneModel> models = new ArrayList<>();
        // The device entry is always first. Any device entry already in the source list is
        // filtered out below, so it appears only once.
        models.add(TimeZoneUtils.Companion.createDeviceTimeZoneModel());

        for (TimeZoneModel item : timeZoneList)
            if (!TimeZoneHelper.isDeviceZone(item.getZoneId()))
                models.add(item);

        return models;
    }
}
