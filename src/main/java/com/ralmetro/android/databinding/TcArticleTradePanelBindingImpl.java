/*
 * Binds a price text and a trade-enabled flag onto a trade panel. The price fills the title and
 * decides whether the title and action icon show, and the flag shows or hides the whole panel; the
 * buy and sell button titles are fixed string resources. Each setter stores its value, sets its
 * dirty bit, notifies observers and requests a rebind. executeBindings takes and clears the bits
 * and touches only the views whose bit, or the full-rebind bit 0x4, is set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class TcArticleTradePanelBindingImpl extends TcArticleTradePanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 5 to 7, which become the divider, action container and
        // subtitle; the tagged views use slots 0 to 4, giving the eight slots mapped below.
        sViewsWithIds.put(R.id.sE, 5);
        sViewsWithIds.put(R.id.fd, 6);
        sViewsWithIds.put(R.id.Go, 7);
    }

    // bit 0: priceText, bit 1: tradeEnabled, bit 2: full rebind
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public TcArticleTradePanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TcArticleTradePanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes sellButton and slot 4 buyButton, so the slots do not follow the order of
        // the parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (ua.ralnorex.cosmos.ui.instrument.details.helpers.TradeButton) bindings[4]
            , (ua.ralnorex.cosmos.ui.instrument.details.helpers.TradeButton) bindings[3]
            );
        this.actionIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.buyButton.setTag(null);
        this.sellButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Values are cast directly, so a wrong type for a matching id throws ClassCastException;
        // an unknown id returns false.
        if (BR.priceText == variableId) {
            setPriceText((String) variable);
        }
        else if (BR.tradeEnabled == variableId) {
            setTradeEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTradeEnabled(Boolean TradeEnabled) {
        this.tradeEnabled = TradeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tradeEnabled);
        super.requestRebind();
    }
    @Override
    public void setPriceText(String PriceText) {
        this.priceText = PriceText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.priceText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps a concurrent setter's bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String priceText = this.priceText;
        java.lang.Boolean tradeEnabled = this.tradeEnabled;
        boolean priceTextNotEmpty = false;
        boolean tradeEnabledValue = false;
        int buyTitle = 0;
        int sellTitle = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                    // A string of length zero gives false and hides the icon and title in the 0x5
                    // block, while text of one or more characters gives true.
                    priceTextNotEmpty = !(priceText != null ? priceText.isEmpty() : false);
        }
        // 0x4 is the full-rebind bit alone, so button titles are set only after invalidateAll, as
        // in the constructor, and never by either setter.
        if ((dirtyFlags & 0x4L) != 0) {
                    buyTitle = R.string.Kc;
                    sellTitle = R.string.ve;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    // safeUnbox maps null to false, so the panel root stays gone until
                    // setTradeEnabled(true) is called.
                    tradeEnabledValue = ViewDataBinding.safeUnbox(tradeEnabled);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.actionIcon, priceTextNotEmpty);
            TextViewBindingAdapter.setText(this.titleText, priceText);
            BindingAdapterKt.setVisibleOrGone(this.titleText, priceTextNotEmpty);
        }
        // Worked case: after only setTradeEnabled(true), dirtyFlags is 0x2, and 0x2 & 0x6 is
        // non-zero, so the root becomes visible; 0x2 & 0x5 and 0x2 & 0x4 are zero, so the title
        // and buttons stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.rootLayout, tradeEnabledValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTradeButtonTitle(this.buyButton, buyTitle);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTradeButtonTitle(this.sellButton, sellTitle);
        }
    }
}
