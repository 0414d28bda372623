/*
 * Implements ViewBinding with a ConstraintLayout root field that getRoot returns unchanged; no
 * child views are bound and there is no inflate or bind method.
 */
package ua.gartevan.dynamicregistration.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComponentCheckboxBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
