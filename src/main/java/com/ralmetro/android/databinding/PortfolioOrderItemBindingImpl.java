/*
 * Concrete binding for PortfolioOrderItemBinding. It resolves eight views in one mapBindings pass,
 * two of which are included sections using the same layout R.layout.c0, and it keeps those child
 * bindings in step with itself. One dirty-flag word holds three bits: 0x1 and 0x2 record changes
 * reported by the first and second child, and 0x4 records a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each apply to this binding and then to
 * both children.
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

public class PortfolioOrderItemBindingImpl extends PortfolioOrderItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: 0 is the root, 1 and 2 are the included sections placed under it, and 3 to 7
    // are the id-tagged views below.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"attach_order_indicator_section", "attach_order_indicator_section"},
        new int[] {1, 2},
        new int[] {R.layout.c0, R.layout.c0});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.badge, 3);
    sViewsWithIds.put(R.id.root_frame, 4);
    sViewsWithIds.put(R.id.subtitle, 5);
    sViewsWithIds.put(R.id.value_text, 6);
    sViewsWithIds.put(R.id.icon, 7);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public PortfolioOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PortfolioOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are two local fields: id 0 stands for firstIndicator and id 1 for secondIndicator, as
    // onFieldChange expects.
    super(bindingComponent, root, 2
        , (AttachOrderIndicatorSectionBinding) bindings[1]
        , (AttachOrderIndicatorSectionBinding) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]);
    // Makes this binding the container of each child before invalidateAll runs, so the children's
    // rebind requests are routed through this parent.
    setContainedBinding(this.firstIndicator);
    setContainedBinding(this.secondIndicator);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-invalidation bit and discards any child bits, since a full pass covers
      // them.
      mDirtyFlags = 0x4L;
    }
    firstIndicator.invalidateAll();
    secondIndicator.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A child with pending work counts even when this binding's own flags are clear.
    if (firstIndicator.hasPendingBindings()) {
      return true;
    }
    if (secondIndicator.hasPendingBindings()) {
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
    // The same lifecycle owner is handed to both children, so all three share it.
    super.setLifecycleOwner(lifecycleOwner);
    firstIndicator.setLifecycleOwner(lifecycleOwner);
    secondIndicator.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any other local field id is not observed and yields false.
    switch (localFieldId) {
      case 0 :
        return onChangeFirstIndicator((AttachOrderIndicatorSectionBinding) object, fieldId);
      case 1 :
        return onChangeSecondIndicator((AttachOrderIndicatorSectionBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFirstIndicator(AttachOrderIndicatorSectionBinding firstIndicator, int fieldId) {
    // Only BR._all, meaning the whole child changed, sets a bit; for example, flags of 0x4 become
    // 0x5. Any other field id leaves the flags alone and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSecondIndicator(AttachOrderIndicatorSectionBinding secondIndicator, int fieldId) {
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
    // The children run after this binding's flags are cleared, the first indicator before the
    // second.
    executeBindingsOn(firstIndicator);
    executeBindingsOn(secondIndicator);
  }
}
