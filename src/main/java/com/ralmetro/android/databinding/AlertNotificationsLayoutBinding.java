/*
 * Exposes the layout's root LinearLayout to ViewBinding callers by returning the rootView field.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class AlertNotificationsLayoutBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
