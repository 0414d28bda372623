/*
 * A source-only UI event that the withdrawal footer fires once a validation event reports success.
 * processBy passes it only to a MarketsUIEventProcessor and returns false for other processors.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class WithdrawalRequestedEvent  extends AbstractUIEvent {
    public WithdrawalRequestedEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor)processor).process(this);
    }
}
