/*
 * Inflates the dropdown layout and binds a label, an editable text field and its input layout.
 * inflate adds the root to parent only on request. bind either returns all three views or throws a
 * NullPointerException naming the first missing id.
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

public final class ComponentDropdownBinding implements ViewBinding {
    /**
     * Bound from R.id.dropdownEditText, unlike the date binding, which uses R.id.editText for its
     * field.
     */
    public final SingleTextWatcherEditText editText;
    public final TextInputLayout textInputLayout;
    public final TextView label;
    private final ConstraintLayout rootView;

    private ComponentDropdownBinding(ConstraintLayout rootView, TextView label, SingleTextWatcherEditText editText, TextInputLayout textInputLayout) {
        this.rootView = rootView;
        this.label = label;
        this.editText = editText;
        this.textInputLayout = textInputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ComponentDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind gets the inflated root, not the parent; addView then
        // attaches it when asked.
        View root = inflater.inflate(R.layout.componentDropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentDropdownBinding bind(View rootView) {
        // Lookups run label, dropdownEditText, textInputLayout. The first id that is missing is the
        // one reported.
        int id = R.id.label;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = R.id.dropdownEditText;
            SingleTextWatcherEditText editText = (SingleTextWatcherEditText) ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
                id = R.id.inputLayout;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                if (textInputLayout != null) {
                    // The private constructor takes root, label, editText, textInputLayout in that
                    // order, which differs from the field declaration order. The root must be a
                    // ConstraintLayout or the cast throws ClassCastException.
                    return new ComponentDropdownBinding((ConstraintLayout) rootView, label, editText, textInputLayout);
                }
            }
        }
        // A failed lookup falls through to here with id still set to that view. For example, a
        // missing dropdownEditText is reported by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
