/*
 * Holds typed references to eleven views of the take-profit order section and its three bindable
 * inputs, which are the same handler and view model types as the stop-loss section. A subclass
 * passes the views to the constructor and implements the three setters, choosing how each value
 * reaches the views. The getters return the stored fields.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ua.gartevan.cosmos.ui.order.OrderDataChangedHandler;
import ua.gartevan.cosmos.ui.order.OrderProtectionBlockHandler;
import ua.gartevan.cosmos.ui.order.OrderViewModel;
import ua.gartevan.cosmos.ui.order.utils.HoldableImageView;

public abstract class OrderTakeProfitSectionBinding extends ViewDataBinding {
  /**
   * Each view field is final and annotated non-null, so it is set once in the constructor and
   * never replaced.
   */
  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final HoldableImageView decreaseButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final HoldableImageView increaseButton;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final LinearLayout toggleLayout;

  @NonNull
  public final SwitchMaterial protectionSwitch;

  @NonNull
  public final TextView topCaption;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected OrderDataChangedHandler mDataChangedHandler;

  @Bindable
  protected OrderViewModel mViewModel;

  @Bindable
  protected OrderProtectionBlockHandler mProtectionBlockHandler;

  /**
   * The parameter order is not the declaration order: amountInput comes second, captionText third
   * and topCaption last. Each parameter goes to the field of the same name. _localFieldCount is
   * passed to ViewDataBinding as the number of observable slots.
   */
  protected OrderTakeProfitSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout amountLayout, EditText amountInput, TextView captionText,
      HoldableImageView decreaseButton, HoldableImageView increaseButton, LinearLayout toggleLayout,
      TextView hintText, TextView headerText, TextView valueText, SwitchMaterial protectionSwitch,
      TextView topCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLayout = amountLayout;
    this.amountInput = amountInput;
    this.captionText = captionText;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.toggleLayout = toggleLayout;
    this.hintText = hintText;
    this.headerText = headerText;
    this.valueText = valueText;
    this.protectionSwitch = protectionSwitch;
    this.topCaption = topCaption;
  }

  /**
   * Null is accepted. Whether a set value triggers a rebind is left to the subclass.
   */
  public abstract void setDataChangedHandler(@Nullable OrderDataChangedHandler dataChangedHandler);

  public abstract void setViewModel(@Nullable OrderViewModel viewModel);

  public abstract void setProtectionBlockHandler(
      @Nullable OrderProtectionBlockHandler protectionBlockHandler);

    /**
     * Reads the stored field directly and may return null. It does not execute pending bindings.
     */
    public OrderDataChangedHandler getDataChangedHandler() {
        return mDataChangedHandler;
    }

    public OrderViewModel getViewModel() {
        return mViewModel;
    }

    public OrderProtectionBlockHandler getProtectionBlockHandler() {
        return mProtectionBlockHandler;
    }
}
