/*
 * Base type for a quantity editing row. It exposes the decrement and increment images, the
 * EditText, the inner ConstraintLayout and the label as final fields, and it keeps the bound text
 * and hint strings. The setters are abstract, so a subclass decides how a new value marks work and
 * reaches the views. The getters here return the last stored value.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class QuantityEditSectionBinding extends ViewDataBinding {
  public final AppCompatImageView decrementButton;

  public final AppCompatImageView incrementButton;

  public final EditText quantityEditText;

  public final ConstraintLayout container2;

  public final TextView label;

  /**
   * Last value passed to setText; getText returns it exactly as stored, null included.
   */
  protected String text;

  protected String hint;

  protected QuantityEditSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView decrementButton, AppCompatImageView incrementButton,
      EditText quantityEditText, ConstraintLayout container2, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.quantityEditText = quantityEditText;
    this.container2 = container2;
    this.label = label;
  }

  public abstract void setText(String value);

  public abstract void setHint(String value);

    public String getText() {
        return text;
    }

    public String getHint() {
        return hint;
    }
}
