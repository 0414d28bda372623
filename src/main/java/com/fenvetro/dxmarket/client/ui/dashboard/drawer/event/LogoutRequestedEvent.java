/*
 * Event asking to log out of the current session; it carries only its source and dispatches itself
 * to the matching processor overload.
 */
package com.fenvetro.dxmarket.client.ui.dashboard.drawer.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Event of request to log out from current session
 */
public class LogoutRequestedEvent extends AbstractUIEvent {
    public LogoutRequestedEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        // The static type of this selects the logout-specific process overload.
        return uiEventProcessor.process(this);
    }
}
