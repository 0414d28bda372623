/*
 * Event carrying one flag, read through isHideAppWideButton, that processors receive through the
 * process overload for this class; the flag is set once in the constructor and never changes.
 */
package com.fenvetro.dxmarket.client.ui.generic.event.common;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class InvalidateOptionsMenuEvent extends AbstractUIEvent {

    private final boolean hideAppWideButton;

    public InvalidateOptionsMenuEvent(Object source, boolean hideAppWideButton) {
        super(source);
        this.hideAppWideButton = hideAppWideButton;
    }

    public boolean isHideAppWideButton() {
        return hideAppWideButton;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
