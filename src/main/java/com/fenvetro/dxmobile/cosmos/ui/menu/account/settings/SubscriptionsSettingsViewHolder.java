/*
 * Drives a notification-subscription settings screen with one email, SMS and push checkbox for
 * each of six topics, plus a marketing-consent checkbox. The constructor finds the views, sets
 * localized text and starts with every topic checkbox disabled and the save banners hidden. Each
 * server response passed to setDataFromObject enables and sets the checkboxes whose tag is a key
 * in the subscriptions map, and hides topic rows that have no matching key. It then installs the
 * listeners again. Submitting sends only the enabled checkboxes as a tag-to-boolean map in a
 * SubscriptionsSettingsRequestEvent, and the next response shows the saved or the failed banner.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.settings.AvailableSubscriptionServiceResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SubscriptionsSettingsRequestEvent;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.NotificationSettingsItemClickEvent;
import ua.ralnorex.cosmos.analytics.events.NotificationSettingsSaveResultEvent;
import ua.ralnorex.cosmos.analytics.events.OldNotificationSettingClick;

public class SubscriptionsSettingsViewHolder extends GenericViewHolder<AvailableSubscriptionServiceResponseTO> {
    /**
     * Holds the eighteen topic checkboxes in initView order. Their String tags double as the
     * server's subscription keys and as the source of the analytics parameters.
     */
    private final List<CheckBox> checkBoxList = new ArrayList<>();
    /**
     * Holds the six topic row containers. Each is tagged with an "-email" key so that
     * getNotificationTagPrefix can strip the last segment the same way it does for checkbox tags.
     */
    private final List<View> notificationItemsList = new ArrayList<>();
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);

    View marketReviewsContainer;
    View promotionsContainer;
    View platformUpdatesContainer;
    View marginCallContainer;
    View educationContainer;
    View newsAnnouncementsContainer;

    CheckBox chkMarketReviewsEmail;
    CheckBox chkMarketReviewsPush;
    CheckBox chkMarketReviewsSms;

    CheckBox chkPromotionsEmail;
    CheckBox chkPromotionsPush;
    CheckBox chkPromotionsSms;

    CheckBox chkPlatformUpdatesEmail;
    CheckBox chkPlatformUpdatesPush;
    CheckBox chkPlatformUpdatesSms;

    CheckBox chkMarginCallEmail;
    CheckBox chkMarginCallPush;
    CheckBox chkMarginCallSms;

    CheckBox chkEducationEmail;
    CheckBox chkEducationPush;
    CheckBox chkEducationSms;

    CheckBox chkNewsAnnouncementsEmail;
    CheckBox chkNewsAnnouncementsPush;
    CheckBox chkNewsAnnouncementsSms;

    CheckBox chkMarketingConsent;

    Button submitButton;

    private View savingChangesIndicator;
    private View changesSavedView;
    private View changesSavedFailedView;

    /**
     * Starts true and is cleared at the end of the first updateUI, so only later responses are
     * treated as answers to a submit.
     */
    boolean isFirstLaunch = true;

    public SubscriptionsSettingsViewHolder(Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);

        initView(view);
        updateText(view);
        initMarketingConsent(view);
        initNotificationRedirect(view);
        // Checkboxes stay disabled until a response carries their key, and
        // prepareSubscriptionServiceMap skips disabled ones, so keys the server never reported are
        // never sent back.
        disableAllCheckBoxes(checkBoxList);
        hideSaveIndicators();
    }

    private void disableAllCheckBoxes(List<CheckBox> checkBoxes) {
        for (View checkBox : checkBoxes) {
            checkBox.setEnabled(false);
        }
    }

    @Override
    protected CosmosApplication getApp() {
        // Requires the application object to be a CosmosApplication, otherwise the cast throws
        // ClassCastException.
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected AvailableSubscriptionServiceResponseTO getObjectFromUpdate(Object object) {
        // Any update object of another type yields null.
        if (object instanceof AvailableSubscriptionServiceResponseTO) {
            return ((AvailableSubscriptionServiceResponseTO) object);
        }
        return null;
    }

    /**
     * Splits a tag at its last hyphen and turns the remaining hyphens of the topic part into
     * underscores. For example, "markets-review-email" becomes {"markets_review", "email"}. The
     * tag must contain a hyphen, because lastIndexOf returns -1 otherwise and substring throws.
     */
    private String[] getKeyParams(String tag) {
        return new String[]{
                tag.substring(0, tag.lastIndexOf("-")).replace("-", "_"),
                tag.substring(tag.lastIndexOf("-") + 1)};
    }

    private String getNotificationTagPrefix(String tag) {
        // Keeps everything before the last hyphen, so "news-announcements-email" gives
        // "news-announcements".
        return tag.substring(0, tag.lastIndexOf("-"));
    }

    /**
     * Returns VISIBLE when at least one subscription key starts with the prefix, and GONE when
     * none does or the map is empty. For example, a map holding only "margin-call-sms" shows the
     * margin-call row and hides the other five. The matching is by prefix only, so any key that
     * begins with the topic text counts.
     */
    private int getVisibility(String prefix, MapTO subscriptions) {
        int count = 0;

        for (String key : (Set<String>) subscriptions.keySet()) {
            if (key.startsWith(prefix)) {
                count++;
            }
        }

        if (count == 0) {
            return View.GONE;
        } else return View.VISIBLE;
    }

    private void hideSaveIndicators() {

        UIUtils.setVisible(savingChangesIndicator, false);
        UIUtils.setVisible(changesSavedView, false);
        UIUtils.setVisible(changesSavedFailedView, false);

    }

    private void initListeners(List<CheckBox> checkBoxes) {
        // The click listener is replaced, not added, each time initListeners runs, so repeated
        // updates leave a single submit handler.
        submitButton.setOnClickListener(v -> {
            hideSaveIndicators();
            UIUtils.setVisible(savingChangesIndicator, true);
            // The button stays disabled from now on, including after the response, until a topic
            // or consent checkbox changes again.
            submitButton.setEnabled(false);

            // When the marketing-program feature is off, the consent container is hidden and false
            // is always sent, whatever the checkbox holds.
            BooleanTO isMarketingConsentChecked = getApp().getProperties().isFeatureEnabled("short.registration.marketing.program.enabled")
                    ? BooleanTO.of(chkMarketingConsent.isChecked()) : BooleanTO.of(false);

            onEvent(new SubscriptionsSettingsRequestEvent(this, prepareSubscriptionServiceMap(), isMarketingConsentChecked));
        });

        for (CheckBox checkBox : checkBoxes) {
            // A user toggle clears any previous saved or failed banner, re-enables submit and
            // reports the change to analytics. Programmatic changes in updateUI run while these
            // listeners are detached.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                hideSaveIndicators();
                submitButton.setEnabled(true);
                sendAnalyticsEvent(checkBox);
            });
        }
        // The consent toggle only re-enables submit. It neither hides the banners nor sends
        // analytics.
        chkMarketingConsent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            submitButton.setEnabled(true);
        });
    }

    private void initMarketingConsent(View view) {
        View marketingConsentContainer = view.findViewById(R.id.Lk);
        chkMarketingConsent = view.findViewById(R.id.Kk);
        TextView marketingConsentSubTitle = view.findViewById(R.id.Ok);
        TextView marketingConsentText = view.findViewById(R.id.Mk);
        TextView marketingConsentLink = view.findViewById(R.id.Nk);

        String marketingConsentCheckboxTitle = getApp().getLocalizationManager().getText(R.string.q0);
        String marketingConsentTextTitle = getApp().getLocalizationManager().getText(R.string.s0);
        String marketingConsentLinkTitle = getApp().getLocalizationManager().getText(R.string.r0);
        String marketingConsentSubtitleTitle = getApp().getLocalizationManager().getText(R.string.t0);

        chkMarketingConsent.setText(marketingConsentCheckboxTitle);
        // The link text is parsed as HTML and given LinkMovementMethod so that its anchors can be
        // tapped.
        marketingConsentLink.setText(Utils.fromHtml(marketingConsentLinkTitle));
        marketingConsentLink.setMovementMethod(LinkMovementMethod.getInstance());
        marketingConsentSubTitle.setText(marketingConsentSubtitleTitle);
        marketingConsentText.setText(marketingConsentTextTitle);

        // Checks the same feature flag as the submit handler, so the consent option is shown only
        // when its value would actually be sent.
        marketingConsentContainer.setVisibility(getApp().getProperties().isFeatureEnabled("short.registration.marketing.program.enabled") ? View.VISIBLE : View.GONE);
    }

    private void initNotificationRedirect(View view) {
        TextView notificationPageTextView = view.findViewById(R.id.Fm);
        String notificationPageUrl = getApp().getProperties().getProperty("notification.page");
        // TextUtils.isEmpty treats both null and "" as absent, so a missing property hides the
        // redirect text instead of showing an empty link.
        if (!TextUtils.isEmpty(notificationPageUrl)) {
            // The page URL is passed as a format argument to the localized string, and the result
            // is rendered as HTML.
            notificationPageTextView.setText(Utils.fromHtml(getApp().getLocalizationManager().getText(R.string.AM, notificationPageUrl)));
            notificationPageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            notificationPageTextView.setVisibility(View.VISIBLE);
        } else
            notificationPageTextView.setVisibility(View.GONE);
    }

    private void initView(View rootView) {
        submitButton = rootView.findViewById(R.id.c);
        submitButton.setText(getApp().getLocalizationManager().getText(R.string.F0));
        // Submit starts disabled, so nothing can be sent before a response has enabled some
        // checkboxes and the user has changed one.
        submitButton.setEnabled(false);

        marketReviewsContainer = rootView.findViewById(R.id.Gk);
        promotionsContainer = rootView.findViewById(R.id.vq);
        platformUpdatesContainer = rootView.findViewById(R.id.hp);
        marginCallContainer = rootView.findViewById(R.id.Ck);
        educationContainer = rootView.findViewById(R.id.L8);
        newsAnnouncementsContainer = rootView.findViewById(R.id.wm);

        // Container tags reuse the email checkbox key of their topic, but only their prefix is
        // ever read, by updateNotificationVisibility.
        marketReviewsContainer.setTag("markets-review-email");
        promotionsContainer.setTag("promotions-email");
        platformUpdatesContainer.setTag("platform-updates-email");
        marginCallContainer.setTag("margin-call-email");
        educationContainer.setTag("education-email");
        newsAnnouncementsContainer.setTag("news-announcements-email");

        notificationItemsList.add(marketReviewsContainer);
        notificationItemsList.add(promotionsContainer);
        notificationItemsList.add(platformUpdatesContainer);
        notificationItemsList.add(marginCallContainer);
        notificationItemsList.add(educationContainer);
        notificationItemsList.add(newsAnnouncementsContainer);

        chkMarketReviewsEmail = rootView.findViewById(R.id.Hk);
        chkMarketReviewsSms = rootView.findViewById(R.id.Jk);
        chkMarketReviewsPush = rootView.findViewById(R.id.Ik);

        chkPromotionsEmail = rootView.findViewById(R.id.wq);
        chkPromotionsSms = rootView.findViewById(R.id.yq);
        chkPromotionsPush = rootView.findViewById(R.id.xq);

        chkPlatformUpdatesEmail = rootView.findViewById(R.id.ip);
        chkPlatformUpdatesSms = rootView.findViewById(R.id.kp);
        chkPlatformUpdatesPush = rootView.findViewById(R.id.jp);

        chkMarginCallEmail = rootView.findViewById(R.id.Dk);
        chkMarginCallSms = rootView.findViewById(R.id.Fk);
        chkMarginCallPush = rootView.findViewById(R.id.Ek);

        chkEducationEmail = rootView.findViewById(R.id.M8);
        chkEducationSms = rootView.findViewById(R.id.O8);
        chkEducationPush = rootView.findViewById(R.id.N8);

        chkNewsAnnouncementsEmail = rootView.findViewById(R.id.xm);
        chkNewsAnnouncementsSms = rootView.findViewById(R.id.zm);
        chkNewsAnnouncementsPush = rootView.findViewById(R.id.ym);

        // Each tag must match the server key exactly, because updateUI looks values up by tag and
        // prepareSubscriptionServiceMap sends tags back as keys.
        chkMarketReviewsEmail.setTag("markets-review-email");
        chkMarketReviewsSms.setTag("markets-review-sms");
        chkMarketReviewsPush.setTag("markets-review-push");

        chkPromotionsEmail.setTag("promotions-email");
        chkPromotionsSms.setTag("promotions-sms");
        chkPromotionsPush.setTag("promotions-push");

        chkPlatformUpdatesEmail.setTag("platform-updates-email");
        chkPlatformUpdatesSms.setTag("platform-updates-sms");
        chkPlatformUpdatesPush.setTag("platform-updates-push");

        chkMarginCallEmail.setTag("margin-call-email");
        chkMarginCallSms.setTag("margin-call-sms");
        chkMarginCallPush.setTag("margin-call-push");

        chkEducationEmail.setTag("education-email");
        chkEducationSms.setTag("education-sms");
        chkEducationPush.setTag("education-push");

        chkNewsAnnouncementsEmail.setTag("news-announcements-email");
        chkNewsAnnouncementsSms.setTag("news-announcements-sms");
        chkNewsAnnouncementsPush.setTag("news-announcements-push");

        checkBoxList.add(chkMarketReviewsEmail);
        checkBoxList.add(chkMarketReviewsSms);
        checkBoxList.add(chkMarketReviewsPush);
        checkBoxList.add(chkPromotionsEmail);
        checkBoxList.add(chkPromotionsSms);
        checkBoxList.add(chkPromotionsPush);
        checkBoxList.add(chkPlatformUpdatesEmail);
        checkBoxList.add(chkPlatformUpdatesSms);
        checkBoxList.add(chkPlatformUpdatesPush);
        checkBoxList.add(chkMarginCallEmail);
        checkBoxList.add(chkMarginCallSms);
        checkBoxList.add(chkMarginCallPush);
        checkBoxList.add(chkEducationEmail);
        checkBoxList.add(chkEducationSms);
        checkBoxList.add(chkEducationPush);
        checkBoxList.add(chkNewsAnnouncementsEmail);
        checkBoxList.add(chkNewsAnnouncementsSms);
        checkBoxList.add(chkNewsAnnouncementsPush);

        savingChangesIndicator = rootView.findViewById(R.id.f);
        View savingChangesContainer = rootView.findViewById(R.id.qt);
        // The view with this id must be a TextView, or the cast throws ClassCastException; the
        // same holds for changesSavedContainer below.
        TextView savingChangesText = (TextView) savingChangesContainer;
        savingChangesText.setText(getApp().getLocalizationManager().getText(R.string.J20));

        changesSavedView = rootView.findViewById(R.id.d);
        View changesSavedContainer = rootView.findViewById(R.id.xs);
        TextView changesSavedText = (TextView) changesSavedContainer;
        changesSavedText.setText(getApp().getLocalizationManager().getText(R.string.S9));

        changesSavedFailedView = rootView.findViewById(R.id.e);

    }

    /**
     * Builds the request payload from the current state. For example, if the server only reported
     * "promotions-email" and "promotions-sms", the map has exactly those two keys holding the
     * checked states at the moment of submit.
     */
    private MapTO prepareSubscriptionServiceMap() {
        final MapTO serviceHashMap = new MapTO();
        for (CheckBox checkBox : checkBoxList) {
            // Enabled means the key appeared in some server response; once a checkbox is enabled,
            // nothing here disables it again.
            if (checkBox.isEnabled()) {
                serviceHashMap.put((String) checkBox.getTag(), BooleanTO.of(checkBox.isChecked()));
            }
        }
        return serviceHashMap;
    }

    private void sendAnalyticsEvent(CheckBox checkBox) {
        // The tag is split into topic and channel, for example "margin_call" and "sms". Each
        // toggle then emits two analytics events carrying the same three values.
        String[] params = getKeyParams((String) checkBox.getTag());
        baseAnalyticsManager.getValue().trackEvent(new OldNotificationSettingClick(params[0], params[1], checkBox.isChecked()));
        baseAnalyticsManager.getValue().trackEvent(new NotificationSettingsItemClickEvent(params[0], params[1], checkBox.isChecked()));
    }

    @Override
    public void setDataFromObject(AvailableSubscriptionServiceResponseTO response) {
        updateUI(response);
    }

    private void updateNotificationVisibility(MapTO subscription) {
        for (View view : notificationItemsList) {
            // Container tags always end in "-email", so the prefix is the bare topic name matched
            // against the server keys.
            view.setVisibility(getVisibility(getNotificationTagPrefix((String) view.getTag()), subscription));
        }
    }

    private void updateText(View rootView) {

        TextView marketReviewsTextView = rootView.findViewById(R.id.wL);
        marketReviewsTextView.setText(getApp().getLocalizationManager().getText(R.string.u0));

        TextView promotionsTextView = rootView.findViewById(R.id.AL);
        promotionsTextView.setText(getApp().getLocalizationManager().getText(R.string.y0));

        TextView onlyImportantTextView = rootView.findViewById(R.id.xL);
        onlyImportantTextView.setText(getApp().getLocalizationManager().getText(R.string.v0));

        TextView textEmailView = rootView.findViewById(R.id.zL);
        textEmailView.setText(getApp().getLocalizationManager().getText(R.string.x0));

        TextView newsAnnouncementsTextView = rootView.findViewById(R.id.yL);
        newsAnnouncementsTextView.setText(getApp().getLocalizationManager().getText(R.string.w0));

        TextView educationTextView = rootView.findViewById(R.id.DL);
        educationTextView.setText(getApp().getLocalizationManager().getText(R.string.B0));

        TextView pushEducationTextView = rootView.findViewById(R.id.GL);
        pushEducationTextView.setText(getApp().getLocalizationManager().getText(R.string.E0));

        TextView smsEducationTextView = rootView.findViewById(R.id.FL);
        smsEducationTextView.setText(getApp().getLocalizationManager().getText(R.string.D0));

        TextView educationEmailTextView = rootView.findViewById(R.id.CL);
        educationEmailTextView.setText(getApp().getLocalizationManager().getText(R.string.A0));

        TextView newsEmailTextView = rootView.findViewById(R.id.BL);
        newsEmailTextView.setText(getApp().getLocalizationManager().getText(R.string.z0));

        TextView smsLongNotificationAnnouncementTextView = rootView.findViewById(R.id.EL);
        smsLongNotificationAnnouncementTextView.setText(getApp().getLocalizationManager().getText(R.string.C0));

    }

    private void updateUI(AvailableSubscriptionServiceResponseTO response) {
        // Listeners are removed while the server values are applied and installed again
        // afterwards, so server changes below do not run them. Installing them again on each
        // update replaces the previous ones rather than stacking them.
        MapTO serverData = response.getSubscriptions();

        // Set only those, that are presented in the serverData map
        for (CheckBox checkBox : checkBoxList) {
            // Every value in the subscriptions map must be a BooleanTO, or this cast throws. A
            // checkbox whose key is absent keeps both its previous checked and enabled state.
            BooleanTO serverBooleanValue = (BooleanTO) serverData.get((String) checkBox.getTag());
            if (serverBooleanValue != null) {
                checkBox.setEnabled(true);
                // Detached before setChecked so that applying the server value does not enable
                // submit or send a click analytics event.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(serverBooleanValue.getValue());
            }
        }

        // Runs after the checkbox loop but does not depend on it, since it reads only the map keys
        // and the container tags.
        updateNotificationVisibility(serverData);
        // This is tracked on every response after the first load, and it counts as success
        // when the error string is empty.
        if (!isFirstLaunch) {
            // getError must not be null here, because isEmpty is called on it directly.
            baseAnalyticsManager.getValue()
                    .trackEvent(new NotificationSettingsSaveResultEvent(response.getError().isEmpty()));
        }

        chkMarketingConsent.setOnCheckedChangeListener(null);
        // getMarketingConsent must be non-null, and its value is applied while the consent
        // listener is detached, for the same reason as the topic checkboxes.
        chkMarketingConsent.setChecked(response.getMarketingConsent().getValue());
        // Must come after every setChecked call above, otherwise those calls would run the new
        // listeners.
        initListeners(checkBoxList);

        // The first response is the initial load, so no banner is shown. Later responses
        // follow a submit and show the saved or the failed banner depending on the error string.
        if (!isFirstLaunch) {
            // The saving indicator shown by the submit handler is cleared here, and exactly one of
            // the two result banners becomes visible.
            UIUtils.setVisible(savingChangesIndicator, false);
            UIUtils.setVisible(changesSavedView, response.getError().isEmpty());
            UIUtils.setVisible(changesSavedFailedView, !response.getError().isEmpty());
        }
        // Cleared last so that both isFirstLaunch checks above see the same value during this
        // update.
        isFirstLaunch = false;
    }
}
