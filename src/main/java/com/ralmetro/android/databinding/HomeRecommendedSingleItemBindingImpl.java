/*
 * Implements the binding for R.layout.Y8 by finding nine views through an id table and passing
 * them to the superclass in slot order. mapBindings fills a 10-slot array, with the root at slot 0
 * and the mapped ids at slots 1 to 9. The binding keeps one dirty bit, 0x1. invalidateAll sets it
 * and schedules a rebind, hasPendingBindings reads it, and executeBindings clears it without
 * writing to any view.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class HomeRecommendedSingleItemBindingImpl extends HomeRecommendedSingleItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers follow the superclass argument order, not the id names: text_view3 is slot 1,
    // text_view5 slot 2, text_view4 slot 3, and image_view3 is last at 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_view3, 1);
    sViewsWithIds.put(R.id.text_view5, 2);
    sViewsWithIds.put(R.id.text_view4, 3);
    sViewsWithIds.put(R.id.image_view2, 4);
    sViewsWithIds.put(R.id.image_view1, 5);
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(R.id.text_view1, 7);
    sViewsWithIds.put(R.id.text_view2, 8);
    sViewsWithIds.put(R.id.image_view3, 9);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * All bits set at first, so the binding is pending until invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  public HomeRecommendedSingleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root plus the nine mapped ids; the count must stay one above the largest slot
    // number, 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private HomeRecommendedSingleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 5 and 8 are cast only to View, matching the superclass fields imageView1 and
    // textView2.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.ImageView) bindings[9]);
    this.mboundView0 = (android.view.View) bindings[0];
    // The root tag is cleared before setRootTag ties this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Written under the lock that hasPendingBindings and executeBindings also take.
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
    boolean variableSet = true;
    // Returns false for every id, because this layout declares no variables.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 observed fields, no field change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock makes hasPendingBindings false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
