/*
 * Runs the multi-step full sign-up screen. onStart loads the sign-up info and the per-country TIN
 * validation rules at the same time. Each "next" step sends a clone of the shared sign-up TO,
 * stamped with the current step, to the gateway, either directly or through the company change
 * manager. The server reply sets the score level and the partner company in the shared
 * FullSignUpDataHolder, and localizations are reloaded first if the company or the country
 * changed. The finish event sends the final TO and branches on score level into popups,
 * risk-warning signatures, an account switch or closing the fragment with a result code.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import java.util.List;

import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpStepEnum;
import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.actions.CosmosClientSignatureAction;
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder;
import com.fenvetro.dxmobile.cosmos.common.auth.action.MarketsSignUpAction;
import com.fenvetro.dxmobile.cosmos.common.auth.action.MarketsSignUpInfoAction;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.common.util.freeform.FMTinCodeValidators;
import com.fenvetro.dxmobile.cosmos.dataholders.SwitchAccountDataHolder;
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction;
import com.fenvetro.dxmobile.cosmos.rest.localizations.actions.GetLocalizationsAction;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFullSignUpFragment;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosAnalyticsManager;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageUtils;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.LeverageAction;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpCompanyChangeManager;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpFooterViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpUtils;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpViewController;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpFinishEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SocialSignUpFinishEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.listeners.SignUpDataSendListener;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoResponse;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fullstory.FS;
import com.ralmetro.android.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.OldPerformanceEvent;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;
import ua.gartevan.cosmos.utils.DataHolderHelper;

/**
 * Also receives sendDataToGateway calls from the company change manager, which gets this instance
 * as its listener in onStart.
 */
public class FullSignUpViewController extends SignUpViewController implements SignUpDataSendListener {

    /**
     * Assigned only in onStart, so processSignUpNextStepEvent needs onStart to have run first or
     * this field is still null.
     */
    private SignUpCompanyChangeManager companyChangeManager;

    @NonNull
    @Override
    protected FullSignUpDataHolder getDataHolder() {
        // Fetched through the helper on every call instead of being cached in a field, so every
        // read and write in this class goes through whatever holder the helper returns.
        return DataHolderHelper.Companion.getOrCreateFullSignUpDataHolder(getApp());
    }

    public FullSignUpViewController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void processSignUpNextStepEvent() {
        // The clone is stamped with the step and sent, so the holder's own TO does not get the
        // step written into it here, unlike in processSignUpFinishEvent.
        MarketsSignUpTO signUpTO = (MarketsSignUpTO) getDataHolder().getSignUpTO().clone();
        MarketsSignUpStepEnum currentStep = SignUpUtils.getStep(getDataHolder());
        signUpTO.setSignUpStep(currentStep);
        // Marks the start (true) of the performance event; sendDataToGateway records the failure
        // end (false) on a server error.
        getApp().getVendorFactory().getBaseAnalyticsManager().trackEvent(new OldPerformanceEvent(getApp().getString(R.string.V00), true, null));

        // With a preselected or changeable company, the manager sends the country first; otherwise
        // the TO goes straight to sendDataToGateway.
        if (companyChangeManager.isCustomerPreSelectCompany() || companyChangeManager.isCompanyChangedEnabled()) {
            companyChangeManager.sendCountryToGateway(signUpTO);
        } else {
            sendDataToGateway(signUpTO);
        }
    }

