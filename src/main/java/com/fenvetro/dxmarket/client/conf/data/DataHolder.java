package com.fenvetro.dxmarket.client.conf.data;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;

/**
 * Helper class which gets/stores data
 */
public abstract class DataHolder {
    public static final String FULLSCREEN_MODE = "fullscreen_mode";

    private final DXMarketApplication app;
    private final Bundle mBundle;
    private boolean fullscreen;


    /**
     * continueExecution returns true for every runException value, so an exception does not stop
     * the performer.
     */
    private final UIEventPerformer performer = new FifoUIEventPerformer() {
        @Override
        protected boolean continueExecution(boolean runException) {
            return true;
        }
    };

    protected void dataChanged(String field) {
        dataChanged(this, field);
    }

    /**
     * The event carries both the original source and this holder, so a forwarded change keeps its
     * source.
     */
    protected void dataChanged(Object eventSource, String field) {
        performer.fireEvent(new DataHolderChangedEvent(eventSource, this, field));
    }

    public DataHolder(DXMarketApplication app) {
        this.app = app;
        mBundle = new Bundle();
    }


    public void addListener(UIEventListener listener) {
        performer.addListener(listener);
    }

    public void removeListener(UIEventListener listener) {
        performer.removeListener(listener);
    }

    protected DXMarketApplication getApp() {
        return app;
    }

    /**
     * Restores data
     *
     * @param savedState - state to restore from
     */
    public void restore(Bundle savedState) {

    }

    /**
     * Saves data that should be stored
     *
     * @return Bundle with data
     */
    public Bundle save() {
        // Returns the same bundle on every call; subclasses add their keys to it.
        return mBundle;
    }

    /**
     * Notification that this data holder not used anymore
     * we can save redundant info or release some objects/resources
     */
    public void clear() {

    }

    /**
     * @return whether we are in fullscreen mode or not
     */
    public boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * Sets current fullscreen mode. The method raises dataChanged with {@link #FULLSCREEN_MODE} for listeners.
     *
     * @param fullscreen true if we are in a fullscreen mode.
     */
    public void setFullscreen(boolean fullscreen) {
        // Fires on every call, even when the value is unchanged, unlike
        // ActionDataHolder.setWaiting.
        this.fullscreen = fullscreen;
        dataChanged(FULLSCREEN_MODE);
    }
}
