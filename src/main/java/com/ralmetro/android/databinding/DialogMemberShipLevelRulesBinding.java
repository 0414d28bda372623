/*
 * Gives typed access to dialog_member_ship_level_rules.xml, which exposes no child views, so only
 * the root held by ViewDataBinding is available. The public inflate and bind methods supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those overloads name
 * R.layout.E2 when calling inflateInternal or bind.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for dialog_member_ship_level_rules.xml.
 */
public abstract class DialogMemberShipLevelRulesBinding extends ViewDataBinding {
  /**
   * Takes no view parameters because the layout maps no ids; only the observed-field count reaches
   * the superclass.
   */
  protected DialogMemberShipLevelRulesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout params.
   */
  @NonNull
  public static DialogMemberShipLevelRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared by the three-argument inflate; passes the component through unchanged with R.layout.E2.
   */
  @NonNull
  @Deprecated
  public static DialogMemberShipLevelRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMemberShipLevelRulesBinding>inflateInternal(inflater, R.layout.E2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root receives no container layout params.
   */
  @NonNull
  public static DialogMemberShipLevelRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemberShipLevelRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMemberShipLevelRulesBinding>inflateInternal(inflater, R.layout.E2, null, false, component);
  }

  /**
   * The result is cast to this type, so the view passed in must come from R.layout.E2.
   */
  public static DialogMemberShipLevelRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemberShipLevelRulesBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMemberShipLevelRulesBinding)bind(component, view, R.layout.E2);
  }
}
