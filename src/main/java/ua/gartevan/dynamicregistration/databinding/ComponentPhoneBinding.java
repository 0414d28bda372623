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

/**
 * Binding for the phone layout: two input layouts, two edit texts and a guideline, all required.
 */
public final class ComponentPhoneBinding implements ViewBinding {
    public final Guideline guideline;
    public final TextInputLayout primaryInputLayout;
    public final SingleTextWatcherEditText primaryEditText;
    public final SingleTextWatcherEditText secondaryEditText;
    public final TextInputLayout secondaryInputLayout;
    private final ConstraintLayout rootView;

    private ComponentPhoneBinding(ConstraintLayout rootView, TextInputLayout primaryInputLayout, SingleTextWatcherEditText primaryEditText, SingleTextWatcherEditText secondaryEditText, Guideline guideline, TextInputLayout secondaryInputLayout) {
        this.rootView = rootView;
        this.primaryInputLayout = primaryInputLayout;
        this.primaryEditText = primaryEditText;
        this.secondaryEditText = secondaryEditText;
        this.guideline = guideline;
        this.secondaryInputLayout = secondaryInputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ComponentPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so parent only supplies layout params.
        // addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.componentPhone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentPhoneBinding bind(View rootView) {
        // Lookups run primaryInputLayout, primaryEditText, secondaryEditText, guideline,
        // secondaryInputLayout. The exception names the first id that is not found.
        int id = R.id.primaryInputLayout;
        TextInputLayout primaryInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (primaryInputLayout != null) {
            id = R.id.primaryEditText;
            SingleTextWatcherEditText primaryEditText = (SingleTextWatcherEditText) ViewBindings.findChildViewById(rootView, id);
            if (primaryEditText != null) {
                id = R.id.secondaryEditText;
                SingleTextWatcherEditText secondaryEditText = (SingleTextWatcherEditText) ViewBindings.findChildViewById(rootView, id);
                if (secondaryEditText != null) {
                    id = R.id.guideline;
                    // The guideline is required as well; a layout without it fails to bind.
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (guideline != null) {
                        id = R.id.secondaryInputLayout;
                        TextInputLayout secondaryInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                        if (secondaryInputLayout != null) {
                            // Constructor arguments follow lookup order, not field declaration
                            // order; keep them matched when adding views. The root must be a
                            // ConstraintLayout.
                            return new ComponentPhoneBinding((ConstraintLayout) rootView, primaryInputLayout, primaryEditText, secondaryEditText, guideline, secondaryInputLayout);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
