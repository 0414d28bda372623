/*
 * Holds references to the views of a description page: nine text labels, four rows each paired
 * with an icon, and an action button. No bindable variables are declared. Subclasses pass every
 * view in through the constructor and fill the texts during their own binding pass, not through
 * fields here.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ElectiveProfessionalDescFragmentBinding extends ViewDataBinding {
  public final TextView firstLabel;

  public final LinearLayout firstRow;

  public final ImageView firstIcon;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final TextView fifthLabel;

  public final TextView sixthLabel;

  /**
   * Typed as Button but receives a localized string resource in the same way as the labels.
   */
  public final Button actionButton;

  public final LinearLayout secondRow;

  public final ImageView secondIcon;

  public final TextView seventhLabel;

  public final LinearLayout thirdRow;

  public final ImageView thirdIcon;

  public final TextView eighthLabel;

  public final LinearLayout fourthRow;

  public final ImageView fourthIcon;

  public final TextView ninthLabel;

  /**
   * The ordinal names do not match slot positions in the bindings array; the subclass decides
   * which slot feeds each parameter.
   */
  protected ElectiveProfessionalDescFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstLabel, LinearLayout firstRow, ImageView firstIcon,
      TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel,
      TextView sixthLabel, Button actionButton, LinearLayout secondRow, ImageView secondIcon,
      TextView seventhLabel, LinearLayout thirdRow, ImageView thirdIcon, TextView eighthLabel,
      LinearLayout fourthRow, ImageView fourthIcon, TextView ninthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.firstRow = firstRow;
    this.firstIcon = firstIcon;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.actionButton = actionButton;
    this.secondRow = secondRow;
    this.secondIcon = secondIcon;
    this.seventhLabel = seventhLabel;
    this.thirdRow = thirdRow;
    this.thirdIcon = thirdIcon;
    this.eighthLabel = eighthLabel;
    this.fourthRow = fourthRow;
    this.fourthIcon = fourthIcon;
    this.ninthLabel = ninthLabel;
  }
}
