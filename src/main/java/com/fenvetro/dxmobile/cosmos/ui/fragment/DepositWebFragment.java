/*
 * Hosts a web deposit page and reacts to where it navigates. A URL observer registered in onResume
 * matches the page host against four provider substrings, records the match in currentHost and
 * swaps in that provider's URL interceptors. Those interceptors raise deposit success or error
 * events. onEvent hands these to the local processor first, which reports the outcome to analytics
 * and shows one of three dialog handlers created and registered in onCreate. A card deposit
 * success shows a loading indication and, after a five-second delay, re-reads the user's cards and
 * state machine before the card-success dialog appears. The dialog buttons then lead to document
 * upload, a quiz, card verification or closing the screen, based on the banner action and the
 * unapproved-card list; onDestroy detaches the listeners and cancels the pending check.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardStatusEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.DepositSuccessfulEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.ui.web.DefaultWebFragment;
import com.fenvetro.dxmarket.client.ui.web.interceptors.WebUrlInterceptor;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.CreditCardRequestEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenCreditCardVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenUploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.dialogs.CCardSuccessDialogHandler;
import com.fenvetro.dxmobile.cosmos.dialogs.DepositApmSuccessDialogHandler;
import com.fenvetro.dxmobile.cosmos.dialogs.DepositErrorDialogHandler;
import com.fenvetro.dxmobile.cosmos.dialogs.DialogManager;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;
import com.fenvetro.dxmobile.cosmos.events.ExternalUriEvent;
import com.fenvetro.dxmobile.cosmos.events.UpdateUserInfoRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.ApmDepositSuccessEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.CreditCardDepositSuccessEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositErrorEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.common.ErrorInterceptor;
import com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.common.PDFUrlInterceptor;
import com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.common.SuccessInterceptor;
import com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.safecharge.SafeChargeDeclinedInterceptor;
import com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.safecharge.SafeChargeErrorInterceptor;
import com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.safecharge.SafeChargeSuccessInterceptor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowQuizPopupEvent;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserCreditCardsLO;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.util.ArrayList;
import com.ralmetro.android.R;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.GADepositEvent;
import ua.ralnorex.cosmos.analytics.events.GADepositRejectedEvent;
import ua.ralnorex.cosmos.analytics.events.OldDepositPageEvent;
import ua.ralnorex.cosmos.analytics.events.OldDepositResultEvent;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;

public class DepositWebFragment extends DefaultWebFragment {

    /**
     * Substrings tested against the page URL's host in onResume; the matched one also becomes
     * currentHost and is passed to the deposit page and deposit result analytics events.
     */
    private static final String HOST_FRAGMENT_SAFECHARGE = "safecharge";
    private static final String HOST_FRAGMENT_SOLIDPAY = "solidpay";
    private static final String HOST_FRAGMENT_PRAXIS = "praxis";
    private static final String HOST_FRAGMENT_TAURUSHARE = "taurushare";

    /**
     * Delay in milliseconds between a card deposit success and the re-check of cards and state
     * machine done by verifyCreditCardRunnable; onDestroy cancels a post still waiting.
     */
    private static final long CHECK_CREDIT_CARD_DELAY = 5000L; // ms
    /**
     * Null until the URL observer first sees a host containing one of the provider substrings;
     * each later match overwrites it.
     */
    private String currentHost;
    private CCardSuccessDialogHandler cCardSuccessDialogHandler;
    private DepositApmSuccessDialogHandler apmSuccessDialogHandler;
    /**
     * The delayed card re-check posted on handler; built once in the constructor so the same
     * instance can be removed in onDestroy.
     */
    private final Runnable verifyCreditCardRunnable;
    /**
     * Cards from the latest card list whose status is not APPROVED. updateUnapprovedCards refills
     * it, and the card-success dialog reads it for its count and to choose between a direct
     * single-card request and the verification screen.
     */
    private final List<CreditCardTO> unapprovedCards = new ArrayList();
    private DepositErrorDialogHandler errorDialogHandler;
    /**
     * Injected lazily through Koin; getValue resolves the manager on first use.
     */
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);
    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * creates the fragment.
     */
    private final Handler handler;
    /**
     * Guards the deposit page analytics event so it is tracked once per fragment instance, on the
     * first observed URL after currentHost is set.
     */
    private Boolean isAnalyticsEventSent;

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    public DepositWebFragment() {
        this.handler = new Handler();
        this.isAnalyticsEventSent = false;
        // When run, it requests a state machine update, then the card list. Once the cards arrive
        // it refreshes the unapproved list, attaches a one-shot user-info listener and requests
        // another state machine update so that listener fires. The listener hides the indication
        // and shows the card-success dialog with the unapproved count and whether no verification
        // action is pending.
        this.verifyCreditCardRunnable = () -> {
            // The fragment may already be detached when the delayed post runs.
            if (getApp() == null) {
                return;
            }

            final UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
            userInfoLO.requestStateMachineUpdate();

            onEvent(new CreditCardRequestEvent(DepositWebFragment.this, 0L, new SimpleLiveObjectListener() {

                @Override
                public void dataChanged(LiveObject liveObject) {
                    final UserCreditCardsLO userCreditCardsLO = (UserCreditCardsLO) liveObject;
                    final ListTO cardsListTO = userCreditCardsLO.getCreditCards().getCreditCards();
                    updateUnapprovedCards(cardsListTO);

                    userInfoLO.addLiveObjectListener(new SimpleLiveObjectListener() {
                        @Override
                        public void dataChanged(LiveObject liveObject) {
                            // Removes itself first so later user-info updates, including the one
                            // requested below, do not show the dialog again.
                            liveObject.removeLiveObjectListener(this);
                            onEvent(new HideIndicationEvent(webView, DefaultIndicationTypes.DEFAULT));
                            if (cCardSuccessDialogHandler != null) {
                                cCardSuccessDialogHandler.show(getActualVerificationAction(userInfoLO.getUserInfo()) == null
                                        , unapprovedCards.size());
                                userInfoLO.requestStateMachineUpdate();
                            }
                        }
                    });
                    // Triggers the update the listener just attached is waiting for; without it
                    // the dialog would appear only on some later, unrelated change.
                    userInfoLO.requestStateMachineUpdate();
                }
            }));
        };
    }

    private StateMachineActionEnum getActualVerificationAction() {
        return getActualVerificationAction(UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo());
    }

    /**
     * Returns the banner action only when it is UPLOAD_DOCUMENTS or QUIZ, otherwise null; callers
     * treat null as no further verification step. For example, a QUIZ banner gives QUIZ, and any
     * other action gives null.
     */
    private StateMachineActionEnum getActualVerificationAction(UserInfoResponse userInfoResponse) {
        StateMachineActionEnum actionType =
                userInfoResponse.getStateMachine().getBannerAction().getAction();
        return actionType == StateMachineActionEnum.UPLOAD_DOCUMENTS
                || actionType == StateMachineActionEnum.QUIZ ? actionType : null;
    }

    private void sendDepositResultEvent(String currentHost, boolean result) {
        baseAnalyticsManager.getValue().trackEvent(new OldDepositResultEvent(currentHost, result));
    }

    @Override
    public boolean isShowCustomView() {
        return true;
    }

    /**
     * Replaces rather than appends, so moving to another provider drops the previous provider's
     * interceptors; they are added in list order.
     */
    private void setupInterceptors(List<WebUrlInterceptor> interceptors) {
        webClient.clearInterceptors();
        for (WebUrlInterceptor interceptor : interceptors) {
            webClient.addInterceptor(interceptor);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests fresh cards and state machine on creation so later checks read current data.
        baseAnalyticsManager.getValue().trackEvent(GADepositEvent.INSTANCE);
        UserCreditCardsLO.getInstance(getApp().getRegistry()).requestUserCreditCardsUpdate();
        UserInfoLO.getInstance(getApp().getRegistry()).requestStateMachineUpdate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE on the hosting activity's window blocks screenshots and display on
        // non-secure screens while the deposit page is shown.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        cCardSuccessDialogHandler = new CCardSuccessDialogHandler(getContext());
        // Each handler is registered with the shared DialogManager; its click listener is set
        // further down.
        DialogManager.instance(getApp()).registerDialogHandler(cCardSuccessDialogHandler);
        apmSuccessDialogHandler = new DepositApmSuccessDialogHandler(getContext());
        DialogManager.instance(getApp()).registerDialogHandler(apmSuccessDialogHandler);
        errorDialogHandler = new DepositErrorDialogHandler(getContext());
        DialogManager.instance(getApp()).registerDialogHandler(errorDialogHandler);

        cCardSuccessDialogHandler.setDialogListener(new DialogClickListener() {
            @Override
            public void onPositiveButtonClicked(DialogInterface dialog, DialogType dialogType) {
                int eventId;
                // The id given to DepositSuccessfulEvent differs when document upload is the
                // pending action; QUIZ or no action use the second id.
                if (getActualVerificationAction() == StateMachineActionEnum.UPLOAD_DOCUMENTS) {
                    eventId = 8195;
                } else {
                    eventId = 12294;
                }

                onEvent(new UpdateUserInfoRequestEvent(this));
                onEvent(new DepositSuccessfulEvent(this, eventId));

                boolean isFastModeEnabled = getApp().getProperties().isFeatureEnabled("credit_card_verification.fast_mode.enabled");

                // In fast mode with exactly one unapproved card, that card is requested directly
                // by id instead of opening the verification screen.
                if (isFastModeEnabled && unapprovedCards.size() == 1) {
                    onEvent(new CreditCardRequestEvent(this, unapprovedCards.get(0).getCreditCardId()));
                }
                // verifyClient always runs first and may open document upload or the quiz,
                // returning false. Verification opens only when it returns true and either fast
                // mode has two or more unapproved cards or normal mode has at least one. Example:
                // fast mode and one card, only the direct request above acts.
                if (verifyClient() && (isFastModeEnabled && unapprovedCards.size() > 1
                        || !isFastModeEnabled && !unapprovedCards.isEmpty())) {
                    onEvent(new OpenCreditCardVerificationEvent(this));
                }
            }

            @Override
            public void onNegativeButtonClicked(DialogInterface dialog, DialogType dialogType) {
                onEvent(new CloseFragmentEvent(DepositWebFragment.this, true));
            }
        });

        apmSuccessDialogHandler.setDialogListener(new DialogClickListener() {
            @Override
            public void onPositiveButtonClicked(DialogInterface dialog, DialogType dialogType) {
                onEvent(new DepositSuccessfulEvent(this, 12294));
                // The return value is ignored; the call is made for its effect of opening document
                // upload or the quiz when pending.
                verifyClient();
            }

            @Override
            public void onNegativeButtonClicked(DialogInterface dialog, DialogType dialogType) {
                onEvent(new CloseFragmentEvent(DepositWebFragment.this, false));
            }
        });

        errorDialogHandler.setDialogListener(new DialogClickListener() {
            @Override
            public void onPositiveButtonClicked(DialogInterface dialog, DialogType dialogType) {
                // Closes with the error handler class as the event source, then requests the
                // deposit URL again so the page reloads for another attempt.
                onEvent(new CloseFragmentEvent(DepositErrorDialogHandler.class, true));
                onEvent(new DepositUrlRequestEvent(this));
            }

            @Override
            public void onNegativeButtonClicked(DialogInterface dialog, DialogType dialogType) {
                onEvent(new CloseFragmentEvent(DepositWebFragment.this, false));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are detached before the handler fields are cleared, since the anonymous
        // listeners hold a reference to this fragment.
        cCardSuccessDialogHandler.setDialogListener(null);
        apmSuccessDialogHandler.setDialogListener(null);
        errorDialogHandler.setDialogListener(null);
        cCardSuccessDialogHandler = null;
        apmSuccessDialogHandler = null;
        errorDialogHandler = null;
        // Cancels a card re-check still waiting in the queue so it does not run after destruction.
        handler.removeCallbacks(verifyCreditCardRunnable);
    }

    /**
     * Refills the list with every card whose status is not APPROVED. Each item must be a
     * CreditCardTO, or the cast throws.
     */
    private void updateUnapprovedCards(ListTO cardsListTO) {
        unapprovedCards.clear();
        for (Object item : cardsListTO) {
            CreditCardTO creditCardTO = (CreditCardTO) item;

            if (creditCardTO.getStatus() != CreditCardStatusEnum.APPROVED) {
                unapprovedCards.add(creditCardTO);
            }
        }
    }

    /**
     * Each override returns true, which stops onEvent there; other event types go to
     * DefaultCosmosEventProcessor's handling, and if that returns false, to super.onEvent.
     */
    private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(ExternalUriEvent externalUriEvent) {
            // Opens the URI in whichever activity handles ACTION_VIEW for it.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(externalUriEvent.getUri());
            startActivity(i);
            return true;
        }

        @Override
        public boolean process(DepositErrorEvent depositErrorEvent) {
            // Reports a failed result for the current provider, then shows the retry-or-close
            // error dialog.
            sendDepositResultEvent(currentHost, false);
            baseAnalyticsManager.getValue().trackEvent(GADepositRejectedEvent.INSTANCE);
            errorDialogHandler.show();
            return true;
        }

        @Override
        public boolean process(ApmDepositSuccessEvent apmDepositSuccessEvent) {
            sendDepositResultEvent(currentHost, true);
            final UserInfoResponse userInfoResponse = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
            getApp().getVendorFactory().getAnalyticsManager().trackDepositSuccess(userInfoResponse, webView.getUrl());
            // The dialog is told whether no upload or quiz step is pending.
            apmSuccessDialogHandler.show(getActualVerificationAction(userInfoResponse) == null);
            return true;
        }

        @Override
        public boolean process(CreditCardDepositSuccessEvent creditCardDepositSuccessEvent) {
            sendDepositResultEvent(currentHost, true);
            // While an indication is showing on a SafeCharge page, a further success event only
            // sends the result event; it neither tracks vendor success again nor posts another
            // re-check.
            if (getIndicationManager().isIndicationShown() && currentHost.equals(HOST_FRAGMENT_SAFECHARGE)) {
                return true;
            }

            getApp().getVendorFactory().getAnalyticsManager().trackDepositSuccess(UserInfoLO
                    .getInstance(getApp().getRegistry()).getUserInfo(), creditCardDepositSuccessEvent.getUrl().toString());
            onEvent(new ShowIndicationEvent(webView, DefaultIndicationTypes.DEFAULT));
            // Keeps the indication up until the delayed runnable's listener hides it.
            webClient.blockHideIndication();
            // Re-check the credit cards and the state machine after a delay
            handler.postDelayed(verifyCreditCardRunnable, CHECK_CREDIT_CARD_DELAY);
            return true;
        }
    };

    @Override
    public boolean onEvent(UIEvent viewEvent) {
        // The local processor gets first chance; super.onEvent only sees events it does not
        // consume.
        return viewEvent.processBy(processor) || super.onEvent(viewEvent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The view must be focusable and focused to receive key events through the listener below.
        requireView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Back is tracked on key up only; returning false lets normal back handling continue.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getApp().getVendorFactory().getAnalyticsManager().trackDepositScreenBackBtn();
                    baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN,
                            R.string.p9,
                            R.string.Q1));
                }
            }

            return false;
        });

        // One PDF interceptor instance is shared by every provider's interceptor list.
        final WebUrlInterceptor pdfUrlInterceptor = new PDFUrlInterceptor(this);
        // Runs for each observed URL. The four host checks are not exclusive: a host containing
        // two substrings ends with the later one's interceptors and name.
        webClient.addUrlObserver(url -> {
            if (url.getHost().contains(HOST_FRAGMENT_SAFECHARGE)) {
                currentHost = HOST_FRAGMENT_SAFECHARGE;
                setupInterceptors(Arrays.asList(new SafeChargeDeclinedInterceptor(DepositWebFragment.this),
                        new SafeChargeErrorInterceptor(DepositWebFragment.this),
                        new SafeChargeSuccessInterceptor(DepositWebFragment.this),
                        pdfUrlInterceptor));
            }

            if (url.getHost().contains(HOST_FRAGMENT_SOLIDPAY)) {
                currentHost = HOST_FRAGMENT_SOLIDPAY;
                setupInterceptors(Arrays.asList(new SuccessInterceptor(DepositWebFragment.this),
                        new ErrorInterceptor(DepositWebFragment.this), pdfUrlInterceptor));
            }

            if (url.getHost().contains(HOST_FRAGMENT_PRAXIS)) {
                currentHost = HOST_FRAGMENT_PRAXIS;
                setupInterceptors(Arrays.asList(new SuccessInterceptor(DepositWebFragment.this),
                        new ErrorInterceptor(DepositWebFragment.this), pdfUrlInterceptor));
            }

            if (url.getHost().contains(HOST_FRAGMENT_TAURUSHARE)) {
                currentHost = HOST_FRAGMENT_TAURUSHARE;
                setupInterceptors(Arrays.asList(new SuccessInterceptor(DepositWebFragment.this),
                        new ErrorInterceptor(DepositWebFragment.this), pdfUrlInterceptor));
            }

            // The page event is sent on the first observed URL once any host has matched;
            // unmatched URLs before that send nothing.
            if (currentHost != null && !isAnalyticsEventSent) {
                baseAnalyticsManager.getValue().trackEvent(new OldDepositPageEvent(currentHost));
                isAnalyticsEventSent = true;
            }
        });
    }

    /**
     * Returns false after opening document upload or the quiz for a pending action; returns true
     * when neither is pending or the fragment has no app.
     */
    private boolean verifyClient() {
        if (getApp() != null) {
            StateMachineActionEnum actionType = getActualVerificationAction();
            if (actionType == StateMachineActionEnum.UPLOAD_DOCUMENTS) {
                onEvent(new OpenUploadDocumentEvent(DepositWebFragment.this));
                return false;
            } else if (actionType == StateMachineActionEnum.QUIZ) {
                onEvent(new ShowQuizPopupEvent(DepositWebFragment.this, ShowQuizPopupEvent.PopupType.AFTER_DEPOSIT, null));
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button gets the same analytics as the hardware back key, then the parent handles
        // the item.
        if (item.getItemId() == android.R.id.home) {
            getApp().getVendorFactory().getAnalyticsManager().trackDepositScreenBackBtn();
            baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN,
                    R.string.p9,
                    R.string.Q1));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracks a screen event on each start and sets the action bar's custom view; the hosting
        // activity must be an AbstractActionBarActivity or the cast throws.
        baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN,
                R.string.p9,
                R.string.z2));
        ((AbstractActionBarActivity) requireActivity()).getActionBarHelper().setCustomView(R.layout.b);
    }
}
