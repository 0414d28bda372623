/*
 * Supplies the send-email-to-client live object for a registry and builds its action requests.
 * getInstance looks up the name, "sendEmailToClient" by default. Only if nothing is registered
 * does it create an object with an empty SendEmailToClientActionResponseTO and register it.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionRequestTO;
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SendEmailToClientLO extends AbstractLO {
    protected SendEmailToClientLO(String name, UpdateResponse current) {
        super(name, current);
    }

    public static SendEmailToClientLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "sendEmailToClient");
    }

    private SendEmailToClientLO(String name) {
        super(name, new SendEmailToClientActionResponseTO());
    }

    public static SendEmailToClientLO getInstance(LiveObjectRegistry registry, String name) {
        // If the name is bound to an object of another class, this cast throws ClassCastException.
        SendEmailToClientLO lo = (SendEmailToClientLO) registry.getLiveObject(name);
        if (lo == null) {
            lo = new SendEmailToClientLO(name);
            registry.register(lo);
        }
        return lo;
    }

    public SendEmailToClientActionRequestTO newEmailToClientRequest() {
        return (SendEmailToClientActionRequestTO)newChangeRequest();
    }
}
