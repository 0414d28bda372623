/*
 * Abstract binding for one password-rule row in its focused form, holding a title
 * MaterialTextView, an icon ImageView and the PasswordValidationItem variable. The subclass
 * receives the views through the constructor and implements setItem, and getItem returns the last
 * item set, or null before any call.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.ralnorex.cosmos.unauthorized.ui.recover.validation.adapter.PasswordValidationItem;

public abstract class ForgetPasswordValidationFocusItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ImageView iconView;

  @Bindable
  protected PasswordValidationItem item;

  protected ForgetPasswordValidationFocusItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView titleText, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
  }

  public abstract void setItem(@Nullable PasswordValidationItem item);

    public PasswordValidationItem getItem() {
        return item;
    }
}
