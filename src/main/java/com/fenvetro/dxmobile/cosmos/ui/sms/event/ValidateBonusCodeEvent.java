/*
 * Immutable event carrying bonus code, country code and phone from the submit button to an event
 * processor.
 */
package com.fenvetro.dxmobile.cosmos.ui.sms.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 *Used to send phone to bonus server
 */
public class ValidateBonusCodeEvent extends AbstractUIEvent {

    private final String bonusCode;
    private final int countryCode;
    private final String phone;

    public ValidateBonusCodeEvent(Object source, String bonusCode, int countryCode, String phone) {
        super(source);
        this.bonusCode = bonusCode;
        this.countryCode = countryCode;
        this.phone = phone;
    }

    public String getBonusCode() {
        return bonusCode;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Only a CosmosUIEventProcessor can handle this event. Other processors get false without
        // being called, and otherwise the processor's own result is returned.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor)processor).process(this);
    }
}
