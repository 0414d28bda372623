/*
 * Holds the key-value properties returned by a PropertiesAction request and answers feature-flag
 * and setting lookups against the latest stored response. initProperties marks the data stale,
 * shows progress and starts the request. The request's listener passes the response to update,
 * which stores it, publishes it through propertiesLiveData, clears progress and runs each waiting
 * PropertiesReadyListener once. addPropertiesReadyListener either notifies at once when the data
 * is current or starts a new load, so callers can register before or after loading finishes. A
 * shared mutex guards the listener list and the up-to-date flag, while lookups read the last
 * stored response, which stays readable during a reload. Guest demo credentials and gross P&L
 * eligibility are derived from comma-separated property values.
 */
package com.fenvetro.dxmobile.cosmos.common.account;

import androidx.annotation.Nullable;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;
import com.fenvetro.dxmobile.markets.api.PropertiesResponse;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.dxmobile.markets.model.PropertiesAction;
import com.fenvetro.mobtr.model.LiveObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData;
import ua.gartevan.cosmos.utils.LogUtilsKt;

/**
 * Extends DataHolder, overriding clear() to drop the stored response and narrowing getApp to
 * CosmosApplication.
 */
public class PropertiesDataHolder extends DataHolder {

    /**
     * Each constant is a key into the properties map of PropertiesResponse. Keys read through
     * isFeatureEnabled count as on only when the stored value parses as true, and a key the server
     * does not send falls back to the caller's default.
     */
    public static final String BRAZE_SDK_ENABLED = "braze_sdk.enabled";
    public static final String NATIVE_ONBOARDING_ENABLED = "native_onboarding.enabled";
    public static final String MULTIPLE_QUIZ_ENABLED = "multiple.quiz.enabled";
    public static final String CREDIT_CARD_VERIFICATION_FAST_MODE = "credit_card_verification.fast_mode.enabled";
    public static final String DEMO_BALANCE_RESET_ENABLED = "demo.balance.reset.enabled";
    public static final String INTERNAL_CAMPAIGN_MESSAGE_ENABLED = "internal_campaign.message.enabled";
    public static final String PRICE_CHANGE_PERCENTAGE_ENABLED = "open.position.change.price.enabled";
    public static final String ONE_CLICK_TRADING_ENABLED = "one.click.trading.enabled";
    public static final String PROTECTED_INPUT_ALLOW_PASTE = "protected_input.allow_paste.enabled";
    public static final String RISK_WARNING_COPY_BUTTON_ENABLED = "full_registration.risk_warning.copy_button.enabled";
    public static final String UNAUTHORIZED_USER_RISK_WARNING_HIDE = "unauthorized_user.risk_warning.hide";
    public static final String UNAUTHORIZED_USER_ONBOARDING_HIDE_ENABLED = "unauthorized_user.onboarding.hide.enabled";
    public static final String SHORT_REGISTRATION_MARKETING_PROGRAM_ENABLED = "short.registration.marketing.program.enabled";
    public static final String SHORT_REGISTRATION_MARKETING_PROGRAM_MANDATORY = "short.registration.marketing.program.mandatory";
    public static final String SHORT_REGISTRATION_MARKETING_PROGRAM_CHECKED = "short.registration.marketing.program.checked";

    public static final String GOOGLE_MAP_KEY = "google.map.key";
    public static final String WEB_NOTIFICATION_PAGE = "notification.page";
    /**
     * Value is a comma-separated list of login;password pairs, for example "u1;p1,u2;p2".
     * getGuestCredentials picks one entry from it, and isGuestUser matches account ids against the
     * start of each entry.
     */
    public static final String GUEST_MODE_USERS = "guest_mode.users";
    public static final String GUEST_MODE_USER = "guest_mode.user";

