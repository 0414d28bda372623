/*
 * Binds a layout whose root LinearLayout holds an included toolbar section and a RecyclerView,
 * with no variables, so its only job is keeping the toolbar binding in step. State lives in
 * mDirtyFlags: bit 0x1 is set when the toolbar binding reports a whole-object change, and bit 0x2
 * marks a full invalidation. executeBindings clears both bits and then runs the toolbar's own
 * pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentAddPaymentMethodListBindingImpl extends FragmentAddPaymentMethodListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public FragmentAddPaymentMethodListBindingImpl(DataBindingComponent bacAndroidIdx, View root) {
        // mapBindings walks the inflated tree once and returns a 3-entry array laid out by the
        // static block, which the private constructor then casts slot by slot.
        this(bacAndroidIdx, root, mapBindings(bacAndroidIdx, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentAddPaymentMethodListBindingImpl(DataBindingComponent dcmDataBindComp, View rootView, Object[] objBdgViews) {

        // The 1 passed up is the count of observable local fields; field 0 is the toolbar binding,
        // whose changes arrive in onFieldChange.
        super(dcmDataBindComp, rootView, 1, (RecyclerView) objBdgViews[2], (ToolbarSectionBinding) objBdgViews[1]);

        this.mboundView0 = (LinearLayout) objBdgViews[0];
        this.mboundView0.setTag(null);

        setContainedBinding(this.toolbarSection);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock, but the child is checked outside it, so a pending
        // toolbar pass alone still counts as pending.
        return this.toolbarSection.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        this.toolbarSection.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return this.onChangeToolbarPaymentMethod((ToolbarSectionBinding) obj, i2);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbarSection.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private boolean onChangeToolbarPaymentMethod(ToolbarSectionBinding ptglBinding, int propId) {
        // Only a whole-object change (BR._all) sets the bit; any specific property id returns
        // false and leaves the flags as they are.
        if (propId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child pass, so a change that arrives during it sets
            // fresh bits for the next rebind.
            mDirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(this.toolbarSection);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar_section"}, new int[]{1}, new int[]{R.layout.Wh});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xr, 2);
    }
}
