/*
 * Recognises a navigation to the /deposit/error path once the inherited host check passes, sends a
 * DepositErrorEvent to the listener and returns true so the caller treats the URL as handled.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.common;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositErrorEvent;

import java.net.MalformedURLException;
import java.net.URL;

public class ErrorInterceptor extends UrlInterceptor {

    public ErrorInterceptor(UIEventListener eventListener) {
        super(eventListener);
    }

    @Override
    public boolean intercept(URL url) throws MalformedURLException {
        if (super.intercept(url)) {
            // Only paths are compared, so a query such as ?code=5 does not stop a match.
            boolean isError = url.getPath().equals((new URL("https://crmbo/deposit/error")).getPath());
            if (isError) {
                eventListener.onEvent(new DepositErrorEvent(this));
                return true;
            }
        }
        return false;
    }
}
