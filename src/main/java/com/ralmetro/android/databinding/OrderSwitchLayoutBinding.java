/*
 * Declares the switch row's public switch view and five boxed bindable inputs: checked state,
 * title resource, lock flag, invalid flag and visibility. OrderSwitchLayoutBindingImpl stores each
 * through its setter and applies it to the views.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding for a switch row with a label. The five bindable values are boxed and may be null.
 */
public abstract class OrderSwitchLayoutBinding extends ViewDataBinding {
  /**
   * The only view exposed publicly. The row's root and label stay private in the subclass.
   */
  @NonNull
  public final SwitchMaterial switchView;

  /**
   * Each field stays null until its setter runs. The subclass treats null as false for every
   * Boolean.
   */
  @Bindable
  protected Boolean mCheckedValue;

  @Bindable
  protected Integer mTitleRes;

  @Bindable
  protected Boolean mLockedFlag;

  @Bindable
  protected Boolean mInvalid;

  @Bindable
  protected Boolean mVisible;

  protected OrderSwitchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
  }

  /**
   * Setters accept null; the subclass decides how null reaches the views.
   */
  public abstract void setCheckedValue(@Nullable Boolean checkedValue);

  public abstract void setTitleRes(@Nullable Integer titleRes);

  public abstract void setLockedFlag(@Nullable Boolean lockedFlag);

  public abstract void setInvalid(@Nullable Boolean invalid);

  public abstract void setVisible(@Nullable Boolean visible);

    public Boolean getCheckedValue() {
        return mCheckedValue;
    }

    public Integer getTitleRes() {
        return mTitleRes;
    }

    public Boolean getLockedFlag() {
        return mLockedFlag;
    }

    public Boolean getInvalid() {
        return mInvalid;
    }

    public Boolean getVisible() {
        return mVisible;
    }
}
