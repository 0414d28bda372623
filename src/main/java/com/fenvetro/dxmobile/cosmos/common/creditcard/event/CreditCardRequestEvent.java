/*
 * UI event carrying a credit card id and, optionally, a LiveObjectListener. It routes itself by
 * double dispatch to the process overload for this type on a MarketsUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.common.creditcard.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class CreditCardRequestEvent extends AbstractUIEvent {
    private final long creditCardId;
    /**
     * Left null when the two-argument constructor is used, so callers of getObjectListener must
     * handle null.
     */
    private LiveObjectListener objectListener;

    public CreditCardRequestEvent(Object source, long creditCardId) {
        super(source);
        this.creditCardId = creditCardId;
    }

    public CreditCardRequestEvent(Object source, long creditCardId, LiveObjectListener objectListener) {
        super(source);
        this.creditCardId = creditCardId;
        this.objectListener = objectListener;
    }

    public long getCreditCardId() {
        return creditCardId;
    }

    public LiveObjectListener getObjectListener() {
        return objectListener;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Any processor that is not a MarketsUIEventProcessor gets false and nothing is called on
        // it.
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
