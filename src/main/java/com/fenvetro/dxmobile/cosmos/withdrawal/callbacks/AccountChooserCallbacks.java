package com.fenvetro.dxmobile.cosmos.withdrawal.callbacks;

import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;

/**
 * <code>AccountChooserCallbacks</code> interface provides callbacks for account selection
 */
public interface AccountChooserCallbacks {

    /**
     * Called when selected account is changed
     *
     * @param account new account object
     */
    void onAccountChanged(TradingAccountTO account);
}
