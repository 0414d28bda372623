/*
 * A single-method callback that receives the new state as a String.
 */
package com.fenvetro.dxmarket.client.util;

public interface ChangeStateListener {
    void onStateChanged(String state);
}
