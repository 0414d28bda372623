/*
 * Abstract base for the server dialog binding. It holds three TextInputLayout fields and the
 * CustomServerViewModel that subclasses bind through setViewModel. The static inflate methods
 * inflate R.layout.custom_server_dialog without a parent and without attaching it, using either
 * the default component or a given one, and cast the result to this type.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.CustomServerViewModel;

public abstract class CustomServerDialogBinding extends ViewDataBinding {
  public final TextInputLayout firstInputLayout;

  public final TextInputLayout secondInputLayout;

  public final TextInputLayout thirdInputLayout;

  protected CustomServerViewModel mViewModel;

  protected CustomServerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
      TextInputLayout thirdInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
  }

  public abstract void setViewModel(CustomServerViewModel viewModel);

  public static CustomServerDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CustomServerDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // The cast succeeds only when the inflated layout is backed by a subclass of this type; the
    // null parent and false mean the caller must attach the root view itself.
    return (CustomServerDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_server_dialog, null, false, component);
  }

    public CustomServerViewModel getViewModel() {
        return mViewModel;
    }
}
