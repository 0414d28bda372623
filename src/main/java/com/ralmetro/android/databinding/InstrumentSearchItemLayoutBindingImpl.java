/*
 * Binds one instrument search row to a ShortcutInstrumentItem. The constructor locates the views,
 * clears their tags and requests a first full bind. setShortcutItem and changes to the item's
 * favorite ObservableBoolean each set a bit in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits and, depending on which were set, updates the container's
 * selected state from the favorite value, or the two price texts and their colour from the item.
 * The setter, the change callback and the binding pass all share the dirty flags, so each access
 * goes under the instance lock.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class InstrumentSearchItemLayoutBindingImpl extends InstrumentSearchItemLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the fixed slots 4 to 9 of the bindings array. Slots 0 to 3 hold the root
     * and the three views found through their binding tags, which the private constructor casts by
     * index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ig, 4);
        sViewsWithIds.put(R.id.ld, 5);
        sViewsWithIds.put(R.id.wd, 6);
        sViewsWithIds.put(R.id.Xc, 7);
        sViewsWithIds.put(R.id.rd, 8);
        sViewsWithIds.put(R.id.ka, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InstrumentSearchItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree and fills an array of 10 slots, matching the highest slot index
        // 9 used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private InstrumentSearchItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved because the row observes a single value, the item's
        // favorite boolean, which executeBindings registers as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that were used to locate these views, so they hold null once the
        // binding is set up.
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.changeText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind and passes both tests in executeBindings (0x4 & 0x7
                // = 4, 0x4 & 0x6 = 4), so the first pass sets every bound view.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the shortcut item id is accepted. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell that the variable is not part of this layout.
        if (BR.mShortcutItem == variableId) {
            setShortcutItem((ua.ralnorex.cosmos.ui.search.adapter.ShortcutInstrumentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShortcutItem(ua.ralnorex.cosmos.ui.search.adapter.ShortcutInstrumentItem ShortcutItem) {
        this.mShortcutItem = ShortcutItem;
        synchronized(this) {
            // Bit 0x2 passes both masks in executeBindings, so a new item refreshes the favorite
            // registration, the selected state and the price texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mShortcutItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the favorite boolean registered in executeBindings.
        // Reports from any other slot return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShortcutItemFavorite((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShortcutItemFavorite(androidx.databinding.ObservableBoolean ShortcutItemFavorite, int fieldId) {
        // Only a change reported under the all-properties id (as the boolean's value change is)
        // marks the row dirty. Other property ids return false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means that a change arriving while
            // views are being written sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.ralnorex.cosmos.ui.search.adapter.ShortcutInstrumentItem shortcutItem = mShortcutItem;
        java.lang.String shortcutItemPriceChange = null;
        boolean booleanFavorite = false;
        int shortcutItemIsPriceChangePositiveJ0C1 = 0;
        java.lang.String shortcutItemPrice = null;
        boolean shortcutItemIsPriceChangePositive = false;
        androidx.databinding.ObservableBoolean shortcutItemFavorite = null;

        // A change to the favorite boolean alone (bit 0x1) enters this block but not the 0x6 block
        // below.
        if ((dirtyFlags & 0x7L) != 0) {


                if (shortcutItem != null) {
                    // read mShortcutItem.favorite
                    shortcutItemFavorite = shortcutItem.getFavorite();
                }
                // Moves the slot 0 observer onto the current item's boolean, or drops it when
                // there is none, so a replaced item's boolean no longer marks this row dirty.
                updateRegistration(0, shortcutItemFavorite);


                if (shortcutItemFavorite != null) {
                    // read mShortcutItem.favorite.value
                    booleanFavorite = shortcutItemFavorite.get();
                }
            // Runs only for a new item or a full rebind. For example, dirty flags of 0x1 give 0x1
            // & 0x6 = 0, so the price values stay unread and their views untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (shortcutItem != null) {
                        // read mShortcutItem.priceChange
                        shortcutItemPriceChange = shortcutItem.getPriceChange();
                        // read mShortcutItem.isPriceChangePositive
                        shortcutItemIsPriceChangePositive = shortcutItem.getPriceChangePositive();
                        // read mShortcutItem.price
                        shortcutItemPrice = shortcutItem.getPrice();
                    }
                // The colour for the price text is taken from the same boolean, J0 when it is true
                // and C1 otherwise, and a null item leaves it false, so C1 is used.
                if((dirtyFlags & 0x6L) != 0) {
                    if(shortcutItemIsPriceChangePositive) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read mShortcutItem.isPriceChangePositive ? @color/J0 : @color/C1
                    shortcutItemIsPriceChangePositiveJ0C1 = shortcutItemIsPriceChangePositive ? getColorFromResource(priceText, R.color.J0) : getColorFromResource(priceText, R.color.C1);
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // A null item or a null favorite boolean leaves the value false, so the container is
            // shown unselected.
            BindingAdapterKt.setViewSelected(this.container, booleanFavorite);
        }
        // Skipped for a favorite-only change, so toggling the favorite does not rewrite the texts
        // or the colour. With a null item both texts are set to null.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, shortcutItemPriceChange);
            this.priceText.setTextColor(shortcutItemIsPriceChangePositiveJ0C1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeText, shortcutItemPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ShortcutItem.favorite
        flag 1 (0x2L): ShortcutItem
        flag 2 (0x4L): null
        flag 3 (0x8L): ShortcutItem.isPriceChangePositive ? @color/J0 : @color/C1
        flag 4 (0x10L): ShortcutItem.isPriceChangePositive ? @color/J0 : @color/C1
    flag mapping end*/
}
