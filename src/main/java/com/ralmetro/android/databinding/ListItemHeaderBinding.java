/*
 * Implements ViewBinding by returning its LinearLayout root field from getRoot.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ListItemHeaderBinding implements ViewBinding {
    private LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

}
