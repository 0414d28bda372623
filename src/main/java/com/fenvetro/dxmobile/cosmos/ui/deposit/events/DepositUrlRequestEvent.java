/*
 * Asks for a deposit URL and carries an opening amount, a bonus-approval flag and a trading
 * account id. The setters change the event in place and return it, so a caller can chain them
 * after either constructor. Only a CosmosUIEventProcessor handles it.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class DepositUrlRequestEvent extends AbstractUIEvent {

    private String openAmount;
    private boolean isBonusApproval;
    private String tradingAccountId;

    /**
     * Starts with an empty amount, no bonus approval and an empty account id, so the getters
     * return no nulls until a setter passes one.
     */
    public DepositUrlRequestEvent(Object source) {
        super(source);
        this.openAmount = "";
        this.isBonusApproval = false;
        this.tradingAccountId = "";
    }

    public DepositUrlRequestEvent(Object source, String openAmount, boolean isBonusApproval) {
        super(source);
        // The account id starts empty and can be set only through setTradingAccountId; the amount
        // and flag are kept as given, null included.
        this.tradingAccountId = "";
        this.openAmount = openAmount;
        this.isBonusApproval = isBonusApproval;
    }

    public String getOpenAmount() {
        return openAmount;
    }

    public String getTradingAccountId() {
        return tradingAccountId;
    }

    public boolean isBonusApproval() {
        return isBonusApproval;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }

    public DepositUrlRequestEvent setBonusApproval(boolean bonusApproval) {
        isBonusApproval = bonusApproval;
        return this;
    }

    public DepositUrlRequestEvent setOpenAmount(String openAmount) {
        this.openAmount = openAmount;
        return this;
    }

    public DepositUrlRequestEvent setTradingAccountId(String tradingAccountId) {
        this.tradingAccountId = tradingAccountId;
        return this;
    }
}
