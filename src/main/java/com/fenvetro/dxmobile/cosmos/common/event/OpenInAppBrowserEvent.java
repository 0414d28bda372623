/*
 * A UI event carrying a URL string, sent to the OpenInAppBrowserEvent overload of a
 * MarketsUIEventProcessor, which is in this same package.
 */
package com.fenvetro.dxmobile.cosmos.common.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class OpenInAppBrowserEvent extends AbstractUIEvent {

    private final String url;

    public OpenInAppBrowserEvent(Object source, String url) {
        super(source);
        this.url = url;
    }

    public String getUrl() { return this.url; }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Non-Markets processors get false, as in the other events.
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }

}
