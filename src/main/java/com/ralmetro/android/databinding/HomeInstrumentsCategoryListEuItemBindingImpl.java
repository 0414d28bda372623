/*
 * Binds one instruments category row to its item: the title LiveData fills valueText, the price
 * LiveData fills subtitleText, the negated trading-hours flag goes to setVisibleOrGone for
 * statusIcon, and rowContainer clicks reach the item's onClick function. setItem, the two LiveData
 * observers and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the same lock and touches only the views whose masks
 * match. The constructor ends with invalidateAll, so the first pass sets every view and attaches
 * the click listener.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class HomeInstrumentsCategoryListEuItemBindingImpl extends HomeInstrumentsCategoryListEuItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills slots 4 to 10 of the array built by mapBindings. Slots 0 to 3 hold rowContainer,
     * valueText, statusIcon and subtitleText, whose tags the constructor clears after mapping.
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
    private final android.view.View.OnClickListener mCallback1;

    public HomeInstrumentsCategoryListEuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeInstrumentsCategoryListEuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Wraps this binding as the Listener, so rowContainer clicks end in
        // _internalCallbackOnClick. The id 1 is not checked there. It is assigned before
        // invalidateAll, so the listener already exists before any bindings pass can attach it.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. 0x8 alone is enough, because it is part
                // of every mask tested in executeBindings (0xd, 0xc, 0xe and 0x8).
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
        // Only BR.M0 is accepted; any other id returns false and leaves mItem unchanged. A
        // non-null value of another type fails the cast with ClassCastException.
        if (BR.M0 == variableId) {
            setItem((ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 lies in masks 0xd, 0xc and 0xe, so a new item recomputes title, trading hours
            // and price. It is outside 0x8, so the click listener is not set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.M0);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Taking and clearing the flags under the lock means bits set by a change during this
            // pass survive for the next pass instead of being wiped.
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


            // Example: if only the title LiveData emitted, dirtyFlags is 0x1. 0x1 & 0xd is
            // non-zero, so the title is re-read. 0x1 & 0xc and 0x1 & 0xe are zero, so trading
            // hours and price are skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read Item.title
                    itemTitle = (item != null) ? item.getTitle() : null;
                    // Re-registers slot 0 with the current LiveData so later emissions reach
                    // onChangeItemTitle. A null item or title passes null, which drops the earlier
                    // observation.
                    updateLiveDataRegistration(0, itemTitle);


                    if (itemTitle != null) {
                        // read Item.title.getValue()
                        itemTitleGet = (java.lang.String) itemTitle.getValue();
                    }
            }
            // isTradingHours is a plain getter with no observer, so it is re-read only for a new
            // item or a full rebind. A null item counts as false, making the inverted flag true.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read Item.tradingHours
                    itemTradingHours = (item != null) ? item.isTradingHours() : false;


                    // read !Item.tradingHours
                    itemTradingHoursInverse = !itemTradingHours;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    itemSubtitle = (item != null) ? item.getPrice() : null;
                    updateLiveDataRegistration(1, itemSubtitle);


                    if (itemSubtitle != null) {
                        itemSubtitleGet = (java.lang.String) itemSubtitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapterKt.setVisibleOrGone(this.statusIcon, itemTradingHoursInverse);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSubtitleGet);
        }
        // Set only on the full-rebind bit, so the listener is attached once. The callback reads
        // mItem at click time, so it still works after the item changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rowContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemTitleGet);
        }
    }
    /**
     * Reads mItem when the click happens, not when the row was bound. A click after setItem(null),
     * or on an item whose onClick is null, does nothing. sourceId is ignored, and the Unit result
     * is discarded.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem item = mItem;
        // item.onClick
        Function0 itemOnClick = null;
        // item.onClick.invoke()
        Unit javaLangObjectInvokeReturnDalvikAnnotationSignatureLjavaLangObjectInvoke = null;


        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            itemOnClick = item.getOnClick();

            if (itemOnClick != null) {
                javaLangObjectInvokeReturnDalvikAnnotationSignatureLjavaLangObjectInvoke = (Unit) (itemOnClick).invoke();
            }
        }
    }

    // bits: 0x1 title, 0x2 price, 0x4 item, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
