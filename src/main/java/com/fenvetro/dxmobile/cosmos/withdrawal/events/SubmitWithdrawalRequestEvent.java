/*
 * Gathers the parts of a withdrawal submission through separate setters: a TradingAccountTO, an
 * amount, a WithdrawalMethodTO, a target currency code and a LiveObjectListener. The event is then
 * dispatched to a CosmosUIEventProcessor. The constructor sets only the source, so each value must
 * be set before processBy runs for the processor to see it.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.events;

import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class SubmitWithdrawalRequestEvent extends AbstractUIEvent {

    private TradingAccountTO account;
    /**
     * A primitive field, so it reads 0.0 when never set, while the object fields read null.
     */
    private double amount;
    private LiveObjectListener loListener;
    private WithdrawalMethodTO method;
    private String targetCurrencyCode;

    public SubmitWithdrawalRequestEvent(Object source) {
        super(source);
    }

    public TradingAccountTO getAccount() {
        return account;
    }

    public double getAmount() {
        return amount;
    }

    public LiveObjectListener getLoListener() {
        return loListener;
    }

    public WithdrawalMethodTO getMethod() {
        return method;
    }

    public String getTargetCurrencyCode() {
        return targetCurrencyCode;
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

    public void setAccount(TradingAccountTO account) {
        this.account = account;
    }

    /**
     * Stores the value with no range check, so negative, zero or NaN amounts pass through
     * unchanged.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setLoListener(LiveObjectListener loListener) {
        this.loListener = loListener;
    }

    public void setMethod(WithdrawalMethodTO method) {
        this.method = method;
    }

    public void setTargetCurrencyCode(String targetCurrencyCode) {
        this.targetCurrencyCode = targetCurrencyCode;
    }
}
