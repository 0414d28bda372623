/*
 * Holds whether the UI is waiting for an action result. It notifies listeners when the flag
 * changes and keeps the flag across Bundle save and restore as a string.
 */
package com.fenvetro.dxmarket.client.conf.data;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.ValueWrapper;

public class ActionDataHolder extends DataHolder {
    /**
     * Starts as false.
     */
    private final ValueWrapper<Boolean> waiting = new ValueWrapper<Boolean>(Boolean.FALSE);

    public static final String WAITING_FOR_ACTION_RESULT = "waiting";

    public ActionDataHolder(DXMarketApplication app) {
        super(app);
    }

    public Boolean isWaiting() {
        return waiting.getValue();
    }

    @Override
    public void restore(Bundle savedState) {
        super.restore(savedState);
        // A missing key gives null, and Boolean.parseBoolean(null) is false, so an absent entry
        // restores as not waiting. Restoring does not call dataChanged, so listeners are not
        // notified.
        waiting.updateValue(Boolean.parseBoolean(savedState.getString(WAITING_FOR_ACTION_RESULT)));
    }

    @Override
    public Bundle save() {
        Bundle bundle = super.save();
        // Writes into the Bundle returned by DataHolder.save, which is the holder's own Bundle
        // instance, not a new one.
        bundle.putString(WAITING_FOR_ACTION_RESULT, Boolean.toString(waiting.getValue()));

        return bundle;
    }

    public void setWaiting(Boolean waiting) {
        // The WAITING_FOR_ACTION_RESULT change is fired only when updateValue returns true.
        if (this.waiting.updateValue(waiting)) {
            dataChanged(WAITING_FOR_ACTION_RESULT);
        }
    }
}
