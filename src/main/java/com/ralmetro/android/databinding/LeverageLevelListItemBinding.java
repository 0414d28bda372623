/*
 * Implements ViewBinding by returning its LinearLayout root field from getRoot; it declares no
 * other views or behavior.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LeverageLevelListItemBinding implements ViewBinding {


    private LinearLayout rootLayout;

    public LeverageLevelListItemBinding() {
    }


    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }


}
