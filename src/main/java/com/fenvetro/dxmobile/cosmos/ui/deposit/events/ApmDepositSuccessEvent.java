/*
 * Signals a successful deposit and carries a URL, which the constructor stores unchecked and which
 * may be null. Only a CosmosUIEventProcessor handles it; for any other processor, processBy
 * returns false without calling it.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

import java.net.URL;

public class ApmDepositSuccessEvent extends AbstractUIEvent {
    private final URL url;

    public ApmDepositSuccessEvent(Object source, URL url) {
        super(source);
        this.url = url;
    }

    public URL getUrl() {
        return url;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
