/*
 * UI action that asks the transport service manager to switch to another server name and platform
 * type. It closes the requesting UI only when the manager reports that the change went ahead.
 */
package com.fenvetro.dxmarket.client.ui.dashboard.drawer.action;

import com.fenvetro.dxmarket.client.net.address.PlatformType;
import com.fenvetro.dxmarket.client.ui.generic.action.UIAction;
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager;

/**
 * Action to switch currently used endpoint
 */
public class ChangeServerAction implements UIAction {
    private final TransportServiceManager manager;
    private final String newServerName;
    private final PlatformType newPlatformType;
    /**
     * This stays false unless the four-argument constructor is used, and it is passed unchanged to
     * changeServer.
     */
    private boolean forceConnectRequired = false;

    public ChangeServerAction(TransportServiceManager manager, String newServerName, PlatformType newPlatformType) {
        this.manager = manager;
        this.newServerName = newServerName;
        this.newPlatformType = newPlatformType;
    }

    public ChangeServerAction(TransportServiceManager manager, String newServerName, PlatformType newPlatformType, boolean forceConnectRequired) {
        this.manager = manager;
        this.newServerName = newServerName;
        this.newPlatformType = newPlatformType;
        this.forceConnectRequired = forceConnectRequired;
    }

    @Override
    public boolean execute(Runnable requestCloser) {
        if (manager.changeServer(newServerName, newPlatformType, forceConnectRequired)) {
            // requestCloser may be null, in which case a successful change just skips the closing
            // step.
            if (requestCloser != null) {
                requestCloser.run();
            }
        }
        // True is returned whether or not changeServer accepted the switch.
        return true;
    }
}
