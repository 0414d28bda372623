/*
 * Fills the coupon item's two label views with fixed string resources and keeps the other views
 * only as references. Slots 0 to 2 (the root, secondaryText and amountText) are found by binding
 * tags, and slots 3 to 6 are found through sViewsWithIds. Only invalidateAll sets a dirty bit,
 * 0x4, so the labels are written on the first pass and after any full invalidate. The background
 * and text setters only store their values.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.background.BackgroundRes;

public class AdvancedTradeCouponItemBindingImpl extends AdvancedTradeCouponItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 6, so those views are found by id instead of binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_top_layout, 3);
        sViewsWithIds.put(R.id.coupon_detail_text, 4);
        sViewsWithIds.put(R.id.coupon_primary_text, 5);
        sViewsWithIds.put(R.id.coupon_icon, 6);
    }

    private long mDirtyFlags = -1L;

    /**
     * Maps the views of the layout and passes them to the private constructor.
     * @param component The bindings owner.
     * @param view The root view for finding bound View children.
     */
    public AdvancedTradeCouponItemBindingImpl(@androidx.annotation.Nullable DataBindingComponent component, @androidx.annotation.NonNull View view) {
        // Seven slots: three tagged views plus the four ids in the table.
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private AdvancedTradeCouponItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The casts follow the slot numbers: icon at 6, top layout at 3, the root at 0 as
        // bottomLayout, primary text at 5, secondary at 1, amount at 2 and detail at 4.
        super(component, view, 0
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Only the three tagged views have tags to clear; views found by id keep theirs.
        this.bottomLayout.setTag(null);
        this.secondaryText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Because the constructor calls this method, the bit is set before the first pass, so
            // both labels are filled on the first pass.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    // bind the executed bindings
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // set dirtyFlags locally
            dirtyFlags = mDirtyFlags;
            // clear flag
            mDirtyFlags = 0;
        }
        int secondaryTextRes = 0;
        int amountTextRes = 0;
        // the texts are static and only set when everything is invalidated
        if ((dirtyFlags & 0x4L) != 0) {
            secondaryTextRes = R.string.coupon_secondary_label;
            amountTextRes = R.string.coupon_amount_label;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Each call passes the resource id followed by four nulls.
            BindingAdapterKt.setTextRes(this.secondaryText, secondaryTextRes, null, null, null, null);
            BindingAdapterKt.setTextRes(this.amountText, amountTextRes, null, null, null, null);
        }
    }

    public void setBackground(@androidx.annotation.Nullable BackgroundRes background) {
        // Neither setter sets a dirty bit or requests a pass, so the stored values do not change
        // the views.
        this.background = background;
    }

    public void setText(@androidx.annotation.Nullable String text) {
        this.text = text;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.background or BR.text.
        if (BR.background == variableId) {
            setBackground((BackgroundRes) variable);
            variableSet = true;
        }
        else if (BR.text == variableId) {
            setText((String) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable slots, there is nothing to react to.
        return false;
    }
}
