/*
 * View binding rooted at a ConstraintLayout; getRoot returns the rootView field exactly as stored,
 * and no child views are exposed.
 */
package com.ralmetro.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MaManageAccountsBinding implements ViewBinding {

    private ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
