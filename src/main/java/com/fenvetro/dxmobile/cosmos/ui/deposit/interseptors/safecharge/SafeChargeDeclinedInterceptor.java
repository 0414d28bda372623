/*
 * When the inherited check accepts a URL and either its path contains cancel.do or its query
 * contains status=declined, sends a CloseFragmentEvent and returns true.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.safecharge;

import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

import java.net.MalformedURLException;
import java.net.URL;

public class SafeChargeDeclinedInterceptor extends SafeChargeUrlInterceptor {

    public static final String CANCEL_DO = "cancel.do";
    public static final String STATUS_DECLINED = "status=declined";

    public SafeChargeDeclinedInterceptor(UIEventListener eventListener) {
        super(eventListener);
    }

    @Override
    public boolean intercept(URL url) throws MalformedURLException {
        boolean intercepted = false;
        if (super.intercept(url)) {
            // The null check covers URLs without a path, and cancel.do may appear anywhere in the
            // path.
            boolean cancel = url.getPath() != null && url.getPath().contains(CANCEL_DO);

            // The query is lowercased first, so Status=DECLINED also matches the lowercase
            // constant.
            boolean declined = url.getQuery() != null && url.getQuery().toLowerCase().contains(STATUS_DECLINED);

            if (cancel || declined) {
                eventListener.onEvent(new CloseFragmentEvent(this, true));
                intercepted = true;
            }
        }
        return intercepted;
    }
}
