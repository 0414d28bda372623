/*
 * Shows a FavouriteItemModel's name in the label of a ConstraintLayout item view.
 * setFavouriteItem, or setVariable with BR.favouriteItem, stores the model, raises bit 0x1 in a
 * dirty-flag word and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings later
 * takes and clears the flags under the object lock, and when either bit is set it writes the name
 * to the label. The image view is only looked up and is never updated here.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.favourites.edit.adapter.FavouriteItemModel;

public class EditFavouritesItemLayoutBindingImpl extends EditFavouritesItemLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is found through this ID table, so it lands in slot 2; slots 0 and 1 hold
        // the root and the label.
        sViewsWithIds.put(R.id.image, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public EditFavouritesItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root, the label and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EditFavouritesItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the label text is set once even when no model has been
        // assigned yet; in that case the text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 stands for a full rebind, and executeBindings
                // treats it like a model change through its 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Any other variable id leaves the state untouched, and the method returns false so the
        // caller knows the id was not handled.
        if (BR.favouriteItem == variableId) {
            setFavouriteItem((FavouriteItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavouriteItem(FavouriteItemModel FavouriteItem) {
        this.favouriteItem = FavouriteItem;
        synchronized(this) {
            // OR keeps a pending full-rebind bit 0x2 from being lost when the model changes before
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.favouriteItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // this pass raises a fresh bit for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavouriteItemModel favouriteItem = this.favouriteItem;
        java.lang.String favouriteItemName = null;
        // The 0x3 mask covers both the model bit 0x1 and the full-rebind bit 0x2. For example,
        // flags of 0x2 right after construction still read the name.
        if ((dirtyFlags & 0x3L) != 0) {
                    // A null model leaves the name null, and that null is passed straight to
                    // setText.
                    if (favouriteItem != null) {
                        favouriteItemName = favouriteItem.getName();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, favouriteItemName);
        }
    }
}
