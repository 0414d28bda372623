/*
 * UI event that asks for the current values of named platform settings. The caller chains the name
 * and listener setters, then hands the event to a view's onEvent. There processBy passes it only
 * to a CosmosUIEventProcessor, which reads the names and listener through the getters.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.events;

import android.text.TextUtils;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.mobtr.model.LiveObjectListener;

import java.util.ArrayList;
import java.util.List;

public class GetPlatformSettingsEvent extends AbstractUIEvent {
    private final List<String> settingNames = new ArrayList<>();
    private LiveObjectListener liveObjectListener;


    public GetPlatformSettingsEvent(Object source) {
        super(source);
    }

    public GetPlatformSettingsEvent addSettingName(String settingName) {
        // Null and empty names are dropped, so addSettingNames on a list like ["userTimezone", ""]
        // keeps one name.
        if (!TextUtils.isEmpty(settingName)) {
            settingNames.add(settingName);
        }

        return this;
    }

    public GetPlatformSettingsEvent addSettingNames(List<String> settingNames) {
        for (String name: settingNames){
            addSettingName(name);
        }

        return this;
    }

    /**
     * Replaces any listener set earlier; only the last one is kept.
     */
    public GetPlatformSettingsEvent appendLiveObjectListener(LiveObjectListener liveObjectListener) {
        this.liveObjectListener = liveObjectListener;

        return this;
    }

    public LiveObjectListener getLiveObjectListener() {
        return liveObjectListener;
    }

    public List<String> getSettingNames() {
        return settingNames;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor)processor).process(this);
    }
}
