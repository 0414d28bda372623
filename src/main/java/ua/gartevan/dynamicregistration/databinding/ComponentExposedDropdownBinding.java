/*
 * Inflates the exposed dropdown layout and binds a label, an auto-complete field and its input
 * layout. inflate attaches the root to parent only when asked. bind resolves each child in turn
 * and stops at the first missing one.
 */
package ua.gartevan.dynamicregistration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.gartevan.dynamicregistration.R;

/**
 * Binding for the exposed dropdown layout; label, autoCompleteTextView and textInputLayout are all required.
 */
public final class ComponentExposedDropdownBinding implements ViewBinding {
    /**
     * Bound from R.id.dropdownInput, while label and textInputLayout come from R.id.label and
     * R.id.inputLayout.
     */
    public final AutoCompleteTextView autoCompleteTextView;
    public final TextInputLayout textInputLayout;
    public final TextView label;
    private final ConstraintLayout rootView;

    private ComponentExposedDropdownBinding(ConstraintLayout rootView, TextView label, AutoCompleteTextView autoCompleteTextView, TextInputLayout textInputLayout) {
        this.rootView = rootView;
        this.label = label;
        this.autoCompleteTextView = autoCompleteTextView;
        this.textInputLayout = textInputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ComponentExposedDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root, not parent, reaches bind. addView
        // does the attaching, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.componentExposedDropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentExposedDropdownBinding bind(View rootView) {
        // Lookups run label, autoCompleteTextView, textInputLayout. The first one missing is named in the
        // exception.
        int id = R.id.label;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = R.id.dropdownInput;
            // autoCompleteTextView must be an AutoCompleteTextView; another view type under this id
            // throws ClassCastException.
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteTextView != null) {
                id = R.id.inputLayout;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                if (textInputLayout != null) {
                    // The root is cast to ConstraintLayout; any other root type throws
                    // ClassCastException.
                    return new ComponentExposedDropdownBinding((ConstraintLayout) rootView, label, autoCompleteTextView, textInputLayout);
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that lookup's id, so a missing
        // dropdownInput is reported by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
