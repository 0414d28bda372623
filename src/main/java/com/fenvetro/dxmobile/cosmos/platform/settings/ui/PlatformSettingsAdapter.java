/*
 * Turns a map of setting names to values into a RecyclerView list. The constructor wraps the
 * entries once and keeps only the time zone entry. getItemViewType then returns a layout resource
 * id per row, and onCreateViewHolder inflates that id and builds the matching holder with the
 * shared app, listener, indication, analytics and user settings objects. onBindViewHolder hands
 * each wrapper to the holder's updateContent.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.platform.settings.PlatformSettings;
import com.fenvetro.dxmobile.cosmos.ui.indication.IndicationHandler;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.gartevan.cosmos.data.managers.UserSettingsDataManager;

public class PlatformSettingsAdapter extends RecyclerView.Adapter<BaseAdapterViewHolder> {

    /**
     * Built once in the constructor and never changed, so getItemCount and positions stay stable
     * for the adapter's life.
     */
    private final List<PlatformSettingWrapper> settings;
    private final CosmosApplication app;
    private final UIEventListener eventListener;
    private final IndicationHandler indicationHandler;
    private final BaseAnalyticsManager baseAnalyticsManager;
    private final UserSettingsDataManager userSettingsDataManager;

    public PlatformSettingsAdapter(Map<String, String> settings,
                                   CosmosApplication app,
                                   UIEventListener eventListener,
                                   IndicationHandler indicationHandler,
                                   BaseAnalyticsManager baseAnalyticsManager,
                                   UserSettingsDataManager userSettingsDataManager) {
        this.settings = wrapSettings(settings);
        this.app = app;
        this.eventListener = eventListener;
        this.indicationHandler = indicationHandler;
        this.baseAnalyticsManager = baseAnalyticsManager;
        this.userSettingsDataManager = userSettingsDataManager;
    }

    private PlatformSettingWrapper prepareWrapper(Map.Entry<String, String> entry) {
        String key = entry.getKey();
        String value = entry.getValue();

        // Only the time zone key yields a wrapper; any other key returns null and wrapSettings
        // drops it, so a map of homeFeed and userTimezone gives a one-row list. A null key throws
        // NullPointerException here.
        if (key.equals(PlatformSettings.TIME_ZONE)) {
            PlatformSettingWrapper platformSettingWrapper = new PlatformSettingWrapper<>();
            platformSettingWrapper.setPlatformSettingName(key);
            platformSettingWrapper.setPlatformSettingValue(value);

            return platformSettingWrapper;
        }
        return null;
    }

    private List<PlatformSettingWrapper> wrapSettings(Map<String,String> settings) {
        List<PlatformSettingWrapper> settingsWrapperList = new ArrayList<>();

        // Iteration follows the map's own order, so a LinkedHashMap input keeps its insertion
        // order in the list.
        for (Map.Entry<String,String> entry : settings.entrySet()) {
            PlatformSettingWrapper wrapper = prepareWrapper(entry);
            if (wrapper != null) {
                settingsWrapperList.add(wrapper);
            }
        }

        return settingsWrapperList;
    }

    @Override
    public int getItemCount() {
        return settings.size();
    }

    @Override
    public int getItemViewType(int position) {
        PlatformSettingWrapper wrapper = settings.get(position);
        String name = wrapper.getPlatformSettingName();

        // The layout id doubles as the view type, which lets onCreateViewHolder inflate it without
        // a lookup table.
        if (name.equals(PlatformSettings.TIME_ZONE)) {
            return R.layout.time_zone_setting_item;
        }

        return R.layout.platform_setting_item;
    }

    @NonNull
    @Override
    public BaseAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseAdapterViewHolder viewHolder = null;
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        // Only the time zone layout gets a holder; since wrapSettings keeps only time zone
        // entries, that is the only view type getItemViewType returns for this list.
        if (viewType == R.layout.time_zone_setting_item) {
            viewHolder = new TimeZoneAdapterViewHolder(
                    view,
                    app,
                    eventListener,
                    indicationHandler,
                    baseAnalyticsManager,
                    userSettingsDataManager
            );
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapterViewHolder holder, int position) {
        // The wrapper at the same position that chose the view type is passed, so a time zone
        // holder always gets a time zone wrapper.
        holder.updateContent(settings.get(position));
    }

}