    @Override
    public void sendDataToGateway(MarketsSignUpTO signUpTO) {
        new MarketsSignUpAction(getContext(), getPerformer(), new IndicationViewController.SimpleIndicationActionListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                MarketsSignUpActionResponseTO response = (MarketsSignUpActionResponseTO) liveObject.getCurrent();
                // The event name uses the 1-based step number, so step index 2 is logged as step
                // 3, and the item name comes from the screen item at the current index.
                getApp().getVendorFactory().getAnalyticsManager().getFirebaseAnalyticsBuilder()
                        .withName(getContext().getString(R.string.Pw, getDataHolder().getSignUpStep() + 1))
                        .withParam("item_name", getDataHolder().getScreenItem(getDataHolder().getSignUpStep()).getGAStepNameId())
                        .logEvent();
                // A reply whose error equals ErrorTO.EMPTY counts as success; any other error
                // takes the else branch and the step does not advance.
                if (ErrorTO.EMPTY.equals(response.getError())) {
                    getDataHolder().setScoreLevel(response.getScoreLevel());
                    // True only when the reply names a non-empty partner that differs from the
                    // stored one: stored "A" with reply "" gives false, and reply "B" gives true.
                    boolean isCompanyChanged = !TextUtils.isEmpty(response.getPartnerCompanyName())
                            && !getDataHolder().getPartnerCompanyName().equals(response.getPartnerCompanyName());
                    getDataHolder().setCompanyChanged(isCompanyChanged);
                    // Shown before any async work. Every success path below ends in
                    // continueRegistration, whose callback hides it again.
                    showIndication();
                    // Because of the short-circuit ||, the country wrapper is updated with the
                    // sent country only when the company did not change. Localizations are
                    // reloaded when either check is true.
                    if (isCompanyChanged || getDataHolder().getCountryValueWrapper().updateValue(signUpTO.getCountry())) {
                        requestSBLocalizations(() -> {
                            if (isCompanyChanged) {
                                updatePartnerCompany(response);
                                // On the first step the properties are re-initialised, and the
                                // step only advances once they report ready.
                                if (firstStep()) {
                                    getDataHolder().getProperties().initProperties();
                                    getDataHolder().getProperties().addPropertiesReadyListener(() -> continueRegistration(response, () -> hideIndication()));
                                } else {
                                    continueRegistration(response, () -> hideIndication());
                                }
                            } else {
                                continueRegistration(response, () -> hideIndication());
                            }
                        });
                    } else {
                        continueRegistration(response, () -> hideIndication());
                    }
                } else {
                    // The error branch returns the pager to the current step and records the
                    // performance event as failed with a fixed reason.
                    getDataHolder().goToCurrentSignUpStep();
                    FS.log_e("badData", "Error on server side");
                    getApp().getVendorFactory().getBaseAnalyticsManager().trackEvent(new OldPerformanceEvent(getApp().getString(R.string.V00), false, List.of("Error on server side")));
                }
            }
        }, signUpTO).execute();
    }

    private boolean firstStep() {
        // Step indexes are zero-based, so 0 is the first page.
        return getDataHolder().getSignUpStep() == 0;
    }

    /**
     * Either ends the flow or advances one step. It calls executionCallbacks.onFinish on each path
     * so the caller's indication is hidden.
     */
    private void continueRegistration(MarketsSignUpActionResponseTO response, ExecutionCallbacks executionCallbacks) {
        if (getDataHolder().getSignUpStep() == 0) {
            getDataHolder().getProperties().initProperties();
        }
        // If the next page is the final confirmation and the score is LOW, the finish event fires
        // instead of advancing. Example: index 4 with the confirmation at position 5 gives 4 + 1
        // == 5, so it finishes. response.getScoreLevel() must be non-null for equals.
        if (((getDataHolder().getSignUpStep() + 1) == getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_FINAL_CONFIRMATION_TITLE))
                && response.getScoreLevel().equals(MarketsScoreLevelEnum.LOW)) {
            onEvent(new SignUpFinishEvent(this));
            executionCallbacks.onFinish();
        } else {
            // A one-shot listener: it removes itself on the first update, then refreshes page
            // content, signals finish and moves to the next step. It is added before
            // requestStateMachineUpdate so that update is not missed.
            UserInfoLO.getInstance(getApp().getRegistry()).addLiveObjectListener(new SimpleLiveObjectListener() {
                @Override
                public void dataChanged(LiveObject lo) {
                    UserInfoLO.getInstance(getApp().getRegistry()).removeLiveObjectListener(this);
                    getDataHolder().updatePageContent();
                    executionCallbacks.onFinish();
                    getDataHolder().goToNextSignUpStep();
                }
            });
            UserInfoLO.getInstance(getApp().getRegistry()).requestStateMachineUpdate();
        }
    }

    @Override
    protected GenericViewHolder[] newViewHolders(@NonNull View fragmentView) {
        // One next-button instance is passed to both holders, so the pager and the footer refer to
        // the same button object.
        FullSignUpNextBtn fullSignUpNextBtn = new FullSignUpNextBtn(getApp(), getDataHolder());
        return new GenericViewHolder[]{
                getApp().getBrandSignUpDataProvider().getFullSignUpViewPagerHolder(getContext(), fragmentView, this, fullSignUpNextBtn),
                new SignUpFooterViewHolder(getContext(), fragmentView, this, fullSignUpNextBtn)
        };
    }

    @Override
    protected void processSocialSignInEvent(SocialSignUpFinishEvent event) {
        //no need to use here
    }

    @Override
    protected void processSignUpPreviousStepEvent() {
        // goToPreviousSignUpStep returns false when there is no earlier page, and in that case the
        // whole screen is closed.
        if (!getDataHolder().goToPreviousSignUpStep()) {
            getPerformer().fireEvent(new MarketsCloseScreenEvent(this));
        }
    }

    /**
     * Every path returns true, so the back press is always consumed here, even when nothing moves.
     */
    @Override
    public boolean onBackPressed() {
        if (isBackDisabledForMidScoreOnLastStep()) {
            return true;
        }

        // Clearing the confirmation means updatePartnerCompany will show the company-changed popup
        // again on a later change.
        getDataHolder().setCompanyChangeConfirmed(false);
        BaseAnalyticsManager baseAnalyticsManager = getApp().getVendorFactory().getBaseAnalyticsManager();
        // On the first page a fixed event name is used; later pages put the 1-based step number
        // into the name, for example index 3 gives 4.
        String gaEventName = getDataHolder().getSignUpStep() == 0
                ? getApp().getString(R.string.X1)
                : getApp().getString(R.string.R2, getDataHolder().getSignUpStep() + 1);
        baseAnalyticsManager.trackEvent(OldKibanaEventUtilKt.createNamedEvent(getApp().getString(R.string.JN),
                getApp().getString(R.string.V00), gaEventName, null));

        // When the superclass does not handle back, the fragment is closed with result code 8198.
        if (!super.onBackPressed()) {
            getPerformer().fireEvent(new CloseFragmentEvent(this, CosmosFullSignUpFragment.class.getName(), true, 8198));
        }

        return true;
    }

    private boolean isBackDisabledForMidScoreOnLastStep() {
        // Back is blocked only at step index 5, when the feature flag is on and the stored score
        // is MEDIUM; with any other index or score, back works as usual.
        return getDataHolder().getSignUpStep() == 5
                && getApp().getProperties().isFeatureEnabled("full_registration.medium_score.hide_final_back.enabled")
                && getDataHolder().getScoreLevel().equals(MarketsScoreLevelEnum.MEDIUM);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The manager is built here with this controller as its send listener, before any
        // next-step event can use it.
        companyChangeManager = getApp().getBrandSignUpDataProvider()
                .getSignUpCompanyChangeManager(getApp(), getContext(), getDataHolder(), this);
        // This indication stays until the user-info update below arrives, and is hidden there only
        // if it is still shown.
        getIndicationManager().showDefaultIndication();

        getApp().getVendorFactory().getBaseAnalyticsManager().trackEvent(new OldPerformanceEvent(getApp().getString(R.string.V00), true, null));

        MarketsSignUpInfoAction signUpInfoAction = new MarketsSignUpInfoAction(getContext(), null, new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject lo) {
                SignUpInfoResponse response = (SignUpInfoResponse) lo.getCurrent();
                // Updates the allowed countries, then swaps the holder's TO for the change() copy
                // taken from the reply.
                Countries.updateAllowedCountriesList(getContext(), response.getMarketsSignUpTO().getAllowedCountries());
                getDataHolder().setSignUpTO((MarketsSignUpTO) response.getMarketsSignUpTO().change());

                UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
                // A one-shot listener, removed on its first call. It is registered before
                // requestStateMachineUpdate so the reply cannot be missed.
                userInfoLO.addLiveObjectListener(new SimpleLiveObjectListener() {
                    @Override
                    public void dataChanged(LiveObject lo) {
                        UserInfoLO.getInstance(getApp().getRegistry()).removeLiveObjectListener(this);
                        getDataHolder().updatePageContent();
                        if (getIndicationManager().isIndicationShown()) {
                            getIndicationManager().hideDefaultIndication();
                        }
                        // Ends the performance event started above, with the 1-based step number
                        // as its one detail.
                        String stepTitle = getApp().getString(R.string.O2, getDataHolder().getSignUpStep() + 1);
                        getApp().getVendorFactory().getBaseAnalyticsManager().trackEvent(new OldPerformanceEvent(getApp().getString(R.string.V00), false,
                                List.of(stepTitle)));
                    }
                });
                userInfoLO.requestStateMachineUpdate();
            }
        });
        signUpInfoAction.execute();

        // Runs in parallel with the sign-up info request. Its result only replaces the TIN
        // validators and touches no page state.
        FreeFormAction freeFormAction = new FreeFormAction(new AndroidActionData(getContext(), getPerformer()), new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject lo) {
                FreeFormResponse freeFormResponse = (FreeFormResponse) lo.getCurrent();
                // Only a reply whose error is the EMPTY instance is parsed; any other reply leaves
                // the existing validators in place.
                if (freeFormResponse.getErrorTO() == ErrorTO.EMPTY) {
                    // LinkedHashMap keeps the order in which keys() yields them. optString turns
                    // each value into its string form.
                    Map<String, String> countryTinMap = new LinkedHashMap<>();
                    try {
                        JSONObject jsonObject = new JSONObject(freeFormResponse.getBody());
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            countryTinMap.put(key, jsonObject.optString(key));
                        }
                        FMTinCodeValidators.updateTinValidators(countryTinMap);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        freeFormAction.setRequestPath("{fxclient.url}/fxclient5/controllers/registration/tin/validations").execute();
    }

    @Override
    protected void processSignUpFinishEvent() {
        // Returns early while the progress dialog is showing, so a repeated finish tap does not
        // send a second request.
        if (progress != null && progress.isShowing())
            return;
        MarketsSignUpTO signUpTO = getDataHolder().getSignUpTO();
        showIndication();
        // Unlike the next-step path, the holder's own TO is stamped with the step here; a clone of
        // it is what gets sent.
        signUpTO.setSignUpStep(SignUpUtils.getStep(getDataHolder()));
        new MarketsSignUpAction(getContext(), getPerformer(), new IndicationViewController.SimpleIndicationActionListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                MarketsSignUpActionResponseTO signUpActionResponseTO = (MarketsSignUpActionResponseTO) liveObject.getCurrent();
                // Hidden right away because every branch below either ends with a popup, a new
                // event or closing the fragment.
                hideIndication();
                PropertiesDataHolder properties = getApp().getProperties();
                if (signUpActionResponseTO.getError().isEmpty()) {
                    // success register
                    if (signUpActionResponseTO.getScoreLevel().equals(MarketsScoreLevelEnum.LOW)) {
                        // registrationFinished is set by finishSignUp. A LOW reply before it shows
                        // a popup, and a LOW reply after it closes the fragment.
                        if (signUpTO.isRegistrationFinished()) {
                            if (isForceSwitchToAnotherAccountRequired(signUpActionResponseTO)) {
                                forceSwitchUserToAnotherAccount(signUpActionResponseTO);
                            } else {
                                // The feature flag decides the result code for closing: 8208 when
                                // on, 8197 when off.
                                if (properties.isFeatureEnabled("spanish_regulation.reject.low_score.enabled")) {
                                    getPerformer().fireEvent(new CloseFragmentEvent(this, CosmosFullSignUpFragment.class.getName(),
                                            false, 8208));
                                } else {
                                    getPerformer().fireEvent(new CloseFragmentEvent(this, CosmosFullSignUpFragment.class.getName(),
                                            false, 8197));
                                }
                            }
                        } else {
                            // With the rejection flag on, the popup has only an accept-and-finish
                            // button; otherwise the low-score popup is shown.
                            if (properties.isFeatureEnabled("spanish_regulation.reject.low_score.enabled")) {
                                showRejectLowScorePopup();
                            } else {
                                showLowScorePopup();
                            }
                        }
                    } else if (signUpActionResponseTO.getScoreLevel().equals(MarketsScoreLevelEnum.MEDIUM)
                            && !getDataHolder().getRegistrationModel().isRiskAccepted()) {
                        // When the statement text is empty but the statement is not marked empty,
                        // the risk is accepted silently under the new-warning flag, or shown in a
                        // popup without it. In every other case the risk is accepted, the
                        // signature request carries the text, and the flow finishes.
                        if (getDataHolder().getRiskWarningTypeStatementText().isEmpty() && !getDataHolder().isRiskWarningTypeStatementEmpty()) {
                            if (properties.isFeatureEnabled("full-registration.risk-warning.new.enabled")) {
                                getDataHolder().getRegistrationModel().setRiskAccepted(true);
                                finishSignUp();
                            } else {
                                showRiskPopup();
                            }
                        } else {
                            getDataHolder().getRegistrationModel().setRiskAccepted(true);
                            sendRiskWarningClientSignatureRequest();
                            finishSignUp();
                        }
                    } else if (signUpActionResponseTO.getScoreLevel().equals(MarketsScoreLevelEnum.HIGH) && !signUpTO.isRegistrationFinished()) {
                        if (properties.isFeatureEnabled("full_registration.risk_warning.enabled")) {
                            // The signature is sent only when the risk-warning flag is on and
                            // either the confirmation-edit flag is off or the statement text is
                            // non-empty.
                            if (!properties.isFeatureEnabled("full_registration.risk_warning.confirmation_edit.enabled")
                                    || !getDataHolder().getRiskWarningTypeStatementText().isEmpty()) {
                                sendRiskWarningClientSignatureRequest();
                            }
                        }

                        finishSignUp();
                    } else {
                        CosmosAnalyticsManager analyticsManager = getApp().getVendorFactory().getAnalyticsManager();
                        analyticsManager.getFirebaseAnalyticsBuilder()
                                .withName(getContext().getString(R.string.Pw, getDataHolder().getSignUpStep() + 1))
                                .withParam("item_name", getDataHolder().getScreenItem(getDataHolder().getSignUpStep()).getGAStepNameId())
                                .logEvent();
                        analyticsManager.trackFullRegistrationSuccess();

                        if (isForceSwitchToAnotherAccountRequired(signUpActionResponseTO)) {
                            forceSwitchUserToAnotherAccount(signUpActionResponseTO);
                        } else {
                            goToCongratulationScreen(signUpActionResponseTO);
                        }
                    }

                    // Runs after every successful branch, so each view holder gets the current
                    // user info.
                    final UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
                    for (GenericViewHolder vh : getViewHolders()) {
                        vh.setDataFromObject(userInfo);
                    }
                } else {
                    // On an error the message is shown and the pager goes back to the first step.
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(signUpActionResponseTO.getError());
                    getDataHolder().goToFirstSignUpStep();
                }
            }
        }, (MarketsSignUpTO) signUpTO.clone()).execute();
    }

    private boolean isForceSwitchToAnotherAccountRequired(MarketsSignUpActionResponseTO signUpActionResponseTO) {
        // A switch needs three things at once: the server flag, a non-empty account id and a HIGH
        // score.
        return signUpActionResponseTO.isSwitchTradingAccount() && !TextUtils.isEmpty(signUpActionResponseTO.getTradingAccountId())
                && signUpActionResponseTO.getScoreLevel() == MarketsScoreLevelEnum.HIGH;
    }

    private void forceSwitchUserToAnotherAccount(MarketsSignUpActionResponseTO signUpActionResponseTO) {
        // Stores the server's account id and switch flag in the shared holder before firing the
        // close event with code 8201.
        SwitchAccountDataHolder switchAccountDataHolder = getApp().getSharedDataHolder(SwitchAccountDataHolder.class);
        switchAccountDataHolder.setTradingAccountIdRequestedByServer(signUpActionResponseTO.getTradingAccountId());
        switchAccountDataHolder.setSwitchTradingAccountRequestedByServer(signUpActionResponseTO.isSwitchTradingAccount());

        getPerformer().fireEvent(new CloseFragmentEvent(this, CosmosFullSignUpFragment.class.getName(), true, 8201));

    }

    private void finishSignUp() {
        // The flag is set before the event, so the next finish reply takes the branches for an
        // already finished registration.
        getDataHolder().getSignUpTO().setRegistrationFinished(true);
        onEvent(new SignUpFinishEvent(this));
    }

    private void showRiskPopup() {
        // The dialog waits for the leverage reply; the indication shown here is hidden as soon as
        // that reply arrives.
        showDefaultIndication();
        LeverageAction action = new LeverageAction(getContext(), null, new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject lo) {
                hideDefaultIndication();
                final BaseAnalyticsManager baseAnalyticsManager = getApp().getVendorFactory().getBaseAnalyticsManager();
                // Agree logs, accepts the risk and finishes. Disagree only logs and dismisses, so
                // the risk stays unaccepted and the user stays on the screen.
                DialogInterface.OnClickListener agreeListener = (dialog, which) -> {
                    baseAnalyticsManager.trackEvent(OldKibanaEventUtilKt.createCategoryEvent(R.string.JN, R.string.q20, R.string.n2, null));
                    getDataHolder().getRegistrationModel().setRiskAccepted(true);
                    finishSignUp();
                };
                DialogInterface.OnClickListener disagreeListener = (dialog, which) -> {
                    baseAnalyticsManager.trackEvent(OldKibanaEventUtilKt.createCategoryEvent(R.string.JN, R.string.q20, R.string.Q1, null));
                    dialog.dismiss();
                };
                baseAnalyticsManager.trackEvent(OldKibanaEventUtilKt.createCategoryEvent(R.string.JN, R.string.q20, R.string.z2, null));
                LeverageResponseTO leverageResponseTO = (LeverageResponseTO) lo.getCurrent();
                LeverageUtils.getMaxLeverageValue(leverageResponseTO.getLeverageList());
                final String risk_warning = getApp().getLocalizationManager().getText(R.string.r50);
                // With the hide-back flag on, the dialog has only the agree button and cannot be
                // cancelled; otherwise both buttons are offered and the last argument passed is
                // false.
                if (getApp().getProperties().isFeatureEnabled("full_registration.medium_score.hide_final_back.enabled")) {
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                            .setTitle(getApp().getLocalizationManager().getText(R.string.s20))
                            .setMessage(Utils.fromHtml(risk_warning))
                            .setPositiveButtonMessage(getApp().getLocalizationManager().getText(R.string.Qc)).setPositiveButtonClickHandler(agreeListener)
                            .setCancelable(false)
                            .build()
                            .show();
                } else {
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(
                            getApp().getLocalizationManager().getText(R.string.s20),
                            Utils.fromHtml(risk_warning),
                            getApp().getLocalizationManager().getText(R.string.Lc),
                            getApp().getLocalizationManager().getText(R.string.Qc),
                            disagreeListener,
                            agreeListener,
                            null,
                            false);
                }
            }
        }, 0L);
        action.execute();
    }

    private void sendRiskWarningClientSignatureRequest() {
        // Sends the current risk-warning statement text for signature; no listener is attached.
        CosmosClientSignatureAction action = new CosmosClientSignatureAction(getContext(), getPerformer(), null,
                getDataHolder().getRiskWarningTypeStatementText());
        action.execute();
    }

    private void showLowScorePopup() {
        // The dismiss-only button is added only when the hide-back flag is off. The negative
        // button always accepts the risk and finishes.
        DialogInterface.OnClickListener listenerOk = (dialog, which) -> dialog.dismiss();
        DialogInterface.OnClickListener listenerCancel = (dialog, which) -> {
            getDataHolder().getRegistrationModel().setRiskAccepted(true);
            finishSignUp();
        };
        // Nothing is shown when display is not allowed for this context, and in that case the flow
        // does not finish either.
        if (MessageDisplayer.isDisplayAllowed(getContext())) {
            DialogBuilder builder = getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder();
            builder.setMessage(R.string.MF);
            if (!getApp().getProperties().isFeatureEnabled("full_registration.low_score.hide_final_back.enabled")) {
                builder.setPositiveButtonMessage(R.string.ax);
                builder.setPositiveButtonClickHandler(listenerOk);
            }
            builder.setNegativeButtonMessage(getApp().getLocalizationManager().getText(R.string.kW)).setNegativeButtonClickHandler(listenerCancel)
                    .setHideTouchOutside(false).setCancelable(false).build().show();
        }
    }

    private void showRejectLowScorePopup() {
        // The only button accepts the risk and finishes; no way back to the steps is offered.
        DialogInterface.OnClickListener listenerClose = (dialog, which) -> {
            getDataHolder().getRegistrationModel().setRiskAccepted(true);
            finishSignUp();
        };

        if (MessageDisplayer.isDisplayAllowed(getContext())) {
            DialogBuilder builder = getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder();
            builder.setMessage(Utils.fromHtml(getApp().getLocalizationManager().getText(R.string.g80)));
            builder.setNegativeButtonMessage(getApp().getLocalizationManager().getText(R.string.kW))
                    .setNegativeButtonClickHandler(listenerClose)
                    .setHideTouchOutside(false).setCancelable(false).build().show();
        }
    }

    private void goToCongratulationScreen(MarketsSignUpActionResponseTO signUpActionResponseTO) {
        // Same hand-off as the forced switch, but the fragment is closed with code 8200.
        SwitchAccountDataHolder switchAccountDataHolder = getApp().getSharedDataHolder(SwitchAccountDataHolder.class);
        switchAccountDataHolder.setTradingAccountIdRequestedByServer(signUpActionResponseTO.getTradingAccountId());
        switchAccountDataHolder.setSwitchTradingAccountRequestedByServer(signUpActionResponseTO.isSwitchTradingAccount());

        getPerformer().fireEvent(new CloseFragmentEvent(this, CosmosFullSignUpFragment.class.getName(), true, 8200));
    }

    private String getCompanyDisplayName(String name) {
        // An empty name returns "" at once, with no resource lookup.
        if (name.isEmpty()) {
            return "";
        }

        String packageName = getContext().getPackageName();
        // Looks up a string resource named after the lowercased name: "ABC" is looked up as "abc".
        // Android returns 0 when no such resource exists.
        int companyNameId = getContext().getResources().getIdentifier(name.toLowerCase(), "string", packageName);

        try {
            // If the localized text cannot be found, the exception is swallowed and the raw name
            // is returned, so "ABC" stays "ABC".
            name = getApp().getLocalizationManager().getText(companyNameId);
        } catch (Resources.NotFoundException ignored) {
        }

        return name;
    }

    private void updatePartnerCompany(MarketsSignUpActionResponseTO response) {
        // The popup is skipped once the change has been confirmed; onBackPressed clears that
        // confirmation.
        if (!getDataHolder().isCompanyChangeConfirmed()) {
            String companyDisplayName = getCompanyDisplayName(response.getPartnerCompanyName());
            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                    .showMessage(Utils.fromHtml(getApp().getLocalizationManager().getCompanyChangedPopupText(companyDisplayName)));

        }
        // The new name is stored in both the holder and the TO. Later replies are compared against
        // it, and later requests carry it.
        getDataHolder().setPartnerCompanyName(response.getPartnerCompanyName());
        getDataHolder().getSignUpTO().setPartnerCompanyName(response.getPartnerCompanyName());
    }

    private void requestSBLocalizations(Runnable then) {
        // The callback runs only after the localizations are parsed, and a null callback is
        // allowed.
        new GetLocalizationsAction(getApp()).withParseFinishListener(() -> {
            if (then != null) {
                then.run();
            }
        }).execute();
    }

    private void showIndication() {
        // Uses the DEFAULT_P2 type; hideIndication must use the same type to remove it.
        getIndicationManager().showIndication(DefaultIndicationTypes.DEFAULT_P2);
    }

    private void hideIndication() {
        getIndicationManager().hideIndication(DefaultIndicationTypes.DEFAULT_P2);
    }

    /**
     * A completion signal that continueRegistration calls once per path; callers use it to hide
     * their indication.
     */
    private interface ExecutionCallbacks {

        void onFinish();
    }
}
