/*
 * Generic single-method callback that receives a changed value of type V.
 */
package com.fenvetro.dxmarket.client.model.order.base;

public interface ValueChangeListener<V> {

    void onChanged(V value);

}
