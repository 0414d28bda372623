/*
 * Binds the pending layout: the constructor maps five slots (the root, the included toolbar
 * section and three views found by id) and passes them to
 * FragmentRevokePaymentMethodPendingBinding. No variables are bound here. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding's dirty flags
 * and then forward to the toolbar binding.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;

public class FragmentRevokePaymentMethodPendingBindingImpl extends FragmentRevokePaymentMethodPendingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root in 0, the toolbar_section include in 1, and the three views found
        // by id in 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_section"},
            new int[] {1},
            new int[] {R.layout.Wh});
        // Slot numbers must line up with the casts in the private constructor: 2 and 3 become the
        // title and subtitle text views, and 4 becomes the loading button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.BK, 2);
        sViewsWithIds.put(R.id.CK, 3);
        sViewsWithIds.put(R.id.A3, 4);
    }
    // views
    private final LinearLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentRevokePaymentMethodPendingBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRevokePaymentMethodPendingBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 1

                , (MaskLoadingButton) bindings[4]
                , (ToolbarSectionBinding) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one, so a rebind it requests is scheduled through this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind; bit 0x1 is reserved for changes reported by the
                // toolbar in observed slot 0.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarSectionBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // This only marks the binding dirty; executeBindings never checks which bit
                    // was set.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After this binding's flags are cleared, runs whatever bindings the toolbar still has
        // pending.
        executeBindingsOn(toolbar);
    }
}
