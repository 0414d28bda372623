/*
 * Base binding for a card section holding a progress bar and six text views, which its subclass
 * fills in. The constructor only stores the view references it is given. bind attaches an already
 * inflated view by passing this layout's resource id and a binding component to
 * ViewDataBinding.bind.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class RegistrationTransitionSectionBinding extends ViewDataBinding {

    public final CardView cardView;
    public final TextView title;
    public final TextView subtitle;
    public final TextView description;
    public final TextView hint;
    public final ProgressBar progress;
    public final TextView footer;
    public final TextView action;

    protected RegistrationTransitionSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView
            , TextView title
            , TextView subtitle
            , TextView description
            , TextView hint
            , ProgressBar progress
            , TextView footer
            , TextView action
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.hint = hint;
        this.progress = progress;
        this.footer = footer;
        this.action = action;
    }

    public static RegistrationTransitionSectionBinding bind(View view) {
        // Uses the default component set through DataBindingUtil, which is null when none was set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static RegistrationTransitionSectionBinding bindWithComponent(View root, Object bindingComponent) {
        // The cast assumes the view was inflated from this layout resource.
        return (RegistrationTransitionSectionBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.Ke);
    }
}
