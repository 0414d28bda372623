/*
 * Callback for a detected disconnect; DocumentUploader ignores it when isStop is true.
 */
package com.fenvetro.dxmobile.markets.model;

public interface DisconnectDetectionListener {
    public void onDisconnectDetected(boolean isStop);
}
