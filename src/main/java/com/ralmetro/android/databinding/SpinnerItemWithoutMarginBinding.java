/*
 * Exposes a TextView as the root view of this ViewBinding through getRoot.
 */
package com.ralmetro.android.databinding;

public final class SpinnerItemWithoutMarginBinding implements androidx.viewbinding.ViewBinding {
  private android.widget.TextView rootText;

  @Override
  public android.widget.TextView getRoot() {
    return rootText;
  }

}