    public static final String LIVE_CHAT_ENABLED = "live.chat.enabled";
    public static final String INTERNAL_SAFECHARGE_ENABLED = "internal_safecharge.enabled";
    public static final String EXTERNAL_REGISTRATION_ENABLED = "external_registration.enabled";
    public static final String RATE_US = "rate.us.enabled";
    public static final String AVAILABLE_CATEGORIES_LIST = "available.categories.list";
    public static final String WITHDRAWAL_MONEYBOOKERS = "withdrawal.moneybookers.enabled";
    public static final String WITHDRAWAL_HELP2PAY_REQUIRES_FILE_UPLOAD = "withdrawal.help_2_pay.requires.upload.file";
    public static final String WITHDRAWAL_PAYPAL = "withdrawal.paypal.enabled";
    public static final String WITHDRAWAL_WIRETRANSFER_ONLY = "withdrawal.wiretransfer-only.enabled";
    public static final String WITHDRAWAL_WIRE_TRANSFER_REQUIRES_FILE_UPLOAD = "withdrawal.wire_transfer.requires.upload.file";
    public static final String WITHDRAWAL_WIRE_TRANSFER = "withdrawal.wire_transfer.enabled";
    public static final String WITHDRAWAL_HAPPY_PAY_REQUIRES_FILE_UPLOAD = "withdrawal.happy_pay.requires.upload.file";
    public static final String WITHDRAWAL_PAYMENT_ASIA_REQUIRES_FILE_UPLOAD = "withdrawal.payment_asia.requires.upload.file";
    public static final String WITHDRAWAL_EEIZE_REQUIRES_FILE_UPLOAD = "withdrawal.eeize_pay.requires.upload.file";
    public static final String WITHDRAWAL_CRYPTO = "withdrawal.crypto.enabled";
    public static final String WITHDRAWAL_NETELLER = "withdrawal.neteller.enabled";
    public static final String WITHDRAWAL_WOWSPAY_REQUIRES_FILE_UPLOAD = "withdrawal.wows_pay.requires.upload.file";
    public static final String SUBSCRIPTION_SERVICE_CRMBO_ENABLED = "subscribtion.service.crmbo.enabled";
    public static final String PRICE_ALERTS = "pricealerts.enabled";
    public static final String TRADING_ANNOUNCEMENT = "support.trading.announcement.link.enabled";
    public static final String PHONE_ENABLE = "phone.verification.login.enabled";

