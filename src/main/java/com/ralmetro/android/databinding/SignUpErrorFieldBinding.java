/*
 * Holds the string shown by an error field for a subclass to bind. setText is abstract so that the
 * subclass can mark the value dirty, and getText returns the last stored value.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SignUpErrorFieldBinding extends ViewDataBinding {
  protected String mText;

  protected SignUpErrorFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);

    public String getText() {
        return mText;
    }
}
