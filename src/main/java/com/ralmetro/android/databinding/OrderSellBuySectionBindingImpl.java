/*
 * Concrete sell/buy binding. Its constructors map the root and three id'd views, from one root or
 * from an array of roots. Each of the four setters stores a value, sets one dirty bit, notifies
 * listeners and requests a rebind. When the action handler is an OrderViewsActionHandler, its buy
 * flag is watched as local field 0, and changes to it set their own bit through onFieldChange.
 * executeBindings first decides which button stands for selling and which for buying, then colours
 * both from the two colours and marks the buying or selling side selected.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class OrderSellBuySectionBindingImpl extends OrderSellBuySectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sell_button, 1);
    sViewsWithIds.put(R.id.buy_button, 2);
    sViewsWithIds.put(R.id.spread_text, 3);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public OrderSellBuySectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  /**
   * For a layout with several roots; the first one is used as this binding's root.
   */
  public OrderSellBuySectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    this(bindingComponent, root[0], mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private OrderSellBuySectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the buy observable watched in executeBindings.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Full rebind bit. It is in both masks of executeBindings, so the colours and the selection
      // are both redone.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((java.lang.Object) variable);
    }
    else if (BR.actionHandler == variableId) {
      setActionHandler((java.lang.Object) variable);
    }
    else if (BR.sellBtnColor == variableId) {
      setSellBtnColor((java.lang.Integer) variable);
    }
    else if (BR.buyBtnColor == variableId) {
      setBuyBtnColor((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable java.lang.Object viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setActionHandler(@Nullable java.lang.Object actionHandler) {
    this.mActionHandler = actionHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.actionHandler);
    super.requestRebind();
  }

  @Override
  public void setSellBtnColor(@Nullable java.lang.Integer sellBtnColor) {
    this.mSellBtnColor = sellBtnColor;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.sellBtnColor);
    super.requestRebind();
  }

  @Override
  public void setBuyBtnColor(@Nullable java.lang.Integer buyBtnColor) {
    this.mBuyBtnColor = buyBtnColor;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.buyBtnColor);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the action handler's buy side (an ObservableBoolean); its change marks 0x20.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Dirty bits: 0x1 viewModel, 0x2 actionHandler, 0x4 sellBtnColor, 0x8 buyBtnColor, 0x10 everything,
    // 0x20 the handler's buy side. Modify position sells at sell_button and buys at buy_button; the order
    // screens wire them the other way round (sell_button buys), so each side's colour and mark go on the
    // button whose tap picks that side.
    boolean positionEditor = mViewModel instanceof ua.gartevan.cosmos.ui.order.OrderViewModel
        && ((ua.gartevan.cosmos.ui.order.OrderViewModel) mViewModel).isOrderClosing();
    // Recomputed on every pass, even when no dirty bit concerns the view model, so sellSide and
    // buySide follow its current closing state.
    android.widget.Button sellSide = positionEditor ? this.sellButton : this.buyButton;
    android.widget.Button buySide = positionEditor ? this.buyButton : this.sellButton;
    // Colours are reapplied when any setter ran or on a full rebind, because a new view model can
    // swap which button is which.
    if ((dirtyFlags & 0x1fL) != 0) {
      // The picked side's button is filled with its colour under dark words; the other is a faint tint of
      // its colour over the page, under the page's own words.
      int[][] states = {{android.R.attr.state_selected}, {}};
      // The state list is read in order and its empty set matches every state, so the selected
      // entry must stay first. Both colours come from the root view's theme.
      int words = com.google.android.material.color.MaterialColors.getColor(mboundView0, android.R.attr.textColorPrimary);
      int onFill = com.google.android.material.color.MaterialColors.getColor(mboundView0, R.attr.colorOnSecondary);
      Integer[] colors = {mSellBtnColor, mBuyBtnColor};
      android.widget.Button[] sides = {sellSide, buySide};
      for (int i = 0; i < 2; i++) {
        // A null colour leaves that button's previous tint and text colour as they were.
        if (colors[i] != null) {
          // When selected the button takes the full colour; otherwise it takes the same colour
          // with alpha 0x33, which is 51 of 255, about 20% opaque. For example, 0xFF00AA00 becomes
          // 0x3300AA00 when unselected.
          sides[i].setBackgroundTintList(new android.content.res.ColorStateList(states,
              new int[] {colors[i], androidx.core.graphics.ColorUtils.setAlphaComponent(colors[i], 0x33)}));
          // The text follows the same states: onFill when selected, the theme's primary text
          // colour otherwise.
          sides[i].setTextColor(new android.content.res.ColorStateList(states, new int[] {onFill, words}));
        }
      }
    }
    // Mask 0x33 covers viewModel, actionHandler, changes to the buy flag and a full rebind; the
    // colours play no part here.
    if ((dirtyFlags & 0x33L) != 0) {
      androidx.databinding.ObservableBoolean buy = mActionHandler instanceof ua.gartevan.cosmos.ui.order.OrderViewsActionHandler
          ? ((ua.gartevan.cosmos.ui.order.OrderViewsActionHandler) mActionHandler).getBuyObservable() : null;
      // Registering a new observable (or null) drops the old one, so a replaced handler stops
      // driving the buttons.
      updateRegistration(0, buy);
      // Example: buy true selects only buySide, false selects only sellSide, and with no handler
      // neither button is selected.
      boolean buying = buy != null && buy.get();
      buySide.setSelected(buying);
      sellSide.setSelected(buy != null && !buying);
    }
  }
}
