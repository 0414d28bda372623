/*
 * Exposes a CardView as a view binding root; getRoot returns whatever rootView currently holds.
 */
package com.ralmetro.android.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemCryptoGuideBinding implements ViewBinding {
  private CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }

}
