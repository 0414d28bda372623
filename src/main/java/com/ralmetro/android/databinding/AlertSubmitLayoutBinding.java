package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class AlertSubmitLayoutBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
