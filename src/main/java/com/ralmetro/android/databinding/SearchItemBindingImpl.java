/*
 * Binds a SearchItem's name to the title and the selected flag to the icon's alpha, using a
 * dirty-flag bitmask so each pass touches only what changed. Each setter stores its value, sets
 * its bit under the object lock, notifies listeners and requests a rebind. executeBindings later
 * takes and clears the bits atomically and applies the views. Bit 0x1 marks the item, 0x2 the
 * selected flag and 0x4 a full invalidation, which the constructor triggers so the first pass
 * fills both views.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;

import ua.gartevan.cosmos.ui.search.adapter.SearchItem;

public class SearchItemBindingImpl extends SearchItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public SearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 3 is the number of views to collect: slot 0 is the root container, 1 the title and 2 the
    // icon, all found through their binding tags because sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SearchItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[0],
        (TextView) bindings[1]);
    // Drops the tags that mapBindings used to find these views once they are held in fields.
    this.icon.setTag(null);
    this.container.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags; 0x4 lies inside both the 0x5 and 0x6 masks in
        // executeBindings, so the title and the icon are both rebound.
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
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for an unknown id so the caller can tell the variable does not belong to this
    // layout.
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((SearchItem) variable);
    }
    else if (BR.selected == variableId) {
      setSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(SearchItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Setting the bit under the same lock that executeBindings takes keeps a change made during
      // a pass from being lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setSelected(Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing inside the lock means a setter running after this point sets a
      // fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemName = null;
    float selectedIconAlpha = 0.0f;
    SearchItem item = mItem;
    java.lang.Boolean selected = mSelected;
    boolean selectedBoolean = false;

    long dirtyFlagsTemp = dirtyFlags & 0x7L;
    if (dirtyFlagsTemp != 0) {
        // 0x5 is the item bit or the full-invalidate bit; a null item leaves itemName null, so the
        // title is given null text.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox maps a null Boolean to false. Example: selected true gives alpha 1.0f,
            // while false or null gives the dimmed 0.4f.
            selectedBoolean = safeUnbox(selected);
            if ((dirtyFlags & 0x6L) != 0) {
                if (selectedBoolean) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }


            selectedIconAlpha = selectedBoolean ? 1.0f : 0.4f;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
        // api target 11
        if (getBuildSdkInt() >= 11) {

            this.icon.setAlpha(selectedIconAlpha);
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // api target 1
        TextViewBindingAdapter.setText(this.title, itemName);
    }
  }
}
