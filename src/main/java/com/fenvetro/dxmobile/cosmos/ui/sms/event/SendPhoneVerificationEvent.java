/*
 * Immutable event carrying phone, country code and the SMS-or-call choice from the verification
 * screen to an event processor.
 */
package com.fenvetro.dxmobile.cosmos.ui.sms.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Used to send phone to sms service
 */
public class SendPhoneVerificationEvent extends AbstractUIEvent {

    private final String phone;
    private final int countryCode;
    private final boolean viaCall;

    public SendPhoneVerificationEvent(Object source, String phone, int countryCode, boolean viaCall) {
        super(source);
        this.phone = phone;
        this.countryCode = countryCode;
        this.viaCall = viaCall;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isViaCall() {
        return viaCall;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Only a CosmosUIEventProcessor can handle this event. Any other processor gets false
        // without a call, and otherwise the processor's own result is returned.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor)processor).process(this);
    }
}
