/*
 * UI event describing a deposit into one trading account: account id, platform account id,
 * currency name and instrument type, each set through a setter that returns the event. Fields stay
 * mutable, and a processor reading one that was never set gets null, or zero for the account id.
 * processBy forwards only to a CosmosUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event;

import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class ManageAccountsDepositEvent extends AbstractUIEvent {

    private TradingAccountInstrumentTypeEnum instrumentTypeEnum;
    private String currencyName;
    private String platformAccountId;
    /**
     * Primitive, so it reads as zero rather than null until setAccountId is called.
     */
    private long accountId;

    public ManageAccountsDepositEvent(Object source) {
        super(source);
    }


    public long getAccountId() {
        return accountId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public TradingAccountInstrumentTypeEnum getInstrumentTypeEnum() { return instrumentTypeEnum; }

    public String getPlatformAccountId() {
        return platformAccountId;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The && short-circuits, so other processor types get false without a cast.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }

    /**
     * Setters return this, so an event can be built and dispatched in one chained expression.
     */
    public ManageAccountsDepositEvent setAccountId(long accountId) {
        this.accountId = accountId; return this;
    }

    public ManageAccountsDepositEvent setCurrencyName(String currencyName) {
        this.currencyName = currencyName; return this;
    }

    public ManageAccountsDepositEvent setInstrumentTypeEnum(TradingAccountInstrumentTypeEnum instrumentTypeEnum) { this.instrumentTypeEnum = instrumentTypeEnum; return this; }

    public ManageAccountsDepositEvent setPlatformAccountId(String platformAccountId) {
        this.platformAccountId = platformAccountId; return this;
    }
}
