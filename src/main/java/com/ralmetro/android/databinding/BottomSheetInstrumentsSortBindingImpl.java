/*
 * Fills the sort bottom sheet's title and its two radio buttons with fixed string resources. The
 * constructor maps seven slots, passes them to the superclass and invalidates. invalidateAll sets
 * bit 0x2, and executeBindings writes the three texts only when that bit is present; a pass
 * without it writes nothing.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class BottomSheetInstrumentsSortBindingImpl extends BottomSheetInstrumentsSortBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The group and the two option layouts are found by id into slots 4 to 6. The radios take
        // slots 2 and 3, the title slot 1, and the root slot 0.
        sViewsWithIds.put(R.id.sortGroup, 4);
        sViewsWithIds.put(R.id.secondOptionLayout, 5);
        sViewsWithIds.put(R.id.firstOptionLayout, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BottomSheetInstrumentsSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetInstrumentsSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: the first option layout comes from 6, the
        // first radio from 3, the second layout from 5, the second radio from 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (ua.ralnorex.cosmos.ui.instruments.sorts.custom.CustomRadioGroup) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstOptionRadio.setTag(null);
        this.secondOptionRadio.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 and schedules a rebind.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only; no dirty bit is set and no rebind is requested.
     */
    public void setSelected(java.lang.Boolean selected) {
        this.mSelected = selected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step so bits set during the pass survive
            // to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int secondOptionTextRes = 0;
        int firstOptionTextRes = 0;
        int titleTextRes = 0;

        // Example: after invalidateAll the flags are 0x2, so the three ids are chosen and written.
        // A pass that finds the flags at 0 leaves them 0 and skips the writes.
        if ((dirtyFlags & 0x2L) != 0) {


                secondOptionTextRes = R.string.sort_second_option;
                firstOptionTextRes = R.string.sort_first_option;
                titleTextRes = R.string.sort_title;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // All three text views go through the same setTextRes adapter.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextRes(this.firstOptionRadio, firstOptionTextRes, null, null, null, null);            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextRes(this.secondOptionRadio, secondOptionTextRes, null, null, null, null);            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextRes(this.titleText, titleTextRes, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
