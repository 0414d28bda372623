package com.fenvetro.dxmarket.client.ui.web.interceptors;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Abstract class for web url interceptors
 */
public abstract class WebUrlInterceptor {

    protected UIEventListener eventListener;

    public WebUrlInterceptor(UIEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Check and process web url
     *
     * @param url - web url
     * @return true - if the url has been processed
     */
    public boolean intercept(URL url) throws MalformedURLException {
        // By default this claims every http or https URL, so a subclass that keeps it stops the
        // chain for web links. Other schemes fall through to the next interceptor.
        return url.getProtocol().equals("http") || url.getProtocol().equals("https");
    }

}
