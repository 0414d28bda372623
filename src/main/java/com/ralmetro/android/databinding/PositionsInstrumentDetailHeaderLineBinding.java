/*
 * Base binding for a layout with a single LinearLayout, exposed as rowRoot; the constructor stores
 * it and forwards the rest to ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PositionsInstrumentDetailHeaderLineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rowRoot;

  protected PositionsInstrumentDetailHeaderLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rowRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowRoot = rowRoot;
  }
}
