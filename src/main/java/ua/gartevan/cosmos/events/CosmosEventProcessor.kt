package ua.gartevan.cosmos.events

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope

import com.fenvetro.dxmarket.client.application.ApplicationStateHolder
import com.fenvetro.dxmarket.client.application.ApplicationStateListener
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest
import com.fenvetro.dxmarket.client.ui.generic.event.common.OpenURLEvent
import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenFullRegistrationEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenCreditCardVerificationEvent
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenUploadDocumentEvent
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType
import com.fenvetro.dxmobile.cosmos.common.event.OpenInAppBrowserEvent
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType
import com.fenvetro.dxmobile.cosmos.events.OpenFragmentEvent
import com.fenvetro.dxmobile.cosmos.events.OpenUrlEvent
import com.fenvetro.dxmobile.cosmos.events.RateUsEvent
import com.fenvetro.dxmobile.cosmos.events.TradeShareEvent
import com.fenvetro.dxmobile.cosmos.ui.auth.password.ForceChangePasswordFragment
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressDialog
import com.fenvetro.dxmobile.cosmos.ui.deposit.CosmosDepositUrlAction
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.FirstDepositBonusEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.OpenCustomAmountFragmentEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.OpenFirstDepositCysecEvent
import com.fenvetro.dxmobile.cosmos.ui.fragment.LoginFinalConfirmationFragment
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerDemoScreenClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerVerifyCreditCardClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.CheckVerifyAccountEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.MultipleQuizzesPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowMCPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowNoDepositPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowPreRegistrationPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowQuizPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowcaseFinishedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionContext
import com.fenvetro.dxmobile.cosmos.util.AccountUtils
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.dxmobile.cosmos.util.SwitchServerDataHolder
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.LongDecimal
import com.fenvetro.mobtr.model.LiveObject
import com.ralmetro.android.R

import kotlinx.coroutines.launch

import ua.ralnorex.cosmos.analytics.events.GASwitchAccountEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.ShowRateUsDialogAction
import ua.ralnorex.cosmos.core.action.navigation.ShowTradeShareDialogAction
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.myaccounts.verification.VerificationCheckType
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType
import ua.gartevan.cosmos.CosmosMainActivity
import ua.gartevan.cosmos.base.CosmosTransportActivity
import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager
import ua.gartevan.cosmos.utils.DataHolderHelper

/**
 * Routes UI events to actions on the hosting CosmosTransportActivity. Each process overload takes
 * one event type and hands it on to the activity's navigation controller, dialog controller,
 * funnel view model, state machine or legacy-action bundle. Most overloads return true whatever
 * happens. CheckVerifyAccountEvent and DataHolderRequest can return false, and ShowMCPopupEvent
 * and some switch cases pass back the delegate's result.
 */