    public static final String ACCOUNT_STATUS_TRADE_ACTIONS = "account_status.trade_actions_v2";
    public static final String FILE_COMPLAINT = "file.complaint.enabled";
    public static final String CMS_BANNERS_URL = "promo.banner.url";
    public static final String CRYPTO_CMS_BANNERS_URL = "crypto_promo.banner.url";
    public static final String WITHDRAWAL_UNION_PAY = "withdrawal.union_pay.enabled";
    public static final String ONBOARDING_ID_ENABLED = "native_onboarding.step.id_number.enabled";
    public static final String VERIFICATION_DOCUMENT_POR_ENABLED = "verification.document.por.enabled";
    public static final String WITHDRAWAL_UPI = "withdrawal.upi.enabled";
    public static final String COMMISSIONS_CALCULATION_OPEN_BY_DEFAULT = "commissions.calculation.open_by_default.enabled";
    public static final String HOME_TRENDING_NOW_CATEGORY_LIST = "available.trending_now.categories.list";
    public static final String MANUAL_WITHDRAWAL_LIMITS_ENABLED = "manual.withdrawal.limits.enabled";
    public static final String AUTOMATIC_WITHDRAWAL_ENABLED = "automatic.withdrawal.enabled";
    public static final String POSITION_RISK_WARNING = "trading.position_risk_warning.enabled";
    public static final String COMPLIANCE_NATIONAL_COUNTRY_IDENTIFIER_ENABLED = "compliance.national_country_identifier.enabled";
    public static final String NEWS_ENABLED = "news.enabled";
    public static final String COMPLIANCE_ECDD_CHECK_ENABLED = "compliance.enhanced_cysec_due_diligence.check.enabled";
    public static final String FULL_REGISTRATION_FINQ_OLD_ENABLED = "full-registration.finq-old.enabled";
    public static final String EVERYDAY_TRADING_INSTRUMENT_SYMBOLS = "everyday.trading.instrument.symbols";
    public static final String DYNAMIC_REGISTRATION_ENABLED = "dynamic.registration.enabled";
    public static final String DYNAMIC_REGISTRATION_LINEAR_VIEW_ENABLED = "dynamic.registration.linear.view.enabled";
    public static final String LAB_GROUPS_COMPLIANCE = "lab.groups.compliance.enabled";
    public static final String EXTERNAL_WITHDRAWAL_URL_ENABLED = "external.withdrawal.url.enabled";
    public static final String EXTERNAL_VERIFICATION_CENTER_ENABLED = "external_verification_center.enabled";
    public static final String FULL_REGISTRATION_CNMV_WARNING = "full_registration.cnmv_risk.enabled";
    public static final String FULL_REGISTRATION_DISPLAY_SCORE_DISCLAIMER = "full_registration.low_score_disclaimer.enabled";
    public static final String FULL_REGISTRATION_LOW_SCORE_HIDE_FINAL_BACK = "full_registration.low_score.hide_final_back.enabled";
    public static final String FULL_REGISTRATION_MEDIUM_SCORE_HIDE_FINAL_BACK = "full_registration.medium_score.hide_final_back.enabled";
    public static final String SHORT_REGISTRATION_AUTOLOGIN_ENABLED = "short_registration.autologin.enabled";
    public static final String SHORT_REGISTRATION_PROMO_CODE_ENABLED = "short_registration.promo_code.enabled";
    public static final String SHORT_REGISTRATION_COUNTRY_SELECTION_ENABLED = "short_registration.country_selection.enabled";
    public static final String SHORT_REGISTRATION_COMPANIES_DISABLED = "short_registration.companies.disabled";
    public static final String SHORT_REGISTRATION_CURRENCIES_DISABLED = "short_registration.currencies.disabled";

