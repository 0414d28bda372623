/*
 * View binding whose root is a RelativeLayout; getRoot hands back the rootView field exactly as it
 * is stored.
 */
package com.ralmetro.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoginMessagesLayoutBinding implements ViewBinding {

    private RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
