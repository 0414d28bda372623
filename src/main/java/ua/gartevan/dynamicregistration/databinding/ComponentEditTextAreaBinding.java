/*
 * Inflates the text area layout and binds its text field and input layout by id. inflate can
 * attach the root to parent. bind throws a NullPointerException naming the first required child it
 * cannot find.
 */
package ua.gartevan.dynamicregistration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.gartevan.dynamicregistration.R;
import ua.gartevan.dynamicregistration.components.uiViews.SingleTextWatcherEditText;

public final class ComponentEditTextAreaBinding implements ViewBinding {
    public final SingleTextWatcherEditText textArea;
    public final TextInputLayout inputLayout;
    private final ConstraintLayout rootView;

    private ComponentEditTextAreaBinding(ConstraintLayout rootView, SingleTextWatcherEditText textArea, TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.textArea = textArea;
        this.inputLayout = inputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ComponentEditTextAreaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root; parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.componentEditTextArea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentEditTextAreaBinding bind(View rootView) {
        // Looked up under R.id.editText and R.id.inputLayout, the same ids the date and edit text
        // bindings use, so only the inflated layout resource differs between them.
        int id = R.id.editText;
        SingleTextWatcherEditText textArea = (SingleTextWatcherEditText) ViewBindings.findChildViewById(rootView, id);
        if (textArea != null) {
            id = R.id.inputLayout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout != null) {
                // The root must be a ConstraintLayout or the cast throws ClassCastException.
                return new ComponentEditTextAreaBinding((ConstraintLayout) rootView, textArea, inputLayout);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
