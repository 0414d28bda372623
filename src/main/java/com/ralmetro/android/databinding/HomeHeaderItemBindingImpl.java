/*
 * Binds a section header: valueText shows the header's title resource, and titleText serves as an
 * action label that shows a fixed string, follows the header's showSeeAll LiveData for visibility
 * and forwards taps to the header's see-all callback. setHeader and LiveData changes set dirty
 * bits and request a rebind; executeBindings then takes and clears the bits and updates only the
 * matching views.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader;

public class HomeHeaderItemBindingImpl extends HomeHeaderItemBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg, 3);
  }

  // views
  private final LinearLayout rootLayout;
  // listeners
  private final View.OnClickListener clickListener;
  // Dirty flag
  private long mDirtyFlags = -1L;

  public HomeHeaderItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HomeHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is valueText and slot 2 titleText, neither in the id map; only the background image
    // at slot 3 is found by id. The one local field is for the showSeeAll LiveData.
    super(bindingComponent, root, 1, (ImageView) bindings[3],
        (TextView) bindings[2], (TextView) bindings[1]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit layout: 0x1 showSeeAll changed, 0x2 header replaced, 0x4 full rebind.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setHeader((HomeItemHeader) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeader(HomeItemHeader header) {
    this.header = header;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies under BR.item, the same id setVariable accepts for the header.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
          return onChangeHeaderRequestReloadData((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeHeaderRequestReloadData(LiveData HeaderRequestReloadData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    HomeItemHeader header = this.header;
    if (header != null) {
      Function0 onActionClick = header.getOnSeeAllClicked();
      if (onActionClick != null) {
        Unit unit = (Unit) onActionClick.invoke();
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    HomeItemHeader header = this.header;
    long headerDirtyFlags = 7L & dirtyFlags;
    int noText = 0;
    boolean actionVisible;
    int titleRes;
    if (headerDirtyFlags != 0L) {
      Boolean missingValue = null;
      LiveData actionVisibleData;
      if (header != null) {
        actionVisibleData = header.getShowSeeAll();
      } else {
        actionVisibleData = null;
      }
      updateLiveDataRegistration(0, actionVisibleData);
      // A null header, null LiveData or null value all give false through safeUnbox, so the action
      // label stays hidden until showSeeAll holds true.
      actionVisible = ViewDataBinding.safeUnbox(
          actionVisibleData != null ? (Boolean) actionVisibleData.getValue() : missingValue);
      // The title resource is re-read only when the header was replaced or on full rebind (mask
      // 6); a showSeeAll-only change (0x1) leaves titleRes 0 but also skips the valueText update
      // below.
      titleRes = (dirtyFlags & 6L) != 0L && header != null ? header.getTitleResId() : 0;
    } else {
      actionVisible = false;
      titleRes = 0;
    }
    // 0x4 is only set by invalidateAll()
    long fullRebindFlag = 4L & dirtyFlags;
    int actionTextRes = fullRebindFlag != 0L ? R.string.header_action : noText;
    // The fixed action label and its click listener are set only on full rebind; handleClick reads
    // the current header at tap time, so neither needs to change with it.
    if (fullRebindFlag != 0L) {
      this.titleText.setOnClickListener(clickListener);
      BindingAdapterKt.setTextResource(this.titleText, actionTextRes, null, null, null, null);
    }
    if (headerDirtyFlags != 0L) {
      ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.titleText, actionVisible);
    }
    if ((dirtyFlags & 6L) != 0L) {
      BindingAdapterKt.setTextResource(this.valueText, titleRes, null, null, null, null);
    }
  }
}
