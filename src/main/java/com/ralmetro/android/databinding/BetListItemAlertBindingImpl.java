/*
 * Shows one Bet.Alert as a list row inside a FrameLayout root. The row holds the instrument name
 * and three values from one Triple: a string-resource id, a text and a list of ids. setAlert
 * stores the item, sets dirty bit 0 and requests a rebind. executeBindings takes and clears the
 * flags, then refreshes every bound view when either bit is set. With a null alert or Triple every
 * value is null and the icon is hidden.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import java.util.ArrayList;

import kotlin.Triple;

import ua.gartevan.cosmos.ui.bet.adapter.Bet;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class BetListItemAlertBindingImpl extends BetListItemAlertBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;

    static {
        // Untagged views are found by id and fill slots 6 to 11: the two frames, the card, the
        // container and the two guidelines, none of which is bound.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.Ti, 6);
        viewIds.put(R.id.Ds, 7);
        viewIds.put(R.id.vb, 8);
        viewIds.put(R.id.Vs, 9);
        viewIds.put(R.id.ab, 10);
        viewIds.put(R.id.Mt, 11);
    }

    private final FrameLayout rootLayout;
    // Bit 0: bound variable changed; bit 1: full rebind.
    private long dirtyFlags;

    public BetListItemAlertBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, includedLayouts, viewIds));
    }

    private BetListItemAlertBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Tagged slots are 1 icon, 2 valueLabel, 3 titleText, 4 subtitle and 5 detailText; slot 0
        // is the FrameLayout root kept in rootLayout.
        super(component, root, 0, (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (ImageView) bindings[1], (Guideline) bindings[10], (CardView) bindings[8], (FrameLayout) bindings[6], (FrameLayout) bindings[7], (ConstraintLayout) bindings[9], (Guideline) bindings[11]);
        dirtyFlags = -1L;
        titleText.setTag(null);
        detailText.setTag(null);
        subtitle.setTag(null);
        valueLabel.setTag(null);
        icon.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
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
            // The cast throws ClassCastException if the value is not a Bet.Alert.
            setAlert((Bet.Alert) value);
            return true;
        }
        return false;
    }

    public void setAlert(Bet.Alert alert) {
        this.alert = alert;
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
        String titleText = null;
        String detailText = null;
        Integer valueTemplate = null;
        boolean iconVisible = false;
        ArrayList<Integer> details = null;

        synchronized (this) {
            // Reading and clearing together under the lock lets a setAlert made during binding
            // leave bit 0 set for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        Bet.Alert alert = this.alert;
        if ((flags & 3L) != 0L) {
            Triple<Integer, String, ArrayList<Integer>> values = null;
            if (alert != null) {
                values = alert.getValues();
                titleText = alert.getInstrumentDisplayName();
            }
            if (values != null) {
                // The Integer goes to valueLabel as a resource id, the String to the subtitle
                // view, and the list to the detailText view through setTextList.
                valueTemplate = values.getFirst();
                details = values.getThird();
                detailText = values.getSecond();
            }

            // The icon's visibility follows the instrument name, not the Triple. For example, an
            // alert with a null name and values (id, "x", list) shows "x" in subtitle and the list
            // in detailText, but hides the icon.
            iconVisible = titleText != null;
        }

        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
            BindingAdapterKt.setTextList(this.detailText, details);
            TextViewBindingAdapter.setText(this.subtitle, detailText);
            BindingAdapterKt.setTextRes(this.valueLabel, valueTemplate, null);
            BindingAdapterKt.setVisible(this.icon, iconVisible);
        }
    }
}
