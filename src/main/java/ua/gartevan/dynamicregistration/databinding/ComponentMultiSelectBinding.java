/*
 * Inflates the multi-select layout and binds a label, a text field and its input layout. inflate
 * adds the root to parent only on request. bind returns the binding or throws, naming the first
 * missing child.
 */
package ua.gartevan.dynamicregistration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.gartevan.dynamicregistration.R;
import ua.gartevan.dynamicregistration.components.uiViews.SingleTextWatcherEditText;

/**
 * Binding for the multi-select layout; label, input and inputLayout are all required.
 */
public final class ComponentMultiSelectBinding implements ViewBinding {
    /**
     * Bound from the shared R.id.editText id, while label and inputLayout come from R.id.label and
     * R.id.inputLayout.
     */
    public final SingleTextWatcherEditText input;
    public final TextInputLayout inputLayout;
    public final TextView label;
    private final ConstraintLayout rootView;

    private ComponentMultiSelectBinding(ConstraintLayout rootView, TextView label, SingleTextWatcherEditText input, TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.label = label;
        this.input = input;
        this.inputLayout = inputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ComponentMultiSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from returning parent, so bind receives the layout root;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.componentMultiSelect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentMultiSelectBinding bind(View rootView) {
        // Lookups run label, input, inputLayout. id keeps the last attempted id, so the message
        // names the first missing view.
        int id = R.id.label;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = R.id.editText;
            SingleTextWatcherEditText input = (SingleTextWatcherEditText) ViewBindings.findChildViewById(rootView, id);
            if (input != null) {
                id = R.id.inputLayout;
                TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                if (inputLayout != null) {
                    // The root is cast to ConstraintLayout, which throws ClassCastException for
                    // any other root type. The private constructor takes label before input and
                    // inputLayout.
                    return new ComponentMultiSelectBinding((ConstraintLayout) rootView, label, input, inputLayout);
                }
            }
        }
        // For example, a layout lacking the text field fails at the second lookup, so id holds
        // R.id.editText and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
