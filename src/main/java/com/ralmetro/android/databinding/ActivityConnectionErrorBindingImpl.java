/*
 * Binds the connection-error layout. mapBindings collects the root and four views into a five-slot
 * array, and the first full rebind writes localized strings into the button and both texts. There
 * are no variables or observed fields, so invalidateAll is the only trigger for that write, and
 * the constructor calls it.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class ActivityConnectionErrorBindingImpl extends ActivityConnectionErrorBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the icon, in slot 4, is listed by id here; mapBindings fills slots 0 to 3 without an
    // entry in this table.
    sViewsWithIds.put(R.id.p6, 4);
  }
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  public ActivityConnectionErrorBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityConnectionErrorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.Button) bindings[3]
      );
    // Clears the tag on each view that the bindings write to, and on the root; the icon's tag is
    // left as it is.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.retryButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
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
    // Bit 0x1 is set only by invalidateAll. The strings are therefore written on the first pass
    // and after any later full invalidation, not on every rebind.
    if ((dirtyFlags & 0x1L) != 0) {
      // Each call passes a string resource and four null arguments to the project's localized-text
      // adapter.
      BindingAdapterKt.setLocalizedTextWithArgs(this.retryButton, R.string.Ke0, null, null, null, null);
      BindingAdapterKt.setLocalizedTextWithArgs(this.subtitleText, R.string.AC, null, null, null, null);
      BindingAdapterKt.setLocalizedTextWithArgs(this.titleText, R.string.BC, null, null, null, null);
    }
  }
}
