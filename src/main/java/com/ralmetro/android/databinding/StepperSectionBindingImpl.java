/*
 * Applies a BackgroundRes drawable and tint to a stepper row's root layout and drives an included
 * plus/minus edit binding as a child. setBackground raises a dirty bit and requests a rebind.
 * executeBindings reads the resource and tint, sets both on the root, and then runs the child's
 * pending bindings on every pass. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * pass through to the child, so the pair acts as one binding.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class StepperSectionBindingImpl extends StepperSectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root (slot 0) includes the edit_text_plus_minus layout, whose binding goes in slot 1
        // of the array; R.layout.d3 is that layout's resource.
        sIncludes.setIncludes(0, new String[] {"edit_text_plus_minus"}, new int[] {1}, new int[] {R.layout.d3});
        sViewsWithIds = new android.util.SparseIntArray();
        // The label is found by id in slot 2.
        sViewsWithIds.put(R.id.tC, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StepperSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StepperSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, handled by onChangeEditTextPlusMinus as local field 0.
        super(bindingComponent, root, 1
            , (com.ralmetro.android.databinding.EditTextPlusMinusBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Links the child to this binding so that the child's rebind requests are routed through
        // this one.
        setContainedBinding(this.editTextPlusMinusBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x6 mask, so a full refresh re-applies the background; the
                // child is invalidated as well so its views refresh in the same pass.
                mDirtyFlags = 0x4L;
        }
        editTextPlusMinusBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind pending in the child also counts as pending here.
        if (editTextPlusMinusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only BR.background is accepted; other ids return false.
            if (BR.background == variableId) {
                setBackground((ua.ralnorex.cosmos.core.background.BackgroundRes) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackground(ua.ralnorex.cosmos.core.background.BackgroundRes background) {
        // The BackgroundRes object gets no listener, so changing it after this call has no effect
        // until setBackground is called again.
        this.mBackground = background;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner for any LiveData it observes.
        editTextPlusMinusBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditTextPlusMinus((com.ralmetro.android.databinding.EditTextPlusMinusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditTextPlusMinus(com.ralmetro.android.databinding.EditTextPlusMinusBinding EditTextPlusMinus, int fieldId) {
        // Bit 0x1 lies outside the 0x6 mask, so a child change re-runs only
        // executeBindingsOn(child) and skips the background code.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values stay 0 when background is null, and 0 is passed on to the adapters as is.
        int bindingAdapterGetBackground0BgRes = 0;
        ua.ralnorex.cosmos.core.background.BackgroundRes background = mBackground;
        int bindingAdapterGetBackground1BgTint = 0;

        // Example: after setBackground, dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so both
        // values are read and applied; after only a child change it is 0x1 and this block is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                if (background != null) {
                    bindingAdapterGetBackground0BgRes = background.getBgRes();
                    bindingAdapterGetBackground1BgTint = background.getBgTint();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ua.ralnorex.cosmos.base.BindingAdapterKt.setBackgroundDrawableRes(this.rootLayout, bindingAdapterGetBackground0BgRes);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setBackgroundTintAttr(this.rootLayout, bindingAdapterGetBackground1BgTint);
        }
        // Runs unconditionally; the child's own pending state decides whether it does any work.
        executeBindingsOn(editTextPlusMinusBinding);
    }
    /**
     * Read and written only inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editTextPlusMinus
        flag 1 (0x2L): background
        flag 2 (0x4L): null
    flag mapping end*/
}
