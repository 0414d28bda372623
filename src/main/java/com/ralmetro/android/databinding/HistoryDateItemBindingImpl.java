/*
 * Locates the six views of a row layout and assigns them to the superclass fields; no data is
 * written to any view. Five views are found by ID through sViewsWithIds, and the root LinearLayout
 * sits in slot 0, the only view whose tag is cleared. invalidateAll sets bit 0x1 and
 * executeBindings merely clears it.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

public class HistoryDateItemBindingImpl extends HistoryDateItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot mapping used by the constructor: P5 goes to secondaryText, N5 to icon, O5 to
    // primaryText, L5 to label and M5 to subtitle.
    sViewsWithIds.put(R.id.P5, 1);
    sViewsWithIds.put(R.id.N5, 2);
    sViewsWithIds.put(R.id.O5, 3);
    sViewsWithIds.put(R.id.L5, 4);
    sViewsWithIds.put(R.id.M5, 5);
  }

  public HistoryDateItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private HistoryDateItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (ImageView) bindings[2]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[1]
        , (LinearLayout) bindings[0]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The constructor's invalidateAll replaces the -1 start value with 0x1 before any read.
   */
  private long mDirtyFlags = -1L;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Accepts any ID and stores nothing, since the binding declares no variables.
      return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
