/*
 * Connects WebView page events to the app. When a page starts, the listener gets a show-indication
 * event and every registered observer gets the parsed URL. When a page finishes, the listener gets
 * the matching hide event, unless blockHideIndication was called before it. Navigation requests
 * pass through the interceptors in the order they were added, and the first one that returns true
 * takes the URL, so the WebView does not load it. Both shouldOverrideUrlLoading overloads use this
 * same chain.
 */
package com.fenvetro.dxmarket.client.ui.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.ui.web.interceptors.WebUrlInterceptor;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Default web client
 * Adds interceptors section and default behaviour of web view
 */
public class DefaultWebClient extends WebViewClient {

    /**
     * Indicate when hide event should not processed
     */
    private boolean blockHideIndication;

    /**
     * Gets a ShowIndicationEvent from onPageStarted and a HideIndicationEvent from onPageFinished,
     * both with DEFAULT type.
     */
    private final UIEventListener eventListener;
    private final List<WebUrlInterceptor> interceptors;
    private final List<WebUrlObserver> urlObservers;

    /**
     * The constructor is package-private, so only code in this package, such as
     * DefaultWebFragment, creates the client.
     */
    DefaultWebClient(UIEventListener eventListener) {
        this.eventListener = eventListener;
        this.interceptors = new ArrayList<WebUrlInterceptor>();
        this.urlObservers = new ArrayList<WebUrlObserver>();
    }

    /**
     * Add url interceptor to the end of chain
     * @param interceptor - {@link WebUrlInterceptor}
     */
    public void addInterceptor(WebUrlInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    /**
     * Add observer of url change
     * @param urlObserver - {@link WebUrlObserver}
     */
    public void addUrlObserver(WebUrlObserver urlObserver) {
        urlObservers.add(urlObserver);
    }

    /**
     * Temporary blocks the next hide indication event
     */
    public void blockHideIndication() {
        // Only the next onPageFinished reads this flag. It skips one hide event and then resets
        // the flag, so several calls before that finish still skip just one event.
        blockHideIndication = true;
    }

    /**
     * Remove all url interceptors from the chain
     */
    public void clearInterceptors() {
        this.interceptors.clear();
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        if (blockHideIndication) {
            blockHideIndication = false;
        }
        else {
            eventListener.onEvent(new HideIndicationEvent(view, DefaultIndicationTypes.DEFAULT));
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        eventListener.onEvent(new ShowIndicationEvent(view, DefaultIndicationTypes.DEFAULT));
        for (WebUrlObserver observer : urlObservers) {
            try {
                // A new URL is parsed for each observer. A malformed url prints a stack trace and
                // skips that observer, but the show event above has already been sent.
                observer.onUpdate(new URL(url));
            }
            catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        for (WebUrlInterceptor interceptor : interceptors) {
            try {
                // A malformed url throws for every interceptor, so the loop ends and returns
                // false, and the WebView loads the page itself. The base
                // WebUrlInterceptor.intercept returns true for any http or https url.
                if (interceptor.intercept(new URL(url))) {
                    return true;
                }
            }
            catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @TargetApi(24)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // This overload exists from API 24. It turns the request into a string so request-based
        // calls go through the same interceptor chain.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    /**
     * Interface for update page url listeners
     */
    public interface WebUrlObserver {
        /**
         * onPageStarted calls this with the URL of each page that starts loading.
         */
        void onUpdate(URL url);
    }
}
