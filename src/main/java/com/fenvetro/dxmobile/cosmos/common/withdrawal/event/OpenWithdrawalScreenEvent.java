package com.fenvetro.dxmobile.cosmos.common.withdrawal.event;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Request to open the Withdrawal Screen for a given withdrawal method.
 * This event is handled by {@link MarketsUIEventProcessor}.
 */
public class OpenWithdrawalScreenEvent extends AbstractUIEvent {
    /**
     * The constructor does not check this for null.
     */
    private final WithdrawalMethodEnum method;

    /**
     * @param source The object on which the Event initially occurred.
     * @param method The withdrawal method to open the screen for.
     */
    public OpenWithdrawalScreenEvent(Object source, WithdrawalMethodEnum method) {
        super(source);
        this.method = method;
    }

    public WithdrawalMethodEnum getMethod() {
        return method;
    }

    /**
     * Only a MarketsUIEventProcessor can handle this. Other processors return false without
     * looking at the method.
     */
    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor)processor).process(this);
    }
}
