/*
 * Abstract base for a country picker row. It holds the six views a subclass resolves and the
 * CountryPickerModel the subclass stores in setModel and binds onto those views. Only getModel is
 * concrete, and it returns null until a model is set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.onboarding.steps.residence.CountryPickerModel;

public abstract class CountryPickerBinding extends ViewDataBinding {

  protected CountryPickerModel mModel;

  public final AppCompatImageView iconImage;

  public final TextView titleText;

  public final TextView nameText;

  public final AppCompatImageView chevronImage;

  public final ConstraintLayout container;

  public final TextView subtitleText;

  protected CountryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, TextView titleText, TextView nameText,
      AppCompatImageView chevronImage, ConstraintLayout container, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.nameText = nameText;
    this.chevronImage = chevronImage;
    this.container = container;
    this.subtitleText = subtitleText;
  }

  /**
   * The implementation stores the model, marks its dirty bit and schedules a rebind.
   */
  public abstract void setModel(CountryPickerModel model);

    public CountryPickerModel getModel() {
        return mModel;
    }
}
