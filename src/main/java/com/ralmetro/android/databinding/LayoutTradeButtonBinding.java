/*
 * View binding for a trade button layout that finds a title, a subtitle and three icons under a
 * ConstraintLayout root. inflate creates the layout and can attach it, then hands it to bind,
 * which looks up each required child by id and builds the holder. If any child is missing, bind
 * throws, naming the first id it failed to find.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.android.R;

/**
 * A view binding class for the <code>layout_trade_button</code> layout file.
 *
 * @see LayoutTradeButtonBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see LayoutTradeButtonBinding#bind(View)
 */
public final class LayoutTradeButtonBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it.
   */
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  private LayoutTradeButtonBinding(ConstraintLayout rootView, TextView titleText,
      TextView subtitleText, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutTradeButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters, but attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.Gb, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTradeButtonBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this block and skips the return, so the throw below runs
    // only when a view is missing.
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.AE;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.BE;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.JE;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.KE;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.LE;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException.
      return new LayoutTradeButtonBinding((ConstraintLayout) rootView, titleText, subtitleText,
          firstIcon, secondIcon, thirdIcon);
    }
    // Turns the missing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