    public static final String HISTORY_TAB_ENABLED = "history.tab.enabled";
    public static final String SHORT_REGISTRATION_PHONE_ENABLED = "short_registration.phone.enabled";
    public static final String REJECT_LOW_SCORE_ENABLED = "spanish_regulation.reject.low_score.enabled";
    public static final String ONBOARDING_TIN_ENABLED = "native_onboarding.step.tin.enabled";
    public static final String WITHDRAWAL_SEA_SOLUTION = "withdrawal.sea_solution.enabled";
    public static final String WITHDRAWAL_GLOBEPAY = "withdrawal.globepay.enabled";
    public static final String SHORT_REGISTRATION_URL = "external_registration.url";
    public static final String TRADING_VIEW_LOADING_TIME_LIMIT = "trading_view.loading_time.limit";
    public static final String CHART_PRICE_TYPE_SWITCH_ENABLED = "chart.price_type_switch.enabled";
    public static final String DEPOSIT_BEFORE_REGISTRATION_ENABLED = "deposit.before.registration.enabled";
    public static final String ACCOUNT_TYPE_DESCRIPTION_ENABLED = "account_type_desc.enabled";
    public static final String SOCIAL_LOGIN_FB_ENABLED = "social_login.fb.enabled";
    public static final String STA_GLOBAL_QUIZ_URL = "link.check_knowledge";
    public static final String SOCIAL_LOGIN_GOOGLE_ENABLED = "social_login.google.enabled";
    public static final String SOCIAL_LOGIN_APPLE_ENABLED = "social_login.apple.enabled";
    public static final String VERIFICATION_NPI_ENABLED = "verification.center.npi.documents.enabled";
    public static final String FUNDS_MANAGEMENT_SPREAD_REBATE = "funds-management.spread-rebate.enabled";
    public static final String ACCOUNT_SETTINGS_SPREAD_REBATE = "account-settings.spread-rebate.enabled";
    public static final String ACCOUNT_SETTINGS_CHANGE_PASSWORD = "account-settings.password.enabled";
    public static final String ACCOUNT_SETTINGS_NOTIFICATION = "account-settings.notifications.enabled";
    public static final String ACCOUNT_SETTINGS_LEVERAGE = "account-settings.leverage.enabled";
    public static final String ACCOUNT_SETTINGS_ACCOUNT_CLASSIFICATION = "account-settings.account_classification.enabled";
    public static final String FULL_REGISTRATION_LEVERAGE = "full_registration.leverage.enabled";
    public static final String FULL_REGISTRATION_DEPOSIT_LEVERAGE = "full_registration.deposit_leverage.enabled";
    public static final String FULL_REGISTRATION_RISK_WARNING = "full_registration.risk_warning.enabled";
    public static final String MEDIUM_SCORE_RISK_WARNING_MUST_AGREE = "full_registration.medium_score.risk_warning.must.agree";
    public static final String MEDIUM_SCORE_RISK_WARNING_MUST_AGREE_MIN_CUSTOMER_ID = "full_registration.medium_score.risk_warning.must.agree.min.customer.id";
    public static final String SMS_VERIFICATION = "sms.verification.enabled";
    public static final String PORTFOLIO_CURRENT_PRICE_ENABLED = "portfolio.current_price.enabled";
    public static final String TRADING_CENTRAL_INSIGHTS_ENABLED = "tool.trading_central_insights.enabled";
    public static final String TRADING_CENTRAL_NEWS_ENABLED = "tool.trading_central_news.enabled";
    public static final String LD_HIDE_BONUS_TERMS_AND_CONDITIONS = "support.legal_documents.bonus_terms_and_conditions.hidden";
    public static final String LD_HIDE_CONFLICT_OF_INTEREST_POLICY =
            "support.legal_documents.conflict_of_interests_policy.hidden";
    public static final String OLD_CHART_ENABLED = "old.chart.enabled";
    public static final String COMMENTARY_ENABLED = "commentary.enabled";
    public static final String NEW_ORDER_EDITOR_ENABLED = "order.editor.new.enabled";
    public static final String HOME_TAB_POPULAR_DISABLED = "home.tab.popular.disabled";
    public static final String CREATE_ACCOUNT_COMPANY_DESCRIPTION_ENABLED = "create.account.show.company.description";
    public static final String WITHDRAWAL_CREDIT_DEBIT_CARD = "withdrawal.credit_debit_card.enabled";
    public static final String REGISTRATION_DIALOG_DISABLED = "registration.dialog.disabled";
    public static final String RISK_WARNING_MIDDLE_SCORE_NEW_MESSAGE = "full-registration.risk-warning.new.enabled";
    public static final String MANAGE_ACCOUNTS_MENU_ENABLED = "manage.accounts.menu.enabled";
    public static final String TIME_ZONE = "user.timezone.enabled";
    public static final String POSITION_GROSS_PL_MODE_ENABLED = "position.gross.pl.mode.enabled";
    /**
     * Comma-separated account codes, compared case-insensitively with the current account code in
     * isGrossNetPnLEnabled when POSITION_GROSS_PL_MODE_ENABLED is not on.
     */
    public static final String POSITION_GROSS_PL_ACCOUNTS = "position.gross.pl.accounts";
    public static final String RISK_WARNING_CHECKBOX_HIDDEN = "full_registration.risk_warning.checkbox.hidden";
    public static final String ACCOUNT_CLASSIFICATION_STATUS_IN_PROGRESS_ENABLED = "application_status.in_progress.enabled";
    public static final String RISK_WARNING_CONFIRMATION_EDIT = "full_registration.risk_warning.confirmation_edit.enabled";
    public static final String RISK_WARNING_MIDDLE_SCORE_CONFIRMATION_EDIT = "full_registration.risk_warning.middle_score.confirmation_edit.enabled";
    public static final String DEPOSIT_WIRE_TRANSFER_ENABLED = "deposit.wire_transfer.enabled";
    public static final String DEPOSIT_OTHER_AMOUNT_SPECIFY_DIALOG_ENABLED =
            "deposit.other.specify.amount.dialog.enabled";
    public static final String SHARE_TRADE_ENABLED = "share.trade.enabled";
    public static final String REGISTRATION_CUSTOMER_SELECTED_COMPANY_ENABLED = "registration.customer_selected_company.enabled";
    public static final String REGISTRATION_COMPANY_CHANGE_CONFIRM_ENABLED = "registration.company_change.confirm.enabled";
    public static final String REGISTRATION_COMPANY_CHANGE_CONFIRM_ONE_BTN_ENABLED = "registration.company_change.confirm_one_btn_enabled";
    public static final String EXTERNAL_ECONOMIC_PROFILE_ENABLED = "external_economic_profile.call.enabled";
    public static final String EXTERNAL_COOLDOWN_VULNERABILITY_ENABLED = "external_cooldown_vulnerability.call.enabled";
    public static final String TRADING_LOSS_LABEL_WARNING_ENABLED = "trading.loss.label.warning.enabled";
    public static final String EXTERNAL_LEGAL_DOCUMENTS_ENABLED = "external.legal_documents.enabled";
    public static final String GSL_ENABLED = "gsl.enabled";
    public static final String SKIP_PRE_REGISTRATION_POPUP_ENABLED = "skip.pre.registration.popup";
    public static final String SPECIAL_OFFERS_ENABLED = "special.offers.enabled";
    public static final String TRADING_HOURS_ENHANCEMENT = "trading.hours.enhancement.enabled";
    public static final String TRADING_VIEW_LOGO_CLICKABLE = "chart.trading_view.logo.clickable";
    public static final String TRADING_VIEW_LOGO_DISABLED = "chart.trading_view.logo.disabled";
    public static final String TRADING_VIEW_LOGO_ENABLED = "chart.trading_view.logo.enabled";

