/*
 * Declares an alert dialog layout's views: buttons, title, message and hint texts, plus two
 * included layouts held as their own bindings. It also declares one bindable loading value, which
 * a subclass sets through setLoading and getLoading reads back.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Subclasses must supply all seven views as non-null through the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class AlertDialogContentBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Boolean loading;
  // views
  @NonNull
  public final Button confirmButton;
  @NonNull
  public final TextView messageText;
  /**
   * Held as a binding, not a view, because it comes from an included layout.
   */
  @NonNull
  public final ProgressComponentBinding progressComponent;
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView hintText;
  /**
   * Also an included layout, exposed through its own binding type.
   */
  @NonNull
  public final EditTextPlusMinusBinding inputField;

  /**
   * @param component The bindings owner
   * @param view The root view for finding bound views
   * @param localFieldCount The local field count for allocating space for ResourceBindings and BindingClosures
   */
  protected AlertDialogContentBinding(@Nullable Object component, @NonNull View view,
      int localFieldCount, @NonNull Button confirmButton, @NonNull TextView messageText,
      @NonNull ProgressComponentBinding progressComponent, @NonNull Button cancelButton,
      @NonNull TextView titleText, @NonNull TextView hintText,
      @NonNull EditTextPlusMinusBinding inputField) {
    // localFieldCount sizes the slots the base class allocates for observables and included
    // bindings.
    super(component, view, localFieldCount);
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.progressComponent = progressComponent;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.hintText = hintText;
    this.inputField = inputField;
  }

  /**
   * Implementations decide how a new loading value is stored and applied.
   */
  public abstract void setLoading(@Nullable Boolean loading);

    /**
     * Returns whatever setLoading last stored, or null if it was never called.
     */
    public Boolean getLoading() {
        return loading;
    }
}
