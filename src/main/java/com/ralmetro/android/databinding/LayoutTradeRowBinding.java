/*
 * View binding for a trade row layout with an icon, a title and a subtitle. inflate always
 * inflates into the given parent and binds against that parent, so the holder's root is the parent
 * itself. bind looks up each child by id and throws, naming the first missing one.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.android.R;

/**
 * A view binding class for the <code>layout_trade_row</code> layout file.
 *
 * @see LayoutTradeRowBinding#inflate(LayoutInflater, ViewGroup)
 * @see LayoutTradeRowBinding#bind(View)
 */
public final class LayoutTradeRowBinding implements ViewBinding {
  /**
   * A plain View, since through inflate it is the caller's parent rather than a root from the
   * layout.
   */
  private final View rootView;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView subtitleText;

  private LayoutTradeRowBinding(View rootView, ImageView icon,
      TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutTradeRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Fails early with a clear message, because the layout is inflated into the parent and the
    // parent is also the root for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.Hb, parent);
    return bind(parent);
  }

  public static LayoutTradeRowBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of the block and skips the return, leading to the throw below.
    missingId: {
      // id is set before each lookup so the error names the view that was missing.
      id = R.id.FE;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ME;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.NE;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new LayoutTradeRowBinding(rootView, icon, titleText, subtitleText);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
