/*
 * Binds one list row's views to an InstrumentsCategoryListItem whose price, title and diff text
 * are three LiveData values and whose click calls the item's onClick. setItem and LiveData changes
 * only set bits in mDirtyFlags. executeBindings later takes and clears those bits under the lock,
 * then recomputes and writes only the texts whose bits were set. The three LiveData are observed
 * through registration slots 0 to 2, and onFieldChange turns a change in slot n into the matching
 * bit.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem;

public class HomeCryptoNewSingleItemBindingImpl extends HomeCryptoNewSingleItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no expression get fixed slots 4 to 6 of the array built by
        // mapBindings, and the constructor passes those slots to the parent as its three
        // ImageViews.
        sViewsWithIds.put(R.id.kd, 4);
        sViewsWithIds.put(R.id.Vf, 5);
        sViewsWithIds.put(R.id.Iz, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    // 0x1 price, 0x2 diff text, 0x4 title, 0x8 item, 0x10 full rebind
    private long mDirtyFlags = -1;

    public HomeCryptoNewSingleItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        // Seven slots: slot 0 is the root layout, slots 1 to 3 are the three TextViews that
        // executeBindings writes, and slots 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeCryptoNewSingleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is how many observable fields this binding may register, matching LiveData slots
        // 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.diffView.setTag(null);
        this.priceView.setTag(null);
        this.titleView.setTag(null);
        // The views' tags are cleared first, then setRootTag records this binding on the root.
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 1);
        // Starting with a full rebind makes the first pass read every value and attach the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit alone is enough, because every mask tested in executeBindings
            // contains 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable is known; any other id returns false and changes nothing, and an
        // object of the wrong type fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((InstrumentsCategoryListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable InstrumentsCategoryListItem Item) {
        this.item = Item;
        // Bit 0x8 is in all three field masks, so a new item re-reads price, diff text and title
        // together and moves every LiveData registration to the new item.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 price, 1 diff text, 2
        // title; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLiveData0((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeLiveData1((androidx.lifecycle.LiveData<ua.ralnorex.cosmos.core.type.LazyString>) object, fieldId);
            case 2:
                return onChangeLiveData2((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLiveData0(androidx.lifecycle.LiveData<java.lang.String> LiveData, int propertyId) {
        switch (propertyId) {
            // Only a whole-value notification marks the price dirty; returning true tells the base
            // class a rebind is needed.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLiveData1(androidx.lifecycle.LiveData<ua.ralnorex.cosmos.core.type.LazyString> LiveData, int propertyId) {
        switch (propertyId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLiveData2(androidx.lifecycle.LiveData<java.lang.String> LiveData, int propertyId) {
        switch (propertyId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so all three groups below use the same item even if setItem runs
        // meanwhile.
        InstrumentsCategoryListItem Item = item;
        androidx.lifecycle.LiveData<java.lang.String> ItemPrice = null;
        java.lang.String stringValuePrice = null;
        androidx.lifecycle.LiveData<? extends ua.ralnorex.cosmos.core.type.LazyString<?>> ItemDiffText = null;
        ua.ralnorex.cosmos.core.type.LazyString<?> ItemDiffTextGetValue = null;
        java.lang.String stringValueDiffTextResolve = null;
        androidx.lifecycle.LiveData<java.lang.String> ItemTitle = null;
        java.lang.String stringValueTitle = null;

        // 0x1f is all five bits; each inner mask joins one LiveData's own bit with the item and
        // full-rebind bits: 0x19 price, 0x1a diff text, 0x1c title.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (Item != null) {
                        // read Item.price
                        ItemPrice = Item.getPrice();
                    }
                    // With a null item, null is registered, which drops observation of the
                    // previous price LiveData, and priceView is set to null.
                    updateLiveDataRegistration(0, ItemPrice);


                if (ItemPrice != null) {
                    // read Item.price.getValue()
                    stringValuePrice = ItemPrice.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Item != null) {
                        // read Item.diffText
                        ItemDiffText = Item.getDiffText();
                    }
                    updateLiveDataRegistration(1, ItemDiffText);


                if (ItemDiffText != null) {
                    // read Item.diffText.getValue()
                    ItemDiffTextGetValue = ItemDiffText.getValue();
                }


                // The diff text passes two null checks, the LiveData and then its LazyString
                // value, and only a present value is resolved to a String; otherwise diffView gets
                // null.
                if (ItemDiffTextGetValue != null) {
                    // read Item.diffText.getValue().resolve()
                    stringValueDiffTextResolve = ItemDiffTextGetValue.resolve();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Item != null) {
                        // read Item.title
                        ItemTitle = Item.getTitle();
                    }
                    updateLiveDataRegistration(2, ItemTitle);


                if (ItemTitle != null) {
                    // read Item.title.getValue()
                    stringValueTitle = ItemTitle.getValue();
                }
            }
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diffView, stringValueDiffTextResolve);
        }
        // Example: a new price alone gives flags 0x1, which passes 0x19 but fails 0x1a and 0x1c,
        // so only priceView is written.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, stringValuePrice);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, stringValueTitle);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Item
        InstrumentsCategoryListItem Item = item;
        // Item != null
        boolean ItemJavaLangObjectNull = false;
        // Item.onClick
        kotlin.jvm.functions.Function0<kotlin.Unit> ItemOnClick = null;



        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {


            ItemOnClick = Item.getOnClick();


            // A null item or a null onClick makes the click do nothing.
            if (ItemOnClick != null) {
                // read Item.onClick.invoke()
                ItemOnClick.invoke();
            }
        }
    }
}
