/*
 * Position insurance holder that receives its protected order from outside and redraws each time
 * the order is set.
 */
package com.fenvetro.dxmobile.cosmos.insurance;

import android.content.Context;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

public abstract class PositionInsuranceViewStateHolder extends InsuranceViewStateHolder {

    public PositionInsuranceViewStateHolder(LinearLayout container, Context context, CosmosApplication application) {
        super(container, context, application);
    }

    /**
     * True while either the inherited container or the current order is null.
     */
    public boolean isUndefined() {
        return container == null || currentOrder == null;
    }

    public void updateOrderInsurance(ProtectedOrder insurance) {
        this.currentOrder = insurance;
        updateView();
    }
}
