/*
 * Declares the typed views and the nested button binding of a back-confirmation bottom sheet,
 * together with the dialog object the layout binds to. Subclasses receive these views in the
 * constructor and decide how setDialog stores the dialog and refreshes the views.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.BackConfirmationBottomDialog;

public abstract class BottomSheetBackConfirmationBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final ButtonComponentBinding buttonComponent;

  public final TextView titleText;

  public final TextView messageText;

  /**
   * The dialog that click handling uses. setDialog sets it and getDialog reads it back.
   */
  protected BackConfirmationBottomDialog mDialog;

  protected BottomSheetBackConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, ButtonComponentBinding buttonComponent,
      TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.buttonComponent = buttonComponent;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setDialog(BackConfirmationBottomDialog dialog);

    public BackConfirmationBottomDialog getDialog() {
        return mDialog;
    }
}
