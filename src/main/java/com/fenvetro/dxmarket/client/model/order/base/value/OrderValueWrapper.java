/*
 * Holds one value and notifies a separate listener depending on whether the client or the server
 * changed it. It notifies only when the new value differs under Objects.equals, which also handles
 * nulls.
 */
package com.fenvetro.dxmarket.client.model.order.base.value;

import com.fenvetro.dxmarket.client.model.order.base.ValueChangeListener;

import java.util.Objects;

public class OrderValueWrapper<V> {

  private ValueChangeListener<V> changeByClientListener;
  private ValueChangeListener<V> changeByServerListener;
  private V value;

  private void notifyChangedByClient(V value) {
    if (changeByClientListener != null) {
      changeByClientListener.onChanged(value);
    }
  }

  private void notifyChangedByServer(V value) {
    if (changeByServerListener != null) {
      changeByServerListener.onChanged(value);
    }
  }

  public boolean changeByClient(V value) {
    // Returns whether anything changed, so a caller can tell a repeated value from a real update.
    boolean valueChanged = !Objects.equals(this.value, value);

    if (valueChanged) {
      this.value = value;
      notifyChangedByClient(value);
    }

    return valueChanged;
  }

  public boolean changeByServer(V value) {
    boolean valueChanged = !Objects.equals(this.value, value);

    if (valueChanged) {
      this.value = value;
      notifyChangedByServer(value);
    }

    return valueChanged;
  }

  public final V getValue() {
    return value;
  }

  /**
   * Each source has one listener; setting it again replaces it, and null silences it.
   */
  public void setChangeByClientListener(ValueChangeListener<V> changeByClientListener) {
    this.changeByClientListener = changeByClientListener;
  }

  public void setChangeByServerListener(ValueChangeListener<V> changeByServerListener) {
    this.changeByServerListener = changeByServerListener;
  }

  /**
   * Sets the value without notifying either listener, even when it differs.
   */
  public void setDefault(V value) {
    this.value = value;
  }
}