    /**
     * The cast throws ClassCastException if the holder was built with a DXMarketApplication that
     * is not a CosmosApplication.
     */
    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * Listeners waiting for the next completed load. They are added and removed under mutex and
     * the list is emptied after each notification, so each registration runs at most once.
     */
    private final List<PropertiesReadyListener> watchers = new ArrayList<>();

    /**
     * Callback run once a properties response has been stored and marked up to date.
     */
    public interface PropertiesReadyListener {
        void onReady();
    }

    /**
     * A missing key and a holder with nothing loaded yet both count as disabled.
     */
    public boolean isFeatureEnabled(String feature) {
        return isFeatureEnabled(feature, false);
    }

    public boolean isFeatureEnabled(String feature, boolean defaultValue) {
        // Copies the field into a local so the null check and the lookup use the same response
        // even if update or clear replaces the field meanwhile.
        PropertiesResponse properties = this.properties;
        if (properties != null) {
            // Map entries are cast to StringTO, so a value of another type throws
            // ClassCastException.
            StringTO value = (StringTO) properties.getProperties().get(feature);
            if (value != null) {
                // Boolean.parseBoolean returns true only for "true" in any letter case. A present
                // value such as "1" or "yes" therefore gives false rather than defaultValue, which
                // applies only when the key or the whole response is absent.
                return Boolean.parseBoolean(value.getValue());
            }
        }
        return defaultValue;
    }

    public PropertiesDataHolder(DXMarketApplication app) {
        super(app);
    }

    /**
     * Lock shared by listener registration, removal, notification and every write of isUpToDate.
     */
    private final Object mutex = new Object();

