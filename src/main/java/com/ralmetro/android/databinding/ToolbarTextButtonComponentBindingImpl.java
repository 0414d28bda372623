/*
 * Applies three values to the toolbar text button layout. visible switches the root between
 * VISIBLE and GONE, enabled sets the root's enabled state, and text fills the TextView in slot 2.
 * Each setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * takes and clears all bits under the lock and updates only the views whose bit, or the
 * invalidate-all bit 0x8, is set. setVariable routes BR ids to these setters.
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

public class ToolbarTextButtonComponentBindingImpl extends ToolbarTextButtonComponentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label, 1);
  }

  @NonNull
  private final android.view.View mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * Bits: 0x1 visible, 0x2 enabled, 0x4 text, 0x8 everything; -1L sets all of them before the
   * first pass.
   */
  private long mDirtyFlags = -1L;

  public ToolbarTextButtonComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The three slots are the root at 0, label at 1 by id, and the text view at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolbarTextButtonComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 2 is absent from the id table; this view receives the text value, not label.
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is part of every mask in executeBindings, so all three views refresh on the next pass.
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
    // An unmatched id falls to the else branch and returns false; a value of the wrong type throws
    // ClassCastException at the cast.
    if (BR.visible == variableId) {
      setVisible((java.lang.Boolean) variable);
    }
    else if (BR.enabled == variableId) {
      setEnabled((java.lang.Boolean) variable);
    }
    else if (BR.text == variableId) {
      setText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(@Nullable java.lang.Boolean visible) {
    this.mVisible = visible;
    synchronized(this) {
      // OR keeps the bits other setters set earlier, so several changes before the pass collapse
      // into one executeBindings.
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding are told about the property before the rebind is requested.
    notifyPropertyChanged(BR.visible);
    super.requestRebind();
  }

  @Override
  public void setEnabled(@Nullable java.lang.Boolean enabled) {
    this.mEnabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.enabled);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable java.lang.String text) {
    this.mText = text;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.text);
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
      // Taking and zeroing the flags under the lock means a setter that runs during the pass sets
      // a fresh bit and requests its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean visible = mVisible;
    java.lang.Boolean enabled = mEnabled;
    java.lang.String text = mText;

    // Example: after only setText, the flags are 0x4. Both 0x4 & 0x9 and 0x4 & 0xa are 0, while
    // 0x4 & 0xc is nonzero, so only the text is applied. After invalidateAll, 0x8 matches all
    // three masks.
    if ((dirtyFlags & 0x9L) != 0) {
      // safeUnbox turns null into false, so an unset visible value makes the root GONE, which also
      // removes it from layout.
      this.mboundView0.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(visible) ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    if ((dirtyFlags & 0xaL) != 0) {
      // A null enabled value likewise unboxes to false and disables the root.
      this.mboundView0.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(enabled));
    }

    if ((dirtyFlags & 0xcL) != 0) {
      // Writes to mboundView2 through the library's TextView adapter; label is never updated here.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
    }
  }
}
