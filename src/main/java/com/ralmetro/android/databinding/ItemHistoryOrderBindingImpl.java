/*
 * Binds one order-history row. setModel or setVariable stores the model, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings later copies the model's name, price, amount chip and status
 * into the row's views. Bit 0x2 is set by invalidateAll, which the constructor calls, and covers
 * one-time work: mirroring the icon and attaching the row click listener. A tap on the row reaches
 * _internalCallbackOnClick, which calls the model's onClick function.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.pagedlist.items.ChipModel;
import ua.ralnorex.cosmos.ui.pagedlist.items.HistoryStatusModel;
import ua.ralnorex.cosmos.ui.pagedlist.items.OrderHistoryItemModel;

public class ItemHistoryOrderBindingImpl extends ItemHistoryOrderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id: the header layout fills
        // slot 7 and the details layout fills slot 8 of the binding array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_header_layout, 7);
        sViewsWithIds.put(R.id.order_details_layout, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView6;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ItemHistoryOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, one slot per view the binding holds, before the
        // private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHistoryOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.statusText.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // This comes last so that every view field and mCallback2 are set before the first rebind
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1. That does no harm, because
                // executeBindings tests model-driven views with mask 0x3, so 0x2 alone refreshes
                // them too.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // An object of another type throws ClassCastException here; any id other than BR.model
            // returns false and leaves the binding unchanged.
            setModel((OrderHistoryItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable OrderHistoryItemModel Model) {
        this.model = Model;
        synchronized(this) {
            // Only 0x1 is set, so the next pass refreshes the model-driven views and skips the
            // one-time block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
            // Copying and clearing under the lock means a setModel that arrives during a pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderHistoryItemModel model = ItemHistoryOrderBindingImpl.this.model;
        String modelDescription = null;
        String modelPrice = null;
        ChipModel modelChip = null;
        HistoryStatusModel modelStatus = null;
        int modelChipLabel = 0;
        int modelChipLabelColor = 0;
        int modelChipValueBackground = 0;
        String modelChipValue = null;
        int modelStatusTitleRes = 0;

        // Example: after setModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so this block
        // runs while the 0x2 block does not. After invalidateAll the flags are 0x2 and both blocks
        // run.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model or chip leaves the strings null and the resource ids 0, and the
                // views receive those defaults.
                if (model != null) {
                    modelDescription = model.getName();
                    modelPrice = model.getPrice();
                    modelChip = model.getAmountChip();
                    modelStatus = model.getStatusModel();
                }

                if (modelChip != null) {
                    modelChipLabel = modelChip.getDirectionTextResId();
                    modelChipLabelColor = modelChip.getTradeColorResId();
                    modelChipValueBackground = modelChip.getBackgroundResId();
                    modelChipValue = modelChip.getFormattedQuantity();
                }

                if (modelStatus != null) {
                    modelStatusTitleRes = modelStatus.getTextResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Going by the code, statusText gets the chip's direction label and color,
            // quantityText gets the status text, and titleText gets the chip's quantity and
            // background.
            BindingAdapterKt.setTextRes(this.statusText, modelChipLabel, null, null, null, null);
            BindingAdapterKt.setTextColorRes(this.statusText, modelChipLabelColor);
            TextViewBindingAdapter.setText(this.mboundView6, modelDescription);
            TextViewBindingAdapter.setText(this.priceText, modelPrice);
            BindingAdapterKt.setTextRes(this.quantityText, modelStatusTitleRes, null, null, null, null);
            TextViewBindingAdapter.setText(this.titleText, modelChipValue);
            BindingAdapterKt.setBackgroundRes(this.titleText, modelChipValueBackground);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.setAutoMirrored(this.iconView, true);
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The model is read when the tap happens, so a tap uses the latest setModel value even
        // before rebinding. A null model or a null onClick makes the tap do nothing.
        OrderHistoryItemModel model = ItemHistoryOrderBindingImpl.this.model;
        if (model != null) {
            Function0<Unit> modelOnClick = model.getOnClick();
            if (modelOnClick != null) {
                modelOnClick.invoke();
            }
        }
    }
    // dirty flag: 0x1 model changed, 0x2 static bindings pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
