/*
 * Callback for a leverage row click that receives the view, the wrapper and a type value.
 */
package com.fenvetro.dxmobile.cosmos.ui.leverage;

import android.view.View;

public interface OnLeverageItemClickListener {
    void onLeverageItemClicked(View view, LeverageItemWrapper item, int leverageType);
}
