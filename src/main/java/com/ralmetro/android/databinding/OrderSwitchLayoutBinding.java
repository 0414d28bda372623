package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding for a switch row with a label. The three bindable values are boxed and may be null.
 */
public abstract class OrderSwitchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial toggleSwitch;

  @Bindable
  protected Boolean mCheckedValue;

  @Bindable
  protected Integer mBadgeCount;

  @Bindable
  protected Boolean mLockedFlag;

  protected OrderSwitchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial toggleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleSwitch = toggleSwitch;
  }

  public abstract void setCheckedValue(@Nullable Boolean checkedValue);

  public abstract void setBadgeCount(@Nullable Integer badgeCount);

  public abstract void setLockedFlag(@Nullable Boolean lockedFlag);

    public Boolean getCheckedValue() {
        return mCheckedValue;
    }

    public Integer getBadgeCount() {
        return mBadgeCount;
    }

    public Boolean getLockedFlag() {
        return mLockedFlag;
    }
}
