/*
 * Exposes a LinearLayout as the root view of this ViewBinding through getRoot.
 */
package com.ralmetro.android.databinding;

public final class StringProtectorBinding implements androidx.viewbinding.ViewBinding {
  private android.widget.LinearLayout rootLayout;

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootLayout;
  }

}
