/*
 * Declares the country-selection row binding, inflated from R.layout.Ma, with one bindable
 * SelectCountryModel. setModel is left to the subclass, which also refreshes the views. getModel
 * returns the last model set, or null before any.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.onboarding.steps.selectcountry.SelectCountryModel;

public abstract class ItemSelectCountryBinding extends ViewDataBinding {
  /**
   * Read by the subclass both at bind time and on each click, so replacing it changes what a later
   * click invokes.
   */
  protected SelectCountryModel model;

  protected ItemSelectCountryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemSelectCountryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSelectCountryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Ma, root, attachToRoot, component);
  }

  public abstract void setModel(SelectCountryModel model);


    public SelectCountryModel getModel() {
        return model;
    }
}
