/*
 * Abstract binding for a four-step progress layout that exposes four icons, four labels and a
 * track view as public fields, with no bound variables.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutTaskProgressBarBinding extends ViewDataBinding {
  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ImageView fourthIcon;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  /**
   * Typed as a plain View because only its presence and position are bound, not any widget
   * behavior.
   */
  public final View progressTrack;

  protected LayoutTaskProgressBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      ImageView fourthIcon, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
      TextView fourthLabel, View progressTrack) {
    // The local field count is passed on untouched, and the views are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.progressTrack = progressTrack;
  }
}
