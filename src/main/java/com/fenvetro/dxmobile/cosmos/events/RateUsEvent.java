/*
 * Requests a rate-us dialog and carries the dialog type plus a listener for the dialog's actions.
 * The processor reads both through the getters, and the listener is never null because it starts
 * as a no-op and null replacements are ignored. The type can be set at construction or later
 * through the fluent setter.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.EventHandleListener;
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateUsDialogType;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class RateUsEvent extends AbstractUIEvent {

    /**
     * A do-nothing default, so getListener can be called without a null check even when no handler
     * was registered.
     */
    private EventHandleListener<RateUsEvent> listener = (dialog, event) -> {
    };

    private RateUsDialogType rateUsDialogType;

    /**
     * Leaves the dialog type null until setRateUsDialogType is called.
     */
    public RateUsEvent(Object source) {
        super(source);
    }

    public RateUsEvent(Object source, RateUsDialogType rateUsDialogType) {
        super(source);
        this.rateUsDialogType = rateUsDialogType;
    }

    /**
     * Get listener that handles the dialog's actions
     */
    public EventHandleListener<RateUsEvent> getListener() {
        return listener;
    }

    /**
     * Get type of dialog, which should be displayed
     */
    public RateUsDialogType getRateUsDialogType() {
        return rateUsDialogType;
    }

    @Override
    public boolean processBy(UIEventProcessor eventProcessor) {
        return eventProcessor instanceof CosmosUIEventProcessor && (((CosmosUIEventProcessor) eventProcessor).process(this));
    }

    public void setHandleListener(EventHandleListener<RateUsEvent> listener) {
        // A null argument keeps the current listener instead of clearing it.
        if (listener != null) {
            this.listener = listener;
        }
    }

    public RateUsEvent setRateUsDialogType(RateUsDialogType rateUsDialogType) {
        this.rateUsDialogType = rateUsDialogType;
        return this;
    }
}
