/*
 * Hands any URL whose path ends in .pdf to the listener as an ExternalUriEvent holding the same
 * address as an Android Uri, then reports it handled; every other URL returns false untouched.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.common;

import android.net.Uri;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.web.interceptors.WebUrlInterceptor;
import com.fenvetro.dxmobile.cosmos.events.ExternalUriEvent;

import java.net.URL;
import java.util.Objects;

public class PDFUrlInterceptor extends WebUrlInterceptor {
    public PDFUrlInterceptor(UIEventListener eventListener) {
        super(eventListener);
    }

    @Override
    public boolean intercept(URL url){
        String returnUrlPath = url.getPath();
        Objects.requireNonNull(returnUrlPath);
        // The suffix test is case-sensitive, so a path ending in .PDF returns false.
        if (returnUrlPath.endsWith(".pdf")) {
            eventListener.onEvent(new ExternalUriEvent(this, Uri.parse(url.toString())));
            return true;
        }
        return false;
    }

}
