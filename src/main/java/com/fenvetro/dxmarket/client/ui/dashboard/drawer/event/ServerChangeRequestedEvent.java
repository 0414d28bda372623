/*
 * Immutable event asking to switch to another server, carrying the target server name, platform
 * type and API version as given. processBy hands it to the processor overload for this class.
 */
package com.fenvetro.dxmarket.client.ui.dashboard.drawer.event;

import com.fenvetro.dxmarket.client.net.address.PlatformType;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Event of request to switch to another endpoint
 */
public class ServerChangeRequestedEvent extends AbstractUIEvent {
    private final String newServerName;
    private final PlatformType newPlatformType;
    private final String apiVersion;

    /**
     * The values are stored without checks, so null arguments reach the processor as null.
     */
    public ServerChangeRequestedEvent(Object source, String newServerName, PlatformType newPlatformType, String apiVersion) {
        super(source);
        this.newServerName = newServerName;
        this.newPlatformType = newPlatformType;
        this.apiVersion = apiVersion;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public PlatformType getNewPlatformType() {
        return newPlatformType;
    }

    public String getNewServerName() {
        return newServerName;
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        // The static type of this picks the processor's overload for server-change requests.
        return uiEventProcessor.process(this);
    }
}
