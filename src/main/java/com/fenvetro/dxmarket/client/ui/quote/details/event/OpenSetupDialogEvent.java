/*
 * UI event dispatched to a UIEventProcessor by processBy; it carries one untyped, settable owner
 * object that starts null until a setter call fills it.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class OpenSetupDialogEvent extends AbstractUIEvent {

    /**
     * Typed as Object, so a receiver must cast it to whatever type it expects.
     */
    private Object dataHoldersOwner;

    public OpenSetupDialogEvent(Object source) {
        super(source);
    }

    public Object getDataHoldersOwner() {
        return dataHoldersOwner;
    }

    @Override
    public boolean processBy(final UIEventProcessor visitor) {
        return visitor.process(this);
    }

    public void setDataHoldersOwner(Object dataHoldersOwner) {
        this.dataHoldersOwner = dataHoldersOwner;
    }
}
