/*
 * Concrete binding that shows eventValue in the text view. setEventValue, also reached through
 * setVariable with BR.eventValue, stores the value, sets dirty bit 0x1, notifies property
 * observers and requests a rebind. invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the lock. When either bit is set, it unboxes the value (null gives 0) and passes
 * it with the text view to the BindingAdapterKt helper.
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

public class HomeTcCalendarEventDataItemBindingImpl extends HomeTcCalendarEventDataItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.view.View mboundView0;
  @NonNull

  private long mDirtyFlags = -1L;

  public HomeTcCalendarEventDataItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 for the root and 1 for the text view. Both are found by tag, since there is no
    // id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private HomeTcCalendarEventDataItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // The text view's lookup tag is cleared as well, because mapBindings located it by tag rather
    // than by id.
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x2 alone is enough, because executeBindings tests the 0x3 mask and either bit
      // refreshes the text.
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
    // Any other id returns false. A value that is not an Integer fails the cast below with a
    // ClassCastException.
    if (BR.eventValue == variableId) {
      setEventValue((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEventValue(@Nullable java.lang.Integer eventValue) {
    this.mEventValue = eventValue;
    synchronized(this) {
      // Bit 0x1 marks eventValue as changed. It is OR-ed in so that a pending 0x2 from
      // invalidateAll is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.eventValue);
    // requestRebind coalesces several sets before the next frame into one executeBindings pass.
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
    // The field is read after the flags are cleared, so a set arriving during this pass raises new
    // flags and causes another rebind.
    java.lang.Integer eventValue = mEventValue;
    int eventValueUnboxed = 0;

    // Example: after setEventValue(5) the flags are 0x1, and 0x1 & 0x3 is nonzero, so 5 is passed
    // on. With no dirty bit set, the text view is left as it is.
    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox turns a null eventValue into 0 instead of throwing.
      eventValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(eventValue);
      // Only the view and the number vary between calls. The remaining four arguments are always
      // null here.
      ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.text, eventValueUnboxed, null, null, null, null);
    }
  }
}
