/*
 * Shows the two registration prompts for a user who is not fully registered, and routes each
 * button into analytics and app events. showPreRegistrationPopup waits for properties and then, on
 * the main thread, either skips the popup (skip flag, deposit-first route or a fully registered
 * user) or builds it with a bonus-dependent message from getPopupMessage. Accepting (outside
 * bonus-restricted countries) or tapping the terms link goes through
 * sendFullRegistrationBonusTermsAndConditions, which fetches sign-up info behind a progress dialog
 * and then opens full registration. Declining or cancelling is reported to the listener set by
 * setDialogListener. Both prompts share currentDialog, and showPartialRegistrationDialog will not
 * open while it is set.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.action.MarketsSignUpAction;
import com.fenvetro.dxmobile.cosmos.common.auth.action.MarketsSignUpInfoAction;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenFullRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenPartialRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.dataholders.DataHolderReadyListener;
import com.fenvetro.dxmobile.cosmos.dialogs.DialogHandler;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressDialog;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.DemoInfoPopupDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowInfoPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoResponse;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralmetro.android.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.GAPartialRegistrationPopupEvent;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;
import ua.ralnorex.cosmos.ui.account.AccountHelperKt;
import ua.ralnorex.cosmos.ui.onboarding.UserUtils;
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class RegistrationDialogHandler extends DialogHandler {

    /**
     * Receives the negative, cancel and terms-link notifications of the pre-registration popup. It
     * is null until setDialogListener is called, and every use checks for null.
     */
    private DialogClickListener dialogClickListener;

    /**
     * Resolved from Koin on the first getValue. Only the partial-registration popup tracks through
     * it; sendEvent asks the vendor factory for its manager instead.
     */
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);

    /**
     * Holds the dialog from either popup. The pre-registration popup overwrites it each time it is
     * shown. The partial-registration popup clears it on dismiss and refuses to open while it is
     * non-null.
     */
    private AlertDialog currentDialog;
    /**
     * Set while sign-up info is being fetched and cleared when the response arrives. While it is
     * showing, further sign-up requests are ignored.
     */
    private AlertDialog progressDialog;

    /**
     * Bound to the main looper, so popup construction runs on the main thread whichever thread
     * delivers the properties-ready callback.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RegistrationDialogHandler(@NonNull Context context) {
        super(context);
    }

    /**
     * Picks the popup body text. An SMS-verification bonus takes precedence over a
     * full-registration bonus, and the chosen amount is formatted in the account currency. Banner
     * and short-login types also insert the demo amount. The other listed types insert only the
     * bonus amount, or use the plain text with no arguments when no bonus is active. Any unlisted
     * type gives an empty string.
     */
    private String getPopupMessage(@NonNull PreRegistrationPopupType preRegistrationPopupType) {
        String message = "";

        final MarketsApplication app = getApp();
        final MapTO bonusConfiguration = UserInfoLO.getInstance(app.getRegistry()).getUserInfo().getBonusMap().getBonusConfiguration();

        final boolean isSmsBonusActive = BonusUtils.isBonusActive(bonusConfiguration, BonusType.SMS_VERIFICATION_BONUS);
        final boolean isFullRegistrationBonusActive = BonusUtils.isBonusActive(bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS);

        String bonusAmount = "";

        if (isSmsBonusActive) {
            bonusAmount = app.getAccount().formatCurrency(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.SMS_VERIFICATION_BONUS));
        } else if (isFullRegistrationBonusActive) {
            bonusAmount = app.getAccount().formatCurrency(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS));
        }

        switch (preRegistrationPopupType) {

            case SHORT_REGISTRATION_LOGIN:
            case BANNER_CLICK:
                DemoInfoPopupDataHolder demoInfoPopupDataHolder = DataHolderHelper.Companion.getOrCreateDemoInfoPopupDataHolder(app);

                if (isSmsBonusActive) {
                    message = app.getLocalizationManager().getText(preRegistrationPopupType.getEligibleSmsMessageTextId(), bonusAmount, demoInfoPopupDataHolder.getAmount());
                } else if (isFullRegistrationBonusActive) {
                    message = app.getLocalizationManager().getText(preRegistrationPopupType.getEligibleMessageTextId(), bonusAmount, demoInfoPopupDataHolder.getAmount());
                } else {
                    message = app.getLocalizationManager().getFormattedTextForKey(preRegistrationPopupType.getMessageTextId(), demoInfoPopupDataHolder.getAmount());
                }
                break;

            case LOGIN:
            case SWITCH_FROM_DEMO:
            case TRADE:
            case DEPOSIT:
            case WITHDRAWAL_DEPOSIT:

                if (isSmsBonusActive) {
                    message = app.getLocalizationManager().getFormattedTextForKey(preRegistrationPopupType.getEligibleSmsMessageTextId(), bonusAmount);
                } else if (isFullRegistrationBonusActive) {
                    message = app.getLocalizationManager().getFormattedTextForKey(preRegistrationPopupType.getEligibleMessageTextId(), bonusAmount);
                } else {
                    message = app.getLocalizationManager().getText(preRegistrationPopupType.getMessageTextId());
                }
                break;

            default:
                break;
        }

        return message;
    }

    /**
     * Returns true when it has taken over the flow by requesting the deposit page, so the caller
     * must not show the popup. Banner, trade and withdrawal-deposit types are never redirected and
     * always give false.
     */
    private boolean handleDepositBeforeRegistration(@NonNull PreRegistrationPopupType preRegistrationPopupType) {
        if (preRegistrationPopupType == PreRegistrationPopupType.BANNER_CLICK ||
                preRegistrationPopupType == PreRegistrationPopupType.TRADE ||
                preRegistrationPopupType == PreRegistrationPopupType.WITHDRAWAL_DEPOSIT) {
            return false;
        }
        boolean isDepositBeforeRegistrationEnabled = getApp().getProperties()
                .isFeatureEnabled("deposit.before.registration.enabled");
        // A real account without a first deposit goes straight to the deposit page instead of the popup.
        UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        boolean wantToDepositAndLogin = isDepositBeforeRegistrationEnabled && !userInfo.isFirstDeposit();

        if (wantToDepositAndLogin && getApp().getLoginInfo().getCurrentCredentials().getAccountType().equals(AccountTypeEnum.REAL_ACCOUNT)) {
            goToDepositPage(userInfo);
            return true;
        }
        return false;
    }

    /**
     * The deposit request waits until deposit amounts are ready, so it may fire after this method
     * has returned. Its flag says whether the user's bonus map is non-empty. The event source is
     * the anonymous listener, because this refers to it inside the callback.
     */
    private void goToDepositPage(@NonNull UserInfoResponse userInfo) {
        DataHolderHelper.Companion.getOrCreateDepositAmountsDataHolder(getApp()).addDepositAmountsReadyListener(
                new DataHolderReadyListener() {
                    @Override
                    public void onReady() {
                        getEventDispatcher().onEvent(
                                new DepositRequestedEvent(this, !BonusUtils.isBonusMapEmpty(userInfo)));
                    }
                });
    }

    /**
     * With the skip flag on, login-type requests do nothing and every other type opens full
     * registration at once. Otherwise the checks below run in order, and the first one that
     * applies ends the call before any dialog is built.
     */
    private void postShowPreRegistrationPopup(@NonNull PreRegistrationPopupType preRegistrationPopupType, DialogInterface.OnClickListener finallyListener) {
        final boolean isSkipRegisterPopup = getApp().getProperties().isFeatureEnabled("skip.pre.registration.popup");

        if (isSkipRegisterPopup) {
            if (preRegistrationPopupType != PreRegistrationPopupType.SHORT_REGISTRATION_LOGIN && preRegistrationPopupType != PreRegistrationPopupType.LOGIN) {
                getEventDispatcher().onEvent(new OpenFullRegistrationEvent(context, !preRegistrationPopupType.isStartIntermediate(), preRegistrationPopupType.isStartIntermediate()));
            } else {
                return;
            }
        } else {
            final Context context = this.getContext();
            UserInfoResponse userInfoResponse = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
            if (handleDepositBeforeRegistration(preRegistrationPopupType)) {
                return; // there's no need to show the popup
            }

            // A fully registered user is never prompted. This check runs after the deposit
            // redirect, so a registered real-account user who qualifies is still sent to deposit.
            if (UserUtils.Companion.isFullyRegistered(UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo())) {
                return;
            }

            // Keeps at most one pre-registration popup on screen when requests repeat.
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
            }

            String titleText = getApp().getLocalizationManager().getText(preRegistrationPopupType.getTitleTextId());
            String messageTerms = getApp().getLocalizationManager().getPreRegistrationPopupTerms();
            String messageTermsLink = getApp().getLocalizationManager().getText(R.string.YV);
            String positiveButton = getApp().getLocalizationManager().getText(R.string.kW);
            String negativeButton = getApp().getLocalizationManager().getText(R.string.Lc);
            final boolean isInBonusRestrictedCountries = userInfoResponse.isInBonusRestrictedCountries();

            // The custom body is inflated with no parent and handed to the message displayer
            // below.
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewInflated = layoutInflater.inflate(R.layout.re, null);

            TextView messageText = viewInflated.findViewById(R.id.Xp);
            messageText.setText(getPopupMessage(preRegistrationPopupType));

            View messageTextView = null;
            View messageTextLink = null;

            final MapTO bonusConfiguration = userInfoResponse.getBonusMap().getBonusConfiguration();

            final boolean isSmsBonusActive = BonusUtils.isBonusActive(bonusConfiguration, BonusType.SMS_VERIFICATION_BONUS);
            final boolean isFullRegistrationBonusActive = BonusUtils.isBonusActive(bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS);

            // The terms text and link are shown only when some registration bonus is active and
            // the user is outside bonus-restricted countries. Otherwise both views stay hidden and
            // messageTextLink stays null, so no link handler is attached below. Only the terms
            // text gets LinkMovementMethod, which makes the links inside its HTML clickable.
            if ((isSmsBonusActive || isFullRegistrationBonusActive) && !isInBonusRestrictedCountries) {
                messageTextView = viewInflated.findViewById(R.id.Yp);
                messageTextLink = viewInflated.findViewById(R.id.Zp);
                ((TextView) messageTextView).setVisibility(View.VISIBLE);
                ((TextView) messageTextLink).setVisibility(View.VISIBLE);
                ((TextView) messageTextView).setText(Utils.fromHtml(messageTerms));
                ((TextView) messageTextLink).setText(Utils.fromHtml(messageTermsLink));
                ((TextView) messageTextView).setMovementMethod(LinkMovementMethod.getInstance());
            }

            // Accept: the caller's finallyListener runs first, then analytics and dismissal. Users
            // in bonus-restricted countries go straight to full registration; others go through
            // the sign-up info request with the terms flag "true".
            DialogInterface.OnClickListener positiveFullListener = (dialog, which) -> {

                if (finallyListener != null) {
                    finallyListener.onClick(dialog, which);
                }

                sendEvent(preRegistrationPopupType.getPreRegDialogSubCategory(isInBonusRestrictedCountries), R.string.n2);
                dialog.dismiss();

                if (isInBonusRestrictedCountries) {
                    getEventDispatcher().onEvent(new OpenFullRegistrationEvent(context, !preRegistrationPopupType.isStartIntermediate(), preRegistrationPopupType.isStartIntermediate()));
                } else {
                    sendFullRegistrationBonusTermsAndConditions(String.valueOf(true), preRegistrationPopupType.isStartIntermediate());
                }
            };

            // Decline: after analytics, the listener is told of a negative choice for the
            // pre-registration dialog type. finallyListener is not called on this path.
            DialogInterface.OnClickListener negativeListener = (dialog, which) -> {

                sendEvent(preRegistrationPopupType.getPreRegDialogSubCategory(isInBonusRestrictedCountries), R.string.Q1);
                dialog.dismiss();

                if (dialogClickListener != null) {
                    dialogClickListener.onNegativeButtonClicked(dialog, DialogType.PRE_REGISTRATION);
                }
            };

            // Every analytics event of this popup uses the same sub-category, derived from the
            // popup type and the restricted-country flag. The events differ only by event name.
            sendEvent(preRegistrationPopupType.getPreRegDialogSubCategory(isInBonusRestrictedCountries), R.string.z2);
            currentDialog = getApp().getVendorFactory().newDefaultMessageDisplayer(context)
                    .showMessage(titleText, null, positiveButton, negativeButton
                            , positiveFullListener, negativeListener, viewInflated, true);

            // A cancel, as opposed to a button dismissal, is reported to the listener the same way
            // as the negative button, under its own analytics event name.
            currentDialog.setOnCancelListener(dialog -> {

                sendEvent(preRegistrationPopupType.getPreRegDialogSubCategory(isInBonusRestrictedCountries), R.string.X1);

                if (dialogClickListener != null) {
                    dialogClickListener.onNegativeButtonClicked(dialog, DialogType.PRE_REGISTRATION);
                }
            });

            if (messageTextLink != null) {
                // The terms link dismisses the popup, sends the sign-up info request with the
                // terms flag "false", then reports a negative choice. It passes whatever dialog
                // currentDialog holds at the time of the click.
                View.OnClickListener listener = view -> {

                    if (currentDialog != null) {
                        currentDialog.dismiss();
                    }

                    sendEvent(preRegistrationPopupType.getPreRegDialogSubCategory(isInBonusRestrictedCountries), R.string.o2);
                    sendFullRegistrationBonusTermsAndConditions(String.valueOf(false), preRegistrationPopupType.isStartIntermediate());

                    if (dialogClickListener != null) {
                        dialogClickListener.onNegativeButtonClicked(currentDialog, DialogType.PRE_REGISTRATION);
                    }
                };

                messageTextLink.setOnClickListener(listener);
            }
        }
    }

    /**
     * Tracks one event under a fixed category resource; eventName is a string resource id, not
     * literal text.
     */
    private void sendEvent(int subCategory, int eventName) {
        BaseAnalyticsManager analyticsManager = getApp().getVendorFactory().getBaseAnalyticsManager();
        analyticsManager.trackEvent(OldKibanaEventUtilKt.createCategoryEvent(R.string.JN, subCategory, eventName, null));
    }

    /**
     * Opens full registration once sign-up info arrives, passing isStartIntermediate both negated
     * and as is. The terms flag is stored in a static field of SignUpDataHolder first. A second
     * call while the progress dialog is showing returns at once. Unless external registration is
     * enabled, a partial sign-up carrying the same flag is also sent.
     */
    private void sendFullRegistrationBonusTermsAndConditions(@NonNull final String fullRegistrationBonusTermsAndConditions, final boolean isStartIntermediate) {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        final Context context = this.getContext();
        progressDialog = new CosmosProgressDialog(context);
        progressDialog.setMessage(getApp().getLocalizationManager().getText(R.string.FT));
        // Touching outside the progress dialog does not close it, so it stays up until the
        // response arrives.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        FifoUIEventPerformer performer = new FifoUIEventPerformer();
        MarketsSignUpInfoAction marketsSignUpInfoAction = new MarketsSignUpInfoAction(context, performer, new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                // Allowed countries are refreshed from this response before registration opens.
                SignUpInfoResponse signUpInfo = (SignUpInfoResponse) liveObject.getCurrent();

                Countries.updateAllowedCountriesList(context, signUpInfo.getMarketsSignUpTO().getAllowedCountries());

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }

                // Ensures the full sign-up data holder exists before the registration event is
                // dispatched; the returned holder is not needed here.
                DataHolderHelper.Companion.getOrCreateFullSignUpDataHolder(getApp());

                SignUpDataHolder.FULL_REGISTRATION_BONUS_TERMS_AND_CONDITIONS = fullRegistrationBonusTermsAndConditions;
                getEventDispatcher().onEvent(
                        new OpenFullRegistrationEvent(context, !isStartIntermediate, isStartIntermediate));
            }
        });
        marketsSignUpInfoAction.execute();

        // With external registration enabled, only the info request is made and no partial sign-up
        // is sent.
        if (getApp().getProperties().isFeatureEnabled("external_registration.enabled")) {
            return;
        }

        // The partial sign-up shares the performer with the info request. Its empty listener means
        // the response is not acted on.
        MarketsSignUpTO signUpTo = new MarketsSignUpTO();
        signUpTo.setFullRegistrationBonusTermsAndConditions(fullRegistrationBonusTermsAndConditions);
        signUpTo.setMode(MarketsSignUpModeEnum.PARTIAL);
        MarketsSignUpAction marketsSignUpAction = new MarketsSignUpAction(context, performer, new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
            }
        }, signUpTo);
        marketsSignUpAction.execute();
    }

    /**
     * Null until a popup has been shown; the partial-registration popup clears it on dismiss.
     */
    @Override
    public AlertDialog getCurrentDialog() {
        return currentDialog;
    }

    /**
     * Replaces any earlier listener; passing null turns the notifications off.
     */
    @Override
    public void setDialogListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Returns at once. The popup is decided and built only after properties are ready, because the
     * flags it reads come from properties, and then on the main thread. finallyListener runs only
     * on the accept button.
     */
    public void showPreRegistrationPopup(@NonNull PreRegistrationPopupType preRegistrationPopupType, DialogInterface.OnClickListener finallyListener) {
        getApp().getProperties().addPropertiesReadyListener(() -> mainHandler.post(() -> postShowPreRegistrationPopup(preRegistrationPopupType, finallyListener)));
    }

    /**
     * Returns false without showing anything while a partial sign-up is already started or any
     * dialog is held in currentDialog. Otherwise it shows a non-cancelable dialog whose single
     * button opens partial registration and then requests the info popup, and returns true.
     */
    public boolean showPartialRegistrationDialog() {
        DataHolderHelper.Companion dataHolderHelper = DataHolderHelper.Companion;
        if (dataHolderHelper.getOrCreatePartialSignUpDataHolder(getApp()).isStarted() ||
                currentDialog != null) {
            return false;
        }
        currentDialog = new MaterialAlertDialogBuilder(getContext())
                .setMessage(getApp().getLocalizationManager().getText(R.string.SS))
                .setPositiveButton(
                        Utils.fromHtml(getApp().getLocalizationManager().getText(R.string.HN)),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getEventDispatcher().onEvent(new OpenPartialRegistrationEvent(this));
                                getEventDispatcher().onEvent(new ShowInfoPopupEvent(this));
                            }
                        })
                .setCancelable(false)
                .create();
        // Clearing the field on dismiss lets a later call show this dialog again.
        DialogInterface.OnDismissListener dismissListener = dialog -> currentDialog = null;
        // Showing is delegated to the fullscreen chart data holder, together with the dismiss
        // listener that clears currentDialog.
        dataHolderHelper.getOrCreateFullscreenChartDataHolder(getApp()).showAndRegisterAsBlocker(currentDialog, dismissListener);
        // Tracked only on the path where the dialog was handed off to be shown.
        baseAnalyticsManager.getValue().trackEvent(GAPartialRegistrationPopupEvent.INSTANCE);
        return true;
    }
}
