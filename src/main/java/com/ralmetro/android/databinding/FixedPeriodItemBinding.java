/*
 * Abstract binding for a fixed-period item that keeps a title TextView and three nullable
 * variables: checked, period and label. Subclasses implement the two abstract setters; in
 * FixedPeriodItemBindingImpl they also set dirty bits and request a rebind. The getters return the
 * stored values, and label has no getter.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FixedPeriodItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Nullable
  protected Boolean checked;

  @Nullable
  protected Integer period;

  @Nullable
  protected String label;

  protected FixedPeriodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setPeriod(@Nullable Integer period);

    public Boolean getChecked() {
        return checked;
    }

    public Integer getPeriod() {
        return period;
    }
}