    /**
     * Last response stored by update. It is null before the first load and after clear, and it is
     * not replaced when a reload starts, so lookups keep returning the old values until the new
     * response arrives.
     */
    private PropertiesResponse properties;
    /**
     * True only between update and the next initProperties. It is volatile so isUpToDate() sees
     * the latest write without taking mutex.
     */
    private volatile boolean isUpToDate;

    /**
     * Starts at true, matching progress, so observers see a loading state until the first update
     * switches it to false.
     */
    public ProgressLiveData progressLiveData = new ProgressLiveData(true);
    public CosmosLiveData<PropertiesResponse> propertiesLiveData = new CosmosLiveData<>();

    /**
     * Plain mirror of progressLiveData for synchronous callers of getProgress: set to true in
     * initProperties and to false in update.
     */
    private boolean progress = true;

    // Parses a "login;password" pair into demo account credentials
    private CosmosCredentialsTO getCredentials(String credentials) {
        // Splitting "u1;p1" gives login u1, password p1 and the demo account type, and any parts
        // after the second are ignored.
        CosmosCredentialsTO credentialsTO = new CosmosCredentialsTO();
        String[] creds = credentials.split(";");
        // An entry without a semicolon, such as "u1", comes back as a credentials object with
        // login, password and account type all unset.
        if (creds.length < 2) {
            return credentialsTO;
        }
        credentialsTO.setLogin(creds[0]);
        credentialsTO.setPassword(creds[1]);
        credentialsTO.setAccountType(AccountTypeEnum.DEMO_ACCOUNT);
        return credentialsTO;
    }

    /**
     * Runs every waiting listener, then empties the list. Callers in this class invoke it only
     * while holding mutex, which keeps the iteration and the clear from interleaving with add or
     * remove on other threads.
     */
    private void notifyWatchersPropertiesReady() {
        for (PropertiesReadyListener readyListener : watchers) {
            readyListener.onReady();
        }
        watchers.clear();
    }

    /**
     * Adds the listener, then either notifies at once when the stored response is up to date or
     * starts a load through initProperties. Every call made while the data is stale starts another
     * request. A null listener is not stored, but the call still flushes waiting listeners or
     * starts a load.
     */
    public void addPropertiesReadyListener(PropertiesReadyListener readyListener) {
        synchronized (mutex) {
            if (readyListener != null) {
                watchers.add(readyListener);
            }

            // Notifying here also runs any other listeners still in the list, not only the one
            // just added.
            if (isUpToDate) {
                notifyWatchersPropertiesReady();
            } else {
                initProperties();
            }
        }
    }

    @Override
    public void clear() {
        // Drops only the stored response. isInitialized turns false and lookups return null or
        // their defaults, while isUpToDate and the listener list keep their values.
        properties = null;
    }

    /**
     * Returns an empty CosmosCredentialsTO when the guest list is missing or contains no semicolon
     * at all. Otherwise it splits on commas and picks one entry at random, each parsed by
     * getCredentials; for "u1;p1,u2;p2" the index is 0 or 1.
     */
    public CosmosCredentialsTO getGuestCredentials() {
        final String credentials = getProperty(GUEST_MODE_USERS);
        if (credentials != null && credentials.contains(";")) {
            final String[] credsArray = credentials.split(",");
            // The array has at least one element here because the string contains a semicolon, so
            // nextInt never receives zero. A picked entry that is empty or lacks a semicolon, such
            // as the leading "" of ",u1;p1", yields empty credentials.
            final int index = new Random().nextInt(credsArray.length);
            return getCredentials(credsArray[index]);
        } else {
            return new CosmosCredentialsTO();
        }
    }

    public boolean getProgress() {
        return progress;
    }

    public ProgressLiveData getProgressLiveData() {
        return progressLiveData;
    }

    /**
     * Null until the first update and again after clear.
     */
    public PropertiesResponse getPropertiesResponse() {
        return properties;
    }

