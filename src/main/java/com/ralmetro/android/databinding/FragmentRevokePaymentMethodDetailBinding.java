/*
 * Declares typed references to a screen's views: a MaskLoadingButton, an EditText, three icons
 * with three labels, a content LinearLayout and an included toolbar binding. The constructor
 * forwards the component, root and local field count to ViewDataBinding and stores each reference
 * as given.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;

public abstract class FragmentRevokePaymentMethodDetailBinding extends ViewDataBinding {
  public final MaskLoadingButton submitButton;

  public final EditText inputField;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final LinearLayout contentLayout;

  /**
   * The included toolbar layout is held as its own binding rather than as a view, so its views are
   * reached through that binding.
   */
  public final ToolbarSectionBinding toolbarSection;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  protected FragmentRevokePaymentMethodDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaskLoadingButton submitButton, EditText inputField,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, LinearLayout contentLayout,
      ToolbarSectionBinding toolbarSection, TextView firstLabel, TextView secondLabel,
      TextView thirdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.contentLayout = contentLayout;
    this.toolbarSection = toolbarSection;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }
}
