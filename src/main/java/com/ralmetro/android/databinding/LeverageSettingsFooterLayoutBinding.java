/*
 * Implements ViewBinding by exposing a LinearLayout root field through getRoot; it declares no
 * other members or logic.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LeverageSettingsFooterLayoutBinding implements ViewBinding {


    private LinearLayout rootLayout;

    public LeverageSettingsFooterLayoutBinding() {
    }


    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }


}
