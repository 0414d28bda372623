/*
 * Binds a CurrencyItem to a selectable currency row. setItem marks a dirty bit and requests a
 * rebind. executeBindings then reads the item's flags object and selected state. It pushes a flag
 * image into the start icon, a selection background onto the root and the flag key into the name
 * text. All flag changes happen under the binding's own lock, so a setter on one thread and a pass
 * on another never lose a bit.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class PaymentSelectCurrencyItemBindingImpl extends PaymentSelectCurrencyItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Only the end icon is found by id. The start icon, root and name text are found through
        // their binding tags in slots 1, 0 and 2, which is why the constructor clears those tags.
        viewIds.put(R.id.end_icon, 3);
    }

    public PaymentSelectCurrencyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, start icon 1, name text 2, end icon 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private PaymentSelectCurrencyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.startIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        // Must come after the tags are cleared so the root keeps only this binding's tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything must be refreshed; bit 0x1 means the item changed.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.ralmetro.android.BR.item == variableId) {
            setItem((ua.ralnorex.cosmos.ui.payment.entity.CurrencyItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ua.ralnorex.cosmos.ui.payment.entity.CurrencyItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed rather than assigned, so a pending full refresh (0x2) is not lost when the item
            // changes.
            dirtyFlags |= 0x1L;
        }
        // Lets property-change listeners of this binding learn about the new item before the
        // rebind runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, then the work uses the copy. A bit set
        // by another thread after the copy stays set and triggers the next pass instead of being
        // cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ua.ralnorex.cosmos.ui.payment.entity.CurrencyItem item = this.mItem;
        java.lang.String flagsKey = null;
        boolean isSelected = false;
        int selectableDrawable = 0;
        int flagsDrawableRes = 0;
        ua.ralnorex.cosmos.ui.myaccounts.Flags flags = null;
        int itemSelected = 0;

        // 0x3 covers both the full-refresh and item-changed bits, so either one refreshes every
        // view.
        if ((dirtyFlags & 0x3L) != 0) {
                // read item.flags
                flags = (item != null) ? item.getFlags() : null;
                // read item.isSelected()
                isSelected = (item != null) ? item.isSelected() : false;
                // These two drawables are the same on every pass; they are passed to
                // setSelectableBackground along with the item's selected state.
                selectableDrawable = R.drawable.selectable_background;
                itemSelected = R.drawable.ic_selected;

                // With a null item or null flags, the key stays null and the drawable stays 0.
                // Example: a freshly built binding with no item reaches this point with flags 0x2,
                // so startIcon gets image 0, the background gets isSelected false, and nameText
                // gets null.
                if (flags != null) {
                    // read item.flags.key
                    flagsKey = flags.getKey();
                    // read item.flags.drawableRes
                    flagsDrawableRes = flags.getDrawableRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are written together, because a single dirty mask decides whether
            // any of them refresh.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageRes(this.startIcon, flagsDrawableRes);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setSelectableBackground(this.rootLayout, isSelected, selectableDrawable, itemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, flagsKey);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
