/*
 * Abstract binding with no view fields that stores a nullable loading flag, declares setLoading
 * for the subclass and exposes the value through getLoading.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressComponentBinding extends ViewDataBinding {

  protected Boolean loading;

  protected ProgressComponentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLoading(Boolean loading);

    public Boolean getLoading() {
        return loading;
    }
}
