/*
 * Declares the icon and three text views of one layout along with the DropdownModel it shows,
 * leaving setModel for DropdownLayoutBindingImpl to implement. The view fields are final and set
 * once by the constructor. model is protected so the subclass can assign it, and getModel returns
 * whatever was last stored, which is null before any set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.listselection.DropdownModel;

public abstract class DropdownLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  protected DropdownModel model;

  protected DropdownLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setModel(@Nullable DropdownModel model);

    public DropdownModel getModel() {
        return model;
    }
}
