/*
 * Concrete TradeEditingTextPairBinding. The constructor finds the root plus four views by id,
 * passes them up, tags the root and invalidates everything. Its one variable, backgroundRes,
 * arrives either through setBackgroundRes or through the generic setVariable keyed by BR ids.
 * Either path stores the value, sets dirty bit 0x1, fires a property change and requests a rebind,
 * while invalidateAll uses bit 0x2. executeBindings takes and clears both bits without writing to
 * any view.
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

public class TradeEditingTextPairBindingImpl extends TradeEditingTextPairBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 must match the casts in the private constructor. Slot 0 is the root, so
    // mapBindings is asked for five slots.
    sViewsWithIds.put(R.id.question_mark_layout, 1);
    sViewsWithIds.put(R.id.first_text, 2);
    sViewsWithIds.put(R.id.second_text, 3);
    sViewsWithIds.put(R.id.icon, 4);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Bit 0x1 is set by setBackgroundRes and bit 0x2 by invalidateAll. For example, after
   * construction the value is 0x2, one setBackgroundRes call makes it 0x3, and executeBindings
   * resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public TradeEditingTextPairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TradeEditingTextPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits rather than adding to them.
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
    // Only BR.backgroundRes is accepted. The cast throws ClassCastException if variable is not an
    // Integer, while null passes through and is stored.
    if (BR.backgroundRes == variableId) {
      setBackgroundRes((java.lang.Integer) variable);
    }
    else {
      // Any other id is left unhandled and reported with false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBackgroundRes(@Nullable java.lang.Integer backgroundRes) {
    // The field is written outside the lock; only the flag update is synchronized.
    this.mBackgroundRes = backgroundRes;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners registered on this binding before the rebind is
    // requested.
    notifyPropertyChanged(BR.backgroundRes);
    // Schedules a binding pass rather than applying the value at once.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (count 0), so nothing reaches here with a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Both bits are cleared together, so hasPendingBindings returns false until the next setter
      // call or invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
