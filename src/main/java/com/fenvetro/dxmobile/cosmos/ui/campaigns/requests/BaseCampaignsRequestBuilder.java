/*
 * Builds an OkHttp request for the campaigns service. makeRequest sets the shared scheme, host,
 * base path and query parameters, then lets a subclass append its own path segments and query
 * parameters, and finally adds the headers. The add methods store settings and return the concrete
 * builder, so they must all be called before makeRequest, which reads them.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaigns.requests;

import android.app.Application;
import android.content.Context;

import com.fenvetro.dxmarket.client.util.Utils;
import com.ralmetro.android.R;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Request;

import java.util.Calendar;
import java.util.Locale;

import ua.gartevan.cosmos.utils.SystemUtilsKt;

/**
 * T is the concrete subclass, which lets the add methods return it for chaining without casts at
 * the call site.
 */
public abstract class BaseCampaignsRequestBuilder<T extends BaseCampaignsRequestBuilder> {
    public static final String ANDROID_MOBILE_PARAM = "ANDROID_MOBILE";
    public static final String ANDROID_TABLET_PARAM = "ANDROID_TABLET";
    
    protected boolean isTablet;
    protected boolean isDebug;
    protected String customerId;
    
    private final Context context;

    public BaseCampaignsRequestBuilder(Context context) {
        this.context = context;
    }

    private static int getDayOfYear() {
        Calendar instance = Calendar.getInstance();
        return instance.get(Calendar.DAY_OF_YEAR);
    }
    
    public T addCustomerId(String customerId) {
        this.customerId = customerId;
        // Unchecked cast that holds only when a subclass names itself as T, as both subclasses
        // here do.
        return (T) this;
    }
    
    public T addIsDebug(boolean isDebug) {
        this.isDebug = isDebug;
        return (T) this;
    }
    
    public T addIsTablet(boolean isTablet) {
        this.isTablet = isTablet;
        return (T) this;
    }
    
    protected abstract void fillPathSegments(HttpUrl.Builder builder);

    protected abstract void fillQueryParameters(HttpUrl.Builder builder);
    
    public Request makeRequest() {
        HttpUrl.Builder builder = new HttpUrl.Builder()
            .scheme(resolveScheme())
            .host(resolveHost())
            .addPathSegment("icampaigns")
            .addPathSegment("api")
            .addPathSegment("campaigns")
            .addQueryParameter("customer", customerId)
            .addQueryParameter("lang", Locale.getDefault().getLanguage())
            .addQueryParameter("device", isTablet ? ANDROID_TABLET_PARAM : ANDROID_MOBILE_PARAM)
            .addQueryParameter("appVersion", SystemUtilsKt.getVersionName((Application) context.getApplicationContext()));

        // Subclass segments are appended after the three base segments, so they extend the base
        // path rather than replace it.
        fillPathSegments(builder);
        fillQueryParameters(builder);

        HttpUrl url = builder.build();

        // The Authorization header carries Utils.md5 of the customer id, so the id must be set
        // before this call.
        final Request.Builder apiBuilder = new Request.Builder().url(url)
            .header("Content-Type", "application/json")
            .header("Authorization", Utils.md5(customerId));

        return apiBuilder.build();
    }

    /**
     * Host and scheme both come from string resources chosen by isDebug, and both methods are
     * protected so a subclass can override them.
     */
    protected String resolveHost() {
        if (isDebug)
            return context.getString(R.string.yC);
        else
            return context.getString(R.string.wC);
    }

    protected String resolveScheme() {
        if (isDebug)
            return context.getString(R.string.zC);
        else
            return context.getString(R.string.xC);
    }
}
