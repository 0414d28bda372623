/*
 * Handles each batch of events by passing it, with the attached manager, to the application's
 * listeners, then saving the server timestamp in default shared preferences under a single key so
 * getPersistedTimestamp can report it later. The manager is null until setManager is called, and
 * clear does nothing.
 */
package com.fenvetro.dxmarket.client.customization;

import android.content.Context;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.event.EventManager;
import com.fenvetro.dxmarket.client.model.event.EventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.mobtr.api.ListTO;

public class EventProcessorBase implements EventProcessor {

    private final DXMarketApplication app;

    public EventProcessorBase(Context context) {
        app = AndroidActionData.getApp(context);
    }

    private EventManager manager;

    protected EventManager getManager() {
        return manager;
    }

    private static final String LAST_TIMESTAMP_KEY = "last_timestamp_key";

    @Override
    public long getPersistedTimestamp() {
        // Falls back to 0 when no timestamp has been stored yet, such as before the first batch
        // arrives.
        return app.getDefaultSharedPreferences().getLong(LAST_TIMESTAMP_KEY, 0);
    }

    @Override
    public void onNewEvents(ListTO oldEvents, int oldCount, ListTO newEvents, int added, long serverTimestamp, long lastPersistedTimestamp) {
        // Listeners get the previously stored timestamp, because the new serverTimestamp is only
        // written on the next line.
        app.notifyListeners(manager, oldEvents, oldCount, newEvents, added, lastPersistedTimestamp);
        // commit performs the write before returning, so a following getPersistedTimestamp sees
        // serverTimestamp.
        app.getDefaultSharedPreferences().edit().putLong(LAST_TIMESTAMP_KEY, serverTimestamp).commit();
    }

    @Override
    public void clear() {
    }

    /**
     * Until this runs, onNewEvents passes a null manager to the listeners.
     */
    public void setManager(EventManager manager) {
        this.manager = manager;
    }
}
