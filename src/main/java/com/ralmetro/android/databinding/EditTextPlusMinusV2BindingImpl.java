/*
 * Resolves this stepper's value input, minus button and plus button from the inflated layout into
 * the parent's fields. mapBindings fills four slots: the ConstraintLayout root at 0 and the three
 * ID-table views at 1 to 3. The binding cycle has nothing to bind, so executeBindings just resets
 * the dirty flag that invalidateAll raised.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class EditTextPlusMinusV2BindingImpl extends EditTextPlusMinusV2Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Same slot layout as the plain stepper: input 1, minus 2, plus 3.
        sViewsWithIds.put(R.id.value_input, 1);
        sViewsWithIds.put(R.id.minus_button, 2);
        sViewsWithIds.put(R.id.plus_button, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public EditTextPlusMinusV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the root plus the three IDs in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EditTextPlusMinusV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order is minus, plus, input, hence slots 2, 3 and 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0x1 schedules one pass, which only clears the flag again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and keeps nothing, since there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
