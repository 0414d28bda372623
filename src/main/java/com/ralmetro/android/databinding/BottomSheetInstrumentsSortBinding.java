/*
 * Exposes the views of an instruments sort bottom sheet: a title, a custom radio group, and two
 * options, each made of a layout and a radio button. It also carries a selected value as a
 * bindable variable, which the subclass sets.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.instruments.sorts.custom.CustomRadioGroup;

public abstract class BottomSheetInstrumentsSortBinding extends ViewDataBinding {
  public final ConstraintLayout firstOptionLayout;

  public final AppCompatRadioButton firstOptionRadio;

  public final ConstraintLayout secondOptionLayout;

  public final AppCompatRadioButton secondOptionRadio;

  public final CustomRadioGroup sortGroup;

  public final TextView titleText;

  /**
   * Nullable selected value, stored by the subclass setter and not read in this class.
   */
  protected Boolean mSelected;

  protected BottomSheetInstrumentsSortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout firstOptionLayout, AppCompatRadioButton firstOptionRadio,
      ConstraintLayout secondOptionLayout, AppCompatRadioButton secondOptionRadio,
      CustomRadioGroup sortGroup, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstOptionLayout = firstOptionLayout;
    this.firstOptionRadio = firstOptionRadio;
    this.secondOptionLayout = secondOptionLayout;
    this.secondOptionRadio = secondOptionRadio;
    this.sortGroup = sortGroup;
    this.titleText = titleText;
  }
}
