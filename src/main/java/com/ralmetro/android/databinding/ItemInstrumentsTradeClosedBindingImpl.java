/*
 * Binds a trade-closed instrument row: a root view whose background drawable and tint come from a
 * BackgroundRes, an included button layout and a title text view. setBackground, directly or
 * through setVariable, sets a dirty bit and asks for a rebind. executeBindings later takes and
 * clears the bits under the lock, reapplies the background when needed, and then always runs the
 * button's own pending bindings. Changes reported by the included button binding arrive through
 * onFieldChange as local field 0. Full invalidation and the lifecycle owner are passed down to the
 * button binding, so both layouts refresh together.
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

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.background.BackgroundRes;

public class ItemInstrumentsTradeClosedBindingImpl extends ItemInstrumentsTradeClosedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 is the included button_component, which sits directly in the root (index 0).
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"button_component"}, new int[] {1}, new int[] {R.layout.button_component});
    sViewsWithIds = new SparseIntArray();
    // The title view has an id but is never written in executeBindings, so it only needs slot 2 to
    // fill the base class's titleView field.
    sViewsWithIds.put(R.id.title_view, 2);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x4 before any
   * pass runs.
   */
  private long mDirtyFlags = -1L;

  public ItemInstrumentsTradeClosedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the size of the bindings array: slot 0 is the root, 1 the included button and 2 the
    // title view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemInstrumentsTradeClosedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field 0 observes the included button binding.
    super(bindingComponent, root, 1
        , (ButtonComponentBinding) bindings[1]
        , (android.widget.TextView) bindings[2]);
    // Links the included button binding to this one as its container.
    setContainedBinding(this.buttonComponent);
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the tag that located the root during mapping; setRootTag then records this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: earlier bits are folded into the all-bindings bit, which the 0x6 test
      // in executeBindings already covers.
      mDirtyFlags = 0x4L;
    }
    // The button is invalidated too, because its views are refreshed only through
    // executeBindingsOn at the end of each pass here.
    buttonComponent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (buttonComponent.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.background == variableId) {
      // A non-null value that is not a BackgroundRes throws ClassCastException here instead of
      // returning false.
      setBackground((BackgroundRes) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBackground(@Nullable BackgroundRes Background) {
    this.background = Background;
    synchronized(this) {
      // OR keeps bits that are still pending; for example, 0x1 from the button becomes 0x3.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.background);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.buttonComponent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeButtonComponent((ButtonComponentBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeButtonComponent(ButtonComponentBinding ButtonComponent, int fieldId) {
    // Only whole-object changes of the button binding set bit 0x1; any other property id returns
    // false and is not counted as a change.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing happen in one locked step, so a setter that runs during this pass
      // sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BackgroundRes background = this.background;
    int backgroundResId = 0;
    int backgroundTintColorId = 0;

    // 0x6 = background (0x2) | all bindings (0x4).
    if ((dirtyFlags & 0x6L) != 0) {
      // A null background leaves both ids at 0, and 0 is still passed to both adapters.
      if (background != null) {
        backgroundResId = background.getBgRes();
        backgroundTintColorId = background.getBgTint();
      }
      BindingAdapterKt.setBackgroundDrawableRes(this.mboundView0, backgroundResId);
      BindingAdapterKt.setBackgroundTintAttr(this.mboundView0, backgroundTintColorId);
    }
    // This runs on every pass whatever bits were set, so the button's own pending work is done
    // even when only bit 0x1 was dirty.
    ViewDataBinding.executeBindingsOn(this.buttonComponent);
  }
  /* flag mapping
      flag 0 (0x1L): buttonComponent
      flag 1 (0x2L): background
      flag 2 (0x4L): all bindings
  flag mapping end*/
}
