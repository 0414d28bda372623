/*
 * Exposes only a ConstraintLayout root through getRoot; no children are bound and there is no
 * inflate or bind method.
 */
package ua.gartevan.dynamicregistration.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComponentRadioBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
