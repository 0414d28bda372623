/*
 * Exposes only a LinearLayout root through getRoot; it binds no child views and has no inflate or
 * bind method.
 */
package ua.gartevan.dynamicregistration.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ComponentExposedDropdownMenuPopupItemBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