class CosmosEventProcessor(
    val activity: CosmosTransportActivity,
    private val bannerDataManager: CosmosBannerDataManager,
) :
    CosmosBaseEventsProcessor() {

    /**
     * The one network-state listener from this processor that is still waiting to run a deposit
     * URL request, or null. A later DepositUrlRequestEvent unregisters it before registering its
     * own, so at most one such listener waits at a time.
     */
    private var pendingDepositStateListener: ApplicationStateListener? = null

    override fun process(event: SwitchAccountRequestedEvent): Boolean {
        // A user with no real account whose medium-score caution was rejected gets no switch at
        // all. Returning true still marks the event as handled, so nothing else reacts to it.
        if (!activity.hasRealAccount() && AccountUtils.isMediumScoreCautionRejected(activity.app)) {
            return true
        }

        // Navigation to the root happens before any other step, so every branch below, including
        // the forced switch, starts from the main screen.
        if (!activity.isOnMainScreen()) {
            activity.navigateToRoot()
        }

        // This single value sets both the analytics flag and which confirmation message is shown
        // below.
        val isToReal = activity.hasRealAccount()

        activity.analyticsManager.trackEvent(GASwitchAccountEvent(isToReal))

        // Runs only when no trading account id is stored. The demo platform id is stored when
        // hasRealAccount() is true, and the real one otherwise. Either id is null when the
        // repository holds no accounts.
        if (TextUtils.isEmpty(activity.app.loginInfo.getTradingAccountId())) {
            activity.app.loginInfo.setTradingAccountId(if (isToReal) activity.baseDataRepository.account.accounts?.demoTradingPlatformAccountId else activity.baseDataRepository.account.accounts?.realTradingPlatformAccountId)
        }

        // A forced switch skips both the low-score check and the confirmation dialog. DEMO asks
        // switchServer for demo, and REAL asks for the other server. Null flags on the event count
        // as false.
        if (event.forceSwitchAction != SwitchAccountRequestedEvent.ForceSwitchAction.NONE) {
            activity.accountsDataManager.switchServer(
                SwitchServerDataHolder(
                    event.forceSwitchAction == SwitchAccountRequestedEvent.ForceSwitchAction.DEMO,
                    event.isForceConnectRequired == true, event.isShouldInvertDMA == true
                )
            )

            // The progress dialog is shown only if one already exists. It is registered as a
            // blocker on the fullscreen chart holder, and its dismiss callback clears the
            // activity's account-switching flag. With no dialog, nothing here clears that flag.
            activity.progressDialog?.also { dlg ->
                DataHolderHelper.getOrCreateFullscreenChartDataHolder(activity.app)
                    .showAndRegisterAsBlocker(dlg) { activity.setAccountSwitching(false) }
            }
            return true
        }

        // Reached only by unforced switches. A low-scored real account gets the low-score dialog
        // instead, and that dialog's result becomes the return value.
        if (activity.isLowScoredAccount(AccountTypeEnum.REAL_ACCOUNT)) {
            return activity.showLowScoreDialog()
        }

        val titleId = R.string.Qc
        val messageId = if (isToReal) {
            R.string.q90
        } else {
            R.string.B90
        }
        val positiveId = R.string.Ko0
        // The result of showAccountSwitchDialog is returned. The lambda passes the dialog on to
        // the dialogs controller's negative-button handling with DialogType.DEFAULT, and it does
        // nothing if the controller or its listener is null.
        return activity.showAccountSwitchDialog(
            isToReal,
            titleId,
            messageId,
            positiveId,
        )
        { dialog: DialogInterface?, which: Int ->
            activity.dialogsController?.clickListener?.onNegativeButtonClicked(
                dialog,
                DialogType.DEFAULT,
            )
        }
    }

    /**
     * The legacy-action path: performLegacyAction reads the screen name from the bundle's
     * "default_fragment_key". FirstDepositBonusEvent, OpenFirstDepositCysecEvent,
     * OpenQuestionnaireEvent and OpenFragmentEvent use the same key.
     */
    override fun process(event: OpenSmsVerificationEvent): Boolean {
        val bundle = Bundle()
        bundle.putString(
            "default_fragment_key",
            "SIGN_UP_SMS_VERIFICATION"
        )
        activity.performLegacyAction(bundle)

        return true
    }

    /**
     * Branches on the banner's state machine action in this order: full registration, deposit
     * bonus on a demo account, quiz after a failed quiz, and then everything else. A null action
     * or banner action fails every comparison and reaches the state machine dispatch.
     */
    override fun process(event: BannerClickedEvent): Boolean {
        if (event.action?.action == StateMachineActionEnum.FULL_REGISTRATION) {
            // The two branches differ only in the analytics label. The pre-registration popup with
            // type BANNER_CLICK opens in both.
            if (activity.baseDataRepository.getUserInfo().isInBonusRestrictedCountries) {
                activity.app.vendorFactory.baseAnalyticsManager.trackEvent(
                    createCategoryEvent(
                        R.string.JN,
                        R.string.O5,
                        R.string.R1,
                        null,
                    )
                )
            } else {
                activity.app.vendorFactory.baseAnalyticsManager.trackEvent(
                    createCategoryEvent(
                        R.string.JN,
                        R.string.P5,
                        R.string.R1,
                        null,
                    )
                )
            }
            activity.uiEventListener?.onEvent(
                ShowPreRegistrationPopupEvent(
                    activity,
                    PreRegistrationPopupType.BANNER_CLICK
                )
            )
        } else if (event.action?.action == StateMachineActionEnum.DEPOSIT_BONUS && activity.app.isDemoAccount()
        ) {
            // The same action is sent again through uiEventListener as a
            // BannerDemoScreenClickedEvent, which the demo-banner handler below receives.
            activity.uiEventListener?.onEvent(BannerDemoScreenClickedEvent(activity, event.action))
        } else if (event.action?.action == StateMachineActionEnum.QUIZ && activity.baseDataRepository.getUserInfo().quizStatus == QuizStatusEnum.FAILED) {
            // do nothing
        } else {
            // A QUIZ action whose quiz status is FAILED stops in the empty branch above. Every
            // other action goes here. The context overrides only prepareDepositEvent, whose
            // DepositRequestedEvent flags a bonus when the user's bonus map is not empty.
            activity.dispatchStateMachineAction(event.action, object : StateMachineActionContext() {
                override fun prepareDepositEvent(): UIEvent {
                    return DepositRequestedEvent(
                        activity,
                        !BonusUtils.isBonusMapEmpty(activity.baseDataRepository.getUserInfo()),
                    )
                }
            })
        }
        return true
    }

    /**
     * With deposits disabled for the user, the support dialog is shown instead of the
     * first-deposit screen. Either way the event counts as handled.
     */
    override fun process(event: FirstDepositBonusEvent): Boolean {
        if (activity.baseDataRepository.getUserInfo().isDepositEnabled) {
            val bundle = Bundle()
            bundle.putString(
                "default_fragment_key",
                "FIRST_DEPOSIT"
            )
            activity.performLegacyAction(bundle)
        } else {
            activity.showDefaultSupportDialog()
        }

        return true
    }

    /**
     * Only a CosmosMainActivity has pending deeplink navigation. For any other activity, or a null
     * view model, nothing happens, but true is still returned.
     */
    override fun process(event: ShowcaseFinishedEvent): Boolean {
        (activity as? CosmosMainActivity)?.deeplinksViewModel?.navigatePendingDestination()
        return true
    }

    /**
     * Navigates to the same destination with the same "verifyCreditCard" argument as the
     * OpenCreditCardVerificationEvent handler.
     */
    override fun process(event: BannerVerifyCreditCardClickedEvent): Boolean {
        activity.navController.navigate(
            R.id.BM,
            bundleOf("verifyCreditCard" to true)
        )
        return true
    }

    /**
     * Unlike most handlers here, the return value comes from showMCPopup, so the event can count
     * as unhandled.
     */
    override fun process(event: ShowMCPopupEvent): Boolean {
        return activity.eventsDialogHandler.showMCPopup(0L)
    }

    /**
     * Builds an optional confirmation message for demo-banner actions. Most DEMO_* branches fill
     * in title, description and button text, together with the follow-up uiEvent. The
     * documents-expired, documents-going-to-expire and multi-quiz branches instead send an event
     * at once and leave the texts null. The message appears only when all three texts are
     * non-empty. Its positive button requests a forced switch to REAL.
     */
    override fun process(event: BannerDemoScreenClickedEvent): Boolean {
        var textTitle: String? = null
        var textDescription: CharSequence? = null
        var titleBtn: String? = null
        var uiEvent: AbstractUIEvent? = null
        val action = event.action
        val account = activity.app.account
        val userInfoResponse = activity.baseDataRepository.getUserInfo()
        // bonusMapTO may be null, which makes bonusMap null too. It is passed to BonusUtils
        // unchecked in every branch.
        val bonusMapTO = userInfoResponse.bonusMap
        val bonusMap = bonusMapTO?.bonusConfiguration
        if (action?.action == StateMachineActionEnum.DEMO_FULL_REGISTRATION) {
            textTitle = activity.app.localizationManager.getText(R.string.A90)
            titleBtn = activity.app.localizationManager.getText(R.string.wd)
            uiEvent = ShowPreRegistrationPopupEvent(
                activity,
                PreRegistrationPopupType.SWITCH_FROM_DEMO
            )
            // Whether the full-registration bonus is active only picks the analytics label here.
            // The title, description and popup event do not depend on it.
            if (BonusUtils.isBonusActive(bonusMap, BonusType.FULL_REGISTRATION_BONUS)) {
                activity.app.vendorFactory.baseAnalyticsManager.trackEvent(
                    createCategoryEvent(
                        R.string.JN,
                        R.string.Vr,
                        R.string.R1,
                        null,
                    )
                )
            } else {
                activity.app.vendorFactory.baseAnalyticsManager.trackEvent(
                    createCategoryEvent(
                        R.string.JN,
                        R.string.Ur,
                        R.string.R1,
                        null,
                    )
                )
            }
            textDescription = activity.app.localizationManager.getText(R.string.z90)
        } else if (action?.action == StateMachineActionEnum.DEMO_DEPOSIT || action?.action == StateMachineActionEnum.DEMO_DEPOSIT_BONUS) {
            activity.app.vendorFactory.baseAnalyticsManager.trackEvent(
                createCategoryEvent(
                    R.string.JN,
                    if (action?.action == StateMachineActionEnum.DEMO_DEPOSIT) R.string.Xr else R.string.Wr,
                    R.string.R1,
                    null,
                )
            )
            textTitle = activity.app.localizationManager.getText(R.string.y90)
            titleBtn = activity.app.localizationManager.getText(R.string.es)
            // One emptiness check drives both the bonus flag on the DepositRequestedEvent and the
            // description text, so an empty map gives the plain text and a deposit event without a
            // bonus.
            val isBonusMapEmpty = BonusUtils.isBonusMapEmpty(userInfoResponse)
            uiEvent = DepositRequestedEvent(activity, !isBonusMapEmpty)
            textDescription =
                if (isBonusMapEmpty) activity.app.localizationManager.getText(R.string.w90) else activity.app.localizationManager.getText(
                    R.string.x90
                )
        } else if (action?.action == StateMachineActionEnum.DEMO_VERIFY_ACCOUNT || action?.action == StateMachineActionEnum.DEMO_CREDIT_CARD_VERIFY || action?.action == StateMachineActionEnum.DEMO_VERIFY_ACCOUNT_BONUS) {
            val verifyText: String
            // The combined-amount text is used only when both the ID and the residence bonuses are
            // active. If only one is active, the text without an amount is used.
            if (BonusUtils.isBonusActive(bonusMap, BonusType.VERIFIED_ID_BONUS) &&
                BonusUtils.isBonusActive(bonusMap, BonusType.VERIFIED_RESIDENCE_BONUS)
            ) {
                activity.app.vendorFactory.baseAnalyticsManager.trackEvent(
                    createCategoryEvent(
                        R.string.JN,
                        R.string.`as`,
                        R.string.R1,
                        null,
                    )
                )
                // both bonuses are shown as a single sum
                val totalBonus =
                    CosmosUtils.cashConverter(BonusUtils.getBonusAmount(bonusMap, BonusType.VERIFIED_ID_BONUS)) +
                            CosmosUtils.cashConverter(BonusUtils.getBonusAmount(bonusMap, BonusType.VERIFIED_RESIDENCE_BONUS))
                // The sum is turned into a string and parsed back as a LongDecimal for
                // formatCurrency. For example, converted amounts of 25 and 50 put the
                // account-formatted 75 into the text.
                verifyText = activity.app.localizationManager.getText(
                    R.string.F90,
                    account.formatCurrency(LongDecimal.parse(totalBonus.toString())),
                )
            } else {
                // DEMO_VERIFY_ACCOUNT gets one analytics label. DEMO_CREDIT_CARD_VERIFY and
                // DEMO_VERIFY_ACCOUNT_BONUS share the other.
                activity.app.vendorFactory.baseAnalyticsManager.trackEvent(
                    createCategoryEvent(
                        R.string.JN,
                        if (action?.action == StateMachineActionEnum.DEMO_VERIFY_ACCOUNT) R.string.Zr else R.string.bs,
                        R.string.R1,
                        null,
                    )
                )
                verifyText = activity.app.localizationManager.getText(R.string.E90)
            }
            textTitle = activity.app.localizationManager.getText(R.string.tu)
            titleBtn = activity.app.localizationManager.getText(R.string.ek0)
            // Only the credit-card action opens card verification. Both account-verify actions
            // open document upload.
            if (action?.action == StateMachineActionEnum.DEMO_CREDIT_CARD_VERIFY) {
                uiEvent = OpenCreditCardVerificationEvent(activity)
            } else {
                uiEvent = OpenUploadDocumentEvent(activity)
            }
            textDescription = verifyText
        } else if (action?.action == StateMachineActionEnum.DEMO_SMS_VERIFICATION) {
            textTitle = activity.app.localizationManager.getText(R.string.I90)
            // With the SMS bonus active, its amount is formatted in the account currency and
            // placed into the description. Otherwise the text carries no amount.
            if (BonusUtils.isBonusActive(bonusMap, BonusType.SMS_VERIFICATION_BONUS)) {
                textDescription = activity.app.localizationManager.getText(
                    R.string.H90,
                    account.formatCurrency(
                        BonusUtils.getBonusAmount(
                            bonusMap,
                            BonusType.SMS_VERIFICATION_BONUS,
                        )
                    ),
                )
            } else {
                textDescription = activity.app.localizationManager.getText(R.string.G90)
            }
            titleBtn = activity.app.localizationManager.getText(R.string.ek0)
            uiEvent = OpenSmsVerificationEvent(activity)
        } else if (action?.action == StateMachineActionEnum.DEMO_QUIZ) {
            // The quiz demo action always has all three texts, so the message is always shown,
            // with OpenQuizEvent as the follow-up.
            textTitle = activity.app.localizationManager.getText(R.string.KX)
            textDescription = activity.app.localizationManager.getText(R.string.JX)
            titleBtn = activity.app.localizationManager.getText(R.string.IX)
            uiEvent = OpenQuizEvent(activity)
        } else if (action?.action == StateMachineActionEnum.DEMO_QUIZ_FAILED) {
            textTitle = activity.app.localizationManager.getText(R.string.LX)
            // With the full-registration bonus active, the formatted text gets two arguments: the
            // bonus amount and the demo info popup amount. Otherwise it gets only the demo info
            // amount. This branch sets no uiEvent, so a null post-switch event is stored.
            val quizErrorText = if (BonusUtils.isBonusActive(
                    bonusMap,
                    BonusType.FULL_REGISTRATION_BONUS,
                )
            ) activity.app.localizationManager.getFormattedTextForKey(
                R.string.qX,
                arrayOf(
                    account.formatCurrency(
                        BonusUtils.getBonusAmount(
                            bonusMap,
                            BonusType.FULL_REGISTRATION_BONUS,
                        )
                    ),
                    DataHolderHelper.getOrCreateDemoInfoPopupDataHolder(
                        activity.app
                    ).amount,
                ),
            ) else activity.app.localizationManager.getText(
                R.string.rX,
                DataHolderHelper.getOrCreateDemoInfoPopupDataHolder(activity.app)
                    .amount
            )
            // TextUtils.concat keeps the spans from the HTML-parsed first part while appending the
            // blank line and the quiz text.
            textDescription =
                TextUtils.concat(
                    Utils.fromHtml(activity.app.localizationManager.getQuizIncompleteMessageFirst()),
                    "\n\n",
                    quizErrorText,
                )
            titleBtn = activity.app.localizationManager.getText(R.string.hI)
        } else if (action?.action == StateMachineActionEnum.DEMO_DOCUMENTS_EXPIRED) {
            // This branch and the next two send their event at once and set no text, so the
            // message step below is skipped for them.
            activity.uiEventListener?.onEvent(
                CheckVerifyAccountEvent(
                    activity,
                    VerificationCheckType.DOCUMENTS_EXPIRED
                )
            )
        } else if (action?.action == StateMachineActionEnum.DEMO_DOCUMENTS_GOING_TO_EXPIRE) {
            activity.uiEventListener?.onEvent(
                CheckVerifyAccountEvent(
                    activity,
                    VerificationCheckType.DEMO_DOCUMENTS_GOING_TO_EXPIRE,
                )
            )
        } else if (action?.action == StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ) {
            activity.uiEventListener?.onEvent(
                OpenQuestionnaireEvent(
                    activity,
                    QuestionnaireTypeEnum.MULTIPLE_QUIZZES,
                    true
                )
            )
        }
        // TextUtils.isEmpty treats null and "" alike. An action that matched no branch, a null one
        // included, leaves all three texts null, and then nothing is shown.
        if (!TextUtils.isEmpty(textTitle) && !TextUtils.isEmpty(textDescription) && !TextUtils.isEmpty(
                titleBtn
            )
        ) {
            // The follow-up event is stored before the message appears. Nothing in this method
            // clears it if the user picks the negative button.
            activity.app.setPostSwitchAccountEvent(uiEvent)
            // The positive listener sends a forced REAL switch. The switch handler above then
            // calls switchServer directly, without the confirmation dialog. The negative button
            // passes null listeners.
            activity.app.vendorFactory.newDefaultMessageDisplayer(activity)
                .showMessage(
                    textTitle,
                    textDescription,
                    titleBtn,
                    activity.app.localizationManager.getText(R.string.Lc),
                    { _, _ ->
                        activity.uiEventListener?.onEvent(
                            SwitchAccountRequestedEvent(
                                activity,
                                SwitchAccountRequestedEvent.ForceSwitchAction.REAL
                            )
                        )
                    },
                    null,
                    null,
                    true
                )
        }
        return true
    }

    override fun process(event: OpenFirstDepositCysecEvent): Boolean {
        val bundle = Bundle()
        bundle.putString("default_fragment_key", "FIRST_DEPOSIT_CYSEC")
        activity.performLegacyAction(bundle)
        return true
    }

    /**
     * Returns false when there is no dialogs controller or verify handler. Otherwise the popup's
     * result is returned, and a null result counts as false.
     */
    override fun process(event: CheckVerifyAccountEvent): Boolean {
        return activity.dialogsController?.verifyAccountHandler != null &&
                activity.dialogsController?.verifyAccountHandler?.showVerificationPopup(event.type)
            ?: false
    }

    /**
     * When the brand disables full registration, no popup is shown, but true is still returned, so
     * the event counts as handled.
     */
    override fun process(event: ShowPreRegistrationPopupEvent): Boolean {
        if (!activity.app.brandResourceProvider.isFullRegistrationDisabled) {
            activity.dialogsController?.registrationHandler
                ?.showPreRegistrationPopup(event.type, event.positiveClickListener)
        }
        return true
    }

    override fun process(event: ShowNoDepositPopupEvent): Boolean {
        activity.dialogsController?.depositHandler?.showNoDepositPopup(event.type)
        return true
    }

    /**
     * A forced request fetches bonus progress in lifecycleScope, but only when the bonus
     * configuration has keys, so the fetch is cancelled with the activity's lifecycle. A null or
     * false flag only refreshes the banner live data.
     */
    override fun process(event: PendingBonusRequestEvent): Boolean {
        if (event.isForceRequestBonuses == true) {
            if (activity.baseDataRepository.getUserInfo().bonusConfiguration.keySet().isNotEmpty()) {
                activity.lifecycleScope.launch {
                    bannerDataManager.setBonusesProgress(activity.baseDataRepository.fetchBonusesProgress())
                }
            }
            return true
        }
        bannerDataManager.refreshLiveData()
        return true
    }

    /**
     * The progress dialog is created once and reused while it exists. dismissListener clears the
     * field, so the request after a dismissal builds a new dialog.
     */
    override fun process(event: DepositUrlRequestEvent): Boolean {
        if (activity.progressDialog == null) {
            activity.progressDialog = CosmosProgressDialog(activity)
            activity.progressDialog?.setMessage(activity.app.localizationManager.getText(R.string.FT))
            activity.progressDialog?.setCancelable(false)
        }
        val dismissListener = DialogInterface.OnDismissListener { activity.progressDialog = null }
        // Each request gets its own FifoUIEventPerformer. A null isBonusApproval counts as false.
        val depositUrlAction = CosmosDepositUrlAction(
            activity, FifoUIEventPerformer(), event.openAmount, event.isBonusApproval == true,
            event.tradingAccountId,
            object : SimpleLiveObjectListener() {
                /**
                 * close progress when live object is inactive.
                 */
                override fun becomeInactive(liveObject: LiveObject?) {
                    activity.dismissProgress()
                }

                // Each time the live object stops being up to date, the progress dialog is shown
                // as a blocker on the fullscreen chart holder. Dismissing it clears the activity's
                // field through dismissListener.
                override fun becomeNotUpToDate(liveObject: LiveObject?) {
                    DataHolderHelper.getOrCreateFullscreenChartDataHolder(activity.app)
                        .showAndRegisterAsBlocker(activity.progressDialog, dismissListener)
                }

                // The deposit URL in the response is sent on as a DepositRequestedEvent. That
                // handler passes it to the funnel's deposit handler.
                override fun dataChanged(liveObject: LiveObject?) {
                    val response = liveObject?.current as DepositUrlResponseTO
                    activity.uiEventListener?.onEvent(
                        DepositRequestedEvent(
                            activity,
                            response.depositUrl
                        )
                    )
                }
            })
        val stateListener = object : ApplicationStateListener {
            // The listener removes itself after the first time the net state is NET_CONNECTED, so the deposit
            // request runs once; a newer request replaces one that is still waiting.
            override fun stateChanged(oldState: Int, newState: Int) {
                // Only the net part derived from newState is compared, so other state changes
                // leave the listener registered.
                val netState: Int = ApplicationStateHolder.getNetState(newState)
                if (netState == ApplicationStateHolder.NET_CONNECTED) {
                    depositUrlAction.execute()
                    activity.app.state.removeStateListener(this)
                    // The identity check keeps a newer waiting listener from being cleared by an
                    // older one that fires.
                    if (pendingDepositStateListener === this) pendingDepositStateListener = null
                }
            }
        }
        // When the net state is already NET_CONNECTED, the request runs at once; otherwise it waits for the
        // state listener.
        if (activity.app.state.getCurrentNetState() == ApplicationStateHolder.NET_CONNECTED) {
            depositUrlAction.execute()
        } else {
            pendingDepositStateListener?.let { activity.app.state.removeStateListener(it) }
            pendingDepositStateListener = stateListener
            activity.app.state.addStateListener(stateListener)
            // On ON_DESTROY this request's listener is unregistered, so it can no longer run for a
            // destroyed activity. The observer itself stays on the lifecycle, so each waiting
            // request adds one more observer.
            activity.lifecycle.addObserver(LifecycleEventObserver { _, lifecycleEvent ->
                if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
                    activity.app.state.removeStateListener(stateListener)
                    if (pendingDepositStateListener === stateListener) pendingDepositStateListener = null
                }
            })
        }
        return true
    }

    /**
     * Builds a QUIZ action whose intermediate list holds QUIZ once, then hands it to the
     * activity's state machine.
     */
    override fun process(event: OpenQuizEvent): Boolean {
        val quizAction = StateMachineActionTO().apply {
            action = StateMachineActionEnum.QUIZ
            intermediateActions =
                ListTO().apply { add(StateMachineActionEnum.QUIZ) }
        }
        activity.performStateMachineAction(quizAction)
        return true
    }

    /**
     * The popup appears only when both the dialogs controller and its quiz handler exist.
     * Otherwise the call does nothing, but true is still returned.
     */
    override fun process(event: ShowQuizPopupEvent): Boolean {
        activity.dialogsController?.quizHandler?.showQuizPopup(
            event.type,
            event.confirmBtnListener,
            event.cancelBtnListener
        )
        return true
    }

    /**
     * Hands the raw link to whatever app handles ACTION_VIEW for it. The OpenURLEvent handler
     * below does the same with its url.
     */
    override fun process(event: OpenUrlEvent): Boolean {
        val webpage = Uri.parse(event.link)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        activity.startActivity(intent)
        return true
    }

    override fun process(event: RateUsEvent): Boolean {
        // Activities that implement NavActionHandler show the rate-us bottom sheet. Elsewhere
        // the listener is told whether the dialog was shown, and a missing handler counts as not
        // shown.
        if (activity is NavActionHandler) {
            (activity as NavActionHandler).handle(ShowRateUsDialogAction(event.rateUsDialogType))
        } else {
            // The listener is informed only on this path. In the NavActionHandler branch above it
            // is never called.
            val result = activity.dialogsController?.rateUsHandler?.showRateUsDialog(event.rateUsDialogType) ?: false
            if (event != null) {
                if (!result) {
                    event.listener?.onHandle(false, event)
                } else {
                    event.listener?.onHandle(true, event)
                }
            }
        }

        return true
    }

    /**
     * The questionnaire holder gets its type and previous-button state before any navigation, and
     * a null isPrevStepBtnEnabled counts as false. Other types open the questionnaire at once.
     * MULTIPLE_QUIZZES waits for the properties holder.
     */
    override fun process(event: OpenQuestionnaireEvent): Boolean {
        val holder = DataHolderHelper.getOrCreateQuestionnaireDataHolder(activity.app)
        holder.type = event.type
        holder.changePrevBtnState(event.isPrevStepBtnEnabled == true)
        if (event.type == QuestionnaireTypeEnum.MULTIPLE_QUIZZES) {
            val propertiesDataHolder = DataHolderHelper.getOrCreatePropertiesDataHolder(activity.app)
            // The check runs inside the ready listener. The questionnaire opens only when the
            // "multiple.quiz.enabled" feature is on, the demo account is low-scored and the banner
            // action is DEMO_MULTIQUIZ_ELIGIBLE_QUIZ. Otherwise nothing opens.
            propertiesDataHolder.addPropertiesReadyListener {
                if (propertiesDataHolder.isFeatureEnabled("multiple.quiz.enabled") &&
                    activity.isLowScoredAccount(AccountTypeEnum.DEMO_ACCOUNT) &&
                    activity.baseDataRepository.getUserInfo().stateMachine.bannerAction.action == StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ
                ) {
                    val bundle = Bundle().apply {
                        putString("default_fragment_key", "DEPOSIT_AMOUNTS")
                    }

                    // The same QUESTIONNAIRE screen that other questionnaire types open directly.
                    activity.performLegacyAction(bundleOf("default_fragment_key" to "QUESTIONNAIRE"))
                }
            }
        } else {
            activity.performLegacyAction(bundleOf("default_fragment_key" to "QUESTIONNAIRE"))
        }
        return true
    }

    override fun process(event: MultipleQuizzesPopupEvent): Boolean {
        activity.dialogsController?.multipleQuizHandler?.showMultipleQuizDialog(event)
        return true
    }

    /**
     * Document upload always opens the verification center through the funnel view model.
     */
    override fun process(event: OpenUploadDocumentEvent): Boolean {
        activity.funnelViewModel.verificationCenterHandler.openVerificationCenter()
        return true
    }

    /**
     * The URL, amount and first-deposit table flag come from the event. The account id comes from
     * the shared deposit amounts holder, which is created if missing. The application must be a
     * CosmosApplication for the cast.
     */
    override fun process(event: DepositRequestedEvent): Boolean {
        val holder = DataHolderHelper.getOrCreateDepositAmountsDataHolder(activity.application as CosmosApplication)
        activity.funnelViewModel.depositHandler.openDeposit(event.url, event.amount, event.isShowFirstDepositTable, holder.accountId)
        return true
    }

    override fun process(event: OpenCreditCardVerificationEvent): Boolean {
        activity.navController.navigate(
            R.id.BM,
            bundleOf("verifyCreditCard" to true)
        )
        return true
    }

    /**
     * Opens the in-app browser destination with the event's URL, a fixed title resource and a
     * visible toolbar.
     */
    override fun process(event: OpenInAppBrowserEvent): Boolean {
        activity.navController.navigate(
            R.id.eN,
            bundleOf("url" to event.url, "titleId" to R.string.Yv, "toolbarVisible" to true)
        )
        return true
    }

    /**
     * The activity must be a CosmosMainActivity. For any other activity the cast throws
     * ClassCastException.
     */
    override fun process(event: OpenCustomAmountFragmentEvent): Boolean {
        (activity as CosmosMainActivity).funnelViewModel.depositHandler.openDepositPage(event.url, event.amount)
        return true
    }

    /**
     * Only a FullscreenChartDataHolder request is answered: the holder is created if missing,
     * stored on the event, and true is returned. Any other holder class leaves event.holder
     * untouched and returns false.
     */
    override fun process(event: DataHolderRequest): Boolean {
        if (event == null) {
            return false
        }
        if (event.holderClass == FullscreenChartDataHolder::class.java) {
            event.holder = DataHolderHelper.getOrCreateFullscreenChartDataHolder(activity.app)
            return true
        }
        return false
    }

    override fun process(event: OpenURLEvent): Boolean {
        val localIntent = Intent("android.intent.action.VIEW", Uri.parse(event.url))
        activity.startActivity(localIntent)
        return true
    }

    /**
     * When closeMenu is true, navigation to the root happens first. Only the two known fragment
     * classes map to a legacy key. Any other fragment leaves the bundle empty, so no legacy action
     * runs, yet true is still returned.
     */
    override fun process(event: OpenFragmentEvent): Boolean {
        if (event.closeMenu() == true) {
            activity.navigateToRoot()
        }
        val bundle = Bundle()
        if (event.fragment is ForceChangePasswordFragment) {
            bundle.putString("default_fragment_key", "FORCE_CHANGE_PASSWORD")
        } else if (event.fragment is LoginFinalConfirmationFragment) {
            bundle.putString(
                "default_fragment_key",
                "FINAL_CONFIRMATION_FRAGMENT"
            )
        }
        if (!bundle.isEmpty) {
            activity.performLegacyAction(bundle)
        }
        return true
    }

    /**
     * Passes the event's auto-create and intermediate flags unchanged to the registration handler.
     */
    override fun process(event: OpenFullRegistrationEvent): Boolean {
        activity.funnelViewModel.registrationHandler.openRegistration(event.isAutoCreate, event.isIntermediate)
        return true
    }

    /**
     * The trade-share dialog is shown only by activities that implement NavActionHandler.
     * Elsewhere the event is dropped, but true is still returned.
     */
    override fun process(event: TradeShareEvent): Boolean {
        if (activity is NavActionHandler && event != null) {
            (activity as NavActionHandler).handle(
                ShowTradeShareDialogAction(event.messageTop, event.messageBottom)
            )
        }
        return true
    }
}
