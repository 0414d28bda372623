/*
 * Carries three flags for a server switch: whether the target is demo, whether a forced connect is
 * required, and whether DMA should be inverted. The shorter constructors leave the last two false.
 * After construction only forceConnectRequired can change, through its setter.
 */
package com.fenvetro.dxmobile.cosmos.util;

public class SwitchServerDataHolder {
    private boolean switchToDemo;
    private boolean forceConnectRequired = false;
    private boolean shouldInvertDMA = false;

    public SwitchServerDataHolder(boolean switchToDemo) {
        this.switchToDemo = switchToDemo;
    }

    public SwitchServerDataHolder(boolean switchToDemo, boolean forceConnectRequired) {
        this.switchToDemo = switchToDemo;
        this.forceConnectRequired = forceConnectRequired;
    }

    public SwitchServerDataHolder(boolean switchToDemo, boolean forceConnectRequired, boolean shouldInvertDMA) {
        this.switchToDemo = switchToDemo;
        this.forceConnectRequired = forceConnectRequired;
        this.shouldInvertDMA = shouldInvertDMA;
    }

    public boolean isForceConnectRequired() {
        return forceConnectRequired;
    }

    public boolean isShouldInvertDMA() {
        return shouldInvertDMA;
    }

    public boolean isSwitchToDemo() {
        return switchToDemo;
    }

    /**
     * This is the only mutable flag, so a holder can be created first and marked as needing a
     * forced connect later.
     */
    public void setForceConnectRequired(boolean forceConnectRequired) {
        this.forceConnectRequired = forceConnectRequired;
    }
}
