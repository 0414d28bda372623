/*
 * Shows six text fields of a WiretransferPageItem in six base-class text views: reference number,
 * bank name, beneficiary, bank address, IBAN and SWIFT code. setItem stores the item, sets dirty
 * bit 0x1L and asks for a rebind; invalidateAll sets 0x2L instead. When either bit is set,
 * executeBindings snapshots and clears the flags under the lock, reads the six getters from one
 * local copy of mItem and writes the strings with TextViewBindingAdapter.setText. The other views
 * are only located.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.wiretransfer.WiretransferPageItem;

public class InformationItemViewPagerBindingImpl extends InformationItemViewPagerBinding {

    /**
     * Null, so no slot holds a nested binding.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 22 are found by view id. Slots 0 to 6, the root and the six bound text views,
        // are found by binding tag, and only those have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rc, 7);
        sViewsWithIds.put(R.id.fI, 8);
        sViewsWithIds.put(R.id.AI, 9);
        sViewsWithIds.put(R.id.gI, 10);
        sViewsWithIds.put(R.id.BI, 11);
        sViewsWithIds.put(R.id.dI, 12);
        sViewsWithIds.put(R.id.zI, 13);
        sViewsWithIds.put(R.id.WK, 14);
        sViewsWithIds.put(R.id.EI, 15);
        sViewsWithIds.put(R.id.qJ, 16);
        sViewsWithIds.put(R.id.CI, 17);
        sViewsWithIds.put(R.id.zK, 18);
        sViewsWithIds.put(R.id.DI, 19);
        sViewsWithIds.put(R.id.TM, 20);
        sViewsWithIds.put(R.id.Dg, 21);
        sViewsWithIds.put(R.id.EK, 22);
    }

    public InformationItemViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots, covering indexes 0 to 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, sViewsWithIds));
    }
    private InformationItemViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this binding registers no observer on the item. Changes made
        // inside an item after setItem show only after the next setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[20]
            );
        this.rootLayout.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView6.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView13.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Check if mDirtyFlags != 0
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the item id is accepted; any other id returns false. A non-WiretransferPageItem object
     * throws ClassCastException at the cast, and null is passed on to setItem.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        case BR.item :
            setItem((WiretransferPageItem) variable);
            return true;
        }
        return false;
    }
    /**
     * Assigns the item before marking it dirty, so the pass that sees 0x1L reads the new value.
     * notifyPropertyChanged reports the item change to listeners of this binding, and
     * requestRebind schedules executeBindings.
     */
    public void setItem(@Nullable WiretransferPageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads the flags and mItem, then updates the six text views when bit 0x1L or 0x2L was set.
     */
    @Override
    protected void executeBindings() {
        String itemReferenceNumber = null;
        String itemBankName = null;
        String itemBeneficiary = null;
        String itemBankAddress = null;
        String itemIban = null;
        String itemSwiftCode = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies mItem once, so all six getters read the same object even if setItem runs during
        // the pass.
        ua.ralnorex.cosmos.ui.payment.wiretransfer.WiretransferPageItem item = mItem;

        // 0x3L covers both bits. setItem alone gives 0x1L & 0x3L = 1 and a full rebind gives 0x2L
        // & 0x3L = 2, so either refreshes all six texts.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the six strings stay null, and each text view is then set to
                // empty text.
                if (item != null) {
                    itemReferenceNumber = item.getReferenceNumber();
                    itemBankName = item.getBankName();
                    itemBeneficiary = item.getBeneficiary();
                    itemBankAddress = item.getBankAddress();
                    itemIban = item.getIban();
                    itemSwiftCode = item.getSwiftCode();
                }
            }

        }

        // textView13 gets the SWIFT code, textView2 the bank address, textView3 the bank name,
        // textView6 the beneficiary, textView8 the IBAN and textView9 the reference number.
        // TextViewBindingAdapter.setText skips the write when the text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView13, itemSwiftCode);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView2, itemBankAddress);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView3, itemBankName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView6, itemBeneficiary);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView8, itemIban);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView9, itemReferenceNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
