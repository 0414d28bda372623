/*
 * Base activity that wires shared services into each screen and routes server-driven user actions.
 * onCreate builds the connection manager, the UI event listener, the dialogs controller and the
 * events dialog handler in that order, then subscribes to account-manager LiveData and view-model
 * triggers. State-machine actions flow through dispatchStateMachineAction, which either performs
 * them at once or routes them through popups or a separate intermediate activity. The
 * accountSwitching flag is set by the switch dialogs and read by stateChanged, so the auth screen
 * does not open in the middle of a switch. Subclasses supply the deep-link interceptor, the
 * notification helper, the authorized-user controller, reloading and the account switch itself.
 */
package ua.gartevan.cosmos.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.fenvetro.dxmarket.api.authentication.AuthActionVisitorAdapter
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.api.authentication.CredentialsTO
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder
import com.fenvetro.dxmarket.client.application.ApplicationStateListener
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.StateMachineIntermediateActivity
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.cosmos.dialogs.EventsDialogHandler
import com.fenvetro.dxmobile.cosmos.events.OpenUrlEvent
import com.fenvetro.dxmobile.cosmos.ui.campaigns.InternalCampaignsResolver
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.InternalCampaignsDeepLinkInterceptor
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.InternalCampaignsResolverV2
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressDialog
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowPreRegistrationPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowQuizPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionContext
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionPerformer
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.dxmobile.cosmos.util.SwitchServerDataHolder
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralmetro.android.R

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.GAStateMachineIntermediateDialogEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.ralnorex.cosmos.base.BaseActivity
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.data.managers.common.user.BonusDataManager
import ua.ralnorex.cosmos.main.UserDataStorage
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDataStorage
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper
import ua.ralnorex.cosmos.ui.login.authorized.AuthorizedUserController
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.onboarding.steps.start.NativeOnboardingViewModel
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType
import ua.ralnorex.cosmos.ui.trade.TradeWarmupViewModel
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalDataStorage
import ua.gartevan.cosmos.CosmosMainActivity
import ua.gartevan.cosmos.campaigns.CosmosInternalCampaignsViewModel
import ua.gartevan.cosmos.campaigns.InternalCampaignsHelper
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager
import ua.gartevan.cosmos.data.managers.TradingViewFileManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.BaseDataRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.transport.ActivityConnectionManager
import ua.gartevan.cosmos.data.transport.TransportLifecyclePerformer
import ua.gartevan.cosmos.dialog.AfterLoginDialogsListener
import ua.gartevan.cosmos.dialog.DialogsController
import ua.gartevan.cosmos.events.CosmosUIEventListener
import ua.gartevan.cosmos.funnel.FunnelViewModel
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import ua.gartevan.cosmos.funnel.items.FunnelUrlType
import ua.gartevan.cosmos.funnel.navigation.FunnelNavigator
import ua.gartevan.cosmos.old.features.connectors.CosmosDefaultFeaturesActivity
import ua.gartevan.cosmos.ui.unauthorized.type.LogoutDestination
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.EventListenerLifecycleWrapper
import ua.gartevan.cosmos.utils.LoginUtils
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.logDebug

/**
 * Implements many callback interfaces so that helpers built in onCreate can be handed this
 * activity as their context, auth handler, touch manager and campaign helper.
 */
