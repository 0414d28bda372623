package com.fenvetro.dxmarket.client.ui.generic.action;

/**
 * An action started from the UI. The callback runs once the action has done its part; the result
 * tells whether it was started.
 */
public interface UIAction {
    boolean execute(Runnable actionCompletedCallback);
}
