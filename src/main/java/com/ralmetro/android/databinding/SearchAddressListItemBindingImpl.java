/*
 * Shows an address suggestion's name in the label and forwards taps on the row to the item's click
 * callback. setItem stores the item, sets dirty bit 0x1 and requests a rebind; invalidateAll sets
 * the full-rebind bit 0x2. executeBindings reads the name when either bit is set, but attaches the
 * click listener only on a full rebind. The listener reads the current item at tap time, so an
 * item change needs no new listener.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.ui.onboarding.steps.address.items.AutoCompleteItem;

public class SearchAddressListItemBindingImpl extends SearchAddressListItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id (slot 2); the root and the label fill slots 0 and 1.
        sViewsWithIds.put(R.id.wt, 2);
    }

    // bit 0: item changed, bit 1: full rebind
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickListener;

    public SearchAddressListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchAddressListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[2]
                , (MaterialTextView) bindings[1]
        );
        this.root.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so it exists by the time a full rebind attaches it; source
        // id 1 is passed back to handleClick.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((AutoCompleteItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void handleClick(int sourceId, View v) {
        // Reads the item at click time, so a tap after setItem uses the new item even before a
        // rebind runs; a null item or a null callback makes the tap do nothing.
        AutoCompleteItem eventItem = this.item;
        if (eventItem != null) {
            Function0 onAutoCompleteItemClick = eventItem.getOnAutoCompleteItemClick();
            if (onAutoCompleteItemClick != null) {
                Unit eventClick = (Unit) onAutoCompleteItemClick.invoke();
            }
        }
    }

    @Override
    public void setItem(AutoCompleteItem item) {
        this.item = item;
        synchronized (this) {
            // 0x1 alone updates the label (it passes 0x3) but not the click listener (it fails
            // 0x2).
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String addressName = null;
        AutoCompleteItem eventItem = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves addressName null, and the label is still set with that null.
            if (eventItem != null) {
                addressName = eventItem.getAddressName();
            }
        }
        // The listener is attached only on a full rebind; item changes alone never touch it,
        // because handleClick looks up the item itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.root.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, addressName);
        }
    }
}
