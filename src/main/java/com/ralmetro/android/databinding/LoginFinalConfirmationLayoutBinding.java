/*
 * View binding whose root is a ScrollView; getRoot returns the rootView field exactly as it is
 * stored.
 */
package com.ralmetro.android.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoginFinalConfirmationLayoutBinding implements ViewBinding {

    private ScrollView rootView;

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
