/*
 * A UI event that carries only its source. processBy handles it only through a
 * MarketsUIEventProcessor and returns that processor's result; for any other processor type it
 * returns false without processing.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class DepositForWithdrawalRequestedEvent extends AbstractUIEvent {
    public DepositForWithdrawalRequestedEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor)processor).process(this);
    }
}
