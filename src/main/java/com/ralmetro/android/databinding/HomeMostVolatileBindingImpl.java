/*
 * Binding for the most-volatile block, with no variables of its own; its main job is to drive the
 * included header binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the header, so the header's queued work runs whenever this
 * binding runs.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class HomeMostVolatileBindingImpl extends HomeMostVolatileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the bindings array. The header layout is included in the root and its
        // binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"home_header_item"},
            new int[] {2}, new int[] {com.ralmetro.android.R.layout.C8});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tj, 1);
        sViewsWithIds.put(R.id.xr, 3);
    }
    private final android.widget.LinearLayout mboundView0;

    public HomeMostVolatileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeMostVolatileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the header binding, matching the case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.ralmetro.android.databinding.HomeHeaderItemBinding) bindings[2]
            , (bindings[1] != null) ? com.ralmetro.android.databinding.ListPlaceholderBinding.bind((View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registers header as a child binding.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is never tested; it only keeps hasPendingBindings true until the next
                // executeBindings clears everything.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.ralmetro.android.databinding.HomeHeaderItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.ralmetro.android.databinding.HomeHeaderItemBinding Header, int fieldId) {
        // Sets 0x1 only when fieldId equals BR.a. The bit is never read, only cleared in
        // executeBindings.
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without being read, because no view here depends on them; only the
        // header flush follows.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // bits: 0x1 header, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
