package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * <code>AddMethodDataHolder</code> is data holder for the "addition of new withdrawal method" scenario
 */
public class AddMethodDataHolder extends DataHolder {

    // Selected by the user method type
    private WithdrawalMethodEnum methodType;
    // Selected by the user trading account
    private TradingAccountTO tradingAccount;

    /**
     * The constructor sets no fields, so both getters return null until clear() or a setter runs.
     */
    public AddMethodDataHolder(DXMarketApplication app) {
        super(app);
    }

    /* Clear up all data forgetting the past */
    @Override
    public void clear() {
        // Resets to the EMPTY and UNDEFINED values rather than null, so after clear() callers can
        // read the fields without null checks.
        tradingAccount = TradingAccountTO.EMPTY;
        methodType = WithdrawalMethodEnum.UNDEFINED;
    }

    /////////////////////////////////////////////
    // Getters and setters
    /////////////////////////////////////////////

    public WithdrawalMethodEnum getMethodType() {
        return methodType;
    }

    public TradingAccountTO getTradingAccount() {
        return tradingAccount;
    }

    public void setMethodType(WithdrawalMethodEnum methodType) {
        this.methodType = methodType;
    }

    public void setTradingAccount(TradingAccountTO tradingAccount) {
        this.tradingAccount = tradingAccount;
    }
}
