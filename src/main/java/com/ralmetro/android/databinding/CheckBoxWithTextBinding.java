/*
 * Declares a binding with no typed view fields, only a CheckboxModel variable that the subclass
 * sets through setModel and getModel reads back.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.onboarding.steps.residence.CheckboxModel;

public abstract class CheckBoxWithTextBinding extends ViewDataBinding {
  protected CheckboxModel model;

  protected CheckBoxWithTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(CheckboxModel model);

    public CheckboxModel getModel() {
        return model;
    }
}
