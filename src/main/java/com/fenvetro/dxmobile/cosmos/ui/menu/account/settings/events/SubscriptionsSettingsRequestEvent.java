package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.struct.MapTO;

/**
 * Event carrying a subscriptions map and a marketing-consent value to a CosmosUIEventProcessor.
 * For any other processor, processBy returns false.
 */
public class SubscriptionsSettingsRequestEvent extends AbstractUIEvent {

    /**
     * The only constructor always overwrites these EMPTY defaults. A null argument therefore
     * leaves the field null, not EMPTY.
     */
    private MapTO subscriptions = MapTO.EMPTY;
    private BooleanTO marketingConsent = BooleanTO.EMPTY;

    public SubscriptionsSettingsRequestEvent(
        Object source,
        MapTO subscriptions,
        BooleanTO marketingConsent)
    {
        super(source);
        this.subscriptions = subscriptions;
        this.marketingConsent = marketingConsent;
    }

    public BooleanTO getMarketingConsent() {
        return marketingConsent;
    }

    public MapTO getSubscriptionsMap() {
        return subscriptions;
    }

    @Override public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor
            && ((CosmosUIEventProcessor)processor).process(this);
    }
}
