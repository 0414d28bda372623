/*
 * Applies subtitle, title and background to the section's labels and container, and drives the
 * included quantity edit row as a child binding. Setters set a dirty bit and request a rebind.
 * executeBindings snapshots and clears the bits, derives extra bits for whether the subtitle is
 * null, and writes only the views those bits cover; it then always runs the child's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the child, so
 * the pair behaves as one unit.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.background.BackgroundRes;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class QuantitySectionBindingImpl extends QuantitySectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, includes the quantity_edit_section layout, and that layout's binding lands
    // in slot 5 of the six-slot array.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"quantity_edit_section"}, new int[] {5}, new int[] {R.layout.we});
    sViewsWithIds = null;
  }

  private final ConstraintLayout container;

  /**
   * Bits: 0x1 child changed, 0x2 subtitle, 0x4 background, 0x10 title, 0x20 whole layout; within
   * executeBindings, 0x40 marks a null subtitle and 0x80 a non-null one.
   */
  private long mDirtyFlags = -1L;

  public QuantitySectionBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private QuantitySectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 registers the child binding as observed field 0, which
    // onFieldChange relies on.
    super(bindingComponent, root, 1
        , (com.ralmetro.android.databinding.QuantityEditSectionBinding) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Registers the included row as contained by this binding, so the row's rebinding is run from
    // this binding's pass.
    this.setContainedBinding(this.quantityEditSection);
    this.primaryLabel.setTag(null);
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.secondaryLabel.setTag(null);
    this.titleLabel.setTag(null);
    this.valueLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    this.quantityEditSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.quantityEditSection.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    if (BR.subtitle == variableId) {
      setSubtitle((java.lang.String) value);
    }
    else if (BR.background == variableId) {
      setBackground((ua.ralnorex.cosmos.core.background.BackgroundRes) value);
    }
    else if (BR.highlighted == variableId) {
      setHighlighted((java.lang.Boolean) value);
    }
    else if (BR.title == variableId) {
      setTitle((java.lang.String) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBackground(BackgroundRes Background) {
    this.background = Background;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.background);
    super.requestRebind();
  }

  @Override
  public void setHighlighted(Boolean Highlighted) {
    // Only stores the value: no bit is set and no rebind is requested, and executeBindings never
    // reads it.
    this.highlighted = Highlighted;
  }

  @Override
  public void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  public void setSubtitle(String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.quantityEditSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChildBindingChanged((com.ralmetro.android.databinding.QuantityEditSectionBinding) object, fieldId);
    }
    return false;
  }
  /**
   * A change reported for all of the child's properties sets bit 0x1 and returns true; other field
   * ids are ignored. Bit 0x1 falls in none of the view masks, so it only schedules a pass whose
   * last step runs the child.
   */
  private boolean onChildBindingChanged(QuantityEditSectionBinding childBinding, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;

      this.mDirtyFlags = 0;
    }
    String subtitle = this.subtitle;
    BackgroundRes background = this.background;
    String title = this.title;
    // Mask 0x22 covers a new subtitle or a whole-layout pass.
    long subtitleFlags = dirtyFlags & 0x22L;
    boolean subtitleVisible = false;
    boolean subtitleNotNull;
    if (subtitleFlags != 0) {
      subtitleNotNull = subtitle != null;
      if (subtitleFlags != 0) {
        if (subtitleNotNull) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
    }
    else {
      subtitleNotNull = false;
    }
    // The fixed string resource goes onto both the secondary and value labels only on whole-layout
    // passes, since nothing else sets 0x20.
    long staticTextFlags = dirtyFlags & 0x20L;
    int staticTextRes;
    if (staticTextFlags != 0) {
      staticTextRes = R.string.DW;
    }
    else {
      staticTextRes = 0;
    }
    long backgroundFlags = dirtyFlags & 0x24L;
    int bgTint;
    int bgRes;
    // A null background yields resource 0 and tint 0, and these are still passed to the container.
    if (backgroundFlags != 0 && background != null) {
      bgTint = background.getBgTint();
      bgRes = background.getBgRes();
    }
    else {
      bgRes = 0;
      bgTint = 0;
    }
    long titleFlags = dirtyFlags & 0x30L;
    // Example: the subtitle "" is non-null, so 0x80 is set, but isEmpty makes this false; the
    // label is hidden while its text is still set to "". A null subtitle sets 0x40 and leaves this
    // false too.
    boolean subtitleNotEmpty = (dirtyFlags & 0x80L) != 0 ? !(subtitle != null ? subtitle.isEmpty() : false) : false;
    long subtitleVisibilityFlags = dirtyFlags & 0x22L;
    // the subtitle label is shown only for a non-null, non-empty subtitle
    if (subtitleVisibilityFlags != 0 && subtitleNotNull) {
      subtitleVisible = subtitleNotEmpty;
    }
    if (subtitleVisibilityFlags != 0) {
      TextViewBindingAdapter.setText(this.primaryLabel, subtitle);
      BindingAdapterKt.setVisible(this.primaryLabel, subtitleVisible);
    }
    if (backgroundFlags != 0) {
      ua.ralnorex.cosmos.base.BindingAdapterKt.setBackgroundRes(this.container, bgRes);
      ua.ralnorex.cosmos.base.BindingAdapterKt.setBackgroundTint(this.container, bgTint);
    }
    if (staticTextFlags != 0) {
      ua.ralnorex.cosmos.base.BindingAdapterKt.setTextRes(this.secondaryLabel, staticTextRes, null, null, null, null);
      ua.ralnorex.cosmos.base.BindingAdapterKt.setTextRes(this.valueLabel, staticTextRes, null, null, null, null);
    }
    if (titleFlags != 0) {
      TextViewBindingAdapter.setText(this.titleLabel, title);
    }
    // Runs on every pass, so the child's own pending changes are applied in the same pass.
    ViewDataBinding.executeBindingsOn(this.quantityEditSection);
  }
}
