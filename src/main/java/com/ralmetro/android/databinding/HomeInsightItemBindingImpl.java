/*
 * Binds an InsightHomeItem to the insight card by pushing the item's header into an included
 * header binding and giving the title a localized string. Setting the item or invalidating marks
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose bits are set. Invalidation, pending
 * checks, the lifecycle owner and execution are all forwarded to the included header binding.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader;
import ua.ralnorex.cosmos.ui.home.items.InsightHomeItem;

public class HomeInsightItemBindingImpl extends HomeInsightItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The root at index 0 includes home_header_item, whose binding lands in slot 2 of the
    // five-slot bindings array. Tabs and pager are found by id into slots 3 and 4, and slot 1
    // holds the title.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"home_header_item"}, new int[] {2}, new int[] {R.layout.home_header_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabs, 3);
    sViewsWithIds.put(R.id.pager, 4);
  }

  private final LinearLayout mboundView0;

  private final HomeHeaderItemBinding mboundView2;

  /**
   * Bit 1 means the item changed and bit 2 means a full rebind. invalidateAll in the constructor
   * replaces the all-ones start value with 2.
   */
  private long mDirtyFlags = -1L;

  public HomeInsightItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HomeInsightItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TabLayout) bindings[3], (TextView) bindings[1], (ViewPager2) bindings[4]);
    this.title.setTag(null);
    this.mboundView2 = (HomeHeaderItemBinding) bindings[2];
    setContainedBinding(this.mboundView2);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Pending work in the included header binding also counts, since executeBindings runs it.
    if (mboundView2.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setInsightItem((InsightHomeItem) variable);
    } else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInsightItem(InsightHomeItem InsightItem) {
    this.mInsightItem = InsightItem;
    synchronized(this) {
      mDirtyFlags |= 1L;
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
    InsightHomeItem insightItem = mInsightItem;
    HomeItemHeader InsightItemHeader = null;
    int titleR1 = 0;
    // Mask 3 covers both bits, so a new item or a full rebind rereads the header. A null item
    // leaves the header null, and that null is still passed to the header binding.
    if ((dirtyFlags & 3L) != 0) {

      if (insightItem != null) {
        // read insightItem.header
        InsightItemHeader = insightItem.getHeader();
      }
    }
    // The title's string resource is fixed, so it is applied only on a full rebind. For example,
    // flags of 1 give 1 & 2 = 0 and the title is left alone.
    if ((dirtyFlags & 2L) != 0) {
      // read @string/home_insight_title
      titleR1 = R.string.home_insight_title;
    }
    if ((dirtyFlags & 2L) != 0) {
      BindingAdapterKt.setLocalizedTextWithArgs(this.title, titleR1, null, null, null, null);
    }
    if ((dirtyFlags & 3L) != 0) {
      this.mboundView2.setHeader(InsightItemHeader);
    }
    // Runs the header binding's own pending bindings after setHeader, so the new header shows in
    // the same pass.
    ViewDataBinding.executeBindingsOn(mboundView2);
  }
}
