/*
 * Declares the views of a card item, including the binding of an included button layout, and the
 * variables the card can hold. Those variables are a view model, a verification status, a
 * background resource, a click holder and a drawable id. Only the card holder and verify status
 * have abstract setters here; the getters return their stored values.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;
import ua.ralnorex.cosmos.ui.documents.uploadview.CardItemViewHolder;
import ua.ralnorex.cosmos.ui.menu.myprofile.MyProfileVerifyStatus;
import ua.gartevan.cosmos.ui.documents.VerificationCenterViewModel;

public abstract class CardItemLayoutBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ConstraintLayout cardLayout;

  public final TextView statusText;

  /**
   * This is a nested binding for the included button layout, not a plain view. The implementation
   * drives it through its own setters and runs its pending bindings.
   */
  public final ButtonComponentBinding buttonComponent;

  public final Button actionButton;

  protected VerificationCenterViewModel viewModel;

  protected MyProfileVerifyStatus verifyStatus;

  protected BackgroundRes backgroundRes;

  protected CardItemViewHolder cardHolder;

  protected Integer drawableResId;

  protected CardItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout cardLayout, TextView statusText,
      ButtonComponentBinding buttonComponent, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardLayout = cardLayout;
    this.statusText = statusText;
    this.buttonComponent = buttonComponent;
    this.actionButton = actionButton;
  }

  public abstract void setCardHolder(CardItemViewHolder cardHolder);

  public abstract void setVerifyStatus(MyProfileVerifyStatus verifyStatus);

    public CardItemViewHolder getCardHolder() {
        return cardHolder;
    }

    public MyProfileVerifyStatus getVerifyStatus() {
        return verifyStatus;
    }
}
