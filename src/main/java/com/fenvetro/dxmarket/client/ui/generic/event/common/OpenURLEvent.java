/*
 * Carries a URL string, stored exactly as given with null accepted, to whichever processor handles
 * this event type through its process overload.
 */
package com.fenvetro.dxmarket.client.ui.generic.event.common;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Event for open given url.
 *
 */
public class OpenURLEvent extends AbstractUIEvent {

    private final String url;

    public OpenURLEvent(Object source, String url) {
        super(source);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
