/*
 * Abstract binding for an SMS code entry layout: it exposes the input layout and a text view, and
 * keeps the code LiveData that subclasses bind through setCodeData.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutSmsInputLayoutNewBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass setter; getCodeData returns it as is, and it may be null.
   */
  protected MutableLiveData mCodeData;

  public final TextInputLayout inputLayout;

  public final TextView textView17;

  protected LayoutSmsInputLayoutNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout inputLayout, TextView textView17) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.textView17 = textView17;
  }

  /**
   * Implementations are expected to register the LiveData for observation as well as store it.
   */
  public abstract void setCodeData(MutableLiveData codeData);

    public MutableLiveData getCodeData() {
        return mCodeData;
    }
}
