/*
 * Wraps an inflated placeholder layout whose root is a ConstraintLayout holding six child views,
 * looked up by id and kept as public final fields. inflate creates the layout and then delegates
 * to bind, which can also wrap an already inflated view. bind succeeds only when all six ids
 * resolve. Nothing changes after construction.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.android.R;

public final class EventPlaceholderBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final View firstPlaceholder;

    public final View secondPlaceholder;

    public final View thirdPlaceholder;

    public final View fourthPlaceholder;

    public final View fifthPlaceholder;

    public final View sixthPlaceholder;

    private EventPlaceholderBinding(ConstraintLayout rootLayout,
                                    View firstPlaceholder,
                                    View secondPlaceholder,
                                    View thirdPlaceholder,
                                    View fourthPlaceholder,
                                    View fifthPlaceholder,
                                    View sixthPlaceholder) {
        this.rootLayout = rootLayout;
        this.firstPlaceholder = firstPlaceholder;
        this.secondPlaceholder = secondPlaceholder;
        this.thirdPlaceholder = thirdPlaceholder;
        this.fourthPlaceholder = fourthPlaceholder;
        this.fifthPlaceholder = fifthPlaceholder;
        this.sixthPlaceholder = sixthPlaceholder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static EventPlaceholderBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params from the
        // root's attributes; attaching is done separately below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.s3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the ids up in a fixed order and leaves id at the last one tried; for example, if the
     * first three resolve but R.id.eB does not, the exception names eB's resource and the
     * remaining ids are never searched.
     */
    public static EventPlaceholderBinding bind(View rootView) {
        int id;
        id = R.id.wc;
        View firstPlaceholder = ViewBindings.findChildViewById(rootView, id);
        if (firstPlaceholder != null) {
            id = R.id.bB;
            View secondPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (secondPlaceholder != null) {
                id = R.id.dB;
                View thirdPlaceholder = ViewBindings.findChildViewById(rootView, id);
                if (thirdPlaceholder != null) {
                    id = R.id.eB;
                    View fourthPlaceholder = ViewBindings.findChildViewById(rootView, id);
                    if (fourthPlaceholder != null) {
                        id = R.id.fB;
                        View fifthPlaceholder = ViewBindings.findChildViewById(rootView, id);
                        if (fifthPlaceholder != null) {
                            id = R.id.qC;
                            View sixthPlaceholder = ViewBindings.findChildViewById(rootView, id);
                            if (sixthPlaceholder != null) {
                                // The cast assumes the view passed in is a ConstraintLayout; any
                                // other type throws ClassCastException.
                                return new EventPlaceholderBinding((ConstraintLayout) rootView, firstPlaceholder,
                                        secondPlaceholder, thirdPlaceholder, fourthPlaceholder, fifthPlaceholder,
                                        sixthPlaceholder);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so id holds the missing view's resource, which
        // is turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
