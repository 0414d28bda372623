/*
 * Concrete binding for R.layout.Ic. It maps the root, the RecyclerView that has an id and three
 * TextViews into a five-slot array. Each of the five setters stores its value, sets one dirty bit
 * (subtitle 0x1, title 0x2, titleVisible 0x4, hint 0x8, hintVisible 0x10), notifies observers and
 * requests a rebind. invalidateAll sets 0x20 as the full-rebind flag. executeBindings ANDs the
 * flags with a mask per view property, each mask being that property's bit plus 0x20. Subtitle
 * goes to the view in slot 2, title and its visibility to slot 3, and hint and its visibility to
 * slot 4.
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

public class NotificationSettingsFeatureItemBindingImpl extends NotificationSettingsFeatureItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the RecyclerView has an id, and it goes in slot 1. Slots 2 to 4 are the TextViews,
    // which mapBindings finds by their binding tags.
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  @NonNull
  private final android.view.View mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  private long mDirtyFlags = -1L;

  public NotificationSettingsFeatureItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root, the RecyclerView and three TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private NotificationSettingsFeatureItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears each tag after mapping; setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is the bit above the five variable bits (0x1 to 0x10), so any mask in executeBindings
      // that includes it matches.
      mDirtyFlags = 0x20L;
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
    // Routes by BR id to the typed setter. Passing a String for a Boolean id, or the other way
    // round, throws ClassCastException, and an unknown id returns false.
    if (BR.subtitle == variableId) {
      setSubtitle((java.lang.String) variable);
    }
    else if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (BR.titleVisible == variableId) {
      setTitleVisible((java.lang.Boolean) variable);
    }
    else if (BR.hint == variableId) {
      setHint((java.lang.String) variable);
    }
    else if (BR.hintVisible == variableId) {
      setHintVisible((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubtitle(@Nullable java.lang.String subtitle) {
    this.mSubtitle = subtitle;
    synchronized(this) {
      // Setters OR in their bit, so several changes before a frame add up. For example, setTitle
      // then setHint gives 0x2 | 0x8 = 0xa.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable java.lang.String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setTitleVisible(@Nullable java.lang.Boolean titleVisible) {
    this.mTitleVisible = titleVisible;
    synchronized(this) {
      // Bit 0x4 controls only the title view's visibility, not its text, so text and visibility
      // are updated separately.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.titleVisible);
    super.requestRebind();
  }

  @Override
  public void setHint(@Nullable java.lang.String hint) {
    this.mHint = hint;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.hint);
    super.requestRebind();
  }

  @Override
  public void setHintVisible(@Nullable java.lang.Boolean hintVisible) {
    this.mHintVisible = hintVisible;
    synchronized(this) {
      // Bit 0x10 is the highest variable bit and pairs with 0x20 in mask 0x30.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.hintVisible);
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
      // Reset under the lock, so a setter that runs later sets a fresh bit for the next pass
      // instead of being cleared here.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The values are copied into locals after the lock is released. A change made after this point
    // is applied on the next pass, because its bit is set again.
    java.lang.String subtitle = mSubtitle;
    java.lang.String title = mTitle;
    java.lang.Boolean titleVisible = mTitleVisible;
    java.lang.String hint = mHint;
    java.lang.Boolean hintVisible = mHintVisible;

    // With flags 0xa from the example above: 0xa & 0x21 = 0, so the subtitle is skipped, and the
    // title (0x22) and hint (0x28) masks match.
    if ((dirtyFlags & 0x21L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subtitle);
    }

    if ((dirtyFlags & 0x22L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, title);
    }

    // safeUnbox makes a null titleVisible false, so the title view is GONE and takes no layout
    // space until it is set to true.
    if ((dirtyFlags & 0x24L) != 0) {
      this.mboundView3.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(titleVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    if ((dirtyFlags & 0x28L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, hint);
    }

    // Same rule for the hint: null or false gives GONE, true gives VISIBLE, checked when
    // hintVisible changed (0x10) or on a full rebind (0x20).
    if ((dirtyFlags & 0x30L) != 0) {
      this.mboundView4.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(hintVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }
}
