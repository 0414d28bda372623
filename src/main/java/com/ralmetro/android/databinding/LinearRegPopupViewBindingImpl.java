/*
 * Concrete binding for the registration popup layout, which has no binding expressions. The
 * constructor finds the views through idIndexMap and passes them to the superclass fields, and the
 * rebind cycle only clears the dirty flag. Bit 1, set by invalidateAll, is the only flag used.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ralmetro.android.R;

public class LinearRegPopupViewBindingImpl extends LinearRegPopupViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray idIndexMap = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // Each id maps to the slot the constructor reads: divider 1, title 2, scroll 3, message 4,
        // confirm 5 and cancel 6; slot 0 is the root.
        idIndexMap.put(R.id.reg_popup_divider, 1);
        idIndexMap.put(R.id.reg_popup_title, 2);
        idIndexMap.put(R.id.reg_popup_scroll, 3);
        idIndexMap.put(R.id.reg_popup_message, 4);
        idIndexMap.put(R.id.reg_popup_confirm, 5);
        idIndexMap.put(R.id.reg_popup_cancel, 6);
    }

    public LinearRegPopupViewBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Seven slots, indices 0 to 6, matching the map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, idIndexMap));
    }

    private LinearRegPopupViewBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (NestedScrollView) bindings[3], (MaterialButton) bindings[5], (MaterialButton) bindings[6], (TextView) bindings[2], (View) bindings[1], (TextView) bindings[4]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any variable id and stores nothing, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply; clearing the flag makes hasPendingBindings return false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }
}
