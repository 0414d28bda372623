/*
 * Turns an incoming deep link into a LinkType and into the intent extras that carry it to the next
 * activity. Both constructors resolve the type once. They use the URI host when the scheme equals
 * the qr string, and a query parameter for any other scheme. createIntentExtras packs the type's
 * resource id and its declared parameters into a bundle. getLinkTypeFromExtras and
 * prepareAfterLoginIntent later read that bundle back under deep_link_bundle. getActivityClass
 * routes logged-in users to the main activity and everyone else to the launch activity.
 */
package com.fenvetro.dxmobile.cosmos.link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.client.net.address.Live;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.link.DeepLinkingModel;
import com.ralmetro.android.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.events.OldPerformanceEvent;
import ua.gartevan.cosmos.utils.TracePerformanceHelper;

public class CosmosDeepLinkingModel extends DeepLinkingModel {

    public static final String LOGGED_IN_KEY = "logged_in";
    public static final String SKIP_SECURITY_FEATURES = "skip_security_features";

    private final Lazy<TracePerformanceHelper> tracePerformanceHelper = KoinJavaComponent.inject(TracePerformanceHelper.class);
    private final LinkType linkType;

    public CosmosDeepLinkingModel(Context context, Uri deepLink) {
        super(context, deepLink);
        this.linkType = parseLink();
    }

    public CosmosDeepLinkingModel(Context context, Intent intent, boolean isLoggedIn) {
        super(context, intent, isLoggedIn);
        this.linkType = parseLink();
    }

    /**
     * Reverses the host_id written by createIntentExtras. A nested bundle without host_id reads as
     * 0, which matches no resource id, so the result is UNRECOGNIZED. Null extras, or no nested
     * bundle at all, give null.
     */
    public static LinkType getLinkTypeFromExtras(@Nullable Bundle extras) {
        if (extras != null && extras.getBundle("deep_link_bundle") != null) {
            return LinkType.fromHost(
                extras.getBundle("deep_link_bundle").getInt("host_id"));
        } else {
            return null;
        }
    }

    /**
     * Compares the host with each type's host string in declaration order and returns the first
     * match. A null or empty host, or one that matches nothing, gives UNRECOGNIZED rather than
     * null.
     */
    private LinkType getLinkType(@Nullable String host) {
        if (!TextUtils.isEmpty(host)) {
            for (final LinkType linkType : LinkType.values()) {
                if (host.equals(context.getString(linkType.getHost()))) {
                    return linkType;
                }
            }
        }
        return LinkType.UNRECOGNIZED;
    }

    private LinkType parseCosmosDeepLink() {
        return getLinkType(deepLink.getHost());
    }

    private LinkType parseHttpDeepLink() {
        String host = deepLink.getQueryParameter(getContext().getString(R.string.gr));
        return getLinkType(host);
    }

    /**
     * A null link leaves linkType null, which later makes createIntentExtras return null. A link
     * whose scheme equals the qr string is resolved from its host; any other scheme is resolved
     * from its gr query parameter.
     */
    private LinkType parseLink() {
        if (deepLink == null) {
            return null;
        } else if (context.getString(R.string.qr).equals(deepLink.getScheme())) {
            return parseCosmosDeepLink();
        } else {
            return parseHttpDeepLink();
        }
    }

    /**
     * Marks the intent as logged in and as skipping security features, then forwards the deep link
     * bundle. The Xq flag is first removed from that nested bundle in place. The caller's extras
     * therefore lose it too, and the flag that CC_VERIFY sets does not reach the new activity.
     */
    public static Intent prepareAfterLoginIntent(Class<?> clazz, Context context, Bundle extras) {
        final Intent intent = new Intent(context, clazz);
        intent.putExtra(LOGGED_IN_KEY, true);
        intent.putExtra(SKIP_SECURITY_FEATURES, true);
        if (extras != null && extras.getBundle("deep_link_bundle") != null) {
            extras.getBundle("deep_link_bundle").remove(context.getString(R.string.Xq));
            intent.putExtra("deep_link_bundle",
                extras.getBundle("deep_link_bundle"));
        }
        return intent;
    }

