/*
 * Wraps a layout whose root is a LinearLayout and which has no other referenced views; bind keeps
 * the view and getRoot returns it.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextViewHolderBinding implements ViewBinding {

    private LinearLayout rootView;

    private TextViewHolderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static TextViewHolderBinding bind(@NonNull View rootView) {
        // A root view that is not a LinearLayout throws ClassCastException here.
        return new TextViewHolderBinding((LinearLayout) rootView);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
