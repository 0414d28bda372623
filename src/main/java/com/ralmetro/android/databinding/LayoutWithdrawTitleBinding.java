/*
 * Abstract data binding for a withdraw screen title bar that exposes a back button, three icons
 * and two text views, and holds a Boolean flag and a view model for subclasses to bind.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.withdraw.base.BaseWithdrawCommonViewModel;

public abstract class LayoutWithdrawTitleBinding extends ViewDataBinding {
  public final AppCompatImageButton backButton;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView centerIcon;

  public final AppCompatImageView rightIcon;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Has no setter here, so it changes only through subclass code.
   */
  protected Boolean enabledFlag;

  /**
   * Assigned by the subclass setter; getViewModel returns it as is, and it may be null.
   */
  protected BaseWithdrawCommonViewModel viewModel;

  protected LayoutWithdrawTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, AppCompatImageView leftIcon, AppCompatImageView centerIcon,
      AppCompatImageView rightIcon, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Implementations store the view model and schedule a rebind of the views that depend on it.
   */
  public abstract void setViewModel(BaseWithdrawCommonViewModel viewModel);

    public BaseWithdrawCommonViewModel getViewModel() {
        return viewModel;
    }
}