    @Nullable
    public String getProperty(String property) {
        // Returns null both when nothing is loaded and when the key is absent. isInitialized tells
        // the two cases apart.
        PropertiesResponse properties = this.properties;
        if (properties != null) {
            StringTO value = (StringTO) properties.getProperties().get(property);
            if (value == null) {
                return null;
            }
            return value.getValue();
        }
        return null;
    }

    /**
     * Each call builds and executes a new PropertiesAction, and every response that arrives is
     * passed to update. The progress flags are raised before the request starts, so observers show
     * loading even if the response comes back quickly.
     */
    public void initProperties() {
        progress = true;
        progressLiveData.setValueIfChanged(true);
        // Marks the data stale before the request is started. It becomes true again only when
        // update() runs.
        synchronized (mutex) {
            isUpToDate = false;
        }
        PropertiesAction propertiesAction = new PropertiesAction(new AndroidActionData(getApp().getApplicationContext(), null), new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject o) {
                // The action's current value is expected to be a PropertiesResponse. Handing it to
                // update marks the data up to date and releases the waiting listeners.
                final PropertiesResponse response = (PropertiesResponse) o.getCurrent();
                update(response);
                LogUtilsKt.logDebug("", "");
            }
        });
        propertiesAction.execute();
    }

    /**
     * The global flag wins, and otherwise the account list decides. With the list "ABC,def" and
     * the current account code "DEF", the second token matches ignoring case and the result is
     * true. application.getAccount() is reached only when the list property exists.
     */
    public boolean isGrossNetPnLEnabled(CosmosApplication application) {
        if (isFeatureEnabled(POSITION_GROSS_PL_MODE_ENABLED))
            return true;

        String accountCode = getProperty(POSITION_GROSS_PL_ACCOUNTS);
        if (accountCode != null) {
            // Tokens are not trimmed, so with the list "ABC, def" the token " def" does not match
            // the code "def".
            String[] accountCodes = accountCode.split(",");
            for (String checkAccountCode : accountCodes) {
                if (application.getAccount().getAccountCode().equalsIgnoreCase(checkAccountCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tests whether a guest-list entry begins with accountId, not the reverse. With the entry
     * "u1;p1", accountId "u1" matches, and so does a shorter id such as "u". A missing or empty
     * list gives false.
     */
    public boolean isGuestUser(String accountId) {
        final String guestPrefixAccounts = getProperty(GUEST_MODE_USERS);
        if (TextUtils.isEmpty(guestPrefixAccounts)) {
            return false;
        } else {
            final String[] prefixes = guestPrefixAccounts.split(",");
            for (String prefix : prefixes) {
                if (prefix.startsWith(accountId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True once any response has been stored, even while a reload is pending. isUpToDate tells
     * whether the latest request has completed.
     */
    public boolean isInitialized() {
        return properties != null;
    }

    public boolean isPortfolioCurrentPriceEnabled() {
        return isFeatureEnabled(PORTFOLIO_CURRENT_PRICE_ENABLED);
    }

    public boolean isPriceAlertEnabled() {
        return isFeatureEnabled(PRICE_ALERTS);
    }

    public boolean isUpToDate() {
        return isUpToDate;
    }

    /**
     * Removing a listener after it has been notified has no effect, because the list is emptied
     * once its listeners run.
     */
    public void removePropertiesReadyListener(PropertiesReadyListener readyListener) {
        synchronized (mutex) {
            if (readyListener != null) {
                watchers.remove(readyListener);
            }
        }
    }

    @Deprecated
    public void update(@NotNull PropertiesResponse response) {
        properties = response;
        progress = false;
        propertiesLiveData.setValueIfChanged(response);
        synchronized (mutex) {
            isUpToDate = true;
            notifyWatchersPropertiesReady();
            progressLiveData.setValueIfChanged(false);
        }
    }
}
