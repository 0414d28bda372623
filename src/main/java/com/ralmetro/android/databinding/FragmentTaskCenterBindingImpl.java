/*
 * Builds the task center binding by mapping the inflated view tree into fourteen slots: slot 0 is
 * the root, and slots 1 to 13 come from the view ids listed in sViewsWithIds. The constructor
 * casts each slot to its view type and hands them to the base class. There are no includes and no
 * observed fields, so the single dirty bit only records that a rebind was asked for, and
 * executeBindings clears it without writing to any view.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class FragmentTaskCenterBindingImpl extends FragmentTaskCenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no include tags, so mapBindings places views by id alone.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each slot number is the index the constructor reads; slot 0 is kept for the root.
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.secondary_text, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.caption_text, 5);
    sViewsWithIds.put(R.id.radius_frame, 6);
    sViewsWithIds.put(R.id.label_text, 7);
    sViewsWithIds.put(R.id.image_right, 8);
    sViewsWithIds.put(R.id.image_left, 9);
    sViewsWithIds.put(R.id.subtitle_text, 10);
    sViewsWithIds.put(R.id.primary_text, 11);
    sViewsWithIds.put(R.id.footer_text, 12);
    sViewsWithIds.put(R.id.icon_image, 13);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * All bits are set, so the binding reports pending work from creation.
   */
  private long mDirtyFlags = -1L;

  public FragmentTaskCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 14 slots are the root plus the 13 views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentTaskCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With 0 local fields nothing is observed, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[13]);
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the root's plain tag used while mapping; setRootTag then links the root view to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only one bit is used, and there are no child bindings to invalidate.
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
    variableSet = false;
    // Returns false for every variableId, so setting any variable on this binding has no effect.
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
      // Resetting to 0 under the lock makes hasPendingBindings return false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
