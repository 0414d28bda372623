/*
 * Shows or hides an instruments list, a trades list, a header placeholder and five item
 * placeholders from two Boolean inputs, loading and empty. Each setter stores its value, sets its
 * dirty bit and requests a rebind. executeBindings snapshots the bits, derives visibility and
 * loading flags, applies them, and then runs each included placeholder binding. onFieldChange
 * returns false, so input changes arrive only through the setters or invalidateAll. Every
 * placeholder is invalidated, polled for pending work and given the lifecycle owner together with
 * this binding.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentTradeInstrumentsBindingImpl extends FragmentTradeInstrumentsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the LinearLayout in slot 3 includes one header placeholder (slot 4) and five
        // item placeholders (slots 5 to 9), and no id table is used.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, new String[]{"trade_list_header_placeholder", "trade_list_item_placeholder", "trade_list_item_placeholder", "trade_list_item_placeholder", "trade_list_item_placeholder", "trade_list_item_placeholder"},
            new int[]{4, 5, 6, 7, 8, 9},
            new int[]{R.layout.trade_list_header_placeholder,
                R.layout.trade_list_item_placeholder,
                R.layout.trade_list_item_placeholder,
                R.layout.trade_list_item_placeholder,
                R.layout.trade_list_item_placeholder,
                R.layout.trade_list_item_placeholder});
        sViewsWithIds = null;
    }
    private final ConstraintLayout container;
    private final LinearLayout listLayout;
    private final TradeListHeaderPlaceholderBinding headerPlaceholder;
    private final TradeListItemPlaceholderBinding placeholderOne;
    private final TradeListItemPlaceholderBinding placeholderTwo;
    private final TradeListItemPlaceholderBinding placeholderThree;
    private final TradeListItemPlaceholderBinding placeholderFour;
    private final TradeListItemPlaceholderBinding placeholderFive;

    public FragmentTradeInstrumentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTradeInstrumentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes instrumentsList and slot 1 becomes tradesList, following the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.instrumentsList.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.listLayout = (LinearLayout) bindings[3];
        this.listLayout.setTag(null);
        this.headerPlaceholder = (TradeListHeaderPlaceholderBinding) bindings[4];
        this.setContainedBinding(headerPlaceholder);
        this.placeholderOne = (TradeListItemPlaceholderBinding) bindings[5];
        this.setContainedBinding(placeholderOne);
        this.placeholderTwo = (TradeListItemPlaceholderBinding) bindings[6];
        this.setContainedBinding(placeholderTwo);
        this.placeholderThree = (TradeListItemPlaceholderBinding) bindings[7];
        this.setContainedBinding(placeholderThree);
        this.placeholderFour = (TradeListItemPlaceholderBinding) bindings[8];
        this.setContainedBinding(placeholderFour);
        this.placeholderFive = (TradeListItemPlaceholderBinding) bindings[9];
        this.setContainedBinding(placeholderFive);
        this.tradesList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerPlaceholder.hasPendingBindings()) {
            return true;
        }
        if (placeholderOne.hasPendingBindings()) {
            return true;
        }
        if (placeholderTwo.hasPendingBindings()) {
            return true;
        }
        if (placeholderThree.hasPendingBindings()) {
            return true;
        }
        if (placeholderFour.hasPendingBindings()) {
            return true;
        }
        if (placeholderFive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all bit and lies inside both masks executeBindings uses (0x5 and
                // 0x7), so the next pass rebinds every view.
                mDirtyFlags = 0x4L;
        }
        headerPlaceholder.invalidateAll();
        placeholderOne.invalidateAll();
        placeholderTwo.invalidateAll();
        placeholderThree.invalidateAll();
        placeholderFour.invalidateAll();
        placeholderFive.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout does not take it.
        if (BR.isLoading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (BR.isEmpty == variableId) {
            setEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmpty(Boolean isEmpty) {
        this.mIsEmpty = isEmpty;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0x7, so an empty change redoes the trades list and header
            // placeholder but leaves the instruments list and item placeholders alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized(this) {
            // Bit 0x1 lies in both masks, so a loading change redoes every binding in the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerPlaceholder.setLifecycleOwner(lifecycleOwner);
        placeholderOne.setLifecycleOwner(lifecycleOwner);
        placeholderTwo.setLifecycleOwner(lifecycleOwner);
        placeholderThree.setLifecycleOwner(lifecycleOwner);
        placeholderFour.setLifecycleOwner(lifecycleOwner);
        placeholderFive.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock keeps bits set by a setter during the pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isLoading = mIsLoading;
        Boolean isEmpty = mIsEmpty;
        boolean headerLoading = false;
        boolean isLoadingBoolean;
        boolean notLoading;
        boolean instrumentsVisible;

        // instrumentsVisible is simply the negation of loading; because safeUnbox maps null to
        // false, a null loading value shows the list.
        if ((dirtyFlags & 0x5L) != 0) {
                isLoadingBoolean = ViewDataBinding.safeUnbox(isLoading);
                notLoading = !isLoadingBoolean;
                instrumentsVisible = ViewDataBinding.safeUnbox(notLoading);
        } else {
                isLoadingBoolean = false;
                notLoading = false;
                instrumentsVisible = false;
        }
        long emptyFlags = dirtyFlags & 0x7L;
        boolean isEmptyBoolean;
        if (emptyFlags != 0) {
                isEmptyBoolean = ViewDataBinding.safeUnbox(isEmpty);
            if(emptyFlags != 0) {
                if(isEmptyBoolean) {
                    // The empty branch sets 0x50, which makes the next step re-read loading even
                    // when only the empty flag changed and the 0x5 step was skipped.
                    dirtyFlags |= 0x50L;
                }
                else {
                    dirtyFlags |= 0x28L;
                }
            }
        } else {
                isEmptyBoolean = false;
        }
        if ((dirtyFlags & 0x50L) != 0) {
                isLoadingBoolean = ViewDataBinding.safeUnbox(isLoading);
            if ((dirtyFlags & 0x10L) != 0) {
                notLoading = !isLoadingBoolean;
            }
        }
        long bindFlags = dirtyFlags & 0x7L;
        // Result: the trades list shows only when empty && !loading, and the header placeholder
        // loads only when empty && loading; with empty true and loading true the header loads and
        // the trades list is gone, and with empty false both are off.
        if (bindFlags != 0) {
                if (!isEmptyBoolean) {
                        notLoading = false;
                }
                if (isEmptyBoolean) {
                        headerLoading = isLoadingBoolean;
                }
        } else {
                notLoading = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.instrumentsList, instrumentsVisible);
                // Item placeholders receive the raw Boolean, null included, so they follow loading
                // whatever the empty flag says.
                this.placeholderOne.setLoading(isLoading);
                this.placeholderTwo.setLoading(isLoading);
                this.placeholderThree.setLoading(isLoading);
                this.placeholderFour.setLoading(isLoading);
                this.placeholderFive.setLoading(isLoading);
        }
        if (bindFlags != 0) {
                this.headerPlaceholder.setLoading(headerLoading);
            BindingAdapterKt.setVisibleOrGone(this.tradesList, notLoading);
        }
        // Included bindings run last so that they see the values set above.
        ViewDataBinding.executeBindingsOn(headerPlaceholder);
        ViewDataBinding.executeBindingsOn(placeholderOne);
        ViewDataBinding.executeBindingsOn(placeholderTwo);
        ViewDataBinding.executeBindingsOn(placeholderThree);
        ViewDataBinding.executeBindingsOn(placeholderFour);
        ViewDataBinding.executeBindingsOn(placeholderFive);
    }
    // Bit set of pending changes; every bit starts dirty.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
