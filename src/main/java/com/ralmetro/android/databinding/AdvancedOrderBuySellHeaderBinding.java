package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A root LinearLayout with an included buy/sell header, whose binding is exposed as buySellHeader.
 * Five variables are declared with no abstract setters.
 */
@SuppressWarnings("unchecked")
public abstract class AdvancedOrderBuySellHeaderBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Boolean isExpanded;
  @Bindable
  protected Boolean isSelected;
  @Bindable
  protected Boolean isHighlighted;
  @Bindable
  protected String titleText;
  @Bindable
  protected String subtitleText;
  // views
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final BuySellHeaderBinding buySellHeader;

  /**
   * @param component The bindings owner
   * @param view The root view for finding bound views
   * @param localFieldCount The local field count for allocating space for ResourceBindings and BindingClosures
   * @param container The root layout.
   * @param buySellHeader The binding of the included buy/sell header.
   */
  protected AdvancedOrderBuySellHeaderBinding(@Nullable Object component, @NonNull View view,
      int localFieldCount, @NonNull LinearLayout container, @NonNull BuySellHeaderBinding buySellHeader) {
    super(component, view, localFieldCount);
    this.container = container;
    this.buySellHeader = buySellHeader;
  }
}
