/*
 * Concrete binding for the guest user guide dialog; it shows the text variable in a TextView
 * without an id, reached as slot 4 of the mapped array. setText stores the value, sets dirty bit
 * 0x1, notifies observers of BR.text and schedules a rebind. invalidateAll instead sets 0x2 for a
 * full refresh. executeBindings takes both bits and, when either is set, writes mText into that
 * TextView, so a null text is written through as well.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class DialogGuestUserGuideBindingImpl extends DialogGuestUserGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_layout, 1);
    sViewsWithIds.put(R.id.right_icon, 2);
    sViewsWithIds.put(R.id.left_icon, 3);
  }

  @NonNull
  private final android.view.View mboundView0;
  @NonNull
  private final android.widget.TextView mboundView4;

  private long mDirtyFlags = -1L;

  public DialogGuestUserGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, the three views with ids and the TextView without an id that
    // mapBindings finds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogGuestUserGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // Kept here rather than in the parent because it has no id; its tag is cleared like the
    // root's.
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with 0x2, so the next pass rewrites the text even if setText was never
      // called.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Example: setVariable(BR.text, "x") sets the text and returns true, and other ids return
    // false. A value for BR.text that is not a String fails at the cast.
    if (com.ralmetro.android.BR.text == variableId) {
      setText((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(@Nullable String text) {
    this.mText = text;
    synchronized(this) {
      // ORed in, so a pending full refresh (0x2) is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.ralmetro.android.BR.text);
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
      // Taken and cleared together under the lock, so a setText that arrives during the pass
      // leaves its bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // flag 0 (0x1L): text, flag 1 (0x2L): full refresh
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: after setText("5") dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the view shows
      // "5". After invalidateAll it is 0x2, and the current mText, possibly null, is applied.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mText);
    }
  }
}
