/*
 * Event marking the end of a social sign-up, optionally carrying the social credentials; dispatch
 * goes only to Cosmos processors.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.api.authentication.social.SocialCredentialsTO;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class SocialSignUpFinishEvent extends AbstractUIEvent {
    /**
     * Not final, and left null by the source-only constructor.
     */
    private SocialCredentialsTO socialCredentials;

    public SocialSignUpFinishEvent(Object source, SocialCredentialsTO socialCredentials) {
        super(source);
        this.socialCredentials = socialCredentials;
    }

    /**
     * Source-only constructor: socialCredentials stays null, so getSocialCredentials returns null
     * for events built this way.
     */
    public SocialSignUpFinishEvent(Object source) {
        super(source);
    }

    public SocialCredentialsTO getSocialCredentials() {
        return socialCredentials;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The instanceof test guards the cast, so other processors get false; a Cosmos processor
        // handles it through its overload for this event class.
        return processor instanceof CosmosUIEventProcessor &&
                ((CosmosUIEventProcessor) processor).process(this);
    }
}
