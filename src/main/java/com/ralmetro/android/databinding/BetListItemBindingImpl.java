/*
 * Shows one Bet.Item as a list row: a title and subtitle from a Pair, and two badges whose
 * visibility follows the item's getStopLoss and getTakeProfit flags. The badge texts are fixed
 * string resources that do not depend on the item. They are written only on a full rebind (bit 1),
 * while the item-driven texts and visibility are written when either bit is set. setItem sets bit
 * 0 and requests a rebind; executeBindings takes and clears the flags.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import kotlin.Pair;

import ua.gartevan.cosmos.ui.bet.adapter.Bet;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class BetListItemBindingImpl extends BetListItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;

    static {
        // Untagged views are found by id and fill slots 5 to 10: the two frames, the card, both
        // guidelines and the icon, none of which is bound.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.Ti, 5);
        viewIds.put(R.id.Ds, 6);
        viewIds.put(R.id.vb, 7);
        viewIds.put(R.id.ab, 8);
        viewIds.put(R.id.Mt, 9);
        viewIds.put(R.id.K5, 10);
    }

    private final FrameLayout rootLayout;
    // Bit 0: bound variable changed; bit 1: full rebind.
    private long dirtyFlags;

    public BetListItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, includedLayouts, viewIds));
    }

    private BetListItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Tagged slots are 1 title, 2 subtitle, 3 primaryBadge and 4 secondaryBadge; slot 0 is the
        // FrameLayout root.
        super(component, root, 0, (ImageView) bindings[10], (Guideline) bindings[8], (CardView) bindings[7], (FrameLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[1], (FrameLayout) bindings[6], (Guideline) bindings[9], (TextView) bindings[3], (TextView) bindings[4]);
        dirtyFlags = -1L;
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        subtitle.setTag(null);
        title.setTag(null);
        primaryBadge.setTag(null);
        secondaryBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int propertyId, Object value) {
        if (BR.item == propertyId) {
            // The cast throws ClassCastException if the value is not a Bet.Item.
            setItem((Bet.Item) value);
            return true;
        }
        return false;
    }

    public void setItem(Bet.Item item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object changedObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        String subtitleText = null;
        String titleText = null;
        boolean stopLossVisible = false;
        boolean takeProfitVisible = false;
        int stopLossTemplate = 0;
        int takeProfitTemplate = 0;

        synchronized (this) {
            // Taking and clearing under one lock means an item set during binding leaves bit 0 for
            // a later pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        Bet.Item item = this.item;
        if ((flags & 3L) != 0L) {
            Pair<String, String> values = null;
            if (item != null) {
                values = item.getValues();
                // A null item leaves both flags false, which hides both badges.
                stopLossVisible = item.getStopLoss();
                takeProfitVisible = item.getTakeProfit();
            }
            if (values != null) {
                titleText = values.getFirst();
                subtitleText = values.getSecond();
            }
        }

        if ((flags & 2L) != 0L) {
            // The fixed ids are filled only when bit 1 is set. Otherwise they stay 0, but then
            // they are also not applied.
            stopLossTemplate = R.string.f90;
            takeProfitTemplate = R.string.ba0;
        }

        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            TextViewBindingAdapter.setText(this.title, titleText);
            BindingAdapterKt.setVisible(this.primaryBadge, stopLossVisible);
            BindingAdapterKt.setVisible(this.secondaryBadge, takeProfitVisible);
        }

        // Example: after the first bind, setItem gives flags 1, so flags & 2 is 0 and the badge
        // texts already shown are kept. invalidateAll gives flags 2 and writes them again.
        if ((flags & 2L) != 0L) {
            BindingAdapterKt.setTextRes(this.primaryBadge, stopLossTemplate, null);
            BindingAdapterKt.setTextRes(this.secondaryBadge, takeProfitTemplate, null);
        }
    }
}
