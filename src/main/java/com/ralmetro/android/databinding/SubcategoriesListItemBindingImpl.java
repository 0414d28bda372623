/*
 * Binds a subcategory row to a SubCategoriesItem: the item's image resource and resolved name fill
 * the icon and title, and its ObservableBoolean selection sets the title style and row background.
 * Both the item and its selection observable have listeners, in slots 1 and 0, so a notification
 * from either marks a dirty bit and requests a rebind. executeBindings re-reads the selection on
 * every pass, but re-reads image and name only when the item changed or everything was
 * invalidated.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

public class SubcategoriesListItemBindingImpl extends SubcategoriesListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all three views are found by binding tags: slot 0 is the root, slot 1 the
     * icon and slot 2 the title.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public SubcategoriesListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubcategoriesListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the selection observable and 1 for the item.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x6 and 0x7, so a full refresh re-applies every view.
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
            if (BR.item == variableId) {
                setSubCategoriesItem((ua.ralnorex.cosmos.ui.instruments.subcategories.SubCategoriesItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubCategoriesItem(ua.ralnorex.cosmos.ui.instruments.subcategories.SubCategoriesItem SubCategoriesItem) {
        // Registering before storing lets the item's own change notifications reach
        // onChangeSubCategoriesItem; passing null removes the listener from the previous item.
        updateRegistration(1, SubCategoriesItem);
        this.mSubCategoriesItem = SubCategoriesItem;
        synchronized(this) {
            // 0x2 lies in both masks, 0x6 and 0x7, so a new item refreshes the icon and text as
            // well as the selection styling.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSubCategoriesItem((ua.ralnorex.cosmos.ui.instruments.subcategories.SubCategoriesItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(androidx.databinding.ObservableBoolean Selected, int fieldId) {
        // Only BR._all marks bit 0x1; that is the id an ObservableBoolean reports when it is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubCategoriesItem(ua.ralnorex.cosmos.ui.instruments.subcategories.SubCategoriesItem SubCategoriesItem, int fieldId) {
        // Only a whole-object notification from the item counts; a notification naming a single
        // property returns false and causes no rebind.
        if (fieldId == BR._all) {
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
        // Taking the copy and clearing the field under the lock keeps any notification that
        // arrives during binding for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subCategoriesItemLnameValue = null;
        int subCategoriesItemImageRes = 0;
        androidx.databinding.ObservableBoolean Selected = null;
        boolean selectedGet = false;
        ua.ralnorex.cosmos.core.type.LazyString subCategoriesItemLname = null;
        ua.ralnorex.cosmos.ui.instruments.subcategories.SubCategoriesItem subCategoriesItem = mSubCategoriesItem;

        // Any set bit passes this test, so the selection observable is read and its slot-0
        // listener is moved on every pass.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (subCategoriesItem != null) {
                        // read SubCategoriesItem.selected
                        Selected = subCategoriesItem.getSelected();
                    }
                    // Tracks the item's current selection observable; a null one drops the
                    // listener, and selectedGet stays false.
                    updateRegistration(0, Selected);
                    if (Selected != null) {
                        selectedGet = Selected.get();
                    }
            // Example: when only the selection toggles, dirtyFlags is 0x1, and 0x1 & 0x6 is 0, so
            // image and name are not read and only the style and background below change.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (subCategoriesItem != null) {
                        // read SubCategoriesItem.imageRes
                        subCategoriesItemImageRes = subCategoriesItem.getImage();
                        // read SubCategoriesItem.lname
                        subCategoriesItemLname = subCategoriesItem.getName();
                    }


                    if (subCategoriesItemLname != null) {
                        // The name is a LazyString resolved to plain text here; a null name leaves
                        // the title text null.
                        subCategoriesItemLnameValue = subCategoriesItemLname.resolve();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null item, these calls receive 0 and null.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setSubCategoryIconRes(this.iconImage, subCategoriesItemImageRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subCategoriesItemLnameValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ua.ralnorex.cosmos.base.BindingAdapterKt.setSelectedTextStyle(this.titleText, selectedGet);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setSelectedBackground(this.rootLayout, selectedGet);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SubCategoriesItem.selected
        flag 1 (0x2L): SubCategoriesItem
        flag 2 (0x4L): null
    flag mapping end*/
}
