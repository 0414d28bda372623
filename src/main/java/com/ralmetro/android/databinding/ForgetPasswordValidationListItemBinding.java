/*
 * Abstract binding for one password-rule row in list form, holding a title MaterialTextView, an
 * icon ImageView and the PasswordValidationItem variable. The constructor takes the views from the
 * subclass; this class declares no setter or getter, so the item is set through the subclass's
 * setItem or through setVariable.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.ralnorex.cosmos.unauthorized.ui.recover.validation.adapter.PasswordValidationItem;

public abstract class ForgetPasswordValidationListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ImageView iconView;

  @Bindable
  protected PasswordValidationItem item;

  protected ForgetPasswordValidationListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView titleText, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
  }
}
