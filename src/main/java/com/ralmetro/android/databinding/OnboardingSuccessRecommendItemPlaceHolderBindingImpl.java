/*
 * Wires the placeholder row's root (slot 0) and seven child views (slots 1–7) into the base class,
 * using the same id-to-slot table as the regular row binding. setVariable routes BR.item to
 * setItem, which stores the item without marking anything dirty. executeBindings only clears the
 * flags, so views keep whatever the layout gives them.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class OnboardingSuccessRecommendItemPlaceHolderBindingImpl extends OnboardingSuccessRecommendItemPlaceHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child view is located by id; the slot numbers match the regular row binding one for
     * one.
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

    public OnboardingSuccessRecommendItemPlaceHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots cover indices 0–7; a table entry beyond 7 would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OnboardingSuccessRecommendItemPlaceHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in field order: icon 1, container 3, badge 4, infoLayout 5, titleText 2,
        // subtitleText 6, valueText 7.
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
                // Overwrites the all-ones initializer with 0x2 and requests a rebind. The bit only
                // keeps hasPendingBindings true until executeBindings runs.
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
        // Returns false for any id other than BR.item, leaving mItem unchanged.
        if (BR.item == variableId) {
            setItem((ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item only; no rebind is requested.
     */
    public void setItem(ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags without reading them or the item.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending rebind bits; starts fully dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
