/*
 * Binds three variables, enabled, subtitle and title, onto two TextViews of the notification
 * settings category item. Each setter stores its value, sets its own dirty bit (enabled 0x1,
 * subtitle 0x2, title 0x4), notifies observers and requests a rebind. invalidateAll sets 0x8,
 * which stands for all of them. executeBindings takes the flags and updates only the views whose
 * bit, or 0x8, is set: enabled drives the project's setVisible adapter on the first TextView,
 * title sets that view's text, and subtitle sets the second view's text.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

public class NotificationSettingsCategoryItemBindingImpl extends NotificationSettingsCategoryItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views have ids here. With a null table, mapBindings fills slots 1 and 2 from the binding
    // tags that data binding layouts put on views with expressions.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.view.View mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  private long mDirtyFlags = -1L;

  public NotificationSettingsCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root and the two TextViews that carry expressions.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NotificationSettingsCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.view.View) bindings[0];
    // Each tag is cleared once mapBindings has read it, so only setRootTag's link to this binding
    // stays on the root.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the bit above the three variable bits, and every mask in executeBindings includes
      // it.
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
    // Dispatches by BR id and casts the Object to the setter's type, so a value of the wrong type
    // for an id throws ClassCastException. Ids not listed return false.
    if (BR.enabled == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (BR.subtitle == variableId) {
      setSubtitle((String) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnabled(@Nullable Boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      // Bit 0x1 is enabled's own bit. Together with 0x8 it forms mask 0x9 in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.enabled);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      // Bit 0x2 is subtitle's own bit, and mask 0xa (0x2 | 0x8) picks it up.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      // Bit 0x4 is title's own bit, read through mask 0xc (0x4 | 0x8).
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.title);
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
      // Snapshot and reset under the lock. The values are read after the lock, so a setter that
      // runs in between is still flagged for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean enabled = this.enabled;
    String subtitle = this.subtitle;
    String title = this.title;
    boolean enabledUnboxed = false;
    // Runs when enabled changed or on a full rebind. For example, after only setTitle the flags
    // are 0x4, so 0x4 & 0x9 = 0 and visibility is left alone.
    if ((dirtyFlags & 0x9L) != 0) {
      // safeUnbox turns a null Boolean into false, so an unset enabled is passed to setVisible as
      // false.
      enabledUnboxed = ViewDataBinding.safeUnbox(enabled);
      ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.mboundView1, enabledUnboxed);
    }
    // Same example: 0x4 & 0xc = 0x4, so only the title text is rewritten on that pass.
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
    }
    // Updates the second TextView when subtitle changed (0x2) or on a full rebind (0x8).
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subtitle);
    }
  }
}
