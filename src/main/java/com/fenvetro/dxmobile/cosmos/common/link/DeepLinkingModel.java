/*
 * Holds a deep-link URI together with the login state and the id of the shortcut it came from, and
 * leaves the target screen to subclasses. Subclasses choose the activity through getActivityClass,
 * decide on logout through needLogout and build the extras through createIntentExtras.
 * prepareIntent nests that bundle under DEEP_LINK_BUNDLE_KEY, and getDeepLinkParams reads it back
 * from a received bundle by the same key.
 */
package com.fenvetro.dxmobile.cosmos.common.link;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ua.ralnorex.cosmos.deeplink.DeepLinkUtilsKt;

public abstract class DeepLinkingModel {

    public static final String  DEEP_LINK_BUNDLE_KEY   = "deep_link_bundle";
    public static final String  DEEP_LINK_KEY          = "url";
    public static final String  SHORTCUT_SOURCE_KEY    = "shortcut_source";
    public static final String  HOST_ID_KEY            = "host_id";
    public static final String  ORIGINAL_DEEP_LINK_KEY = "deep_link_data_original_copy";

    /**
     * Stays -1 when the model is built from a URI alone, or when the intent carries no shortcut
     * source.
     */
    protected int sourceShortcutActionId = -1;

    protected Uri     deepLink;
    protected boolean loggedIn;
    protected Context context;

    public DeepLinkingModel(Context context, Uri deepLink) {
        this.context = context;
        this.deepLink = deepLink;
        // A model built straight from a URI counts as logged in until setLoggedIn changes it.
        this.loggedIn = true;
    }

    public DeepLinkingModel(Context context, Intent extras, boolean isLogged) {
        this.context = context;
        this.deepLink = DeepLinkUtilsKt.extractDeepLinkUri(extras, context);
        this.loggedIn = isLogged;
        this.sourceShortcutActionId = getDeepLinkSource(extras);
    }

    public static Bundle getDeepLinkParams(Bundle bundle) {
        return bundle.getBundle(DEEP_LINK_BUNDLE_KEY);
    }

    /**
     * Returns an empty string rather than null when the query parameter is absent, so callers need
     * no null check.
     */
    protected static String getValue(Uri uri, String key) {
        String value = uri.getQueryParameter(key);
        return value != null ? value : "";
    }

    protected abstract Bundle createIntentExtras();

    private int getDeepLinkSource(Intent extras) {
        Bundle bundle = extras.getExtras();
        if (bundle == null) {
            return -1;
        }
        return bundle.getInt(SHORTCUT_SOURCE_KEY, -1);
    }

    public Context getContext() {
        return context;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Only the URI is refreshed; the login flag and the shortcut source keep their current values.
     */
    public void updateIntent(Intent extras) {
        this.deepLink = DeepLinkUtilsKt.extractDeepLinkUri(extras, context);
    }

    public abstract boolean needLogout();

    public abstract Class<? extends Activity> getActivityClass();

    public void prepareIntent(Intent intent) {
        intent.putExtra(DEEP_LINK_BUNDLE_KEY, createIntentExtras());
    }
}
