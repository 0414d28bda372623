package com.fenvetro.dxmobile.cosmos.withdrawal.callbacks;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;

/**
 * <code>MethodTypeChooserCallbacks</code> interface provides callbacks for method type selection
 */
public interface MethodTypeChooserCallbacks {

    /**
     * Called when selected method type is changed
     *
     * @param type new method type
     */
    void onMethodTypeChanged(WithdrawalMethodEnum type);
}
