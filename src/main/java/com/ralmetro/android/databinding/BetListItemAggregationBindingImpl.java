/*
 * Shows one Bet.Aggregation as a list row: the instrument name, three text values and three
 * string-resource ids, the last two groups taken from two Triples. setAggregation stores the item,
 * sets dirty bit 0 and asks for a rebind. executeBindings then takes and clears the flags under
 * the lock and, if either bit is set, writes every bound view from the current item. A null item
 * or null Triple leaves the texts and ids null and hides the count badge and subtitle.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import kotlin.Triple;

import ua.gartevan.cosmos.ui.bet.adapter.Bet;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class BetListItemAggregationBindingImpl extends BetListItemAggregationBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;

    static {
        // Views without a binding tag are found by id and fill slots 8 and 9, the icon and the
        // guideline, which executeBindings never touches.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.V9, 8);
        viewIds.put(R.id.ab, 9);
    }

    // Bit 0: bound variable changed; bit 1: full rebind.
    private long dirtyFlags;

    public BetListItemAggregationBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, includedLayouts, viewIds));
    }

    private BetListItemAggregationBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 is the ConstraintLayout root. Tagged slots 1 to 7 are, in order, titleText,
        // valueLabel, amountLabel, countBadge, label, detail and subtitle.
        super(component, root, 0, (ImageView) bindings[8], (Guideline) bindings[9], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
        dirtyFlags = -1L;
        titleText.setTag(null);
        countBadge.setTag(null);
        subtitle.setTag(null);
        label.setTag(null);
        valueLabel.setTag(null);
        detail.setTag(null);
        amountLabel.setTag(null);
        container.setTag(null);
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
            // The cast throws ClassCastException if the value is not a Bet.Aggregation.
            setAggregation((Bet.Aggregation) value);
            return true;
        }
        return false;
    }

    public void setAggregation(Bet.Aggregation aggregation) {
        this.aggregation = aggregation;
        synchronized (this) {
            // Bit 0 alone is enough, because executeBindings treats either bit as a refresh of
            // every bound view.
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
        String titleText = null;
        String subtitleText = null;
        String amountText = null;
        String detailText = null;
        Integer countTemplate = null;
        Integer amountTemplate = null;
        Integer detailTemplate = null;
        boolean countVisible = false;
        boolean subtitleVisible = false;

        synchronized (this) {
            // Reading and clearing the flags in one synchronized step means a change arriving
            // during binding sets a fresh bit, and its own requestRebind brings another pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        Bet.Aggregation aggregation = this.aggregation;
        // Mask 3 covers bit 0 (new item) and bit 1 (full rebind); there is no partial path.
        if ((flags & 3L) != 0L) {
            Triple<String, String, String> values = null;
            Triple<Integer, Integer, Integer> templates = null;
            if (aggregation != null) {
                titleText = aggregation.getInstrumentDisplayName();
                values = aggregation.getValues();
                templates = aggregation.getLabelKeys();
            }
            if (values != null) {
                // The local names do not match the views: the first value goes to label, the
                // second to detail and the third to subtitle.
                amountText = values.getFirst();
                subtitleText = values.getThird();
                detailText = values.getSecond();
            }
            if (templates != null) {
                // The first id goes to valueLabel, the second to amountLabel and the third to
                // countBadge.
                amountTemplate = templates.getFirst();
                countTemplate = templates.getThird();
                detailTemplate = templates.getSecond();
            }

            // Example: values ("10", "20", null) with ids (a, b, null) fill label and detail and
            // set ids a and b, but hide both the subtitle and the count badge.
            countVisible = countTemplate != null;
            subtitleVisible = subtitleText != null;
        }

        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
            BindingAdapterKt.setVisible(this.countBadge, countVisible);
            BindingAdapterKt.setTextRes(this.countBadge, countTemplate, null);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            BindingAdapterKt.setVisible(this.subtitle, subtitleVisible);
            TextViewBindingAdapter.setText(this.label, amountText);
            BindingAdapterKt.setTextRes(this.valueLabel, amountTemplate, null);
            TextViewBindingAdapter.setText(this.detail, detailText);
            BindingAdapterKt.setTextRes(this.amountLabel, detailTemplate, null);
        }
    }
}
