package com.fenvetro.dxmobile.cosmos.withdrawal.callbacks;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;

/**
 * <code>MethodChooserCallbacks</code> interface provides callbacks for withdrawal method selection
 */
public interface MethodChooserCallbacks {

    /**
     * Called when selected withdrawal method is changed
     *
     * @param method new withdrawal method
     */
    void onMethodChanged(WithdrawalMethodTO method);
}
