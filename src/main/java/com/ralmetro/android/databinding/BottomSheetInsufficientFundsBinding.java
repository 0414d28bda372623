/*
 * Exposes the views of an insufficient-funds bottom sheet: a plain action button, a loading
 * button, message and subtitle texts, and a nested icon button binding. It also holds an enabled
 * flag and a text value that the subclass sets.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.loading.widget.CosmosLoadingButton;

public abstract class BottomSheetInsufficientFundsBinding extends ViewDataBinding {
  public final Button actionButton;

  public final CosmosLoadingButton loadingButton;

  public final TextView messageText;

  public final ButtonComponentWithIconBinding buttonComponent;

  public final TextView subtitleText;

  /**
   * Nullable, stored by the subclass setter and not read in this class.
   */
  protected Boolean mEnabled;

  protected String mText;

  protected BottomSheetInsufficientFundsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, CosmosLoadingButton loadingButton,
      TextView messageText, ButtonComponentWithIconBinding buttonComponent,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.loadingButton = loadingButton;
    this.messageText = messageText;
    this.buttonComponent = buttonComponent;
    this.subtitleText = subtitleText;
  }
}
