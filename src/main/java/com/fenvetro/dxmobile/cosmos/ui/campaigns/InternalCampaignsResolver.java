/*
 * Fetches in-app campaigns from a campaigns host over HTTP, keeps them sorted so the first entry
 * is the one to show, renders it as a popup through InternalCampaignsViewController, and reports
 * user interactions back to the host and to analytics. The expected order is setCustomerId and
 * setMessagesChangedListener, then fetchCampaigns; when a fetch returns at least one campaign the
 * listener's onFetch is called, and the caller can then use getCampaignPriority and
 * handleFetchResult to show the banner. The resolver registers itself as the popup's callbacks, so
 * popup events land in the methods at the end, which all act on campaignList.get(0). campaignList
 * is written on a network callback thread and read on the caller's thread.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaigns;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.DeepLinkHandler;
import com.fenvetro.dxmobile.cosmos.ScreenStateListener;
import com.fenvetro.dxmobile.cosmos.common.event.OpenInAppBrowserEvent;
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel;
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.model.CampaignActionModel;
import com.fenvetro.dxmobile.cosmos.ui.campaigns.model.CampaignDataModel;
import com.fenvetro.dxmobile.cosmos.ui.campaigns.requests.BaseCampaignsRequestBuilder;
import com.fenvetro.dxmobile.cosmos.ui.campaigns.requests.FetchCampaignsRequestBuilder;
import com.fenvetro.dxmobile.cosmos.ui.campaigns.requests.InteractionCampaignRequestBuilder;
import com.fenvetro.dxmobile.cosmos.ui.campaigns.requests.types.ClientInteractionType;
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.InternalCampaignsDeepLinkInterceptor;
import com.fenvetro.dxmobile.cosmos.ui.listeners.OnFetchListener;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralmetro.android.R;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.util.Collections;
import java.util.List;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;
import ua.ralnorex.cosmos.common.logger.ErrorLogger;
import ua.gartevan.cosmos.old.features.connectors.deeplink.DeepLinksController;

public class InternalCampaignsResolver implements InternalCampaignCallbacks {

    /**
     * Separator placed between the parts joined in getMD5Token.
     */
    public static final String TOKEN_DELIMITER = "/";
    /**
     * Only this HTTP status gets a fetch response parsed.
     */
    public static final int STATUS_OK = 200;
    private final InternalCampaignsViewController popupViewController;
    private final DeepLinkHandler deepLinkBundleHandler;
    private final UIEventListener uiEventListener;
    private final Context context;
    private final BaseAnalyticsManager eventManager;
    /**
     * Read once from secure preferences at construction, defaulting to an empty string when
     * absent; it becomes one part of the banner token.
     */
    private final String hashedPassword;
    private final boolean debugBuild;
    /**
     * Taken once in the constructor and sent with every fetch request from this instance.
     */
    private final boolean firstLogin;
    /**
     * Replaced as a whole by each successful parse; after sorting, index 0 is the campaign used
     * for rendering, the token, interactions and analytics.
     */
    private List<CampaignDataModel> campaignList;
    private final InternalCampaignsDeepLinkInterceptor internalCampaignsDeepLinkInterceptor;
    private OnFetchListener internalCampaignsFetchListener;
    private String customerId;
    /**
     * Set once in the constructor; when false, fetchCampaigns sends nothing and handleFetchResult
     * returns false.
     */
    private boolean hostProvided;


    public InternalCampaignsResolver(AppCompatActivity context, DeepLinksController activityLinkHandler,
                                     InternalCampaignsDeepLinkInterceptor internalCampaignsDeepLinkInterceptor) {
        try {
            this.context = context;
            this.popupViewController = new InternalCampaignsViewController(context);
            // The activity must also be a UIEventListener; a failed cast here lands in the catch
            // below.
            this.uiEventListener = (UIEventListener) context;
            this.deepLinkBundleHandler = activityLinkHandler;
            this.internalCampaignsDeepLinkInterceptor = internalCampaignsDeepLinkInterceptor;
            this.debugBuild = getApp().isDebugBuild();
            this.eventManager = getApp().getVendorFactory().getBaseAnalyticsManager();
            this.firstLogin = CosmosUtils.getFirstLoginAndReset(getApp());
            this.hashedPassword = getApp().getSecureSharedPreferences().getString("hashed_password", "");
            // Must happen before any banner is rendered so popup events reach this resolver's
            // callbacks.
            popupViewController.setPopupCallbacks(this);
            checkHost(debugBuild);
        } catch (ClassCastException exception) {
            // Any ClassCastException in this block, including one from getApp's cast, is rethrown
            // with this UIEventListener message naming the context.
            throw new ClassCastException(context.toString()
                    + " must implement UIEventListener");
        }
    }


    private void checkDeepLinkBundle(Bundle deepLinkBundle) {
        try {
            // A MalformedURLException from the interceptor is printed and goes no further, so the
            // link is not followed.
            internalCampaignsDeepLinkInterceptor.intercept(deepLinkBundle);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    private void checkHost(boolean debugBuild) {
        // The debug flag picks which of two string resources must be non-empty for a host to count
        // as provided.
        hostProvided = debugBuild ? !TextUtils.isEmpty(this.context.getString(R.string.yC)) : !TextUtils.isEmpty(this.context.getString(R.string.wC));
    }

    private CosmosApplication getApp() {
        return (CosmosApplication) context.getApplicationContext();
    }

    protected boolean isTablet() {
        return context.getResources().getBoolean(R.bool.f);

    }

    /**
     * Joins customer id, top campaign id, hashed password and open ticket id with "/" and passes
     * the result to Utils.md5: customer c1, id 7, hash h, ticket t give the input c1/7/h/t. A null
     * customerId is joined as the text null.
     */
    private String getMD5Token() {
        return Utils.md5(customerId + TOKEN_DELIMITER + campaignList.get(0).getId()
                + TOKEN_DELIMITER + hashedPassword + TOKEN_DELIMITER + campaignList.get(0).getOpenTicketId(), true);
    }

    private String[] getParams() {
        // A single analytics parameter, formatted from a string resource with the top campaign's
        // id.
        return new String[]{context.getString(R.string.uF, campaignList.get(0).getId())};
    }

    /**
     * Dispatches on the action type string; any type other than the four listed does nothing.
     */
    private void parseAction(CampaignActionModel actionModel) {
        String action = actionModel.getType();
        String value = actionModel.getUrl();

        if ("EXTERNAL".equals(action)) {
            uiEventListener.onEvent(new OpenInAppBrowserEvent(this, actionModel.getUrl()));
        } else if ("INTERNAL".equals(action)) {
            // INTERNAL treats the URL as a deep link: it becomes intent extras, one key is
            // removed, and the rest is nested under deep_link_bundle before reaching the
            // interceptor.
            Bundle bundle = new CosmosDeepLinkingModel(context, Uri.parse(value)).createIntentExtras();
            bundle.remove(context.getString(R.string.Xq));
            Bundle deepLinkBundle = new Bundle();
            deepLinkBundle.putBundle("deep_link_bundle", bundle);
            checkDeepLinkBundle(deepLinkBundle);
        } else if ("SWITCH_ACCOUNT_TYPE_DEMO".equals(action)) {
            uiEventListener.onEvent(new SwitchAccountRequestedEvent(this, SwitchAccountRequestedEvent.ForceSwitchAction.DEMO));
        } else if ("SWITCH_ACCOUNT_TYPE_LIVE".equals(action)) {
            uiEventListener.onEvent(new SwitchAccountRequestedEvent(this, SwitchAccountRequestedEvent.ForceSwitchAction.REAL));
        }
    }

    private void performAction(CampaignActionModel actionModel) {
        // The popup is closed before the action runs, so navigation or an account switch starts
        // with the banner gone.
        popupViewController.close();
        parseAction(actionModel);
    }

    private void sendInteractionRequest(ClientInteractionType clientInteractionType) {
        // Built on a new thread and sent with enqueue, so the caller never waits on the network.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                BaseCampaignsRequestBuilder<InteractionCampaignRequestBuilder> requestBuilder = new InteractionCampaignRequestBuilder(context);
                // customerId and campaignList.get(0) are read when this thread runs, not when the
                // interaction happened.
                requestBuilder.addCustomerId(customerId)
                        .addCampaignId(campaignList.get(0).getId())
                        .addIsDebug(debugBuild)
                        .addIsTablet(isTablet())
                        .addInteractionType(clientInteractionType);

                client.newCall(requestBuilder.makeRequest())
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Request request, IOException e) {

                            }

                            @Override
                            public void onResponse(Response response) throws IOException {
                                response.code();
                                // The body is closed without being read, which releases the
                                // response's connection.
                                response.body().close();
                            }
                        });
            }
        }).start();
    }

    public void fetchCampaigns() {
        // Each call with a host configured starts a new thread and a new OkHttpClient.
        if (hostProvided) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OkHttpClient client = new OkHttpClient();
                    BaseCampaignsRequestBuilder<FetchCampaignsRequestBuilder> requestBuilder = new FetchCampaignsRequestBuilder(context);
                    requestBuilder.addCustomerId(customerId)
                            .addFirstLogin(firstLogin)
                            .addIsTablet(isTablet())
                            .addIsDebug(debugBuild);

                    client.newCall(requestBuilder.makeRequest())
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Request request, IOException e) {

                                }

                                @Override
                                public void onResponse(Response response) throws IOException {
                                    // On any other code or a failed call, campaignList keeps its
                                    // previous value and onFetch is not called.
                                    if (response.code() == STATUS_OK) {
                                        Type listType = new TypeToken<List<CampaignDataModel>>() {
                                        }.getType();
                                        String content = response.body().string();
                                        try {
                                            campaignList = new Gson().fromJson(content, listType);
                                            // A null result from Gson and an empty list both skip
                                            // sorting and the callback.
                                            if (campaignList != null && !campaignList.isEmpty()) {
                                                // Puts the highest-priority, earliest-starting
                                                // campaign at index 0.
                                                Collections.sort(campaignList, new CampaignDataModelComparator());
                                                try {
                                                    // Blocks this callback thread for the top campaign's
                                                    // delayed display time, taken as milliseconds,
                                                    // before the listener is told.
                                                    Thread.sleep(campaignList.get(0).getDelayedDisplayTime());
                                                } catch (InterruptedException ex) {
                                                    ex.getMessage();
                                                }
                                                // Runs on the network callback thread, and the
                                                // listener must already be set through
                                                // setMessagesChangedListener.
                                                internalCampaignsFetchListener.onFetch();
                                            }
                                        } catch (JsonParseException exception) {
                                            // Malformed JSON is logged and onFetch is not called.
                                            ErrorLogger.INSTANCE.logThrowable(exception, "EXCEPTION_LOG_TAG");
                                        }

                                    }
                                }
                            });
                }
            }).start();
        }
    }

    /**
     * Gives -1 before any campaign is fetched; after a fetch whose top priority is 3 it gives 3.
     */
    public int getCampaignPriority() {
        if (campaignList == null || campaignList.isEmpty()) {
            return -1;
        } else {
            return campaignList.get(0).getPriority();
        }
    }

    /**
     * Returns whether the view controller rendered the top campaign; false when no host is
     * configured or nothing was fetched.
     */
    public boolean handleFetchResult() {
        if (hostProvided) {
            if (campaignList == null || campaignList.isEmpty()) {
                return false;
            }
            // getMD5Token reads campaignList.get(0), which the empty check just above guarantees
            // exists.
            return popupViewController.renderBanner(campaignList.get(0), customerId, getMD5Token());
        } else {
            return false;
        }
    }

    public boolean isBannerShowing() {
        return popupViewController.isBannerShowing();
    }

    public void setScreenStateListener(ScreenStateListener screenStateListener) {
        popupViewController.setScreenStateListener(screenStateListener);
    }

    @Override
    public void onAutoHide() {
        // Each popup callback reports its own interaction type to the host and, when an analytics
        // manager exists, tracks an event that differs only in its third resource and carries the
        // campaign id parameter.
        sendInteractionRequest(ClientInteractionType.AUTO_CLOSE);

        if (eventManager != null) {
            eventManager.trackEvent(OldKibanaEventUtilKt.createCategoryEvent(R.string.Q10, R.string.fa0, R.string.y1, List.of(getParams())));
        }
    }

    @Override
    public void onClick() {
        // Uses the top campaign's action type and URL; performAction closes the popup first, then
        // the click is reported.
        performAction(new CampaignActionModel(campaignList.get(0).getAction(), campaignList.get(0).getActionUrl()));
        sendInteractionRequest(ClientInteractionType.CLICK_IMAGE);

        if (eventManager != null) {
            eventManager.trackEvent(OldKibanaEventUtilKt.createCategoryEvent(R.string.Q10, R.string.fa0, R.string.F1, List.of(getParams())));
        }
    }

    @Override
    public void onCloseButtonClick() {
        sendInteractionRequest(ClientInteractionType.CLOSE_BUTTON);

        if (eventManager != null) {
            eventManager.trackEvent(OldKibanaEventUtilKt.createCategoryEvent(R.string.Q10, R.string.fa0, R.string.y2, List.of(getParams())));
        }
    }

    @Override
    public void onShow() {
        // A show is only tracked in analytics; no interaction request goes to the host.
        if (eventManager != null) {
            eventManager.trackEvent(OldKibanaEventUtilKt.createCategoryEvent(R.string.Q10, R.string.fa0, R.string.z2, List.of(getParams())));
        }
    }

    /**
     * Must be set before fetchCampaigns and any interaction, since each request and the token read
     * this field when built.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setMessagesChangedListener(OnFetchListener onFetchListener) {
        this.internalCampaignsFetchListener = onFetchListener;
    }

}
