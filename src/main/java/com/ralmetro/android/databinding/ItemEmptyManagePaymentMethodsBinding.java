/*
 * View binding for the empty state of the manage-payment-methods list: a LinearLayout root holding
 * a title and a message. inflate creates the view and hands it to bind, which looks up both
 * children by id and throws if either one is absent.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.android.R;

public final class ItemEmptyManagePaymentMethodsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView emptyTitle;

  public final TextView emptyMessage;

  private ItemEmptyManagePaymentMethodsBinding(LinearLayout rootView,
      TextView emptyTitle, TextView emptyMessage) {
    this.rootView = rootView;
    this.emptyTitle = emptyTitle;
    this.emptyMessage = emptyMessage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemEmptyManagePaymentMethodsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means root is the inflated
    // layout itself, not the parent.
    View root = inflater.inflate(R.layout.item_empty_manage_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEmptyManagePaymentMethodsBinding bind(View rootView) {
    int id;
    // The labelled block lets a failed lookup break out while id still holds the id of the missing
    // view.
    missingId: {
      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      return new ItemEmptyManagePaymentMethodsBinding((LinearLayout) rootView, emptyTitle,
          emptyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of whichever child was not found, such as the
    // empty_message view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
