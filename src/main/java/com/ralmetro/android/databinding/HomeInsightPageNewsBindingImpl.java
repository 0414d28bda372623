/*
 * Switches the news page between its list and an empty state by observing the item's
 * showEmptyState LiveData. setNewsItem and invalidateAll set dirty bits and request a rebind.
 * executeBindings re-registers that LiveData as local field 0, so a later value change sets bit
 * 0x1 through onFieldChange, then shows rootLayout when the value is true and newsList otherwise.
 * The empty-message text is a fixed string resource applied only on full rebinds.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.home.items.LatestNewsHomeItem;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class HomeInsightPageNewsBindingImpl extends HomeInsightPageNewsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // There are no includes. These ids put tabLayout in slot 4 and contentFrame in slot 5, and the
    // constructor reads slot 0 as the root LinearLayout, 1 as newsList, 2 as rootLayout and 3 as
    // emptyMessage.
    sViewsWithIds.put(R.id.tabLayout, 4);
    sViewsWithIds.put(R.id.contentFrame, 5);
  }

  private final LinearLayout rootLayout1;

  private final TextView emptyMessage;

  /**
   * Bit 0x1 means the observed LiveData changed, 0x2 means a new item was set, and 0x4 means a
   * full rebind.
   */
  private long mDirtyFlags = -1L;

  public HomeInsightPageNewsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HomeInsightPageNewsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the showEmptyState LiveData registered in
    // executeBindings.
    super(bindingComponent, root, 1, (ConstraintLayout) bindings[2], (FrameLayout) bindings[5], (RecyclerView) bindings[1], (TabLayout) bindings[4]);
    this.rootLayout.setTag(null);
    this.rootLayout1 = (LinearLayout) bindings[0];
    this.rootLayout1.setTag(null);
    this.emptyMessage = (TextView) bindings[3];
    this.emptyMessage.setTag(null);
    this.newsList.setTag(null);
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return ON_DATA_CHANGED((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * A notification with BR._all marks bit 0x1 and returns true so a rebind follows. Other field
   * ids change nothing and return false.
   */
  private boolean ON_DATA_CHANGED(LiveData<Boolean> LO_DATA, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setNewsItem((LatestNewsHomeItem) variable);
    } else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNewsItem(LatestNewsHomeItem NewsItem) {
    this.mNewsItem = NewsItem;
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
    LatestNewsHomeItem newsItem = mNewsItem;
    boolean officeGoneNewsGone = false;
    boolean LO_INTERFACELatestNewsHomeItemGetShowEmptyStateValue = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> LO_INTERFACELatestNewsHomeItemGetShowEmptyState = null;
    java.lang.Boolean LO_INTERFACELatestNewsHomeItemGetShowEmptyStateGetValue = null;
    int noNewsErrorR1 = 0;

    if ((dirtyFlags & 0x7L) != 0) {


        if (newsItem != null) {
          // read newsItem.showEmptyState
          LO_INTERFACELatestNewsHomeItemGetShowEmptyState = newsItem.getShowEmptyState();
        }
        // This is called even when the item or its LiveData is null, which drops the observer on
        // any earlier LiveData so an old item's changes stop marking this binding dirty.
        updateLiveDataRegistration(0, LO_INTERFACELatestNewsHomeItemGetShowEmptyState);


        // A null item, a null LiveData or a null value all unbox to false. For example, an item
        // whose showEmptyState holds null gives false, so rootLayout is hidden and newsList is
        // shown.
        if (LO_INTERFACELatestNewsHomeItemGetShowEmptyState != null) {
          // read newsItem.showEmptyState.getValue()
          LO_INTERFACELatestNewsHomeItemGetShowEmptyStateGetValue = LO_INTERFACELatestNewsHomeItemGetShowEmptyState.getValue();
        }

        // read safeUnbox(newsItem.showEmptyState.getValue())
        LO_INTERFACELatestNewsHomeItemGetShowEmptyStateValue = ViewDataBinding.safeUnbox(LO_INTERFACELatestNewsHomeItemGetShowEmptyStateGetValue);
      // read !safeUnbox(newsItem.showEmptyState.getValue())
      officeGoneNewsGone = ViewDataBinding.safeUnbox(!LO_INTERFACELatestNewsHomeItemGetShowEmptyStateValue);
    }
    // The empty text resource is constant, so only a full rebind (0x4) loads it.
    if ((dirtyFlags & 0x4L) != 0) {
      // read @string/home_insight_empty
      noNewsErrorR1 = R.string.home_insight_empty;
    }
    // Visibility is recomputed whenever any of the three bits is set. For example, flags of 0x1
    // after a LiveData change give 0x1 & 0x7 = 1, and the two views always get opposite values.
    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdapterKt.setVisible(this.rootLayout, LO_INTERFACELatestNewsHomeItemGetShowEmptyStateValue);
      BindingAdapterKt.setVisible(this.newsList, officeGoneNewsGone);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // This adapter class is ua.ralnorex's BindingAdapterKt, not the imported ua.gartevan class of the
      // same name used for visibility above.
      ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.emptyMessage, noNewsErrorR1, null, null, null, null);
    }
  }
}
