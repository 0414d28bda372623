/*
 * Declares the views and bindable variables of a margin info component: icons, labels and value
 * texts, a Group named marginGroup, and a constraint layout root. The three string variables and
 * the Boolean live in protected fields, and the generated subclass implements the abstract setters
 * below. The constructor assigns all eighteen views once, in its parameter order.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OrderMarginInfoComponentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final ImageView helpIcon;

  /**
   * Changing this Group's visibility changes that of every view it references in the constraint
   * layout.
   */
  @NonNull
  public final Group marginGroup;

  @NonNull
  public final TextView marginLabel;

  @NonNull
  public final TextView marginValue;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView requiredLabel;

  @NonNull
  public final TextView availableLabel;

  @NonNull
  public final TextView currentLabel;

  @NonNull
  public final TextView maxLabel;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView bottomLabel;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextView extraLabel;

  @Bindable
  protected String mTitleText;

  @Bindable
  protected String mSubtitleText;

  /**
   * A boxed Boolean, so it can be null as well as true or false; it stays null until a subclass
   * assigns it.
   */
  @Bindable
  protected Boolean mVisibility;

  @Bindable
  protected String mValueText;

  protected OrderMarginInfoComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leadingIcon, ImageView infoIcon, ImageView warningIcon,
      ImageView helpIcon, Group marginGroup, TextView marginLabel, TextView marginValue,
      ImageView statusIcon, TextView requiredLabel, TextView availableLabel, TextView currentLabel,
      TextView maxLabel, ImageView chevronIcon, ConstraintLayout rootLayout, TextView bottomLabel,
      TextView footerLabel, TextView hintLabel, TextView extraLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.infoIcon = infoIcon;
    this.warningIcon = warningIcon;
    this.helpIcon = helpIcon;
    this.marginGroup = marginGroup;
    this.marginLabel = marginLabel;
    this.marginValue = marginValue;
    this.statusIcon = statusIcon;
    this.requiredLabel = requiredLabel;
    this.availableLabel = availableLabel;
    this.currentLabel = currentLabel;
    this.maxLabel = maxLabel;
    this.chevronIcon = chevronIcon;
    this.rootLayout = rootLayout;
    this.bottomLabel = bottomLabel;
    this.footerLabel = footerLabel;
    this.hintLabel = hintLabel;
    this.extraLabel = extraLabel;
  }

  /**
   * The abstract setters accept null. Only getVisibility has a getter here, so the three string
   * values cannot be read back through this class.
   */
  public abstract void setTitle(@Nullable String value);

  public abstract void setSubtitle(@Nullable String value);

  public abstract void setVisibility(@Nullable Boolean value);

  public abstract void setValue(@Nullable String value);

    /**
     * Returns the stored Boolean as is, null included; callers must handle null before unboxing.
     */
    public Boolean getVisibility() {
        return mVisibility;
    }
}
