/*
 * UI event carrying one setting change, a key and its new value, plus the listeners to notify with
 * the result. As with the get event, processBy dispatches only to a CosmosUIEventProcessor and
 * returns false for any other processor.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class UpdatePlatformSettingsEvent extends AbstractUIEvent {
    private String key;
    private String value;
    private LiveObjectListener liveObjectListener;

    public UpdatePlatformSettingsEvent(Object source) {
        super(source);
    }

    public UpdatePlatformSettingsEvent addLiveObjectListener(LiveObjectListener listener){
        // The first listener is stored directly. Each later one is wrapped with the current
        // listener in a MultiLiveObjectListener, so after three calls the outer multi holds the
        // earlier multi and the third listener.
        if (liveObjectListener == null) {
            liveObjectListener = listener;
        } else {
            liveObjectListener = new MultiLiveObjectListener()
                    .addListener(liveObjectListener)
                    .addListener(listener);
        }

        return this;
    }

    /**
     * Holds a single pair: calling this again overwrites the previous key and value.
     */
    public UpdatePlatformSettingsEvent addSettingUpdate(String key, String value) {
        this.key = key;
        this.value = value;

        return this;
    }

    public String getKey() {
        return key;
    }

    public LiveObjectListener getLiveObjectListener() {
        return liveObjectListener;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor)processor).process(this);
    }
}
