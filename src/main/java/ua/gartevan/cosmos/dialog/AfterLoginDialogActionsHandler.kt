/*
 * Decides which follow-up dialog, screen or event to raise after a sign-in, and raises it through
 * the listener or the navigation assistant. handleLogin acts only while the intent carries the
 * logged-in extra, which it removes first. It then either handles a pending short-registration
 * login or walks an ordered chain of checks on the UserInfoResponse in which only the first match
 * fires. In that second path it also queues the risk-warning check behind the properties ready
 * listener. The private helpers share the main-looper Handler, the listener's dialogs controller
 * and the application's preferences and properties.
 */
package ua.gartevan.cosmos.dialog

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.docs.DocumentStatusAction
import com.fenvetro.dxmobile.cosmos.dialogs.ComplianceDialogHandler
import com.fenvetro.dxmobile.cosmos.events.OpenFragmentEvent
import com.fenvetro.dxmobile.cosmos.ui.auth.password.ForceChangePasswordFragment
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.CheckVerifyAccountEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.MultipleQuizzesPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowNoDepositPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowPreRegistrationPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowQuizPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowcaseFinishedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.util.AccountUtils
import com.fenvetro.dxmobile.markets.api.compliance.ComplianceSuspendedGroundEnum
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusResponseTO
import com.fenvetro.dxmobile.markets.api.documents.DocumentTO
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.model.LiveObject
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import ua.ralnorex.cosmos.core.action.navigation.OpenPreRegistrationDialog
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.account.isRealLowScore
import ua.ralnorex.cosmos.ui.myaccounts.verification.VerificationCheckType
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationDialogParams
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType
import ua.gartevan.cosmos.utils.DataHolderHelper

/**
 * Takes the listener that receives every UI event raised here and supplies the intent and the
 * dialogs controller; new-design screens go through navAssistant instead.
 */
