/*
 * Declares typed fields for a dialog layout with a ListView, two ImageViews and two CheckBoxes,
 * holds one bindable ServerSelectorViewModel, and offers static factories that inflate R.layout.df
 * or bind an existing view. setViewModel is abstract so the concrete subclass can flag the change
 * and schedule a rebind; getViewModel returns whatever was last stored, or null before any call.
 * Overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for server_selector_dialog.xml; its Impl subclass binds viewModel onto the views.
 */
public abstract class ServerSelectorDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ListView serverList;

  @NonNull
  public final android.widget.ImageView clearIcon;

  @NonNull
  public final android.widget.ImageView openIcon;

  @NonNull
  public final android.widget.CheckBox firstCheckBox;

  @NonNull
  public final android.widget.CheckBox secondCheckBox;

  /**
   * Written only through the subclass's setViewModel; a null value is allowed.
   */
  @Bindable
  protected ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.ServerSelectorViewModel mViewModel;

  /**
   * The five view fields are final and set once here, in the order in which the concrete subclass
   * casts them from the mapped array; the text view that receives bound text stays private to the
   * subclass.
   */
  protected ServerSelectorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ListView serverList, android.widget.ImageView clearIcon, android.widget.ImageView openIcon, android.widget.CheckBox firstCheckBox, android.widget.CheckBox secondCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serverList = serverList;
    this.clearIcon = clearIcon;
    this.openIcon = openIcon;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
  }

  /**
   * Implementations must store into mViewModel, because getViewModel and the subclass's rebind
   * both read that field.
   */
  public abstract void setViewModel(@Nullable ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.ServerSelectorViewModel viewModel);

  @Nullable
  public ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.ServerSelectorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ServerSelectorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServerSelectorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServerSelectorDialogBinding>inflateInternal(inflater, R.layout.df, root, attachToRoot, component);
  }

  @NonNull
  public static ServerSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServerSelectorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ServerSelectorDialogBinding>inflateInternal(inflater, R.layout.df, null, false, component);
  }

  public static ServerSelectorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServerSelectorDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves a binding for the view against R.layout.df and casts it to this type.
    return (ServerSelectorDialogBinding)bind(component, view, R.layout.df);
  }
}
