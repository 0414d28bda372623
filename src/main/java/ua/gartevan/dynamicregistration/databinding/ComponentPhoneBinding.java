/*
 * Inflates the phone layout and binds two text fields, their two input layouts and a guideline.
 * inflate builds the root detached and attaches it to parent on request. bind requires all five
 * children and builds the binding once every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package ua.gartevan.dynamicregistration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.gartevan.dynamicregistration.R;
import ua.gartevan.dynamicregistration.components.uiViews.SingleTextWatcherEditText;

public final class ComponentPhoneBinding implements ViewBinding {
    /**
     * The guideline is bound and required like the input views, so a layout without it fails to
     * bind.
     */
    public final Guideline guideline;
    /**
     * Looked up under R.id.primaryInputLayout; inputLayout comes from R.id.secondaryInputLayout.
     */
    public final TextInputLayout primaryInputLayout;
    /**
     * codeEdit is found under R.id.primaryEditText and numberEdit under R.id.secondaryEditText.
     */
    public final SingleTextWatcherEditText codeEdit;
    public final SingleTextWatcherEditText numberEdit;
    public final TextInputLayout inputLayout;
    private final ConstraintLayout rootView;

    private ComponentPhoneBinding(ConstraintLayout rootView, TextInputLayout primaryInputLayout, SingleTextWatcherEditText codeEdit, SingleTextWatcherEditText numberEdit, Guideline guideline, TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.primaryInputLayout = primaryInputLayout;
        this.codeEdit = codeEdit;
        this.numberEdit = numberEdit;
        this.guideline = guideline;
        this.inputLayout = inputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ComponentPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, which bind needs; addView then
        // attaches it when asked.
        View root = inflater.inflate(R.layout.componentPhone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentPhoneBinding bind(View rootView) {
        // Lookups run primaryInputLayout, codeEdit, numberEdit, guideline,
        // inputLayout. The exception names the first id that is not found.
        int id = R.id.primaryInputLayout;
        TextInputLayout primaryInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (primaryInputLayout != null) {
            id = R.id.primaryEditText;
            SingleTextWatcherEditText codeEdit = (SingleTextWatcherEditText) ViewBindings.findChildViewById(rootView, id);
            if (codeEdit != null) {
                id = R.id.secondaryEditText;
                SingleTextWatcherEditText numberEdit = (SingleTextWatcherEditText) ViewBindings.findChildViewById(rootView, id);
                if (numberEdit != null) {
                    id = R.id.guideline;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (guideline != null) {
                        id = R.id.secondaryInputLayout;
                        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                        if (inputLayout != null) {
                            // The private constructor takes primaryInputLayout, codeEdit,
                            // numberEdit, guideline and inputLayout in the same order as the
                            // lookups. The root must be a ConstraintLayout or the cast throws
                            // ClassCastException.
                            return new ComponentPhoneBinding((ConstraintLayout) rootView, primaryInputLayout, codeEdit, numberEdit, guideline, inputLayout);
                        }
                    }
                }
            }
        }
        // For example, if the three views before it are found but the guideline is not, id still
        // equals R.id.guideline and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
