/*
 * Binds one trade-history row. setModel or setVariable stores a trade model, sets dirty bit 0x1
 * and schedules a rebind. executeBindings then writes the model's name, rates text, amount chip,
 * profit-or-loss text and status into the row. Bit 0x2, set by invalidateAll during construction,
 * covers the fixed parts: the mirrored icon, the row click listener and a constant label. The
 * setter and the bindings share mDirtyFlags under the instance lock, and a row tap calls the
 * model's onClick function.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import ua.ralnorex.cosmos.ui.pagedlist.items.ColoredTextModel;
import ua.ralnorex.cosmos.ui.pagedlist.items.HistoryStatusModel;
import ua.ralnorex.cosmos.ui.pagedlist.items.TradeHistoryItemModel;

public class ItemHistoryTradeBindingImpl extends ItemHistoryTradeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so all 9 slots come from views that carry binding
        // expressions.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @Nullable
    private final View.OnClickListener mCallback4;

    public ItemHistoryTradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 9 bound views. The private constructor passes slots 1 to 5 up to
        // the superclass and keeps slots 0, 6, 7 and 8 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHistoryTradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.titleView.setTag(null);
        this.statusView.setTag(null);
        this.valueView.setTag(null);
        // Registers this binding on root so that DataBindingUtil can find it from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Called after every field exists, so the first pass does both the model bindings and the
        // fixed bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 still refreshes the model views, since those are
                // tested with mask 0x3.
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
            // An object that is not a trade model throws ClassCastException; other ids return
            // false.
            setModel((TradeHistoryItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable TradeHistoryItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only 0x1 is set, so the label, the icon mirroring and the listener from the 0x2 pass
            // are not redone.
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
            // Taking and clearing the flags together means a change made during the pass schedules
            // a new pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TradeHistoryItemModel model = mModel;
        String modelTitle = null;
        String modelDescription = null;
        ChipModel modelChip = null;
        ColoredTextModel modelAmount = null;
        HistoryStatusModel modelStatus = null;
        int modelChipLabel = 0;
        int modelChipLabelColor = 0;
        int modelChipValueBackground = 0;
        String modelChipValue = null;
        int modelStatusTitleRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // When the model is null every value stays null or 0. For example, the status
                // resource stays 0 and the chip value text stays null.
                if (model != null) {
                    modelTitle = model.getName();
                    modelDescription = model.getRatesText();
                    modelChip = model.getAmountChip();
                    modelAmount = model.getProfitLoss();
                    modelStatus = model.getStatusModel();
                }

                if (modelChip != null) {
                    modelChipLabel = modelChip.getDirectionTextResId();
                    modelChipLabelColor = modelChip.getTradeColorResId();
                    modelChipValueBackground = modelChip.getBackgroundResId();
                    modelChipValue = modelChip.getFormattedQuantity();
                }

                // Gives 0 when the trade has no status model.
                modelStatusTitleRes = ((modelStatus != null) ? (modelStatus.getTextResId()) : (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.setTextRes(this.subtitleView, modelChipLabel, null, null, null, null);
            BindingAdapterKt.setTextColorRes(this.subtitleView, modelChipLabelColor);
            TextViewBindingAdapter.setText(this.mboundView6, modelDescription);
            // mboundView8 shows the colored profit-or-loss text, and mboundView6 shows the rates
            // text.
            BindingAdapterKt.setColoredText(this.mboundView8, modelAmount);
            TextViewBindingAdapter.setText(this.titleView, modelTitle);
            BindingAdapterKt.setTextRes(this.statusView, modelStatusTitleRes, null, null, null, null);
            TextViewBindingAdapter.setText(this.valueView, modelChipValue);
            BindingAdapterKt.setBackgroundRes(this.valueView, modelChipValueBackground);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.setAutoMirrored(this.iconView, true);
            this.mboundView0.setOnClickListener(mCallback4);
            // The label is constant, so it is written only on 0x2 passes and not on each model
            // change.
            BindingAdapterKt.setTextRes(this.mboundView7, R.string.trade_history_label, null, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The model is read when the tap happens, so the current model decides. Nothing happens if
        // the model or its onClick is null. sourceId is not checked because 1 is the only callback
        // id.
        TradeHistoryItemModel model = mModel;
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
