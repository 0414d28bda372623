/*
 * Holds the status dialog's title, value texts and button as public final fields, along with two
 * nullable Integer values that a subclass binds. The static inflate helpers inflate the
 * fragment_verify_status_dialog layout and return its binding, using the default component when
 * none is given. Subclasses implement the setters; the getters return the last stored values, null
 * until set.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class FragmentVerifyStatusDialogBinding extends ViewDataBinding {

  public final Button button;
  public final TextView firstValueText;
  public final TextView secondValueText;
  public final TextView titleText;

  /**
   * Both values are null until set; the subclass binds a null value as 0 through safeUnbox.
   */
  protected Integer firstValue;
  protected Integer secondValue;

  protected FragmentVerifyStatusDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, Button button, TextView firstValueText,
      TextView secondValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.firstValueText = firstValueText;
    this.secondValueText = secondValueText;
    this.titleText = titleText;
  }

  public abstract void setFirstValue(Integer firstValue);

  public abstract void setSecondValue(Integer secondValue);

  public static FragmentVerifyStatusDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVerifyStatusDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentVerifyStatusDialogBinding>inflateInternal(inflater, R.layout.fragment_verify_status_dialog, root, attachToRoot, component);
  }

    public Integer getFirstValue() {
        return firstValue;
    }

    public Integer getSecondValue() {
        return secondValue;
    }
}
