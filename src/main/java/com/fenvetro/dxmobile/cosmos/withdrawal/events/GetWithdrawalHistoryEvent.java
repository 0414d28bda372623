/*
 * Carries a time range and a WithdrawalStatus filter to a CosmosUIEventProcessor through
 * processBy. All three values are fixed at construction and have no setters.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.events;

import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalStatus;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class GetWithdrawalHistoryEvent extends AbstractUIEvent {

    /**
     * These are boxed Long values, so the constructor accepts null for either bound. No check
     * orders timeFrom before timeTo.
     */
    private final Long timeFrom;
    private final Long timeTo;
    private final WithdrawalStatus filterStatus;

    public GetWithdrawalHistoryEvent(Object source, Long timeFrom, Long timeTo, WithdrawalStatus filterStatus) {
        super(source);
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.filterStatus = filterStatus;
    }

    public WithdrawalStatus getFilterStatus() {
        return filterStatus;
    }

    public Long getTimeFrom() {
        return timeFrom;
    }

    public Long getTimeTo() {
        return timeTo;
    }

    /**
     * Returns false unless the processor is a CosmosUIEventProcessor, whose process result is then
     * returned.
     */
    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor &&
                ((CosmosUIEventProcessor)processor).process(this);
    }
}
