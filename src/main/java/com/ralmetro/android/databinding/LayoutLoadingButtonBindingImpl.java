/*
 * Concrete binding for the loading button: it maps nine views and tracks nine dirty bits. Bits 0x1
 * to 0x80 each stand for one variable's setter, and 0x100 marks a full rebind. setVariable routes
 * BR ids to the setters, which set their bit and request a rebind. executeBindings then takes the
 * flags under the lock and updates only the views whose bit or 0x100 is set.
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

public class LayoutLoadingButtonBindingImpl extends LayoutLoadingButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1–6 hold the id'd views passed to the superclass. Slot 0 holds the root, and slots 7
    // and 8 hold two tagged TextViews without ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.subtitle, 1);
    sViewsWithIds.put(R.id.progress_layout, 2);
    sViewsWithIds.put(R.id.button_layout, 3);
    sViewsWithIds.put(R.id.icon, 4);
    sViewsWithIds.put(R.id.button, 5);
    sViewsWithIds.put(R.id.continue_button, 6);
  }

  @NonNull
  private final android.view.View mboundView0;
  /**
   * Kept only so its binding tag can be cleared in the constructor.
   */
  @NonNull
  private final android.widget.TextView mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;

  /**
   * Starts with all bits set. The constructor's invalidateAll replaces this with 0x100, so the
   * first pass applies every branch.
   */
  private long mDirtyFlags = -1L;

  public LayoutLoadingButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the slot count: the root, six id'd views and two id-less TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LayoutLoadingButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[6]);
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears binding tags so these views are not mistaken for unbound ones.
    this.mboundView0.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    // Tags the root with this binding, so bind on the same view returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x100 is part of every mask in executeBindings, so a full invalidate reruns each branch
      // even though no setter bit is set.
      mDirtyFlags = 0x100L;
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
    // Returns true when the id matches one of the eight variables. A wrong value type fails the
    // cast with a ClassCastException.
    if (BR.iconRes == variableId) {
      setIconRes((java.lang.Integer) variable);
    }
    else if (BR.labelRes == variableId) {
      setLabelRes((java.lang.Integer) variable);
    }
    else if (BR.backgroundRes == variableId) {
      setBackgroundRes((java.lang.Integer) variable);
    }
    else if (BR.textRes == variableId) {
      setTextRes((java.lang.Integer) variable);
    }
    else if (BR.enabled == variableId) {
      setEnabled((java.lang.Boolean) variable);
    }
    else if (BR.loading == variableId) {
      setLoading((java.lang.Boolean) variable);
    }
    else if (BR.textColorAttr == variableId) {
      setTextColorAttr((java.lang.Integer) variable);
    }
    else if (BR.progressColorAttr == variableId) {
      setProgressColorAttr((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIconRes(@Nullable java.lang.Integer iconRes) {
    this.mIconRes = iconRes;
    synchronized(this) {
      // Bit 0x1 selects the icon branch, mask 0x101.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.iconRes);
    // Only schedules the rebind. Several setters called in a row collapse into one executeBindings
    // pass with their bits OR-ed together.
    super.requestRebind();
  }

  @Override
  public void setLabelRes(@Nullable java.lang.Integer labelRes) {
    this.mLabelRes = labelRes;
    synchronized(this) {
      // Bit 0x2 selects the label branch, mask 0x102.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.labelRes);
    super.requestRebind();
  }

  @Override
  public void setBackgroundRes(@Nullable java.lang.Integer backgroundRes) {
    this.mBackgroundRes = backgroundRes;
    synchronized(this) {
      // Bit 0x4 selects the fill branch, mask 0x104.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.backgroundRes);
    super.requestRebind();
  }

  @Override
  public void setTextRes(@Nullable java.lang.Integer textRes) {
    this.mTextRes = textRes;
    synchronized(this) {
      // Bit 0x8 selects the subtitle text branch, mask 0x108.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.textRes);
    super.requestRebind();
  }

  @Override
  public void setEnabled(@Nullable java.lang.Boolean enabled) {
    this.mEnabled = enabled;
    synchronized(this) {
      // Bit 0x10 selects the enabled branch, mask 0x110.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.enabled);
    super.requestRebind();
  }

  @Override
  public void setLoading(@Nullable java.lang.Boolean loading) {
    this.mLoading = loading;
    synchronized(this) {
      // Bit 0x20 selects the progress branch, mask 0x120.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }

  @Override
  public void setTextColorAttr(@Nullable java.lang.Integer textColorAttr) {
    this.mTextColorAttr = textColorAttr;
    synchronized(this) {
      // Bit 0x40 selects the text colour branch, mask 0x140.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.textColorAttr);
    super.requestRebind();
  }

  @Override
  public void setProgressColorAttr(@Nullable java.lang.Integer progressColorAttr) {
    this.mProgressColorAttr = progressColorAttr;
    synchronized(this) {
      // Bit 0x80 appears in no mask in executeBindings, so this setter changes no view.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.progressColorAttr);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears under the lock; a setter racing with this pass sets its bit again and
      // gets another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Snapshots the fields so each branch uses one consistent value even if a setter runs
    // meanwhile.
    java.lang.Integer iconRes = mIconRes;
    java.lang.Integer labelRes = mLabelRes;
    java.lang.Integer backgroundRes = mBackgroundRes;
    java.lang.Integer textRes = mTextRes;
    java.lang.Boolean enabled = mEnabled;
    java.lang.Boolean loading = mLoading;
    java.lang.Integer textColorAttr = mTextColorAttr;

    // For example, after only setIconRes(5), dirtyFlags is 0x1: 0x1 & 0x101 is nonzero, so this
    // branch runs. 0x1 & 0x120 is 0, so progressLayout is left alone.
    if ((dirtyFlags & 0x101L) != 0) {
      // safeUnbox turns null into 0, so a null or 0 id leaves the current image in place.
      if (androidx.databinding.ViewDataBinding.safeUnbox(iconRes) != 0) {
        this.icon.setImageResource(androidx.databinding.ViewDataBinding.safeUnbox(iconRes));
      }
    }

    if ((dirtyFlags & 0x102L) != 0) {
      // Passes labelRes to the same adapter that the textColorAttr branch uses, with subtitle as
      // the target.
      if (androidx.databinding.ViewDataBinding.safeUnbox(labelRes) != 0) {
        ua.ralnorex.cosmos.base.BindingAdapterKt.setTextColorAttr(this.subtitle, androidx.databinding.ViewDataBinding.safeUnbox(labelRes));
      }
    }

    if ((dirtyFlags & 0x104L) != 0) {
      // The handed fill, a colour attribute, fills the enabled buttons; the disabled ones keep their grey. An id that
      // resolves to no colour (the drawables g0 and f0) leaves the layout's fill.
      int fill = ua.gartevan.cosmos.utils.ContextExtensionsKt.getThemeColor(this.button.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(backgroundRes));
      // A 0 fill skips the tint entirely, so both buttons keep whatever tint they had.
      if (fill != 0) {
        // A negative attribute in a state set matches views where that state is absent, here the
        // disabled ones.
        int[] disabled = {-android.R.attr.state_enabled};
        // The disabled set is listed first because the empty set matches every state. The disabled
        // colour comes from R.color.loading_button_background and falls back to fill if that list
        // has no match.
        android.content.res.ColorStateList tint = new android.content.res.ColorStateList(new int[][] {disabled, {}}, new int[] {
            androidx.core.content.ContextCompat.getColorStateList(this.button.getContext(), R.color.loading_button_background).getColorForState(disabled, fill), fill});
        // The same tint object goes to both buttons, so they always share one fill.
        this.button.setBackgroundTintList(tint);
        this.continueButton.setBackgroundTintList(tint);
      }
    }

    if ((dirtyFlags & 0x140L) != 0) {
      // Skipped for 0 or null, so the subtitle keeps its last colour.
      if (androidx.databinding.ViewDataBinding.safeUnbox(textColorAttr) != 0) {
        ua.ralnorex.cosmos.base.BindingAdapterKt.setTextColorAttr(this.subtitle, androidx.databinding.ViewDataBinding.safeUnbox(textColorAttr));
      }
    }

    if ((dirtyFlags & 0x108L) != 0) {
      // A 0 or null id leaves the existing text; otherwise the string resource is loaded by
      // setText.
      if (androidx.databinding.ViewDataBinding.safeUnbox(textRes) != 0) {
        this.subtitle.setText(androidx.databinding.ViewDataBinding.safeUnbox(textRes));
      }
    }

    if ((dirtyFlags & 0x110L) != 0) {
      // Null unboxes to false here, disabling the root. The buttons below are touched only for a
      // non-null value.
      this.mboundView0.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(enabled));
      if (enabled != null) {
        this.button.setEnabled(enabled);
        this.continueButton.setEnabled(enabled);
      }
    }

    if ((dirtyFlags & 0x120L) != 0) {
      // True shows progressLayout; false or null removes it from layout with GONE rather than
      // INVISIBLE.
      this.progressLayout.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(loading) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }
}
