/*
 * Callback that receives the full packed state from before and after each change.
 */
package com.fenvetro.dxmarket.client.application;

public interface ApplicationStateListener {
    void stateChanged(int oldState, int newState);
}
