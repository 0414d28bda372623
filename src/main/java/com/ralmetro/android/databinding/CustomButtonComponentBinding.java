/*
 * Abstract base for a button component. It holds one label TextView plus a button type, text,
 * enabled flag and loading flag for a subclass to bind. The setters for type, text and enabled are
 * abstract. The getters return the stored fields, which are null until set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.common.view.button.ButtonType;

public abstract class CustomButtonComponentBinding extends ViewDataBinding {

  protected ButtonType mButtonType;

  public final TextView labelText;

  protected String mButtonText;

  protected Boolean mEnabled;

  protected Boolean mLoading;

  protected CustomButtonComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  public abstract void setButtonType(ButtonType buttonType);

  public abstract void setButtonText(String buttonText);

  public abstract void setEnabled(Boolean enabled);

    public ButtonType getButtonType() {
        return mButtonType;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public Boolean getEnabled() {
        return mEnabled;
    }
}
