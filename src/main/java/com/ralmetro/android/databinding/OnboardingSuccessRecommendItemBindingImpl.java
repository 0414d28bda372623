/*
 * Wires the row's root (slot 0) and seven child views (slots 1–7) into the base class. setVariable
 * routes BR.item to setItem, which only stores the item. executeBindings clears the dirty flags
 * and writes nothing to any view, so no view content comes from this binding.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class OnboardingSuccessRecommendItemBindingImpl extends OnboardingSuccessRecommendItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All seven child views are found through this id-to-slot table. Only the root in slot 0 has
     * its tag cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.eg, 1);
        sViewsWithIds.put(R.id.yJ, 2);
        sViewsWithIds.put(R.id.Rg, 3);
        sViewsWithIds.put(R.id.Iz, 4);
        sViewsWithIds.put(R.id.UA, 5);
        sViewsWithIds.put(R.id.vK, 6);
        sViewsWithIds.put(R.id.wK, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OnboardingSuccessRecommendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count mapBindings allocates, covering indices 0–7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OnboardingSuccessRecommendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in field order, not index order: for example, titleText is slot 2 while
        // container is slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, overwriting the all-ones initial value, then schedules a
                // rebind. executeBindings ignores the flags, so this bit only affects
                // hasPendingBindings.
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
        // Only BR.item is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem Item) {
        // No dirty bit or rebind follows, so after the first pass hasPendingBindings stays false
        // even when the item changes.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass: hasPendingBindings turns false and no view is
        // touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending rebind bits; starts fully dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
