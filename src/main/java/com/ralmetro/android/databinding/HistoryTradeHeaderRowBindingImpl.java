/*
 * Binds a HistoryTradeHeaderModel to a row of six views. The title is formatted from the model's
 * result texts, the value view shows the profit/loss, and the subtitle and action labels come from
 * fixed string resources. The action container forwards clicks to the model's onDataClick
 * callback. All state sits in mDirtyFlags: bit 1 means a new model arrived through
 * setTradeHeaderModel, and bit 2, set by invalidateAll, means a full refresh. executeBindings
 * snapshots and clears the flags under the lock, then touches only the views whose bits are set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.pagedlist.items.ColoredTextModel;
import ua.ralnorex.cosmos.ui.portfolio.history.trade.HistoryTradeHeaderModel;

public class HistoryTradeHeaderRowBindingImpl extends HistoryTradeHeaderRowBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView valueView;
    private final LinearLayout actionLayout;
    private final TextView actionTextView;
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the value to 2.
     */
    private long mDirtyFlags = -1L;

    public HistoryTradeHeaderRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots, 0 to 5, from the root. No ids or included layouts are
        // registered, so the slot order is the one the private constructor casts against.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }

    private HistoryTradeHeaderRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        // Each view's tag is cleared once the view is captured, so the lookup tags do not stay on
        // the views after binding.
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView)bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView)bindings[2];
        this.subtitleView.setTag(null);
        this.valueView = (TextView)bindings[3];
        this.valueView.setTag(null);
        this.actionLayout = (LinearLayout)bindings[4];
        this.actionLayout.setTag(null);
        this.actionTextView = (TextView)bindings[5];
        this.actionTextView.setTag(null);

        setRootTag(root);
        // The id 1 comes back as viewId in handleClick. Only one callback exists, so handleClick
        // ignores that id.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Every branch in executeBindings tests mask 3 or mask 2, and
            // both contain bit 2, so this value alone refreshes all views.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.item == variableId) {
            setTradeHeaderModel((HistoryTradeHeaderModel) variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the model field at click time, so the callback of the most recently set model runs. A
     * null model or a null callback makes the click do nothing, and the Unit result is discarded.
     */
    @Override
    public final void handleClick(int viewId, View variable) {
        HistoryTradeHeaderModel tradeHeaderModel = this.mTradeHeaderModel;
        if (tradeHeaderModel != null) {
            Function0 onDataClick = tradeHeaderModel.getOnDataClick();
            if (onDataClick != null) {
                Unit unit = (Unit) onDataClick.invoke();
            }
        }

    }

    @Override
    public void setTradeHeaderModel(HistoryTradeHeaderModel tradeHeaderModel) {
        this.mTradeHeaderModel = tradeHeaderModel;
        synchronized(this) {
            // Sets bit 1 only. The title and value (mask 3) are refreshed, and the static labels
            // and listener (mask 2) are left alone.
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the clear happen inside the lock. A setter that runs during the
            // pass therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HistoryTradeHeaderModel tradeHeaderModel = this.mTradeHeaderModel;

        int titleRes = 0;
        String[] texts = null;
        ColoredTextModel value = null;
        // Example: after only setTradeHeaderModel, dirtyFlags is 1. Since 1 & 3 is nonzero, the
        // title and value refresh. Since 1 & 2 is zero, the subtitle, the action text and the
        // listener keep their state.
        if ((dirtyFlags & 3L) != 0L) {
            titleRes = R.string.history_trade_title;

            // With a null model, texts and value stay null and are passed to the adapters as null,
            // but the title resource is still applied.
            if (tradeHeaderModel != null) {
                value = tradeHeaderModel.getProfitLoss();
                texts = tradeHeaderModel.getResultsText();
            }
        }

        int subtitleRes = 0;
        int actionRes = 0;
        if ((dirtyFlags & 2L) != 0L) {
            subtitleRes = R.string.history_trade_subtitle;
            actionRes = R.string.history_trade_action;
        }

        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapterKt.setLocalizedTextWithArgs(this.titleView, titleRes, texts, null, null, null);
            BindingAdapterKt.setColoredText(this.valueView, value);
        }

        if ((dirtyFlags & 2L) != 0L) {
            BindingAdapterKt.setLocalizedTextWithArgs(this.subtitleView, subtitleRes, null, null, null, null);
            // Attaching the listener only on full passes is enough, because mCallback1 looks up
            // the current model on every click.
            this.actionLayout.setOnClickListener(this.mCallback1);
            BindingAdapterKt.setLocalizedTextWithArgs(this.actionTextView, actionRes, null, null, null, null);
        }
    }
}
