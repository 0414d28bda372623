/*
 * Callback pairing a selection handler with a title lookup for one item type.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.viewholders;

public interface SpinnerSelectCallBack<T> {
    void onItemSelected(T item);

    String getTitle(T t);
}
