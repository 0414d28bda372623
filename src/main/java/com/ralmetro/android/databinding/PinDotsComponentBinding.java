/*
 * Abstract base binding for a four-dot PIN indicator. It holds the four dot views and the Integer
 * count that subclasses bind to them. setCount is abstract, and getCount returns the last stored
 * value, which may be null.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PinDotsComponentBinding extends ViewDataBinding {
  public final View dotOne;

  public final View dotTwo;

  public final View dotThree;

  public final View dotFour;

  protected Integer mCount;

  protected PinDotsComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dotOne, View dotTwo, View dotThree, View dotFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotOne = dotOne;
    this.dotTwo = dotTwo;
    this.dotThree = dotThree;
    this.dotFour = dotFour;
  }

  /**
   * Implementations store the count and schedule the dots to be refreshed.
   */
  public abstract void setCount(Integer count);

    public Integer getCount() {
        return mCount;
    }
}
