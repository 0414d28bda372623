package com.ralmetro.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

/**
 * Small stepper views: minus button, plus button and value input. No binding variables are
 * declared.
 */
public abstract class EditTextPlusMinusSmallBinding extends ViewDataBinding {
  public final AppCompatImageButton minusButton;

  public final AppCompatImageButton plusButton;

  public final AppCompatEditText valueInput;

  /**
   * Parameter order must match the subclass's super call. Both buttons share a type, so a swap
   * would pass unnoticed.
   */
  protected EditTextPlusMinusSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton minusButton, AppCompatImageButton plusButton,
      AppCompatEditText valueInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.valueInput = valueInput;
  }
}