    @CallSuper
    @Override
    public Bundle createIntentExtras() {
        // Without a resolved type there is nothing to route, so no extras are produced.
        if (linkType == null) {
            return null;
        }

        final Bundle extras = new Bundle();
        extras.putInt("host_id", linkType.getHost());
        // Each parameter resource names a key, and the link's value for that key is stored under
        // the same key. For example, TRADE copies seven values.
        for (final int param : linkType.getParameters()) {
            final String key = context.getString(param);
            extras.putString(key, getValue(deepLink, key));
        }

        extras.putString("deep_link_data_original_copy", deepLink.toString());
        extras.putInt("shortcut_source", sourceShortcutActionId);

        // These types get the Live.INSTANCE name under the Jq key. CC_VERIFY also sets the Xq
        // flag, which prepareAfterLoginIntent later strips.
        switch (linkType) {
            case DEPOSIT:
                extras.putString(context.getString(R.string.Jq), Live.INSTANCE.getName());
                break;
            case SMS_VERIFICATION:
            case FULL_REGISTRATION:
            case MARGIN_CALL:
            case LEVERAGE_SETTINGS:
            case MY_ACCOUNT:
                extras.putString(context.getString(R.string.Jq), Live.INSTANCE.getName());
                break;
            case CC_VERIFY:
                extras.putString(context.getString(R.string.Jq), Live.INSTANCE.getName());
                extras.putBoolean(context.getString(R.string.Xq), true);
                break;
            default:
                break;
        }
        return extras;
    }

    @Override
    public Class<? extends AppCompatActivity> getActivityClass() {
        // Every call while logged in also sends a performance event and marks the autologin trace
        // before it returns the main activity.
        if (loggedIn) {
            getApp().getVendorFactory().getBaseAnalyticsManager().trackEvent(
                new OldPerformanceEvent(getContext().getString(R.string.CF), true, null));
            tracePerformanceHelper.getValue().markEvent("autologin");
            return getApp().getUIConfigManager().getMainActivityClass();
        } else {
            return getApp().getUIConfigManager().getLaunchActivityClass();
        }
    }

    public CosmosApplication getApp() {
        return (CosmosApplication) context.getApplicationContext();
    }

    @Override
    public boolean needLogout() {
        return false;
    }

    @Override
    public void prepareIntent(Intent intent) {
        super.prepareIntent(intent);
        // The logged_in flag is added after the superclass has filled the intent, and only when
        // the user is logged in.
        if (loggedIn) {
            intent.putExtra(LOGGED_IN_KEY, true);
        }
    }

    /**
     * Each type pairs a host string resource with the string resources that name the keys it
     * forwards. A type declared without parameters gets an empty array, not null.
     */
    public enum LinkType {

        POSITION_HISTORY(R.string.jr, R.string.Jq),
        ORDERS(R.string.fr, R.string.Jq),
        WITHDRAWAL(R.string.Or),
        DEPOSIT(R.string.Qq),
        UPLOAD_DOCUMENTS(R.string.wr),
        INSTRUMENT_DETAILS(R.string.Vq, R.string.Nq, R.string.Iq, R.string.Jq),
        TRADE(R.string.er, R.string.Jq, R.string.Nq, R.string.Lq, R.string.Kq, R.string.Pq, R.string.Mq, R.string.Oq),
        INSTRUMENT_CATEGORY(R.string.Uq, R.string.Hq, R.string.Jq),
        FULL_REGISTRATION(R.string.Tq),
        SMS_VERIFICATION(R.string.tr),
        POPULAR(R.string.ir, R.string.Jq),
        FAVORITES(R.string.Sq, R.string.Jq),
        OPEN_POSITIONS(R.string.dr, R.string.Jq),
        PENDING_BONUS(R.string.hr),
        FAQ(R.string.Rq),
        MARGIN_CALL(R.string.Yq),
        CC_VERIFY(R.string.Gq),
        LEVERAGE_SETTINGS(R.string.Wq),
        SPREAD_REBATE(R.string.ur),
        MY_ACCOUNT(R.string.ar),
        ACCOUNT_CLASSIFICATION(R.string.Eq),
        PRO_APP_FORM(R.string.kr),
        ACCOUNT_LEVEL_SETTINGS(R.string.Fq),
        MULTIPLE_QUIZZES(R.string.Zq),
        NEWS(R.string.cr),
        SWITCH_TO_DEMO_LOW_SCORED(R.string.vr),
        UNRECOGNIZED(R.string.Yv);

        private final int[] parameters;
        private final int host;

        LinkType(@StringRes int host, int... parameters) {
            this.host = host;
            this.parameters = parameters;
        }

        /**
         * A linear search by resource id; no match returns UNRECOGNIZED.
         */
        public static LinkType fromHost(int hostId) {
            for (final LinkType linkType : LinkType.values()) {
                if (hostId == linkType.host) {
                    return linkType;
                }
            }
            return UNRECOGNIZED;
        }

        public int getHost() {
            return this.host;
        }

        public int[] getParameters() {
            return this.parameters;
        }
    }
}
