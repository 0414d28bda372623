/*
 * Base binding for a layout whose only public view is a LinearLayout container, holding the
 * Integer value a subclass binds.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PositionsCloseBtnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  protected Integer mValue;

  protected PositionsCloseBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * The subclass stores the value and schedules a rebind; getValue returns the last stored value.
   */
  public abstract void setValue(@Nullable Integer value);

    public Integer getValue() {
        return mValue;
    }
}
