/*
 * Binds an InstrumentsCategoryItem to the category card by passing the item's header into the
 * included header binding. setCategoryItem and invalidateAll set dirty bits and request a rebind.
 * executeBindings clears the bits under the lock, calls setHeader only when the item changed or
 * everything was invalidated, and then runs the header binding's pending work. Invalidation,
 * pending checks and the lifecycle owner are forwarded to the header binding so the two stay in
 * step.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader;
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryItem;

public class HomeInstrumentsCategoryItemBindingImpl extends HomeInstrumentsCategoryItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The root at index 0 includes home_header_item into slot 2. The ids place the placeholder in
    // slot 1, the tab layout in slot 3 and the RecyclerView in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"home_header_item"}, new int[] {2}, new int[] {R.layout.home_header_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.placeholder, 1);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  private final LinearLayout rootLayout1;

  /**
   * Bit 0x1 means the header binding reported a change, 0x2 means a new item, and 0x4 means a full
   * rebind. The value starts as all ones and becomes 4 in the constructor.
   */
  private long mDirtyFlags = -1L;

  public HomeInstrumentsCategoryItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HomeInstrumentsCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The placeholder is wrapped only when its view was found; otherwise placeholderBinding is
    // null.
    super(bindingComponent, root, 1, (HomeHeaderItemBinding) bindings[2], bindings[1] != null ? ListPlaceholderBinding.bind((View) bindings[1]) : null, (RecyclerView) bindings[4], (TabLayout) bindings[3]);
    setContainedBinding(this.headerBinding);
    this.rootLayout1 = (LinearLayout) bindings[0];
    this.rootLayout1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return ON_HEADER_DATA_CHANGED((HomeHeaderItemBinding) object, fieldId);
    }
    return false;
  }
  /**
   * A BR._all notification sets 0x1 and returns true. Other field ids leave the flags as they are
   * and return false.
   */
  private boolean ON_HEADER_DATA_CHANGED(HomeHeaderItemBinding HO_HEADER_DATA, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setCategoryItem((InstrumentsCategoryItem) variable);
    } else  {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCategoryItem(InstrumentsCategoryItem CategoryItem) {
    this.mCategoryItem = CategoryItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InstrumentsCategoryItem categoryItem = mCategoryItem;
    HomeItemHeader InstrumentsCategoryItemHeader = null;
    // Mask 0x6 leaves out bit 0x1. After only a header notification (flags 0x1 & 0x6 = 0), the
    // header is not reread and setHeader is not called.
    if ((dirtyFlags & 0x6L) != 0) {

      if (categoryItem != null) {
        // read categoryItem.header
        InstrumentsCategoryItemHeader = categoryItem.getHeader();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.headerBinding.setHeader(InstrumentsCategoryItemHeader);
    }
    // This always runs, so the header binding's pending bindings execute on every pass even when
    // setHeader was skipped.
    ViewDataBinding.executeBindingsOn(headerBinding);
  }
}
