/*
 * Reports a navigation to /deposit/success on the crmbo host as a CreditCardDepositSuccessEvent
 * carrying the full URL, so the listener can read its query; only that case returns true.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.common;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.CreditCardDepositSuccessEvent;

import java.net.MalformedURLException;
import java.net.URL;

public class SuccessInterceptor extends UrlInterceptor {
    public SuccessInterceptor(UIEventListener eventListener) {
        super(eventListener);
    }

    @Override
    public boolean intercept(URL url) throws MalformedURLException {
        if (super.intercept(url)) {
            boolean isSuccess = url.getPath().equals((new URL("https://crmbo/deposit/success")).getPath());

            if (isSuccess) {
                eventListener.onEvent(new CreditCardDepositSuccessEvent(this, url));
                return true;
            }
        }
        return false;
    }
}
