/*
 * Requests the custom amount screen, optionally with a URL and an amount. The deposit amounts view
 * holder uses the one-argument form, and only a CosmosUIEventProcessor handles the event.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class OpenCustomAmountFragmentEvent extends AbstractUIEvent {
    private final String url;
    private final String amount;

    /**
     * Delegates with a null URL and amount, so getUrl and getAmount return null for events built
     * this way.
     */
    public OpenCustomAmountFragmentEvent(Object source) {
        this(source, null, null);
    }

    public OpenCustomAmountFragmentEvent(Object source, String url, String amount) {
        super(source);
        this.url = url;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
