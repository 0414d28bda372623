/*
 * Inflates the single dropdown layout and binds its recycler view and input layout. inflate
 * attaches the root to parent only when asked. bind returns a binding holding both views or throws
 * if either is absent.
 */
package ua.gartevan.dynamicregistration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.gartevan.dynamicregistration.R;

/**
 * Binding for the single dropdown layout; recycler and inputLayout are both required.
 */
public final class ComponentSingleDropdownBinding implements ViewBinding {
    /**
     * Found under R.id.dropdownInputLayout rather than R.id.inputLayout, and recycler comes from
     * R.id.recyclerView.
     */
    public final TextInputLayout inputLayout;
    public final RecyclerView recycler;
    private final ConstraintLayout rootView;

    private ComponentSingleDropdownBinding(ConstraintLayout rootView, RecyclerView recycler, TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.inputLayout = inputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ComponentSingleDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root for bind; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.componentSingleDropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentSingleDropdownBinding bind(View rootView) {
        // id holds the current lookup, so the exception names the first of recycler or
        // dropdownInputLayout that is missing.
        int id = R.id.recyclerView;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recycler != null) {
            id = R.id.dropdownInputLayout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout != null) {
                // The root must be a ConstraintLayout or the cast throws ClassCastException. The
                // private constructor takes recycler before inputLayout.
                return new ComponentSingleDropdownBinding((ConstraintLayout) rootView, recycler, inputLayout);
            }
        }
        // getResourceName turns the stored id into its package:type/name form, which follows the
        // fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
