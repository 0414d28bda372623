/*
 * Binds a LinearLayout to its label TextView and account Spinner children, looking each one up by
 * resource ID. The constructor is private, so bind is the only entry point. It returns a filled
 * binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.android.R;

public final class AccountChooserLayoutBinding implements ViewBinding {
  public final Spinner accountSpinner;

  public final TextView labelText;

  private final LinearLayout rootView;

  private AccountChooserLayoutBinding(LinearLayout rootView, TextView labelText,
      Spinner accountSpinner) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.accountSpinner = accountSpinner;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AccountChooserLayoutBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the shared throw, leaving id set to the
    // missing view's ID; the label is checked before the spinner.
    missingId: {
      id = R.id.XE;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.BN;
      Spinner accountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accountSpinner == null) {
        break missingId;
      }

      return new AccountChooserLayoutBinding((LinearLayout) rootView, labelText, accountSpinner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
