/*
 * Callback with no arguments that signals something has finished.
 */
package com.fenvetro.dxmobile.cosmos;

public interface OnFinishListener {
    void onFinish();
}
