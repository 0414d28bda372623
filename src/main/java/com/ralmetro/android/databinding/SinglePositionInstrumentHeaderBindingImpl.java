/*
 * Concrete header binding that owns two nested section bindings and keeps them in step with
 * itself. The constructor fills a fifteen-slot array: the root, twelve id-mapped views, and the
 * two includes at slots 8 and 9. It then marks each child as contained and marks itself dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * children. onFieldChange turns a whole-binding change in a child into dirty bit 0x1 or 0x2. The
 * header itself binds no variables, so its rebind pass only runs the children's pending bindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class SinglePositionInstrumentHeaderBindingImpl extends SinglePositionInstrumentHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 15 is the same array size that is passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // Both includes hang off the root (index 0) and reuse one layout. They land in slots 8 and 9,
    // top first and bottom second.
    sIncludes.setIncludes(0,
        new String[] {"attach_order_indicator_section", "attach_order_indicator_section"},
        new int[] {8, 9},
        new int[] {R.layout.c0, R.layout.c0});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.right_panel, 1);
    sViewsWithIds.put(R.id.counter_text, 2);
    sViewsWithIds.put(R.id.radius_label, 3);
    sViewsWithIds.put(R.id.extra_text, 4);
    sViewsWithIds.put(R.id.title_text, 5);
    sViewsWithIds.put(R.id.subtitle_text, 6);
    sViewsWithIds.put(R.id.footer_text, 7);
    // Slots jump from 7 to 10 because 8 and 9 are taken by the includes.
    sViewsWithIds.put(R.id.icon_left, 10);
    sViewsWithIds.put(R.id.footer_panel, 11);
    sViewsWithIds.put(R.id.value_text, 12);
    sViewsWithIds.put(R.id.badge_text, 13);
    sViewsWithIds.put(R.id.icon_center, 14);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Bit meanings: 0x1 means the top section changed, 0x2 the bottom section, and 0x4 a full
   * invalidation.
   */
  private long mDirtyFlags = -1L;

  public SinglePositionInstrumentHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private SinglePositionInstrumentHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves ids 0 and 1, which onFieldChange maps to the two sections.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.aries.ui.view.radius.RadiusTextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (AttachOrderIndicatorSectionBinding) bindings[8]
        , (AttachOrderIndicatorSectionBinding) bindings[9]
        , (android.view.View) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[14]);
    // Marking each child as contained routes a rebind that the child requests up to this binding,
    // so the child runs inside the header's pass.
    setContainedBinding(this.topIndicatorSection);
    setContainedBinding(this.bottomIndicatorSection);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than ORed, because a full invalidation replaces the per-child bits.
      mDirtyFlags = 0x4L;
    }
    // Children are invalidated before requestRebind, so the one pass that follows re-executes them
    // as well.
    topIndicatorSection.invalidateAll();
    bottomIndicatorSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either child counts as pending here, even when the header's own flags are
    // clear.
    if (topIndicatorSection.hasPendingBindings()) {
      return true;
    }
    if (bottomIndicatorSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Both children get the same lifecycle owner as the header.
    super.setLifecycleOwner(lifecycleOwner);
    topIndicatorSection.setLifecycleOwner(lifecycleOwner);
    bottomIndicatorSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 and 1 are the top and bottom sections; any other id is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeTopIndicatorSection((AttachOrderIndicatorSectionBinding) object, fieldId);
      case 1 :
        return onChangeBottomIndicatorSection((AttachOrderIndicatorSectionBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTopIndicatorSection(AttachOrderIndicatorSectionBinding topIndicatorSection, int fieldId) {
    // Only a whole-binding notification (BR._all) marks the top section dirty. A change to a
    // single property returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeBottomIndicatorSection(AttachOrderIndicatorSectionBinding bottomIndicatorSection, int fieldId) {
    // Same rule as the top section, but it sets bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The children run top first, then bottom, after the flags are cleared. The flags are not used
    // to decide whether a child runs.
    executeBindingsOn(topIndicatorSection);
    executeBindingsOn(bottomIndicatorSection);
  }
}
