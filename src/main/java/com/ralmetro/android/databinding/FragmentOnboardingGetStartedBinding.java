/*
 * View binding for the get-started layout that holds only its root ConstraintLayout, so bind casts
 * the given view and stores it without looking up any child view.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class FragmentOnboardingGetStartedBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootLayout;

    private FragmentOnboardingGetStartedBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static FragmentOnboardingGetStartedBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the view is not a ConstraintLayout.
        return new FragmentOnboardingGetStartedBinding((ConstraintLayout) rootView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
