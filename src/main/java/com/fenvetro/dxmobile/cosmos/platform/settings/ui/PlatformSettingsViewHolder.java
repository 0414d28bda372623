/*
 * View holder for the platform settings screen that turns a settings response into the list
 * adapter. getObjectFromUpdate passes through only PlatformSettingsResponse updates, and
 * setDataFromObject sends those to handlePlatformFeatures. That method extracts the time zone
 * value into an ordered map and installs a new PlatformSettingsAdapter. The adapter shares this
 * holder as event listener, its save indication handler, and the injected analytics and user
 * settings managers. A null or EMPTY settings map triggers a short error toast.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.platform.settings.PlatformSettingsResponse;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.platform.settings.PlatformSettings;
import com.fenvetro.dxmobile.cosmos.ui.indication.SaveIndicationHandler;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.ralmetro.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.core.error.ErrorMessageProviderKt;
import ua.gartevan.cosmos.data.managers.UserSettingsDataManager;

public class PlatformSettingsViewHolder extends GenericViewHolder<UpdateResponse> {
    private final SaveIndicationHandler indicationHandler;
    private final RecyclerView recyclerView;
    /**
     * Koin resolves these lazily; getValue runs only when an adapter is built, so neither manager
     * is looked up before the first response.
     */
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);
    private final Lazy<UserSettingsDataManager> userSettingsDataManager = KoinJavaComponent.inject(UserSettingsDataManager.class);

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected UpdateResponse getObjectFromUpdate(Object update) {
        if (update instanceof PlatformSettingsResponse) {
            // Any other update type maps to null.
            return (PlatformSettingsResponse) update;
        }

        return null;
    }

    public PlatformSettingsViewHolder(View itemView, UIEventListener eventListener) {
        super(itemView.getContext(), itemView, eventListener);
        this.recyclerView = itemView.findViewById(R.id.platform_settings_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created once and shared by every adapter this holder installs.
        indicationHandler = new SaveIndicationHandler(getApp(), itemView);

        ((TextView) itemView.findViewById(R.id.platform_settings_title)).setText(getApp().getLocalizationManager().getText(R.string.platform_settings_title));
        ((TextView) itemView.findViewById(R.id.platform_settings_description)).setText(getApp().getLocalizationManager().getText(R.string.platform_settings_description));
    }

    @Override
    public void setDataFromObject(UpdateResponse response) {
        if (response instanceof PlatformSettingsResponse) {
            handlePlatformFeatures((PlatformSettingsResponse) response);
        }
    }

    private void handlePlatformFeatures(PlatformSettingsResponse r) {
        Map<String, String> settings =
                preparePlatformFeatureState(recyclerView.getContext(), r.getSettings());

        // Each response replaces the adapter, so the list is rebuilt from scratch rather than
        // updated in place.
        recyclerView.setAdapter(new PlatformSettingsAdapter(
                settings,
                getApp(),
                this,
                indicationHandler,
                baseAnalyticsManager.getValue(),
                userSettingsDataManager.getValue()
        ));
    }

    private Map<String, String> preparePlatformFeatureState(Context context, MapTO data) {
        // LinkedHashMap keeps insertion order; only the time zone key can be put, so the result
        // has zero or one entry.
        Map<String, String> map = new LinkedHashMap<>();
        StringTO tzStringTO = null;

        // When data is null, the get throws NullPointerException, which is caught to show the
        // error toast and leave tzStringTO null.
        try {
            tzStringTO = (StringTO) data.get(PlatformSettings.TIME_ZONE);
        } catch (NullPointerException e) {
            showTimeZoneErrorMsg(context);
        }

        // Identity check against the shared EMPTY instance; an empty map that is a different
        // object does not trigger the toast.
        if (data == MapTO.EMPTY) {
            showTimeZoneErrorMsg(context);
        }

        // Without a time zone value the map stays empty and the adapter shows no rows.
        if (tzStringTO != null) {
            map.put(PlatformSettings.TIME_ZONE, tzStringTO.getValue());
        }

        return map;
    }

    private void showTimeZoneErrorMsg(Context context) {
        // The message text comes from the holder's own context, while the toast uses the context
        // passed in, here the list's context.
        Toast.makeText(
                context,
                ErrorMessageProviderKt.getErrorMessage(getContext(), "generic_error_message"),
                Toast.LENGTH_SHORT
        ).show();
    }
}
