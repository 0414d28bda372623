/*
 * View binding for the sheet header. It holds the inflated root and its title TextView and has no
 * variables or rebinding. inflate builds the view, adds it to parent when asked, then calls bind.
 * bind looks up the title by ID and throws if it is absent.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.android.R;

/**
 * View binding for withdrawal2_bottomsheet_header.xml.
 */
public final class Withdrawal2BottomsheetHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.TextView title;

  private Withdrawal2BottomsheetHeaderBinding(@NonNull View rootView, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Withdrawal2BottomsheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Withdrawal2BottomsheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind runs on the new root itself. Passing parent
    // still applies parent's layout params to that root.
    View root = inflater.inflate(R.layout.withdrawal2_bottomsheet_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Withdrawal2BottomsheetHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: if the view is found, the method returns early. If it is missing, control
    // breaks out to the error path, and id still holds the missing view's ID.
    missingId: {
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new Withdrawal2BottomsheetHeaderBinding(rootView, title);
    }
    // Turns the numeric ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
