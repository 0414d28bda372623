/*
 * Holds fetched data and notifies one-shot fetch listeners. Subclasses parse incoming data in
 * handleData and clear it in reset, while setData marks the data as updated and calls every
 * waiting listener.
 */
package com.fenvetro.dxmobile.cosmos.rest;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.ui.listeners.OnFetchListener;

import java.util.ArrayList;
import java.util.List;

public abstract class WatchersDataHolder<T> extends DataHolder {

    private final List<OnFetchListener> watchers = new ArrayList<OnFetchListener>();
    private final Object mutex = new Object();
    private boolean dataUpdated;

    protected abstract void handleData(T data);

    protected abstract void reset();

    public WatchersDataHolder(DXMarketApplication app) {
        super(app);
    }

    public void addFetchListener(OnFetchListener listener) {
        synchronized (mutex) {
            if (listener != null) {
                watchers.add(listener);
            }
            // A listener added after data has arrived fires immediately. A null listener is not
            // stored, but still triggers notification of the listeners already waiting.
            if (dataUpdated) {
                notifyWatchersDataUpdated();
            }
        }
    }

    public boolean isDataUpdated() {
        return dataUpdated;
    }

    /**
     * Listeners are cleared before they are called, so each fires at most once. The mutex is re-entered
     * safely from addFetchListener.
     */
    protected void notifyWatchersDataUpdated() {
        synchronized (mutex) {
            List<OnFetchListener> pending = new ArrayList<OnFetchListener>(watchers);
            watchers.clear();
            for (OnFetchListener listener : pending) {
                listener.onFetch();
            }
        }
    }

    public void resetData() {
        reset();
        // No listeners are called here; listeners added afterwards wait for the next setData.
        dataUpdated = false;
    }

    public void setData(T data) {
        // Data is parsed before the flag is set and before listeners run, so the listeners see the
        // new data.
        handleData(data);
        dataUpdated = true;
        notifyWatchersDataUpdated();
    }
}
