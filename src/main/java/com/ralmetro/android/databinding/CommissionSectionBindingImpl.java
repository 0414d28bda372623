/*
 * Concrete binding that copies three variables into views: iconVisible toggles iconView between
 * VISIBLE and GONE, and title and subtitle set the two TextViews. Each setter stores its value,
 * sets its own bit (0x1, 0x2, 0x4), notifies observers and schedules a pass; invalidateAll sets
 * bit 0x8 for everything. executeBindings takes and clears the mask under the lock, then touches
 * only the views whose bit or the 0x8 bit is set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class CommissionSectionBindingImpl extends CommissionSectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_view, 1);
    sViewsWithIds.put(R.id.subtitle_view, 2);
    sViewsWithIds.put(R.id.title_view, 3);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public CommissionSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CommissionSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for any other variable id, so a generic setVariable caller can tell the layout
    // does not declare it.
    if (BR.iconVisible == variableId) {
      setIconVisible((Boolean) variable);
    } else if (BR.title == variableId) {
      setTitle((String) variable);
    } else if (BR.subtitle == variableId) {
      setSubtitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIconVisible(@Nullable Boolean IconVisible) {
    this.mIconVisible = IconVisible;
    synchronized(this) {
      // Set before requestRebind so the pass scheduled next sees the bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.iconVisible);
    super.requestRebind();
  }

  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  public void setSubtitle(@Nullable String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.subtitle);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x9 is the icon bit plus the full-rebind bit; for example setTitle alone leaves 0x2, which
    // fails this test and the subtitle test (0xc) but passes the title test (0xa), so only
    // titleView is updated.
    if ((dirtyFlags & 0x9L) != 0) {
      // safeUnbox turns a null mIconVisible into false, so an unset value hides the icon.
      this.iconView.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mIconVisible) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // TextViewBindingAdapter.setText skips the update when the text is unchanged, and a null
      // title leaves the view empty.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mTitle);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, mSubtitle);
    }
  }
}
