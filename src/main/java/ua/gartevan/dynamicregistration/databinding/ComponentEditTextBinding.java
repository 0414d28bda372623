/*
 * Inflates the edit text layout and binds its field and input layout. inflate builds the root
 * unattached and adds it to parent on request. bind then looks each child up by id and builds the
 * binding or throws.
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

/**
 * Binding for the edit text layout; edit and inputLayout must both be present.
 */
public final class ComponentEditTextBinding implements ViewBinding {
    /**
     * Found under R.id.editText, while inputLayout comes from R.id.inputLayout.
     */
    public final SingleTextWatcherEditText edit;
    public final TextInputLayout inputLayout;
    private final ConstraintLayout rootView;

    private ComponentEditTextBinding(ConstraintLayout rootView, SingleTextWatcherEditText edit, TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.edit = edit;
        this.inputLayout = inputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ComponentEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root, which is what bind must
        // receive.
        View root = inflater.inflate(R.layout.componentEditText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentEditTextBinding bind(View rootView) {
        // id is updated before each lookup, so after a failed one it still names the missing view.
        int id = R.id.editText;
        SingleTextWatcherEditText edit = (SingleTextWatcherEditText) ViewBindings.findChildViewById(rootView, id);
        if (edit != null) {
            id = R.id.inputLayout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout != null) {
                return new ComponentEditTextBinding((ConstraintLayout) rootView, edit, inputLayout);
            }
        }
        // The message is the fixed prefix followed by the id's package:type/name string from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
