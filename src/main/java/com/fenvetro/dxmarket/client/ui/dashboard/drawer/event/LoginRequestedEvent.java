/*
 * Event asking for a login with the given credentials. It also carries whether the progress
 * indication may be closed and an optional social network type. processBy hands the event to the
 * processor overload for this class.
 */
package com.fenvetro.dxmarket.client.ui.dashboard.drawer.event;

import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum;

/**
 * Event of request to login using provided credentials
 */
public class LoginRequestedEvent extends AbstractUIEvent {
    private final CredentialsTO credentials;
    private final boolean indicationClosable;
    /**
     * The field is not final because the social constructor sets it after delegating to this(...).
     * It stays null for the other two constructors.
     */
    private SocialNetworkTypeEnum socialNetworkType;

    public LoginRequestedEvent(Object source, CredentialsTO credentials) {
        // Plain login requests default to a closable indication.
        this(source, credentials, true);
    }

    public LoginRequestedEvent(Object source, CredentialsTO credentials, boolean indicationClosable){
        super(source);
        this.credentials = credentials;
        this.indicationClosable = indicationClosable;
    }

    public LoginRequestedEvent(Object source, CredentialsTO credentials, SocialNetworkTypeEnum socialNetworkType) {
        this(source, credentials, true);
        this.socialNetworkType = socialNetworkType;
    }

    public CredentialsTO getCredentials() {
        return credentials;
    }

    public SocialNetworkTypeEnum getSocialNetworkType() {
        return socialNetworkType;
    }

    public boolean isIndicationClosable() {
        return indicationClosable;
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        // Passing this with its static type selects the processor's overload for
        // LoginRequestedEvent at compile time.
        return uiEventProcessor.process(this);
    }
}
