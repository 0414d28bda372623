/*
 * Carries the two texts for sharing a trade, one for the top and one for the bottom, both fixed at
 * construction. Only a CosmosUIEventProcessor handles it.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Event to share a trade with top and bottom messages.
 */
public class TradeShareEvent extends AbstractUIEvent {
    /**
     * CharSequence rather than String, so styled text can be passed through unchanged.
     */
    private final CharSequence messageTop;
    private final CharSequence messageBottom;

    public TradeShareEvent(Object source, CharSequence messageTop, CharSequence messageBottom) {
        super(source);
        this.messageTop = messageTop;
        this.messageBottom = messageBottom;
    }

    public CharSequence getMessageBottom() {
        return messageBottom;
    }

    public CharSequence getMessageTop() {
        return messageTop;
    }

    @Override
    public boolean processBy(UIEventProcessor eventProcessor) {
        // Any other processor type yields false without being called.
        return eventProcessor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) eventProcessor).process(this);
    }
}
