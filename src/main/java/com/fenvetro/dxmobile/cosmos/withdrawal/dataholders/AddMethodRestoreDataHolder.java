/*
 * Holds the trading account and method type to restore in the add-method flow, together with a
 * flag that tells whether any value has been set since the last reset. The constructor and clear()
 * both set the fields to their EMPTY and UNDEFINED defaults and raise the flag. A setter given a
 * non-null value lowers it, so callers can check isClear() before trusting the stored values.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * <code>AddMethodRestoreDataHolder</code> is restore data holder for add-method scenario
 */
public class AddMethodRestoreDataHolder extends DataHolder {

    private TradingAccountTO account;
    private WithdrawalMethodEnum methodType;

    /**
     * True while no non-null value has been set since construction or clear(); setClear() can
     * force it either way.
     */
    private boolean isClear;

    public AddMethodRestoreDataHolder(DXMarketApplication app) {
        super(app);
        account = TradingAccountTO.EMPTY;
        methodType = WithdrawalMethodEnum.UNDEFINED;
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
        methodType = WithdrawalMethodEnum.UNDEFINED;
    }

    ////////////////////////////
    // Getters and setters
    ////////////////////////////

    public TradingAccountTO getAccount() {
        return account;
    }

    public WithdrawalMethodEnum getMethodType() {
        return methodType;
    }

    public boolean isClear() {
        return isClear;
    }

    public void setAccount(TradingAccountTO account) {
        // A null account is still stored but leaves the flag unchanged, so after clear() a call to
        // setAccount(null) keeps isClear() true while getAccount() returns null.
        if (account != null) {
            markChanged();
        }
        this.account = account;
    }

    public void setClear(boolean isClear) {
        this.isClear = isClear;
    }

    public void setMethodType(WithdrawalMethodEnum methodType) {
        this.methodType = methodType;
        // Storing before marking gives the same result as setAccount; a null type is stored
        // without touching the flag.
        if (methodType != null) {
            markChanged();
        }
    }
}
