/*
 * Binds one sort-option row to a SortItem. Three ObservableBoolean values and one ObservableField
 * read from the item control the visibility of two icons, the selected background of a third icon,
 * the root layout's width and the value text, while the title comes from a fixed string resource.
 * Calling setSortItem, or a change notification from one of the four observables, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes a copy of the bits, clears them,
 * and re-reads and re-applies only the views whose bits are set. Each observable uses a numbered
 * listener slot, 0 to 3, shared by updateRegistration and onFieldChange.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class SortListItemBindingImpl extends SortListItemBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id R.id.Xz goes in slot 6 of the bindings array; slots 0 to 5 are found
        // through the binding tags in the layout.
        sViewsWithIds.put(R.id.Xz, 6);
    }
    /**
     * Root view from slot 0; executeBindings passes it to setMatchParentWidth.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SortListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns an array of 7 views, which the private constructor
        // unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SortListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the number of observable slots, matching cases 0 to 3 in onFieldChange, then
        // the views from slots 1 to 6 in the superclass's parameter order; the LinearLayout from
        // slot 6 is not used again in this class.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Each view found through a binding tag has that tag cleared once it is mapped; the slot-6
        // view was found by id, so it is left alone.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdIcon.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        // Marks root with this binding so that the binding can later be looked up from the view.
        setRootTag(root);
        // Makes the first executeBindings fill every view, including the title, which no other
        // path updates.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, but every mask in executeBindings (0x31, 0x32, 0x34, 0x38
                // and 0x20) contains it, so this one bit forces a full refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; the check takes the same lock the writers
            // use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only BR.item is accepted; any other id returns false and changes nothing.
            if (BR.item == variableId) {
                setSortItem((ua.ralnorex.cosmos.ui.instruments.adapter.SortItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSortItem(ua.ralnorex.cosmos.ui.instruments.adapter.SortItem sortItem) {
        // The item is stored before the bit is raised, so the rebind that follows reads it. The
        // item itself gets no listener, so later updates come only from its four observable
        // members.
        this.mSortItem = sortItem;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31 to 0x38 but not in 0x20, so a new item re-reads all four
            // observables and leaves the title alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those given to updateRegistration in executeBindings; a notification
        // for any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSecondBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeThirdBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSortItemValue((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstBoolean(androidx.databinding.ObservableBoolean FirstBoolean, int fieldId) {
        // Only a whole-object change marks bit 0x1. BR._all is the id that ObservableBoolean
        // reports on set; any other property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for slot 0, but raising bit 0x2, so only secondIcon is refreshed.
     */
    private boolean onChangeSecondBoolean(androidx.databinding.ObservableBoolean SecondBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x4, which refreshes firstIcon and the root width.
     */
    private boolean onChangeThirdBoolean(androidx.databinding.ObservableBoolean ThirdBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x8, which refreshes only valueText.
     */
    private boolean onChangeSortItemValue(androidx.databinding.ObservableField SortItemValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen under one lock. A change that arrives while views are
        // being updated sets a fresh bit and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when sortItem or an observable is null: false for each boolean, 0
        // for the resource and null for the text.
        boolean secondBooleanGet = false;
        androidx.databinding.ObservableBoolean FirstBoolean = null;
        int titleTextRes = 0;
        androidx.databinding.ObservableBoolean SecondBoolean = null;
        androidx.databinding.ObservableBoolean ThirdBoolean = null;
        boolean secondItemSecondThirdBooleanGet = false;
        androidx.databinding.ObservableField SortItemValue = null;
        java.lang.String sortItemValueGet = null;
        boolean secondItemSecondGet = false;
        boolean secondItemSecondThirdGet = false;
        ua.ralnorex.cosmos.ui.instruments.adapter.SortItem sortItem = mSortItem;

        // 0x3f covers all six bits, so this guards every observable read below.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a new item sets 0x10, and 0x10 & 0x31 is nonzero, so getDirection is read
            // again; its value later picks the third icon's background.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (sortItem != null) {
                        // read sortItem.selected
                        FirstBoolean = sortItem.getDirection();
                    }
                    // Moves the slot-0 listener to the current observable, or drops it when the
                    // value is null, so an old item's observable no longer updates this row.
                    updateRegistration(0, FirstBoolean);
                    if (FirstBoolean != null) {
                        secondItemSecondThirdBooleanGet = FirstBoolean.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (sortItem != null) {
                        // read sortItem.secondIconVisible
                        SecondBoolean = sortItem.getAddFavoriteEnable();
                    }
                    updateRegistration(1, SecondBoolean);
                    if (SecondBoolean != null) {
                        secondItemSecondGet = SecondBoolean.get();
                    }
            }
            // Example: when the getHasFavorites observable changes, onFieldChange sets only 0x4,
            // so only this read and the firstIcon and rootLayout updates below run.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (sortItem != null) {
                        // read sortItem.firstIconVisible
                        ThirdBoolean = sortItem.getHasFavorites();
                    }
                    updateRegistration(2, ThirdBoolean);
                    if (ThirdBoolean != null) {
                        secondItemSecondThirdGet = ThirdBoolean.get();
                    }
            }
            // The field's value is cast to String without a check, so it must hold a String or
            // null.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (sortItem != null) {
                        // read sortItem.value
                        SortItemValue = sortItem.getTypeText();
                    }
                    updateRegistration(3, SortItemValue);
                    if (SortItemValue != null) {
                        sortItemValueGet = (java.lang.String) SortItemValue.get();
                    }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // Bit 0x20 is set only by invalidateAll, so the title resource is applied once per
                // full refresh.
                titleTextRes = R.string.Dx;
        }
        if ((dirtyFlags & 0x34L) != 0) {

                ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.firstIcon, secondItemSecondThirdGet);
                // The same boolean controls both firstIcon's visibility and rootLayout's
                // match-parent width.
                ua.ralnorex.cosmos.base.BindingAdapterKt.setMatchParentWidth(this.rootLayout, secondItemSecondThirdGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.secondIcon, secondItemSecondGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                ua.ralnorex.cosmos.base.BindingAdapterKt.setSelectedBackgroundDrawable(this.thirdIcon, secondItemSecondThirdBooleanGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // No format arguments are supplied; the four trailing parameters are null.
                ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.titleText, titleTextRes, null, null, null, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Receives null when the item or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, sortItemValueGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x20
     * before any binding runs; every access is inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortItem.selected
        flag 1 (0x2L): sortItem.secondIconVisible
        flag 2 (0x4L): sortItem.firstIconVisible
        flag 3 (0x8L): sortItem.value
        flag 4 (0x10L): sortItem
        flag 5 (0x20L): title text resource
    flag mapping end*/
}
