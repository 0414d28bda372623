/*
 * Binds a TradeHistoryItemCustomModel to a history row. The model's name goes into titleView and
 * its status model's text resource id into subtitleView; the icon is made visible and clicks on
 * the root layout are routed to the model's onClick function. setItem and invalidateAll set bits
 * in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and applies only the updates they cover, so the icon and click listener are set on a full
 * rebind (bit 0x2) while the texts refresh on either bit. Clicks pass from the root layout through
 * clickCallback into onCallbackClick, which reads the model current at click time.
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
import ua.ralnorex.cosmos.ui.pagedlist.items.HistoryStatusModel;
import ua.ralnorex.cosmos.ui.pagedlist.items.TradeHistoryItemCustomModel;

public class ItemHistoryCustomTradeBindingImpl extends ItemHistoryCustomTradeBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only R.id.uh is found by id, and mapBindings puts it in slot 4. The constructor passes
        // slot 4 on as the LinearLayout argument, while slots 0 to 3 are found through the
        // layout's binding tags.
        viewIdMap.put(R.id.uh, 4);
    }

    /**
     * The root view from slot 0. It receives clickCallback on a full rebind.
     */
    @NonNull
    private final LinearLayout rootLayout18;
    @Nullable
    private final View.OnClickListener clickCallback;
    /**
     * Starts at -1 so every bit reads as pending until invalidateAll in the constructor replaces
     * it with 2.
     */
    private long dirtyFlags = -1L;

    public ItemHistoryCustomTradeBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: 0 is the root layout, 1 to 3 are the icon and the two texts, and 4 is the
        // view found through viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ItemHistoryCustomTradeBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Slot order matters: 1 is the icon, 4 is the id-mapped layout, 2 is the title and 3 is
        // the subtitle.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        // Clears the tag that mapBindings used to find this tag-mapped view, for this and the
        // following views.
        this.iconView.setTag(null);
        this.rootLayout18 = (LinearLayout) bindings[0];
        this.rootLayout18.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(root);
        // Source id 1 is handed back to onCallbackClick; this binding creates only this one
        // callback.
        this.clickCallback = new OnClickListener(this, 1);
        // Schedules the first full bind (bit 0x2), so the icon and click listener are wired even
        // if setItem is never called.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2. The 0x3 mask in
            // executeBindings still refreshes the texts, so no update is lost.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // The local field count passed to super is 0, so no observable field is tracked and no
        // change notification triggers a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted, and the cast throws ClassCastException for another type. Any
        // other id returns false, telling the caller the variable is not part of this layout.
        if (BR.model == variableId) {
            this.setItem((TradeHistoryItemCustomModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onCallbackClick(final int sourceId, final View callbackArg_0) {
        // Reads mItem at click time, so after setItem(null) a click does nothing; sourceId is not
        // consulted.
        final TradeHistoryItemCustomModel model = this.mItem;
        if (model != null) {
            final Function0<Unit> onClick = model.getOnClick();
            if (onClick != null) {
                final Unit invoke = onClick.invoke();
            }
        }
    }

    @Override
    public void setItem(@Nullable final TradeHistoryItemCustomModel model) {
        // mItem is written outside the lock; only the dirty bit update is synchronized.
        this.mItem = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that BR.model changed, and requestRebind then schedules
        // executeBindings.
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int historyStatusModelModelIdInt = 0;
        synchronized (this) {
            // Copy-and-clear under the lock: a setItem arriving after this point sets bit 0x1
            // again and causes another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TradeHistoryItemCustomModel item = this.mItem;
        String itemDateStr = null;
        HistoryStatusModel itemStatus = null;
        // bit 0x1: model changed, bit 0x2: full rebind requested
        if ((0x3L & dirtyFlags) != 0x0L) {
            // With a null item the title becomes null and the text resource id stays 0.
            if (item != null) {
                itemDateStr = item.getName();
                itemStatus = item.getStatusModel();
            } else {
                itemDateStr = null;
                itemStatus = null;
            }
            if (itemStatus != null) {
                // The id is 0 when either the item or its status is null, and that 0 is passed as
                // is to setTextRes.
                historyStatusModelModelIdInt = itemStatus.getTextResId();
            }
        }
        if ((0x2L & dirtyFlags) != 0x0L) {
            // After invalidateAll (flags 2) both masks match, so all four updates run. After
            // setItem alone (flags 1) this block is skipped and only the texts refresh.
            BindingAdapterKt.setVisible(this.iconView, true);
            this.rootLayout18.setOnClickListener(this.clickCallback);
        }
        if ((0x3L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, itemDateStr);
            BindingAdapterKt.setTextRes(this.subtitleView, historyStatusModelModelIdInt, null, null, null, null);
        }
    }
}
