/*
 * View binding rooted at a ScrollView; getRoot returns the stored rootView field, and no child
 * views are bound.
 */
package com.ralmetro.android.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MaFundsTransferBinding implements ViewBinding {

    private ScrollView rootView;

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
