/*
 * Base for the common interceptors: a URL passes only if the inherited check accepts it and its
 * host is exactly crmbo, leaving subclasses to test the path.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.common;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.web.interceptors.WebUrlInterceptor;

import java.net.MalformedURLException;
import java.net.URL;

public abstract class UrlInterceptor extends WebUrlInterceptor {
    public UrlInterceptor(UIEventListener eventListener) {
        super(eventListener);
    }

    @Override
    public boolean intercept(URL url) throws MalformedURLException {
        return super.intercept(url) && url.getHost().equals("crmbo");
    }
}
