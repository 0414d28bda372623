/*
 * Maps the eighteen views of the item layout into the base class fields plus a private action
 * text. executeBindings sets fixed string resources on the action text and the status text. No
 * fields are observed, so the only dirty bit executeBindings tests is 0x2, which invalidateAll
 * sets.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.entity.MethodItem;

public class CouponSelectionItemBindingImpl extends CouponSelectionItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Fifteen views, in slots 3 to 17, are found by id; the root at 0 and the texts at 1 and 2
        // come from binding tags.
        sViewsWithIds.put(R.id.Cf, 3);
        sViewsWithIds.put(R.id.zf, 4);
        sViewsWithIds.put(R.id.Bf, 5);
        sViewsWithIds.put(R.id.t5, 6);
        sViewsWithIds.put(R.id.PI, 7);
        sViewsWithIds.put(R.id.OI, 8);
        sViewsWithIds.put(R.id.LI, 9);
        sViewsWithIds.put(R.id.yf, 10);
        sViewsWithIds.put(R.id.eg, 11);
        sViewsWithIds.put(R.id.s5, 12);
        sViewsWithIds.put(R.id.MI, 13);
        sViewsWithIds.put(R.id.NI, 14);
        sViewsWithIds.put(R.id.aa, 15);
        sViewsWithIds.put(R.id.KI, 16);
        sViewsWithIds.put(R.id.Tg, 17);
    }
    // views
    private final android.widget.TextView actionText;

    public CouponSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eighteen slots: the root, two tag-mapped texts, and fifteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CouponSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty switch in onFieldChange: nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // actionText is kept privately rather than exposed through the base class.
        this.actionText = (android.widget.TextView) bindings[1];
        // Clears the tags mapBindings used on the three tag-mapped views.
        this.actionText.setTag(null);
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings checks.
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
        // Only BR.propertyIdLowerA1 is accepted; any other id returns false.
        if (BR.propertyIdLowerA1 == variableId) {
            setMethodItem((MethodItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMethodItem(MethodItem MethodItem) {
        this.mMethodItem = MethodItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, every change is reported as none.
        switch (localFieldId) {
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
        int propertyIdLowerCouponActionTitle = 0;
        int propertyIdLowerCouponActiveChipTitle = 0;

        // Example: after invalidateAll the mask is 0x2, so both string ids are chosen and applied;
        // with a mask of 0 neither block runs and the texts keep their last values.
        if ((dirtyFlags & 0x2L) != 0) {
                propertyIdLowerCouponActionTitle = R.string.Go;
                propertyIdLowerCouponActiveChipTitle = R.string.so;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.setLocalizedTextWithArgs(this.actionText, propertyIdLowerCouponActionTitle, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.statusText, propertyIdLowerCouponActiveChipTitle, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
