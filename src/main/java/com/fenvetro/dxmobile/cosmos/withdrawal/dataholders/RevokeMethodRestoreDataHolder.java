/*
 * Holds the trading account and withdrawal method to restore in the revoke-method flow, plus a
 * flag telling whether any value has been set since the last reset. clear() puts both fields to
 * EMPTY and raises the flag, and a setter given a non-null value lowers it.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * <code>RevokeMethodRestoreDataHolder</code> is restore data holder for the "revocation of withdrawal method" scenario
 */
public class RevokeMethodRestoreDataHolder extends DataHolder {

    private TradingAccountTO account;
    private WithdrawalMethodTO method;

    private boolean isClear;

    public RevokeMethodRestoreDataHolder(DXMarketApplication app) {
        // Only the flag is set here, so account and method stay null until clear() or a setter
        // runs. A new holder therefore reports isClear() true while its getters return null rather
        // than EMPTY.
        super(app);
        isClear = true;
    }

    private void markChanged() {
        isClear = false;
    }

    @Override
    public void clear() {
        isClear = true;

        // Reset all restore values to default
        account = TradingAccountTO.EMPTY;
        method = WithdrawalMethodTO.EMPTY;
    }

    ////////////////////////////
    // Getters and setters
    ////////////////////////////

    public TradingAccountTO getAccount() {
        return account;
    }

    public WithdrawalMethodTO getMethod() {
        return method;
    }

    public boolean isClear() {
        return isClear;
    }

    public void setAccount(TradingAccountTO account) {
        if (account != null) {
            markChanged();
        }
        this.account = account;
    }

    public void setClear(boolean isClear) {
        this.isClear = isClear;
    }

    public void setMethod(WithdrawalMethodTO method) {
        // The flag is lowered before storing, and a null method is still stored without changing
        // the flag.
        if (method != null) {
            markChanged();
        }
        this.method = method;
    }
}
