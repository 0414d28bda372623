/*
 * Binds the buyVisible and sellVisible values to the enabled state and opacity of the buy and sell
 * buttons. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the button whose bit,
 * or the full-rebind bit 0x4, is set. The values are plain Booleans with no observers, so a change
 * reaches the views only through the setters or setVariable.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.gartevan.cosmos.utils.BindingAdapterKt;
import ua.gartevan.cosmos.utils.ui.OpacityLevel;

public class InstrumentTradeButtonsComponentBindingImpl extends InstrumentTradeButtonsComponentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id. Both buttons and the root come from their binding tags.
        sViewsWithIds = null;
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public InstrumentTradeButtonsComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root in 0, the sell button in 1 and the buy button in 2, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InstrumentTradeButtonsComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ua.ralnorex.cosmos.ui.instrument.details.helpers.TradeButton) bindings[2]
            , (ua.ralnorex.cosmos.ui.instrument.details.helpers.TradeButton) bindings[1]
            );
        this.buyButton.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.sellButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both masks, 0x5 and 0x6, so the first pass sets both buttons.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false and change nothing.
        if (BR.buyVisible == variableId) {
            setBuyVisible((java.lang.Boolean) variable);
        }
        else if (BR.sellVisible == variableId) {
            setSellVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBuyVisible(java.lang.Boolean BuyVisible) {
        this.mBuyVisible = BuyVisible;
        synchronized(this) {
            // Bit 0x1 passes only the 0x5 mask, so setting buyVisible leaves the sell button
            // untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buyVisible);
        super.requestRebind();
    }
    public void setSellVisible(java.lang.Boolean SellVisible) {
        this.mSellVisible = SellVisible;
        synchronized(this) {
            // Bit 0x2 passes only the 0x6 mask, so setting sellVisible does not rewrite the buy
            // button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sellVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean buyVisible = mBuyVisible;
        java.lang.Boolean sellVisible = mSellVisible;
        boolean buyVisibleBooleanFalse = false;
        boolean booleanBuyVisibleBooleanFalseBooleanFalse = false;
        boolean sellVisibleBooleanFalse = false;
        boolean booleanSellVisibleBooleanFalseBooleanFalse = false;

        // safeUnbox turns null into false. With buyVisible null, setGroupEnabled receives false
        // and setOpacity receives true.
        if ((dirtyFlags & 0x5L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(BuyVisible)
            buyVisibleBooleanFalse = ViewDataBinding.safeUnbox(buyVisible);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(BuyVisible)
            booleanBuyVisibleBooleanFalseBooleanFalse = ViewDataBinding.safeUnbox(!buyVisibleBooleanFalse);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(SellVisible)
            sellVisibleBooleanFalse = ViewDataBinding.safeUnbox(sellVisible);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(SellVisible)
            booleanSellVisibleBooleanFalseBooleanFalse = ViewDataBinding.safeUnbox(!sellVisibleBooleanFalse);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The opacity call gets the opposite of the enabled flag, at the HIGH level. For
            // buyVisible true it gets enabled true and an opacity flag of false.
            BindingAdapterKt.setGroupEnabled(this.buyButton, buyVisibleBooleanFalse);
            BindingAdapterKt.setOpacity(this.buyButton, booleanBuyVisibleBooleanFalseBooleanFalse, OpacityLevel.HIGH);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The sell button gets the same pair of calls, driven by sellVisible.
            BindingAdapterKt.setGroupEnabled(this.sellButton, sellVisibleBooleanFalse);
            BindingAdapterKt.setOpacity(this.sellButton, booleanSellVisibleBooleanFalseBooleanFalse, OpacityLevel.HIGH);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buyVisible
        flag 1 (0x2L): sellVisible
        flag 2 (0x4L): null
    flag mapping end*/
}
