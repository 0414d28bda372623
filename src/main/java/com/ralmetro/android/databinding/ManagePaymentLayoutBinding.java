/*
 * View binding rooted at a LinearLayout; getRoot returns the stored rootView field, and no child
 * views are bound.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ManagePaymentLayoutBinding implements ViewBinding {

    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
