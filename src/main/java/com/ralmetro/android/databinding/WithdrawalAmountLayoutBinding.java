/*
 * Binds a layout whose LinearLayout root holds a title TextView, an amount EditText and a currency
 * TextView, each found by id under the given root. bind looks the three children up in order and
 * builds an instance only when all of them exist, and getRoot then returns that same root.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.android.R;

public final class WithdrawalAmountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText amountField;

  @NonNull
  public final TextView currencyView;

  private WithdrawalAmountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleView, @NonNull EditText amountField, @NonNull TextView currencyView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.amountField = amountField;
    this.currencyView = currencyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalAmountLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the id
    // that failed, so the message names the first missing view. For example, if the title is found
    // but the field is absent, the exception names withdrawal_amount_field's resource name. A root
    // that is not a LinearLayout fails at the cast below.
    missingId: {
      id = R.id.withdrawal_amount_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.withdrawal_amount_field;
      EditText amountField = ViewBindings.findChildViewById(rootView, id);
      if (amountField == null) {
        break missingId;
      }

      id = R.id.withdrawal_amount_currency;
      TextView currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      return new WithdrawalAmountLayoutBinding((LinearLayout) rootView, titleView, amountField,
          currencyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
