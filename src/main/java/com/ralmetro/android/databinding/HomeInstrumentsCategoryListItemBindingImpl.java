/*
 * Binds an instruments category row to its item, with no click handling. The title LiveData fills
 * valueText, the price LiveData fills subtitleText, and the negated trading-hours flag goes to
 * setVisibleOrGone for statusIcon. setItem and the LiveData observers only set bits in mDirtyFlags
 * and request a rebind. executeBindings reads and clears the bits under the lock and updates only
 * the views whose masks match. The constructor calls invalidateAll last, so the first pass fills
 * every view.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class HomeInstrumentsCategoryListItemBindingImpl extends HomeInstrumentsCategoryListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids fill slots 4 to 10. Slots 0 to 3 are rowContainer, valueText, statusIcon and
     * subtitleText, whose tags are cleared below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.kd, 4);
        sViewsWithIds.put(R.id.Zf, 5);
        sViewsWithIds.put(R.id.DB, 6);
        sViewsWithIds.put(R.id.BB, 7);
        sViewsWithIds.put(R.id.CB, 8);
        sViewsWithIds.put(R.id.Iz, 9);
        sViewsWithIds.put(R.id.o4, 10);
    }

    public HomeInstrumentsCategoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeInstrumentsCategoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the title LiveData and 1 for the price LiveData, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.statusIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.rowContainer.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask (0xd, 0xc and 0xe), so this single bit makes the next
                // pass recompute all three views.
                mDirtyFlags = 0x8L;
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
        if (BR.M0 == variableId) {
            setItem((ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: after setItem the flags hold 0x4, and 0x4 & 0xd, 0x4 & 0xc and 0x4 & 0xe
            // are all non-zero, so every view is refreshed for the new item. A null item is
            // accepted and binds null texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.M0);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids come from updateLiveDataRegistration in executeBindings. A change is recorded
        // only when fieldId equals BR.a.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeItemSubtitle((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.lifecycle.LiveData ItemTitle, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(androidx.lifecycle.LiveData ItemSubtitle, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives during the pass sets bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubtitleGet = null;
        boolean itemTradingHoursInverse = false;
        java.lang.String itemTitleGet = null;
        ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem item = mItem;
        androidx.lifecycle.LiveData itemTitle = null;
        androidx.lifecycle.LiveData itemSubtitle = null;
        boolean itemTradingHours = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Runs for the title bit, a new item or a full rebind. A price-only change (0x2) skips
            // it, because 0x2 & 0xd is zero.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read Item.title
                    itemTitle = (item != null) ? item.getTitle() : null;
                    // Passing null when the item or title is missing drops the previous
                    // observation of slot 0.
                    updateLiveDataRegistration(0, itemTitle);


                    if (itemTitle != null) {
                        // read Item.title.getValue()
                        itemTitleGet = (java.lang.String) itemTitle.getValue();
                    }
            }
            // Trading hours come from a plain getter with no observer, so only 0x4 or 0x8 re-reads
            // them. A null item yields false, making the inverted flag true.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read Item.tradingHours
                    itemTradingHours = (item != null) ? item.isTradingHours() : false;


                    // read !Item.tradingHours
                    itemTradingHoursInverse = !itemTradingHours;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // The text for subtitleText comes from getPrice and is observed through slot
                    // 1.
                    itemSubtitle = (item != null) ? item.getPrice() : null;
                    updateLiveDataRegistration(1, itemSubtitle);


                    if (itemSubtitle != null) {
                        itemSubtitleGet = (java.lang.String) itemSubtitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives the negation of isTradingHours: false during trading hours, true otherwise
            // or with no item.
            BindingAdapterKt.setVisibleOrGone(this.statusIcon, itemTradingHoursInverse);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSubtitleGet);
        }
        // The title string goes to valueText; titleText is not written by this binding.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemTitleGet);
        }
    }
    // bits: 0x1 title, 0x2 price, 0x4 item, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
