/*
 * Contract for holders receiving one item of type T via setDataFromSecton.
 */
package com.fenvetro.dxmarket.client.ui.generic;

public interface SectionableViewHolder<T> {
    public void setDataFromSecton(T data);
}