abstract class CosmosTransportActivity : BaseActivity(),
    TransportLifecyclePerformer, ApplicationStateListener, AfterLoginDialogsListener,
    CosmosOldFeaturesPerformer, InternalCampaignsHelper, CosmosApplication.TimeTickListener,
    AuthHandler, ContextProvider, TouchListenerManager {

    val baseDataRepository: BaseDataRepository by inject()
    val tradingAccountRepository: TradingAccountRepository by inject()
    val accountRepository: AccountRepository by inject()

    val uiConfigManager: UIConfigManager by inject()

    /**
     * These view models use the viewModel delegate, so they are scoped to this activity and
     * survive configuration changes.
     */
    val funnelViewModel: FunnelViewModel by viewModel()
    val nativeOnboardingViewModel: NativeOnboardingViewModel by viewModel()
    val tradeWarmupViewModel: TradeWarmupViewModel by viewModel()
    private val bannerDataManager: CosmosBannerDataManager by inject()
    private val tradingViewFileManager: TradingViewFileManager by inject()
    val navAssistant: NavAssistant by inject()
    /**
     * Resolved lazily on first access, so an overriding getNavHostId is honoured; the first access
     * must come after the layout holding that nav host is set.
     */
    val navController: NavController by lazy { findNavController(getNavHostId()) }
    val bonusDataManager: BonusDataManager by inject()
    val bonusV2Manager: BonusV2Manager by inject()
    val analyticsManager: BaseAnalyticsManager by inject()
    val accountsDataManager: CosmosAccountsDataManager by inject()
    val tracePerformanceHelper: TracePerformanceHelper by inject()
    private val withdrawalDataStorage: WithdrawalDataStorage by inject()

    /**
     * Assigned in onCreate; logout reads its transportServiceManager, so calling logout before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var connectionManager: ActivityConnectionManager
        private set
    /**
     * Kept in a field so the same instance can be removed, both from inside its own callback and
     * in onDestroy.
     */
    private var stateListener: ApplicationStateListener? = null
    /**
     * True while an account switch is in progress; stateChanged checks it so the logged-out state
     * seen during a switch does not open the auth screen.
     */
    private var accountSwitching = false
    lateinit var internalCampaignsViewModel: CosmosInternalCampaignsViewModel
    /**
     * At most one progress dialog is tracked: observeProgressEvents dismisses the old one before
     * creating a new one.
     */
    var progressDialog: AlertDialog? = null

    /**
     * Null before onCreate and after onDestroy, which is why every use goes through a safe call.
     */
    final override var dialogsController: DialogsController? = null
        private set
    var uiEventListener: CosmosUIEventListener? = null
        private set
    lateinit var eventsDialogHandler: EventsDialogHandler
        private set

    private val touchDispatcher = TouchDispatcher()

    /**
     * Starts empty; it is consumed and reset to Bundle.EMPTY when accountsDataManager.finished
     * fires in observeViewModels.
     */
    private var pendingExtras: Bundle = Bundle.EMPTY

    /**
     * A new resolver is built on every read, and each read also asks the subclass for its
     * deep-link interceptor.
     */
    override val resolverV2: InternalCampaignsResolverV2 get() = InternalCampaignsResolverV2(
        this,
        null,
        getDialogsControllerOfDeepLink()
    )

    /**
     * Calls processFetchResult on every read, so it needs internalCampaignsViewModel, which is set
     * in onCreate.
     */
    override val isPendingDialogAction: Boolean get() = internalCampaignsViewModel.processFetchResult()

    override val isFetchSuppressed: Boolean get() = false

    /**
     * An event value of true replaces any current progress dialog with a new localized one and
     * shows it; false only dismisses it.
     */
    open fun observeProgressEvents() {
        accountsDataManager.animatedSwitch.observe(this, EventObserver { loading: Boolean ->
            if (loading) {
                dismissProgress()
                progressDialog = CosmosProgressDialog(this).apply {
                    setMessage(app.localizationManager.getText(R.string.FT))
                }
                showProgress()
            } else {
                dismissProgress()
            }
        })
    }

    abstract fun onReloadRequested()

    /**
     * finishAffinity closes every activity of this task below the new auth screen, so back cannot
     * return to an authorized screen.
     */
    open fun openAuthScreen(
        logoutDestination: LogoutDestination = LogoutDestination.LOGIN,
        hideBack: Boolean? = false,
    ) {
        val intent = Intent(this, app.getUIConfigManager().getAuthActivityClass())
        intent.putExtra("logout_destination_id", logoutDestination.id)
        intent.putExtra("HIDE_BACK", hideBack)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * On a first deposit the action is performed with a default context. Otherwise the context
     * builds a deposit event flagged true when the user's bonus map is not empty.
     */
    private fun openDepositIfPossible(
        userInfo: UserInfoResponse,
        stateMachineAction: StateMachineActionTO,
    ) {
        if (userInfo.isFirstDeposit) {
            performStateMachineAction(stateMachineAction)
        } else {
            val context = object : StateMachineActionContext() {
                override fun prepareDepositEvent(): UIEvent {
                    return DepositRequestedEvent(this, !BonusUtils.isBonusMapEmpty(userInfo))
                }
            }
            dispatchStateMachineAction(stateMachineAction, context)
        }
    }

    /**
     * Clears the field after dismissing, so later calls and showProgress do nothing until a new
     * dialog is created.
     */
    open fun dismissProgress() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    open fun getPendingExtras(): Bundle {
        return pendingExtras
    }

    open fun setPendingExtras(bundle: Bundle) {
        pendingExtras = bundle
    }

    override val eventListener: UIEventListener?
        get() = uiEventListener

    abstract fun getDialogsControllerOfDeepLink(): InternalCampaignsDeepLinkInterceptor

    override val legacyResolver: InternalCampaignsResolver get() {
        return InternalCampaignsResolver(this, null, getDialogsControllerOfDeepLink())
    }

    protected open fun getNavHostId(): Int {
        return R.id.F6
    }

    /**
     * Returns CANCEL when the user's menu actions hold no DEPOSIT entry. When one exists, the
     * deposit flow is started and FINISH is returned.
     */
    fun handleDepositMenuAction(): NavResult {
        val userInfo: UserInfoResponse = accountRepository.userInfo
        val action = userInfo.stateMachine.menuActions.firstOrNull {
            (it as StateMachineActionTO).action == StateMachineActionEnum.DEPOSIT
        }
        return if (action == null) {
            NavResult.CANCEL
        } else {
            openDepositIfPossible(userInfo, action as StateMachineActionTO)
            NavResult.FINISH
        }
    }

    fun performStateMachineAction(stateMachineAction: StateMachineActionTO) {
        dispatchStateMachineAction(stateMachineAction, StateMachineActionContext())
    }

    /**
     * Without intermediate steps the performer runs at once, with a quiz gate for
     * UPLOAD_DOCUMENTS. With intermediate steps the performer is stored on the application and the
     * first intermediate action picks a popup, the more-funds dialog or the intermediate activity.
     */
    fun dispatchStateMachineAction(
        action: StateMachineActionTO,
        context: StateMachineActionContext,
    ) {
        val performer = StateMachineActionPerformer(action, context)
        if (!performer.hasIntermediates()) {
            // For document upload with an incomplete quiz on a first deposit, the action is
            // deferred to the quiz popup's click listener; the return keeps it from running twice.
            if (StateMachineActionEnum.UPLOAD_DOCUMENTS == action.action) {
                val userInfo: UserInfoResponse = baseDataRepository.getUserInfo()
                if (QuizStatusEnum.INCOMPLETE == userInfo.quizStatus && userInfo.isFirstDeposit) {
                    val listener = DialogInterface.OnClickListener { _, _ ->
                        showBonusEligibilityMessage()
                        performer.doAction(uiEventListener)
                    }
                    uiEventListener?.onEvent(
                        ShowQuizPopupEvent(this, ShowQuizPopupEvent.PopupType.PLATFORM_ACTIONS, null, listener)
                    )
                    return
                }
                // Logged only on the direct path here; on the quiz path the click listener logs it
                // before the action runs.
                showBonusEligibilityMessage()
            }
            performer.doAction(uiEventListener)
        } else {
            // Stored before any popup or activity starts, so whichever of them continues the flow
            // uses this same performer.
            app.setStateMachineActionPerformer(performer)
            if (!isRegistrationOrDepositIntermediate(action)) {
                startStateMachineIntermediate()
            } else {
                // Only the first intermediate action decides the route; the rest are not read
                // here.
                val intermediateAction = action.intermediateActions[0] as StateMachineActionEnum
                if (StateMachineActionEnum.FULL_REGISTRATION == intermediateAction) {
                    // The branches are checked in order. For example, action DEPOSIT with first
                    // intermediate FULL_REGISTRATION shows the DEPOSIT pre-registration popup. Any
                    // other action opens the quiz popup when a quiz is required and incomplete,
                    // and otherwise starts the intermediate activity.
                    when {
                        StateMachineActionEnum.TRADE == action.action ->
                            uiEventListener?.onEvent(
                                ShowPreRegistrationPopupEvent(
                                    this,
                                    PreRegistrationPopupType.TRADE
                                )
                            )

                        StateMachineActionEnum.DEPOSIT == action.action ->
                            uiEventListener?.onEvent(
                                ShowPreRegistrationPopupEvent(
                                    this,
                                    PreRegistrationPopupType.DEPOSIT
                                )
                            )

                        UserUtils.isQuizRequired(accountRepository) &&
                            QuizStatusEnum.INCOMPLETE == baseDataRepository.getUserInfo().quizStatus ->
                            uiEventListener?.onEvent(
                                ShowQuizPopupEvent(
                                    this,
                                    ShowQuizPopupEvent.PopupType.PLATFORM_ACTIONS,
                                    null,
                                )
                            )

                        else -> startStateMachineIntermediate()
                    }
                    // Tracked on every FULL_REGISTRATION route, including the fallback to the
                    // intermediate activity.
                    analyticsManager.trackEvent(GAStateMachineIntermediateDialogEvent(action))
                } else if (StateMachineActionEnum.DEPOSIT == intermediateAction &&
                    StateMachineActionEnum.TRADE == action.action
                ) {
                    // Reached only for TRADE with a DEPOSIT intermediate, because
                    // isRegistrationOrDepositIntermediate admits just that case and
                    // FULL_REGISTRATION.
                    dialogsController?.depositHandler?.showMoreFundsRequiredForAction(action)
                }
            }
        }
    }

    // Full registration is required first, or a deposit is required before trading
    private fun isRegistrationOrDepositIntermediate(action: StateMachineActionTO): Boolean {
        val intermediateAction = action.intermediateActions[0] as StateMachineActionEnum
        return StateMachineActionEnum.FULL_REGISTRATION == intermediateAction ||
            StateMachineActionEnum.DEPOSIT == intermediateAction &&
            StateMachineActionEnum.TRADE == action.action
    }

    /**
     * Shows nothing itself: it tracks one of two analytics events, chosen by the user's
     * isEligableForBonus flag.
     */
    private fun showBonusEligibilityMessage() {
        if (baseDataRepository.getUserInfo().isEligableForBonus) {
            analyticsManager.trackEvent(
                createCategoryEvent(
                    R.string.JN, R.string.Mj0,
                    R.string.R1, null
                )
            )
        } else {
            analyticsManager.trackEvent(
                createCategoryEvent(
                    R.string.JN, R.string.Lj0,
                    R.string.R1, null
                )
            )
        }
    }

    /**
     * Listeners added here are called from dispatchTouchEvent for every touch on this activity.
     */
    override fun addTouchListener(listener: View.OnTouchListener) {
        touchDispatcher.addTouchListener(listener)
    }

    override fun removeTouchListener(listener: View.OnTouchListener) {
        touchDispatcher.removeTouchListener(listener)
    }

    fun setAccountSwitching(accountSwitching: Boolean) {
        this.accountSwitching = accountSwitching
    }

    fun provideDialogsController(): DialogsController? = dialogsController

    open fun showDefaultSupportDialog() {
        showSupportDialog(false)
    }

    /**
     * Uses the support email in a formatted message when the localization manager has one, and a
     * fallback text otherwise. Nothing is shown when the vendor factory gives no message
     * displayer.
     */
    open fun showSupportDialog(showRoot: Boolean) {
        if (showRoot) {
            navigateToRoot()
        }
        val title = app.localizationManager.getText(R.string.at)
        val message = app.localizationManager?.getSupportEmail()
            ?.let { supportEmail -> app.localizationManager.getFormattedTextForKey(R.string.bt, supportEmail) }
            ?: app.localizationManager.getText(R.string.T2)
        val messageDisplayer = app.vendorFactory?.newDefaultMessageDisplayer(this)
        messageDisplayer?.showMessage(title, message)
    }

    /**
     * Listeners get the focused view with the event and are skipped when nothing has focus. The
     * event then always continues to normal dispatch, whatever the listeners do.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        touchDispatcher.dispatchTouch(event) { onTouchListener ->
            currentFocus?.let { focusedView ->
                onTouchListener.onTouch(focusedView, event)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Returns false when no UI event listener exists yet, meaning the event was not handled.
     */
    override fun onEvent(appEvent: UIEvent?): Boolean = uiEventListener?.onEvent(appEvent) ?: false

    abstract val internalNotificationHelper: InternalNotificationHelper

    /**
     * Returns false without showing anything when a dialog is already active, or when open dialogs
     * exist and cannot be dismissed. Otherwise it builds a non-cancelable low-score dialog, shows
     * it through the fullscreen chart data holder and returns true.
     */
    open fun showLowScoreDialog(): Boolean {
        if (dialogsController?.activeDialog != null) {
            return false
        }
        val activeDialogManager = dialogsController?.dialogManager?.takeIf { it.haveActiveDialogs() }
        if (activeDialogManager != null && !activeDialogManager.dismissActiveDialog()) {
            return false
        }

        val dataHolder = DataHolderHelper.getOrCreateFullscreenChartDataHolder(app)
        // Shared by the plain OK button and the partner dialog's negative button: it marks the
        // switch in progress and switches the server.
        val listener = DialogInterface.OnClickListener { _, _ ->
            analyticsManager.trackEvent(
                createCategoryEvent(
                    R.string.JN, R.string.IF,
                    R.string.m2, null
                )
            )
            accountSwitching = true
            accountsDataManager.switchServer(SwitchServerDataHolder(true))
        }
        val builder = MaterialAlertDialogBuilder(this)
            .setMessage(
                Utils.fromHtml(
                    app.localizationManager?.getTextForKey("low_scored_user_trade_s_popup")
                )
            )
            .setCancelable(false)
        val userInfo: UserInfoResponse = accountRepository.userInfo
        // Names are trimmed and upper-cased with the root locale before comparison, so a padded or
        // lower-case name matches too. For these two partner names the message is replaced and a
        // second button queues a post-switch event.
        if (userInfo.partnerCompanyName.trim().uppercase(Locale.ROOT) == "NORTHWIND TRADING" ||
            userInfo.partnerCompanyName.trim().uppercase(Locale.ROOT) == "CONTOSO PARTNERS"
        ) {
            builder.setMessage(Utils.fromHtml(getString(R.string.o80)))
                .setPositiveButton(R.string.P10, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        val mgr = DataHolderHelper
                        // With multiple quizzes enabled, a questionnaire event runs after the
                        // switch. Otherwise the check-knowledge link is formatted with the
                        // customer id and the default language's English name upper-cased, so a
                        // German default locale gives GERMAN.
                        if (mgr.getOrCreatePropertiesDataHolder(app).isFeatureEnabled("multiple.quiz.enabled")) {
                            app.setPostSwitchAccountEvent(
                                OpenQuestionnaireEvent(
                                    this,
                                    QuestionnaireTypeEnum.MULTIPLE_QUIZZES,
                                    true,
                                )
                            )
                        } else {
                            val url =
                                mgr.getOrCreatePropertiesDataHolder(app).getProperty("link.check_knowledge")
                            // An empty link queues no event, but the server switch below still
                            // happens.
                            if (!TextUtils.isEmpty(url)) {
                                val urlFinal: String =
                                    CosmosUtils.getFormattedSBProperty(
                                        url, userInfo.customerId,
                                        Locale.getDefault().getDisplayLanguage(Locale.ENGLISH)
                                            .uppercase(Locale.ROOT)
                                    )
                                app.setPostSwitchAccountEvent(
                                    OpenUrlEvent(
                                        this,
                                        urlFinal
                                    )
                                )
                            }
                        }
                        setAccountSwitching(true)
                        accountsDataManager.switchServer(SwitchServerDataHolder(true))
                    }
                })
                .setNegativeButton(R.string.ez, listener)
        } else {
            builder.setPositiveButton(R.string.ez, listener)
        }
        // Storing the dialog here makes concurrent calls to this method and
        // showAccountSwitchDialog return false until it is dismissed.
        dialogsController?.activeDialog = builder.create()
        dialogsController?.activeDialog?.setOnShowListener {
            // Makes links in the dialog message clickable
            val messageView = dialogsController?.activeDialog?.findViewById<TextView>(android.R.id.message)
            messageView?.movementMethod = LinkMovementMethod.getInstance()
        }
        // On dismiss the active slot is freed. A progress dialog, if one exists, is registered as
        // the next blocker, and its callback clears accountSwitching.
        val dismissListener = DialogInterface.OnDismissListener {
            dialogsController?.activeDialog = null
            progressDialog?.apply {
                dataHolder.showAndRegisterAsBlocker(this) { accountSwitching = false }
            }
        }
        analyticsManager.trackEvent(
            createCategoryEvent(
                R.string.JN, R.string.IF,
                R.string.z2, null
            )
        )
        // Shown through the data holder, which also registers the dialog as a blocker with the
        // dismiss listener.
        dataHolder.showAndRegisterAsBlocker(dialogsController?.activeDialog, dismissListener)
        return true
    }

    /**
     * Always false for activities other than CosmosMainActivity.
     */
    fun hasPendingDeeplink(): Boolean =
        (this as? CosmosMainActivity)?.deeplinksViewModel?.isDeeplinkPending() ?: false

    /**
     * onCreate here does not call this; a subclass must call it to get pending deeplinks handled
     * once the network connects.
     */
    open fun registerStateListener() {
        stateListener = ApplicationStateListener { _, currentState ->
            if (ApplicationStateHolder.getNetState(currentState) == ApplicationStateHolder.NET_CONNECTED) {
                (this as? CosmosMainActivity)?.deeplinksViewModel?.handlePendingDeeplink()
                app.state?.removeStateListener(stateListener)
            }
        }
        val appState = app.state
        // When the net state is already NET_CONNECTED, the pending deeplink is handled at once and no listener
        // is added. Otherwise the listener handles it on the first change to 2 and then removes
        // itself, so it runs once.
        if (appState != null && appState.currentNetState == ApplicationStateHolder.NET_CONNECTED) {
            (this as? CosmosMainActivity)?.deeplinksViewModel?.handlePendingDeeplink()
        } else {
            app.state?.addStateListener(stateListener)
        }
    }

    /**
     * Casts on each access, so the application must be a CosmosApplication.
     */
    val app: CosmosApplication
        get() = application as CosmosApplication

    override val context: Context get() = this

    fun getNavHostController(): NavController = navController

    /**
     * Also true when the dialogs controller or its dialog manager is null.
     */
    override fun haveNoDialogs(): Boolean = dialogsController?.dialogManager?.haveActiveDialogs() != true

    /**
     * True only from onResume until onPause.
     */
    override fun isActive(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * Pops back to the root destination but keeps that root on the stack.
     */
    open fun navigateToRoot() {
        getNavHostController().popBackStack(R.id.fc, false)
    }

    /**
     * Follows the same active-dialog guard and blocker flow as showLowScoreDialog. The negative
     * label depends on demo, and confirming marks the switch and lets the subclass perform it.
     */
    open fun showAccountSwitchDialog(
        demo: Boolean,
        titleId: Int,
        messageId: Int,
        positiveNameId: Int,
        negativeListener: DialogInterface.OnClickListener,
    ): Boolean {

        if (dialogsController?.activeDialog != null) {
            return false
        }

        val fullscreenChartDataHolder = DataHolderHelper.getOrCreateFullscreenChartDataHolder(app)

        val builder = MaterialAlertDialogBuilder(this@CosmosTransportActivity).apply {
            setTitle(app.localizationManager.getText(titleId))
            setMessage(app.localizationManager.getText(messageId))
            setPositiveButton(app.localizationManager.getText(positiveNameId)
            ) { _, _ ->
                tracePerformanceHelper.logEvent("performance_account_switch")
                accountSwitching = true
                performAccountSwitch(demo)
            }
            setNegativeButton(
                app.localizationManager.getText(
                    if (demo) R.string.K5 else R.string.J5
                ),
                negativeListener,
            )
            setCancelable(false)
        }
        dialogsController?.activeDialog = builder.create()
        val dismissListener = DialogInterface.OnDismissListener {
            dialogsController?.activeDialog = null
            progressDialog?.apply {
                fullscreenChartDataHolder.showAndRegisterAsBlocker(this) { accountSwitching = false }
            }
        }
        fullscreenChartDataHolder.showAndRegisterAsBlocker(dialogsController?.activeDialog, dismissListener)
        return true
    }

    abstract fun performAccountSwitch(demo: Boolean)

    /**
     * The order matters: the listener must exist before the dialogs controller that takes it, the
     * handler is registered on that controller's dialog manager, and the campaigns view model
     * receives provideDialogsController(), so it must come after.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        app.brandResourceProvider.applyActivityStyle(this, uiConfigManager)

        // The trailing lambda lets the connection manager finish this activity.
        connectionManager = ActivityConnectionManager(this, this, app, this, this, this) { finish() }

        val listener = CosmosUIEventListener(this, bannerDataManager)
        uiEventListener = listener
        dialogsController = DialogsController(this, listener)
        eventsDialogHandler = EventsDialogHandler(app, this, this, this, bannerDataManager)

        dialogsController?.dialogManager?.apply {
            registerDialogHandler(eventsDialogHandler)
        }

        EventListenerLifecycleWrapper(app, this, eventsDialogHandler, internalNotificationHelper)

        internalCampaignsViewModel = getViewModel<CosmosInternalCampaignsViewModel>(
            parameters = { parametersOf(provideDialogsController(), this) }
        )

        // Loaded on the IO dispatcher inside lifecycleScope, so the load is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            tradingViewFileManager.loadTradingViewConfig()
        }

        observeViewModels()
        syncTradingAccounts()
        observeTradeWarmupTrigger()
        observeNativeOnboardingTrigger()
        // Constructed for its side effects: it routes the funnel view model's navigation events.
        FunnelNavigator(this)
        logDebug(this, "fifi CosmosTransportActivity oncreate")
    }

    /**
     * Sets the UI event listener on the dialog manager again whenever any started activity returns
     * a result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        dialogsController?.dialogManager?.setUiEventListener(uiEventListener)
    }

    /**
     * Data holders of PropertiesDataHolder type are cleared only when the activity is finishing,
     * not on a configuration change. The listener and controller are then released and nulled.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            app.clearSavedDataHolders(PropertiesDataHolder::class.java)
        }
        app.state.removeStateListener(stateListener)
        stateListener = null
        dialogsController?.release()
        dialogsController = null
    }

    private fun observeNativeOnboardingTrigger() {
        // completeOnboarding is called before observing, so the trigger is subscribed after that
        // call.
        nativeOnboardingViewModel.completeOnboarding()
        nativeOnboardingViewModel.trigger.observe(this, getOrCreateTriggerObserver("NativeOnboarding"))
    }

    private fun observeTradeWarmupTrigger() {
        tradeWarmupViewModel.trigger.observe(this, getOrCreateTriggerObserver("TradeWarmup"))
    }

    private fun syncTradingAccounts() {
        tradingAccountRepository.sync()
    }

    /**
     * When an account switch finishes, the pending extras go to the deeplink view model and are
     * then reset, so each bundle is handled once. accountMatch runs the delivered Runnable on the
     * main thread. forceSwitch asks the subclass to reload, and an auth failure logs out.
     */
    private fun observeViewModels() {
        accountsDataManager.finished.observe(
            this,
            EventObserver {
                (this@CosmosTransportActivity as? CosmosMainActivity)?.deeplinksViewModel
                    ?.handleDeeplinkExtras(getPendingExtras())
                setPendingExtras(Bundle.EMPTY)
            },
        )
        accountsDataManager.accountMatch.observe(
            this,
            EventObserver { runnable: Runnable -> runnable.run() },
        )
        accountsDataManager.forceSwitch.observe(
            this,
            EventObserver { onReloadRequested() },
        )
        observeProgressEvents()
        accountsDataManager.authFailed.observe(
            this,
            EventObserver { logout() },
        )
    }

    /**
     * True only when the current destination is the graph's start destination; false when there is
     * no destination yet.
     */
    open fun isOnMainScreen(): Boolean {
        val currentDestination = getNavHostController().currentDestination
        return currentDestination != null &&
            getNavHostController().graph.startDestinationId == currentDestination.id
    }

    override fun isMainScreen(): Boolean = isOnMainScreen()

    override fun isRealAccountType(): Boolean = hasRealAccount()

    open fun hasRealAccount(): Boolean = app.isRealAccount()

    /**
     * Local caches, favorites and stored login info are cleared. accountsDataManager.logout gets
     * the TradingView file manager and the transport service manager from connectionManager.
     */
    override fun logout() {
        bonusV2Manager.clear()
        withdrawalDataStorage.clearCache()
        LoginUtils.clearCachedLoginInfo()
        UserDataStorage.clear()
        accountsDataManager.logout(
            tradingViewFileManager,
            connectionManager.transportServiceManager
        )
        InstrumentsDataStorage.clearFavorites()
    }

    /**
     * Onboarding is started and the account manager is updated before bonuses are refreshed. The
     * authorized-user controller is called only when the account switch trace event was logged.
     */
    override fun onAuthResult(authResult: AuthResultTO) {
        nativeOnboardingViewModel.startOnboarding(authResult)
        accountsDataManager.onAuthResult(authResult, uiEventListener)
        logDebug(this, "fifi handleAuthResult success")
        bonusV2Manager.refresh()
        if (tracePerformanceHelper.isEventTracked("performance_account_switch")) {
            getAuthorizedUserController().handleAuthResult(
                tracePerformanceHelper,
                authResult
            )
        }
    }

    open fun onPostInit() = Unit

    open fun showProgress() {
        progressDialog?.show()
    }

    /**
     * All three must hold: the current credentials are of the given type, a quiz is required and
     * the user's score level is LOW.
     */
    open fun isLowScoredAccount(accountType: AccountTypeEnum): Boolean =
        app.loginInfo?.currentCredentials?.accountType == accountType &&
            UserUtils.isQuizRequired(accountRepository) &&
            baseDataRepository.getUserInfo().scoreLevel == MarketsScoreLevelEnum.LOW

    fun isUiConfigFeatureEnabled(): Boolean = uiConfigManager.isNewDesign()

    abstract fun getAuthorizedUserController(): AuthorizedUserController

    override fun performLegacyAction(extras: Bundle) {
        // A separate intent is started, so later reads of intent, as in
        // loadFunnelWebOnboarding, still see the activity's own one.
        val legacyIntent = Intent(this, CosmosDefaultFeaturesActivity::class.java)
        legacyIntent.putExtras(extras)
        // Uses the same request code as startStateMachineIntermediate; onActivityResult here does
        // not tell the two apart.
        startActivityForResult(legacyIntent, 12288)
    }

    /**
     * Only login-with-result actions reach onAuthResult; the adapter handles every other action
     * kind, and a null action is ignored.
     */
    override fun onActionPerformed(actionWithResult: AuthActionWithResult?) {
        actionWithResult?.visit(object : AuthActionVisitorAdapter() {
            override fun processLoginWithResult(credentials: CredentialsTO, result: AuthResultTO) {
                onAuthResult(result)
            }
        })
    }

    /**
     * Checked on every state change, so the auth screen opens again after a later logout.
     */
    override fun stateChanged(from: Int, to: Int) {
        // The auth screen opens only for auth state AUTH_LOGGED_OUT, and never while an account switch is
        // flagged or the activity is finishing.
        if (!accountSwitching &&
            !isFinishing &&
            ApplicationStateHolder.getAuthState(to) == ApplicationStateHolder.AUTH_LOGGED_OUT
        ) {
            openAuthScreen()
        }
    }

    /**
     * Acts only on the final tick with exactly zero milliseconds left: the countdown stops and the
     * banner is hidden.
     */
    override fun onTimeTick(millisUntilFinished: Long) {
        if (millisUntilFinished == 0L) {
            app.timeHandler?.stopCountDownTimer()
            eventsDialogHandler.showMCBanner(false)
        }
    }

    /**
     * Back presses are ignored while a campaign banner is showing.
     */
    override fun onBackPressed() {
        if (!internalCampaignsViewModel.isBannerShowing()) {
            super.onBackPressed()
        }
    }

    private fun startStateMachineIntermediate() {
        startActivityForResult(
            Intent(this, StateMachineIntermediateActivity::class.java),
            12288
        )
    }

    /**
     * Reads the funnel model from the intent and falls back to an empty default. An empty URL ends
     * the coroutine and leaves the extras in place. Otherwise the model's type picks the handler,
     * and the extras are replaced with an empty bundle so a later call does not open the same
     * funnel again.
     */
    fun loadFunnelWebOnboarding() {
        lifecycleScope.launch {
            val dataModel =
                intent.extras?.getParcelable<FunnelRegistrationModel>("FunnelDataKey")
                    ?: FunnelRegistrationModel()

            if (TextUtils.isEmpty(dataModel.url)) return@launch

            when (dataModel.type) {
                FunnelUrlType.REGISTRATION -> {
                    funnelViewModel.registrationHandler.openFunnelRegistration(
                        data = dataModel
                    )
                }

                FunnelUrlType.ECONOMIC_PROFILE -> {
                    funnelViewModel.generalHandler.openFunnelScreen(
                        data = dataModel
                    )
                }

                else -> Unit
            }

            intent.replaceExtras(Bundle())
        }
    }
}
