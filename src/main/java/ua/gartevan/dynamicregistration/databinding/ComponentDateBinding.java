/*
 * Inflates the date layout and binds its children. inflate builds the layout unattached and
 * optionally adds it to parent. bind then looks up each required child by id and either builds the
 * binding or throws, naming the first missing id.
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
 * Binding for the date layout; editText and textInputLayout are both required children.
 */
public final class ComponentDateBinding implements ViewBinding {
    public final SingleTextWatcherEditText editText;
    public final TextInputLayout textInputLayout;
    private final ConstraintLayout rootView;

    private ComponentDateBinding(ConstraintLayout rootView, SingleTextWatcherEditText editText, TextInputLayout textInputLayout) {
        this.rootView = rootView;
        this.editText = editText;
        this.textInputLayout = textInputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ComponentDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which bind needs. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.componentDate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentDateBinding bind(View rootView) {
        // id always holds the id being looked up, so on failure it names the view that was not
        // found.
        int id = R.id.editText;
        SingleTextWatcherEditText editText = (SingleTextWatcherEditText) ViewBindings.findChildViewById(rootView, id);
        if (editText != null) {
            id = R.id.inputLayout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout != null) {
                // The root itself is cast to ConstraintLayout; any other root type throws
                // ClassCastException.
                return new ComponentDateBinding((ConstraintLayout) rootView, editText, textInputLayout);
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
