/*
 * Concrete stop-loss section binding that maps eleven slots, including one included binding, but
 * binds no variables of its own. Its only dynamic work is forwarding to the included
 * EditTextPlusMinusV2Binding: invalidation, pending-binding checks, the lifecycle owner and
 * execution all pass through to it. executeBindings clears this binding's flags and then runs the
 * child's bindings.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class StopLossSectionBindingImpl extends StopLossSectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // stopLossLayout (slot 1) includes edit_text_plus_minus_v2, whose binding goes in slot 2;
        // R.layout.f3 is that layout's resource.
        sIncludes.setIncludes(1, new String[] {"edit_text_plus_minus_v2"}, new int[] {2}, new int[] {R.layout.f3});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 10 hold views found by id; the constructor shows which field each slot
        // becomes, for example slot 9 is titleText and slot 10 is valueText.
        sViewsWithIds.put(R.id.Ot, 3);
        sViewsWithIds.put(R.id.rC, 4);
        sViewsWithIds.put(R.id.tC, 5);
        sViewsWithIds.put(R.id.w9, 6);
        sViewsWithIds.put(R.id.u8, 7);
        sViewsWithIds.put(R.id.L9, 8);
        sViewsWithIds.put(R.id.s3, 9);
        sViewsWithIds.put(R.id.u3, 10);
    }
    private final android.widget.LinearLayout rootLayout;

    public StopLossSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array: slot 0 for the root, slots 1 and 2 for the
        // include, and slots 3 to 10 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private StopLossSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.ralmetro.android.databinding.EditTextPlusMinusV2Binding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Only slots 0 and 1 were found by binding tag, so only their tags are cleared.
        this.stopLossLayout.setTag(null);
        // Routes the child's rebind requests through this binding.
        setContainedBinding(this.editTextPlusMinusV2Binding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No code in executeBindings reads 0x2; it only keeps hasPendingBindings true
                // until the next pass.
                mDirtyFlags = 0x2L;
        }
        editTextPlusMinusV2Binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (editTextPlusMinusV2Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and keeps nothing.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        editTextPlusMinusV2Binding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditTextPlusMinusV2((com.ralmetro.android.databinding.EditTextPlusMinusV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditTextPlusMinusV2(com.ralmetro.android.databinding.EditTextPlusMinusV2Binding EditTextPlusMinusV2, int fieldId) {
        // Raises 0x1 on a whole-object change of the child in slot 0; the next executeBindings
        // clears it and re-runs the child.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child runs on every pass, whatever bits were set here.
        executeBindingsOn(editTextPlusMinusV2Binding);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editTextPlusMinusV2
        flag 1 (0x2L): null
    flag mapping end*/
}
