/*
 * Reports successful redirects: the /deposit/success path gives a card or alternative-method
 * success event chosen by the query, and any other URL whose query has status=approved gives an
 * ApmDepositSuccessEvent.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.safecharge;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.ApmDepositSuccessEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.CreditCardDepositSuccessEvent;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Intercept using success query and return success event.
 */
public class SafeChargeSuccessInterceptor extends SafeChargeUrlInterceptor {

    public static final String STATUS_APPROVED = "status=approved";

    public SafeChargeSuccessInterceptor(UIEventListener eventListener) {
        super(eventListener);
    }

    @Override
    public boolean intercept(URL url) throws MalformedURLException {
        if (super.intercept(url)) {
            // The path alone decides this branch; unlike the common SuccessInterceptor, this class
            // adds no crmbo host test.
            boolean isSuccess = url.getPath().equals((new URL("https://crmbo/deposit/success")).getPath());
            if (isSuccess) {
                // in case of credit card payment return a CreditCardDepositSuccessEvent
                // otherwise return a ApmDepositSuccessEvent
                if (url.getQuery() != null && url.getQuery().contains("payment_method=cc_card")) {
                    eventListener.onEvent(new CreditCardDepositSuccessEvent(this, url));
                } else {
                    eventListener.onEvent(new ApmDepositSuccessEvent(this, url));
                }
                return true;
            } else if (url.getQuery() != null && url.getQuery().toLowerCase().contains(STATUS_APPROVED)) {
                eventListener.onEvent(new ApmDepositSuccessEvent(this, url));
                return true;
            }
        }
        return false;
    }
}
