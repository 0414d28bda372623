/*
 * Turns failure redirects into a DepositErrorEvent: a query containing status=error or
 * status=decline, or the /deposit/error path, once the inherited check accepts the URL.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.safecharge;

import android.text.TextUtils;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositErrorEvent;

import java.net.MalformedURLException;
import java.net.URL;

public class SafeChargeErrorInterceptor extends SafeChargeUrlInterceptor {

    public static final String STATUS_ERROR = "status=error";
    public static final String STATUS_DECLINE = "status=decline";

    public SafeChargeErrorInterceptor(UIEventListener eventListener) {
        super(eventListener);
    }

    @Override
    public boolean intercept(URL url) throws MalformedURLException {
        boolean intercepted = false;
        if (super.intercept(url)) {
            // Starts empty, so a missing or empty query fails both status tests and only the path
            // test can match.
            String query = "";
            if (!TextUtils.isEmpty(url.getQuery())) {
                query = url.getQuery().toLowerCase();
            }
            // status=decline is a prefix of status=declined, so ?status=DECLINED, lowercased, also
            // matches here.
            if (query.contains(STATUS_ERROR) || query.contains(STATUS_DECLINE) || checkCrmboPath(url)) {
                eventListener.onEvent(new DepositErrorEvent(this));
                intercepted = true;
            }
        }
        return intercepted;
    }

    private boolean checkCrmboPath(URL url) throws MalformedURLException {
        return url.getPath().equals((new URL("https://crmbo/deposit/error")).getPath());
    }
}