class AfterLoginDialogActionsHandler(
    private val app: CosmosApplication,
    private val listener: AfterLoginDialogsListener,
    private val navAssistant: NavAssistant,
    private val uiConfigManager: UIConfigManager,
) {
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        // Intent extra key; it is removed once read, so each login is handled only once.
        private const val LOGGED_IN = "logged_in"
        // Preference key; it is reset to false after use, so the short-registration popup appears
        // on a single login only.
        private const val LOGIN_AFTER_SHORT_REGISTRATION = ".login_after_short_registration"
        // Feature flag that suppresses the old-design pre-registration popup.
        private const val SKIP_PREREG_POPUP = "skip.pre.registration.popup"
        // Feature flag that gates the full-registration risk warning.
        private const val FULL_REG_RISK_WARNING_FEATURE = "full_registration.risk_warning.enabled"
    }

    fun getListener() = listener

    /**
     * Returns true when this call consumed the logged-in extra, even if no dialog was shown, and
     * false when the extra was absent. For example, a second call for the same intent returns
     * false because the first call removed the extra.
     */
    fun handleLogin(userInfoResponse: UserInfoResponse): Boolean {
        val app: CosmosApplication = app
        val preferences = app.defaultSharedPreferences
        if (listener.getIntent().getBooleanExtra(LOGGED_IN, false)) {
            listener.getIntent().removeExtra(LOGGED_IN)
            // A login right after short registration is handled here only; none of the checks
            // below run for it.
            if (preferences.getBoolean(LOGIN_AFTER_SHORT_REGISTRATION, false)) {
                if (uiConfigManager.isNewDesign) {
                    navAssistant.navigate(
                        OpenPreRegistrationDialog(PreRegistrationDialogParams(PreRegistrationPopupType.SHORT_REGISTRATION_LOGIN))
                    )
                } else {
                    listener.onEvent(ShowPreRegistrationPopupEvent(this, PreRegistrationPopupType.SHORT_REGISTRATION_LOGIN))
                }
                // The lambda handed over here yields the listener's pending-dialog flag at the
                // moment it is evaluated.
                listener.dialogsController?.dialogManager
                    ?.performActionAfterDialogClose {
                        isPendingDialogAction
                    }
                listener.onEvent(ShowcaseFinishedEvent(this))
                preferences.edit().putBoolean(LOGIN_AFTER_SHORT_REGISTRATION, false).apply()
            } else if (!app.getBrandResourceProvider().isFullRegistrationDisabled) {
                val registrationHandler =
                    listener.dialogsController?.registrationHandler?.currentDialog
                // While the registration handler already has a current dialog, the whole chain and
                // the risk-warning check are skipped.
                if (registrationHandler == null) {
                    // The banner action from the state machine selects among the document branches
                    // further down.
                    val docAction =
                        userInfoResponse.stateMachine.bannerAction.action
                    if (userInfoResponse.isForcePasswordChange) {
                        val event = OpenFragmentEvent( this)
                        event.fragment = ForceChangePasswordFragment()
                        listener.onEvent(event)
                    } else if (!UserUtils.isRegistrationCompleted(userInfoResponse)) {
                        if (uiConfigManager.isNewDesign) {
                            navAssistant.navigate(
                                OpenPreRegistrationDialog(PreRegistrationDialogParams(PreRegistrationPopupType.LOGIN))
                            )
                        } else {
                            // The old design waits for the properties to be ready, because
                            // showPreRegistrationPopup reads a feature flag from them.
                            app.getProperties().addPropertiesReadyListener { postShowPreRegistrationPopup(this) }
                        }
                    } else if (shouldSwitchAccount()) {
                        listener.onEvent(SwitchAccountRequestedEvent( this))
                    } else if (!userInfoResponse.isFirstDeposit && app.isRealAccount()) {
                        listener.onEvent(
                            ShowNoDepositPopupEvent(
                                this,
                                ShowNoDepositPopupEvent.PopupType.LOGIN
                            )
                        )
                    } else if (userInfoResponse.getQuizStatus() == QuizStatusEnum.INCOMPLETE) {
                        listener.onEvent(
                            ShowQuizPopupEvent(
                                this,
                                ShowQuizPopupEvent.PopupType.PLATFORM_ACTIONS, null
                            )
                        )
                    } else if (userInfoResponse.getQuizStatus() == QuizStatusEnum.FAILED) {
                        // The retake-quiz popup carries a click listener that requests an account
                        // switch. Inside that object expression, `this` refers to the listener
                        // object, so the listener object is passed as the event source.
                        listener.onEvent(ShowQuizPopupEvent(
                            this,
                            ShowQuizPopupEvent.PopupType.LOGIN_RETAKE_QUIZ,
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    listener.onEvent(
                                        SwitchAccountRequestedEvent( this)
                                    )
                                }
                            })
                        )
                    } else if (docAction === StateMachineActionEnum.UPLOAD_DOCUMENTS) {
                        listener.onEvent(
                            CheckVerifyAccountEvent(
                                this,
                                VerificationCheckType.LOGIN
                            )
                        )
                    } else if (docAction === StateMachineActionEnum.CREDIT_CARD_VERIFY) {
                        listener.onEvent(
                            CheckVerifyAccountEvent(
                                this,
                                VerificationCheckType.CREDIT_CARD_VERIFY
                            )
                        )
                    } else if (docAction === StateMachineActionEnum.DOCUMENTS_EXPIRED) {
                        listener.onEvent(
                            CheckVerifyAccountEvent(
                                this,
                                VerificationCheckType.DOCUMENTS_EXPIRED
                            )
                        )
                    } else if (docAction === StateMachineActionEnum.DOCUMENTS_GOING_TO_EXPIRE) {
                        checkDocumentsGoingToExpire()
                    } else if (userInfoResponse.complianceStage == 5) {
                        // compliance stage 5: account suspended
                        if (userInfoResponse.complianceSuspendedGroundEnum === ComplianceSuspendedGroundEnum.EXPIRED_DOCUMENTATION
                            || userInfoResponse.complianceSuspendedGroundEnum === ComplianceSuspendedGroundEnum.INACTIVITY
                        ) {
                            listener.dialogsController?.complianceHandler
                                ?.showComplianceSuspendedPopup(ComplianceDialogHandler.PopupType.COMPLIANCE_SUSPENDED)
                        } else {
                            listener.dialogsController?.complianceHandler
                                ?.showComplianceSuspendedPopup(ComplianceDialogHandler.PopupType.COMPLIANCE_SUSPENDED_NOT_EXPIRED_AND_NOT_INACTIVITY)
                        }
                    } else if (docAction === StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ) {
                        listener.onEvent(
                            MultipleQuizzesPopupEvent(
                                this,
                                MultipleQuizzesPopupEvent.MultiQuizPopupType.COMPLETE_REGISTRATION
                            )
                        )
                    }

                    // This is queued after the chain whatever branch was taken, or none, and it
                    // runs once the properties data holder reports ready.
                    DataHolderHelper.getOrCreatePropertiesDataHolder(app).addPropertiesReadyListener { showRiskWarningIfNeeded(this, userInfoResponse) }
                }
                return true
            } else {
                return true
            }
        }
        return false
    }

    /**
     * Reads user info from the registry's UserInfoLO and asks isRealLowScore whether it qualifies.
     */
    private fun shouldSwitchAccount(): Boolean {
        val registry = app.getRegistry()
        val userInfo: UserInfoResponse = UserInfoLO.getInstance(registry).userInfo
        return isRealLowScore(app, userInfo)
    }

    /**
     * Runs a document-status request and raises at most one DOCUMENTS_GOING_TO_EXPIRE check, at
     * the first document that is null, has no expiration, or is inside its two-week window.
     */
    private fun checkDocumentsGoingToExpire() {
        DocumentStatusAction(app.applicationContext, null,
            object : SimpleLiveObjectListener() {
                // Here `this` is the anonymous live-object listener, and that listener becomes the
                // event source.
                override fun dataChanged(liveObject: LiveObject) {
                    val documentStatusResponseTO =
                        liveObject.current as DocumentStatusResponseTO
                    for (i in 0 until documentStatusResponseTO.documentsList.size) {
                        val document =
                            documentStatusResponseTO.documentsList[i] as DocumentTO?
                        val currentDate = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                        // A null document is given an expiration of 0, which the condition below
                        // treats as needing verification.
                        val expirationDate = if (document != null) document.expirationDate else 0L
                        // The threshold is the expiration minus 14 days. For example, with an
                        // expiration at day 100 in milliseconds, the threshold is day 86, so a
                        // current time at day 90 fires the event while day 80 does not.
                        val isTwoWeeksBefore = expirationDate - TimeUnit.DAYS.toMillis(1) * 14
                        if (expirationDate == 0L || currentDate.time.after(
                                Date(isTwoWeeksBefore)
                            )
                        ) {
                            listener.onEvent(
                                CheckVerifyAccountEvent(
                                    this,
                                    VerificationCheckType.DOCUMENTS_GOING_TO_EXPIRE
                                )
                            )
                            // Stops after the first match, so several expiring documents still
                            // produce a single event.
                            break
                        }
                    }
                }
            }).execute()
    }

    /**
     * Posts the popup to the main looper so it runs on the UI thread, whichever thread invokes the
     * properties ready callback.
     */
    private fun postShowPreRegistrationPopup(source: AfterLoginDialogActionsHandler) {
        source.mainHandler.post { showPreRegistrationPopup(source) }
    }

    private fun showPreRegistrationPopup(source: AfterLoginDialogActionsHandler) {
        // The popup is shown unless the skip feature flag is enabled.
        if (!source.app.getProperties().isFeatureEnabled(SKIP_PREREG_POPUP)) {
            source.listener.onEvent(ShowPreRegistrationPopupEvent(source, PreRegistrationPopupType.LOGIN))
        }
    }

    /**
     * Requests a state-machine refresh first, then either forces a switch to demo or shows the
     * risk warning, never both. A rejected medium-score caution takes precedence over the risk
     * warning.
     */
    private fun showRiskWarningIfNeeded(
        source: AfterLoginDialogActionsHandler,
        userInfoResponse: UserInfoResponse
    ) {
        val userInfoLO: UserInfoLO = UserInfoLO.getInstance(source.app.getRegistry())
        userInfoLO.requestStateMachineUpdate()
        if (AccountUtils.isMediumScoreCautionRejected(source.app)) {
            source.listener.onEvent(
                SwitchAccountRequestedEvent(
                    source,
                    SwitchAccountRequestedEvent.ForceSwitchAction.DEMO, true
                )
            )
        } else if (DataHolderHelper.getOrCreatePropertiesDataHolder(source.app)
                .isFeatureEnabled(FULL_REG_RISK_WARNING_FEATURE) && UserUtils.isRegistrationCompleted(
                userInfoResponse
            ) && userInfoResponse.isSignatureRequired
        ) {
            // Dialog clicks are routed to the controller's click listener. If the controller is
            // null, nothing is shown.
            source.listener.dialogsController?.complianceHandler
                ?.showRiskWarningPopup(source.listener.dialogsController?.clickListener)
        }
    }

    /**
     * Re-reads the listener's flag on every access instead of caching it.
     */
    private val isPendingDialogAction: Boolean
        get() = listener.isPendingDialogAction
}
