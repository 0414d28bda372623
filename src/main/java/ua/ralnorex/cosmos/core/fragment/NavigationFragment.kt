/*
 * Routes navigation actions for the screens built on it. handle() maps each NavAction subtype to a
 * dialog, a move in the navigation graph, a call on the host activity or delegation to that
 * activity, and returns a NavResult. Actions posted through NavAssistant reach
 * handlePendingNavAction, which dismisses tracked bottom sheets, works out the target tab, and
 * then either switches tabs or handles the action here and reports finish or cancel back to
 * NavAssistant. onAttach takes the host activity's NavActionHandler, ProgressHandler and
 * TabManager roles, and any of them may be missing. The funnel-state observer and
 * switchAccountCallback together replay an action once an account switch completes.
 */
package ua.ralnorex.cosmos.core.fragment

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmobile.cosmos.util.NotificationUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.analytics.events.DepositClickEvent
import ua.ralnorex.cosmos.base.ControllerFragment
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.action.navigation.CheckVerifyAccount
import ua.ralnorex.cosmos.core.action.navigation.ClosePin
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavBack
import ua.ralnorex.cosmos.core.action.navigation.NavLogout
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.NavRoot
import ua.ralnorex.cosmos.core.action.navigation.NavSource
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenAlertDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenAssert
import ua.ralnorex.cosmos.core.action.navigation.OpenCommonWebAction
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenCreateAccount
import ua.ralnorex.cosmos.core.action.navigation.OpenCreateAccountChooseAccountType
import ua.ralnorex.cosmos.core.action.navigation.OpenCreditCardVerification
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenDepositAndRegistration
import ua.ralnorex.cosmos.core.action.navigation.OpenExternalDeepLink
import ua.ralnorex.cosmos.core.action.navigation.OpenFunnel
import ua.ralnorex.cosmos.core.action.navigation.OpenHomepage
import ua.ralnorex.cosmos.core.action.navigation.OpenInAppBrowserAction
import ua.ralnorex.cosmos.core.action.navigation.OpenKycStatus
import ua.ralnorex.cosmos.core.action.navigation.OpenLanguages
import ua.ralnorex.cosmos.core.action.navigation.OpenLeverageSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenLiveChat
import ua.ralnorex.cosmos.core.action.navigation.OpenLogin
import ua.ralnorex.cosmos.core.action.navigation.OpenMessageCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenMyAccounts
import ua.ralnorex.cosmos.core.action.navigation.OpenNativeReferral
import ua.ralnorex.cosmos.core.action.navigation.OpenNoDepositDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenNotificationList
import ua.ralnorex.cosmos.core.action.navigation.OpenNotificationsInbox
import ua.ralnorex.cosmos.core.action.navigation.OpenNotificationsNotify
import ua.ralnorex.cosmos.core.action.navigation.OpenParentAppInPlayMarket
import ua.ralnorex.cosmos.core.action.navigation.OpenPoiLoading
import ua.ralnorex.cosmos.core.action.navigation.OpenPreRegistrationDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenQuestionnaire
import ua.ralnorex.cosmos.core.action.navigation.OpenQuiz
import ua.ralnorex.cosmos.core.action.navigation.OpenRegistration
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardHubExtend
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardsHubBonus
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardsHubCash
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardsHubCoupons
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardsHubTaskHistory
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardsHubTradingEvents
import ua.ralnorex.cosmos.core.action.navigation.OpenSafechargeResult
import ua.ralnorex.cosmos.core.action.navigation.OpenSignUp
import ua.ralnorex.cosmos.core.action.navigation.OpenSmsVerification
import ua.ralnorex.cosmos.core.action.navigation.OpenSupportCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenSystemNotificationSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenTaskCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenTaskCenterExtend
import ua.ralnorex.cosmos.core.action.navigation.OpenTrade
import ua.ralnorex.cosmos.core.action.navigation.OpenTransferFunds
import ua.ralnorex.cosmos.core.action.navigation.OpenUserInfoAction
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationOverview
import ua.ralnorex.cosmos.core.action.navigation.OpenVerifyCheckDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenWithdrawal
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.action.navigation.TaskWrapAction
import ua.ralnorex.cosmos.core.anim.Transition
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.core.dialog.alert.type.info.InfoAlertDialog
import ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.ConfirmationBottomDialog
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto
import ua.ralnorex.cosmos.core.dialog.dto.NotificationListBottomDialogDto
import ua.ralnorex.cosmos.core.dialog.dto.SwitchAccountCallback
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.core.navigation.NavigationContext
import ua.ralnorex.cosmos.core.navigation.RootGraphFragment
import ua.ralnorex.cosmos.core.navigation.RootTabFragment
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.core.navigation.TabAware
import ua.ralnorex.cosmos.core.navigation.TabManager
import ua.ralnorex.cosmos.core.progress.ProgressHandler
import ua.ralnorex.cosmos.core.progress.ProgressStatus
import ua.ralnorex.cosmos.ui.account.TargetPage
import ua.ralnorex.cosmos.ui.account.deposit.absent.NoDepositDialog
import ua.ralnorex.cosmos.ui.account.dialog.LogoutDialogFragment
import ua.ralnorex.cosmos.ui.home.HomeFragment
import ua.ralnorex.cosmos.ui.insights.InsightsFragment
import ua.ralnorex.cosmos.ui.myaccounts.MyAccountsFragment
import ua.ralnorex.cosmos.ui.notification.list.NotificationListBottomDialog
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.VerifyStatusDialogFragment
import ua.ralnorex.cosmos.ui.payment.base.PaymentMode
import ua.ralnorex.cosmos.ui.portfolio.PortfolioFragment
import ua.ralnorex.cosmos.ui.registration.RegistrationProcessManager
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationAnalyticsEventTracker
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationDialog
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationDialogParams
import ua.ralnorex.cosmos.ui.task.MyRewardsFragment
import ua.ralnorex.cosmos.ui.trade.TradeFragment
import ua.ralnorex.cosmos.ui.web.broswer.AppBrowserCommonWebFragmentArgs
import ua.ralnorex.cosmos.ui.web.safecharge.SafechargeWebFragmentDirections
import ua.ralnorex.cosmos.utils.events.enums.TradingAccountType
import ua.gartevan.cosmos.base.CosmosTransportActivity
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.data.managers.CommonProgressManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.funnel.FunnelViewModel
import ua.gartevan.cosmos.ui.unauthorized.type.LogoutDestination
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.logError
import ua.gartevan.cosmos.utils.isLoggedInUser
import ua.ralnorex.cosmos.ui.account.navigateToAccountStart
import ua.ralnorex.cosmos.ui.account.navigateToCommonWeb
import ua.ralnorex.cosmos.ui.account.navigateToDocument
import ua.ralnorex.cosmos.ui.account.navigateToKycStatus
import ua.ralnorex.cosmos.ui.account.hasDestination
import ua.ralnorex.cosmos.ui.payment.buildNavOptions
import ua.ralnorex.cosmos.ui.payment.navigateToWithdrawStart
import ua.ralnorex.cosmos.ui.utils.getNavController
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.ralnorex.cosmos.ui.utils.tryPopBackStack

/**
 * Subclasses supply the binding type B. onCreateView is final, so every subclass gets the state
 * view model start and the message-event observer before the parent builds the view.
 * navActionHandler returns this fragment itself.
 */
abstract class NavigationFragment<B : ViewDataBinding> : ControllerFragment<B>(), NavigationContext, NavActionHandler, TabAware, ProgressHandler {

    /**
     * Set from the host activity in onAttach. It is null when the activity is not a
     * NavActionHandler, and then delegateToActionHandler returns CANCEL.
     */
    private var actionHandler: NavActionHandler? = null
    /**
     * Null when the host is not a TabManager. In that case getCurrentTab yields UNDEFINED and
     * every selectTab call is skipped through the safe call.
     */
    private var tabManager: TabManager? = null
    /**
     * Fallback for progress statuses. It is used only when this fragment's own handle(status)
     * returns false.
     */
    private var progressHandler: ProgressHandler? = null
    /**
     * The action this fragment last popped back for in the fallback branch of handle. It is
     * compared by identity, so the same instance arriving again returns CONTINUE instead of
     * popping another level. Nothing shown clears it.
     */
    private var pendingAction: NavAction? = null

    /**
     * Shared state for the account-switch flow. switchingStatus is raised when funnel state turns
     * true. When the state turns false, onSwitchComplete is replayed and the callback is reset.
     * onDestroyView also resets it.
     */
    protected val switchAccountCallback = SwitchAccountCallback("", false)
    /**
     * Snapshot of the host's tab, taken in onStart. handlePendingNavAction and switchTab compare
     * against this snapshot, not the live value from getCurrentTab.
     */
    private var currentTab: Tab = Tab.UNDEFINED

    protected val navAssistant by inject<NavAssistant>()
    private val progressManager by inject<CommonProgressManager>()
    /**
     * Scoped to this fragment through Koin. It is started in onCreateView and stopped in
     * onDestroyView, so its events follow the view's life.
     */
    private val fragmentStateViewModel by viewModel<FragmentStateViewModel>()
    private val tradingAccountRepository by inject<TradingAccountRepository>()
    private val accountRepository by inject<AccountRepository>()
    /**
     * Weak references, so registering a sheet here does not keep it in memory. The list is filled
     * by addBottomSheet, pruned by removeBottomSheet, and emptied in handlePendingNavAction after
     * the sheets are dismissed.
     */
    private val bottomSheetDialogs = mutableListOf<WeakReference<BottomSheetDialogFragment>>()

    /**
     * Missing host roles are only logged at info level, not thrown. The fragment still attaches,
     * with delegation, default progress or tab switching disabled for whichever role is absent.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        actionHandler = activity as? NavActionHandler
        // Goes through the open setter so a subclass can replace the handler it receives from the
        // activity.
        setProgressHandler(activity as? ProgressHandler)
        if (getProgressHandler() == null) {
            ErrorLogger.logInfo(
                "Activity -> ${this.activity?.javaClass?.simpleName} should implement ProgressHandler to show default progress",
                "__navigation"
            )
        }
        tabManager = activity as? TabManager
        if (tabManager == null) {
            ErrorLogger.logInfo(
                "Activity -> ${this.activity?.javaClass?.simpleName} should implement TabManager for correct navigation",
                "__navigation"
            )
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentStateViewModel.start()
        // On each message event, pops one level back unless this is a root screen or a root tab,
        // or the current tab is Assert, TRADE, PORTFOLIO or Messages. For example, a nested
        // fragment in the Home tab pops back, while the same fragment shown in the TRADE tab stays
        // put.
        fragmentStateViewModel.messageEvents.observe(viewLifecycleOwner, EventObserver {
            if (!isRootScreen() && !isRootTab()) {
                if (tabManager?.getCurrentTab() != Tab.Assert) {
                    if (tabManager?.getCurrentTab() != Tab.TRADE) {
                        if (tabManager?.getCurrentTab() != Tab.PORTFOLIO) {
                            if (tabManager?.getCurrentTab() != Tab.Messages) {
                                logDebug("fifi NavigationFragment ##AccountChangeLiveEvent fragment::$this")
                                navigateBack()
                            }
                        }
                    }
                }
            }
        })
        // The parent builds the view only after the observer above is registered, so no event
        // emitted after start() is missed by this view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Stopped before super so no state event reaches a view that is being torn down. Resetting
        // the callback drops any completion action stored for an unfinished account switch.
        fragmentStateViewModel.stop()
        switchAccountCallback.reset()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The live tab is read from tabManager here and cached. It stays UNDEFINED until the first
        // onStart, or always when there is no TabManager.
        currentTab = getCurrentTab()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressManager.progressTrigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver("ProgressManager"))
        // The fragment's own handle(status) gets first chance. The default returns false, so the
        // status falls through to the host's ProgressHandler, if there is one.
        progressManager.progressLiveData.observe(viewLifecycleOwner) { status ->
            if (!handle(status)) {
                getProgressHandler()?.handle(status)
            }
        }

        // Every state change from NavAssistant goes through handlePendingNavAction, bound to the
        // view's lifecycle so no actions are handled while the view is gone.
        navAssistant.navActionState.observe(viewLifecycleOwner, ::handlePendingNavAction)

        // true marks an account switch as in progress. false is acted on only if a switch was
        // marked, which avoids replaying anything on a false that was not preceded by a true.
        fragmentStateViewModel.funnelStateHolder.funnelState.observe(viewLifecycleOwner) {
            if (it) {
                switchAccountCallback.switchingStatus = true
            } else {
                if (switchAccountCallback.switchingStatus) {
                    // Refreshes user info before anything is replayed. When the host is not
                    // MainActivity, funnelViewModel is null and neither the replay nor the reset
                    // below runs.
                    funnelViewModel?.handleUserInfoBeforeAction { result ->
                        if (result) {
                            (switchAccountCallback.onSwitchComplete?.invoke() as NavAction?)
                                .takeIf { it != Empty }
                                ?.let { action -> handle(action) }
                        }
                        // A message is resolved for both success and failure from the selected
                        // account id. A null message means nothing is shown.
                        val message = fragmentStateViewModel.resolveFunnelResult(
                            result,
                            switchAccountCallback.selectAccountId
                        )
                        if (message != null) {
                            navAssistant.navigate(ShowMessage(strRes = message))
                        }
                        // Reset after every completion, successful or not, so switchingStatus is
                        // false before the next funnel cycle.
                        switchAccountCallback.reset()
                    }
                }
            }
        }

        // Shows the next queued notification message as soon as the view exists.
        notificationHelper.showNextMessage()
    }

    /**
     * The default consumes nothing, so all statuses reach the host handler. Override and return
     * true to keep a status from the host.
     */
    override fun handle(status: ProgressStatus): Boolean {
        return false
    }

    /**
     * Branches with an explicit return pass their own result. All the others, including dialogs,
     * funnel handlers, logout and messages, fall through to FINISH at the end even when nothing
     * happened, for example when funnelViewModel or the MainActivity cast is null.
     */
    override fun handle(action: NavAction): NavResult {
        when (action) {
            is NavRoot -> return handleNavRoot()
            is NavBack -> return navigateBack()
            is OpenPreRegistrationDialog -> return showPreRegistrationDialog(action)
            is OpenRegistration -> return delegateToActionHandler(action)
            is ShowMessage -> showMessage(action)
            is OpenPoiLoading -> {
                openPoiLoading(action)
                return NavResult.FINISH
            }
            is OpenVerificationOverview -> {
                // navigateToDocument is an extension run on this fragment with the action's
                // document type.
                navigateToDocument(action.documentType)
                return NavResult.FINISH
            }
            is OpenQuiz -> return handleQuiz(action)
            is OpenQuestionnaire -> return handleQuestionnaire(action)
            is CheckVerifyAccount -> return handleCheckVerifyAccount(action)
            is OpenSmsVerification -> return handleSmsVerification(action)
            is OpenAlertDialog -> action.dto.also { dto ->
                DialogManager.showDialog<InfoAlertDialog, InfoAlertDto>(childFragmentManager, action.tag, dto)
            }
            is OpenConfirmationBottomDialog -> action.params.also { dto ->
                DialogManager.showDialog<ConfirmationBottomDialog, ConfirmationDialogDto>(childFragmentManager, action.tag, dto)
            }
            is OpenNoDepositDialog -> action.params.also { dto ->
                if (this !is PaymentMode) {
                    // Skipped when this fragment is a PaymentMode. The action still finishes,
                    // because the branch falls through to FINISH.
                    DialogManager.showDialog<NoDepositDialog, ConfirmationDialogDto>(
                        childFragmentManager,
                        "NO_DEPOSIT_AFTER_LOGIN_DIALOG_TAG",
                        dto
                    )
                }
            }
            is OpenDeposit -> return openDeposit(action)

            is OpenDepositAndRegistration -> funnelViewModel?.handleOpenDepositAndRegistration(action)
            is TaskWrapAction -> funnelViewModel?.handleTaskWrapAction(action)
            is OpenTaskCenterExtend -> funnelViewModel?.handleOpenTaskCenterExtend(action)
            is OpenRewardHubExtend -> funnelViewModel?.handleRewardHubExtend(action)

            is OpenInAppBrowserAction -> {
                // Falls through to FINISH whichever route openInAppBrowser takes.
                openInAppBrowser(action)
            }

            is OpenTaskCenter -> {
                openTaskCenter(action)
            }

            is OpenRewardsHubTaskHistory,
            is OpenRewardsHubCash,
            is OpenRewardsHubBonus,
            is OpenRewardsHubCoupons,
            is OpenRewardsHubTradingEvents -> {
                (activity as? MainActivity)?.let { activity ->
                    val deepLink = when (action) {
                        is OpenRewardsHubCash -> activity.getString(R.string.mr)
                            .replace("{type}", MyRewardsFragment.RewardType.CASH.id, false)

                        is OpenRewardsHubBonus -> activity.getString(R.string.lr)
                            .replace("{type}", MyRewardsFragment.RewardType.BONUS.id, false)

                        is OpenRewardsHubCoupons -> activity.getString(R.string.nr)

                        is OpenRewardsHubTradingEvents -> activity.getString(R.string.pr)
                            .replace("{selectIndex}", "1", false)

                        else -> activity.getString(R.string.or)
                    }

                    // The deep link comes from a string resource with placeholders filled in. Cash
                    // and Bonus replace "{type}" with the reward type id, TradingEvents replaces
                    // "{selectIndex}" with "1", Coupons is used as is, and TaskHistory takes the
                    // else resource. Navigation runs on the activity's controller with DIRECT
                    // options. If the host is not MainActivity, nothing happens and FINISH is
                    // still returned.
                    activity.navController
                        .navigate(
                            Uri.parse(deepLink),
                            NavSource.DIRECT.buildNavOptions()
                        )
                }
            }

            is OpenUserInfoAction -> {
                openUserInfo()
            }

            is NavLogout -> {
                // With confirmation, the logout itself runs only from the dialog's callback
                // through onLogoutConfirmed. This branch returns FINISH as soon as the dialog is
                // shown.
                if (action.ifNeedConfirmationDialog) {
                    LogoutDialogFragment.show(this) {
                        onLogoutConfirmed(action, this)
                    }
                } else {
                    // A non-null destination uses logoutWithDestination with the action's hideBack
                    // flag. Otherwise a plain logout runs.
                    val destination = action.destination
                    if (destination != null) {
                        (activity as? MainActivity)?.logoutWithDestination(destination, action.hideBack) ?: run {
                            (activity as? MainActivity)?.logout()
                        }
                    } else {
                        (activity as? MainActivity)?.logout()
                    }

                }
            }

            is OpenSystemNotificationSettings -> NotificationUtils.openNotificationSettings(requireActivity())
            is OpenParentAppInPlayMarket -> {
                // Opens the store page. See openPlayMarket for the fallback order.
                openPlayMarket()
                return NavResult.FINISH
            }

            is OpenSafechargeResult -> {
                // The navigate result inside handleSafechargeResult is ignored, and the action
                // always finishes.
                handleSafechargeResult(action)
                return NavResult.FINISH
            }

            is OpenFunnel -> {
                return delegateToActionHandler(action)
            }
            is ClosePin -> {
                // Nothing is done here, and the action is just reported as finished.
                return NavResult.FINISH
            }
            is OpenExternalDeepLink -> {
                // An intent that no installed activity can resolve becomes CANCEL instead of
                // crashing. Any other exception is not caught here.
                try {
                    startActivity(action.intent)
                } catch (e: ActivityNotFoundException) {
                    logError("fifi NavigationFragment external deep link error=${e.message}")
                    return NavResult.CANCEL
                }
                return NavResult.FINISH
            }
            is OpenNotificationList -> {
                // showDialog returns whether the dialog was shown. true maps to FINISH and false
                // to CANCEL.
                DialogManager.showDialog<NotificationListBottomDialog, NotificationListBottomDialogDto?>(
                   childFragmentManager, "notification_list_bottom_dialog_tag", null
                ).let { dialog ->
                    if(dialog) {
                        return NavResult.FINISH
                    }else{
                        return NavResult.CANCEL
                    }
                }
            }
            is OpenLogin -> {
                // Already signed-in users get CANCEL. Otherwise the auth screen opens and the
                // branch falls through to FINISH, even when the host is not MainActivity.
                if(app.isLoggedInUser()){
                    return NavResult.CANCEL
                }
                else {
                    (activity as? MainActivity)?.openAuthScreenTo(LogoutDestination.LOGIN)
                }
            }
            is OpenSignUp -> {
                if(app.isLoggedInUser()){
                    return NavResult.CANCEL
                }
                else {
                    (activity as? MainActivity)?.openAuthScreenTo(LogoutDestination.SIGN_UP)
                }
            }
            is OpenNotificationsNotify -> {
                // Notify passes true and Inbox below passes false into the same dialog DTO. When
                // the user is signed out, nothing is shown, yet the action still finishes.
                if(app.isLoggedInUser()) {
                    DialogManager.showDialog<NotificationListBottomDialog, NotificationListBottomDialogDto?>(
                        childFragmentManager, "notification_list_bottom_dialog_tag",
                        NotificationListBottomDialogDto(true)
                    )
                }
            }
            is OpenNotificationsInbox -> {
                if(app.isLoggedInUser()) {
                    DialogManager.showDialog<NotificationListBottomDialog, NotificationListBottomDialogDto?>(
                        childFragmentManager, "notification_list_bottom_dialog_tag",
                        NotificationListBottomDialogDto(false)
                    )
                }
            }
            is OpenMessageCenter -> {
                logDebug("fifi moengage openMessageCenter")
                // Returns whatever the activity's openMessageCenter gives. CANCEL is returned when
                // the host is not MainActivity or the call returns null.
                if (activity is MainActivity) {
                    (activity as? MainActivity)?.openMessageCenter(action.initialTab)
                        ?.also {
                            return it
                        } ?: run {
                        return NavResult.CANCEL
                    }
                } else {
                    return NavResult.CANCEL
                }
            }
            is OpenHomepage -> {
                // Posted back to NavAssistant rather than handled here. This fragment reports
                // FINISH whatever that post returns.
                navAssistant.navigate(action)
                return NavResult.FINISH
            }
            is OpenVerifyCheckDialog -> VerifyStatusDialogFragment.show(
                this,
                action
            ) { openVerificationCenterFromCheck(this, action) }

            is OpenLiveChat -> {
                // Always reported as finished, without checking whether the chat opened.
                openChat()
                return NavResult.FINISH
            }
            is OpenSupportCenter,
            is OpenAccountSettings,
            is OpenLeverageSettings,
            is OpenCreditCardVerification,
            is OpenTransferFunds,
            is OpenCreateAccount,
            is OpenCreateAccountChooseAccountType,
            is OpenLanguages,
            is OpenNativeReferral -> {
                // From Home, Trade, Portfolio, MyAccounts or Insights, this opens the account
                // start screen. From any other fragment it pops one level. Both paths return
                // CONTINUE, so handlePendingNavAction neither finishes nor cancels the action.
                if (isMainTabFragment()) {
                    (activity as? MainActivity)?.navController?.navigateToAccountStart()
                    return NavResult.CONTINUE
                } else {
                    return navigateBack()
                }
            }
            is OpenMyAccounts -> {
                // Switches to the Assert tab and queues the same action again in NavAssistant,
                // then finishes it for this fragment.
                navigateToTabWithAction(Tab.Assert, action)
                return NavResult.FINISH
            }
            is OpenAssert -> {
                // navigateToAssert either switches tabs or unwinds to the root first.
                return navigateToAssert(action)
            }
            else -> {
                // The host gets first chance. Only FINISH and CANCEL are passed on as they are,
                // while CONTINUE and UNHANDLED fall into the pop-back logic below.
                val result = delegateToActionHandler(action)
                if (result == NavResult.FINISH || result == NavResult.CANCEL) {
                    return result
                }

                // Go back once for an action nobody handled; the same action again is left as is
                return if (this is RootTabFragment) {
                    // A root tab has no level above it to pop to, so the action is cancelled.
                    NavResult.CANCEL
                } else {
                    // Example: action A reaches nested fragment X, the host returns CONTINUE, X
                    // stores A and pops back. If the same A instance reaches X again, X returns
                    // CONTINUE without popping a second time.
                    if (pendingAction === action) {
                        NavResult.CONTINUE
                    } else {
                        pendingAction = action
                        navigateBack()
                    }
                }
            }
        }
        // Reached by every branch without its own return, so FINISH is the default result of
        // handle.
        return NavResult.FINISH
    }

    private fun delegateToActionHandler(action: NavAction): NavResult {
        // With no host handler the action is cancelled, never left unhandled.
        return actionHandler?.handle(action) ?: NavResult.CANCEL
    }

    /**
     * Tries the first URI form, then the second only on ActivityNotFoundException. A failure of
     * the second start is not caught here.
     */
    private fun openPlayMarket() {
        // The same package name is formatted into both URI resources.
        val appPackageName = app.getString(R.string.RS)
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.bF, appPackageName))))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.XE, appPackageName))))
        }
    }

    /**
     * If the current graph contains destination R.id.fm, navigates there directly with browser
     * arguments and the action's navSource options. Otherwise it falls back to navigateToCommonWeb
     * with the same url, title and toolbar flag.
     */
    private fun openInAppBrowser(action: OpenInAppBrowserAction) {
        val controller = findNavController()
        if (controller.graph.hasDestination(R.id.fm)) {
            controller.navigate(
                R.id.fm,
                AppBrowserCommonWebFragmentArgs(action.url, action.title, action.toolbarVisible, true).toBundle(),
                action.navSource.buildNavOptions()
            )
            return
        }
        navigateToCommonWeb(OpenCommonWebAction(action.url, action.title, action.toolbarVisible))
    }

    private fun openPoiLoading(action: OpenPoiLoading) {
        // isCountDownState picks which of the two destination ids the KYC status navigation
        // receives.
        navigateToKycStatus(OpenKycStatus(if (action.isCountDownState) R.id.eD else R.id.fD))
    }

    /**
     * Opens the account start with the task-center target page. Nothing happens when the host is
     * not MainActivity or has no controller.
     */
    private fun openTaskCenter(action: OpenTaskCenter) {
        (activity as? MainActivity)?.navController?.navigateToAccountStart(TargetPage.ToTaskCenterFragment)
    }

    /**
     * Same account start navigation as above, with the default target page.
     */
    private fun openUserInfo() {
        (activity as? MainActivity)?.navController?.navigateToAccountStart()
    }

    /**
     * Maps the activity's result: FINISH goes to finishNav and CANCEL to cancelNav, and those
     * calls' own results are returned. Anything else, including null when the host is not
     * MainActivity, becomes CANCEL without notifying NavAssistant.
     */
    private fun handleQuestionnaire(action: OpenQuestionnaire): NavResult =
        (requireActivity() as? MainActivity)?.openQuestionnaire(
            action.type,
            action.prevStepBtnEnabled
        ).let { result ->
            when (result) {
                NavResult.FINISH -> navAssistant.finishNav()
                NavResult.CANCEL -> navAssistant.cancelNav()
                else -> NavResult.CANCEL
            }
        }

    /**
     * Same result mapping as handleQuestionnaire, applied to the quiz screen.
     */
    private fun handleQuiz(action: OpenQuiz): NavResult =
        (requireActivity() as? MainActivity)?.openQuiz()
            .let { result ->
                when (result) {
                    NavResult.FINISH -> navAssistant.finishNav()
                    NavResult.CANCEL -> navAssistant.cancelNav()
                    else -> NavResult.CANCEL
                }
            }

    /**
     * Same result mapping as handleQuestionnaire, applied to SMS verification after sign-up.
     */
    private fun handleSmsVerification(action: OpenSmsVerification): NavResult =
        (requireActivity() as? MainActivity)?.openSignUpSmsVerification()
            .let { result ->
                when (result) {
                    NavResult.FINISH -> navAssistant.finishNav()
                    NavResult.CANCEL -> navAssistant.cancelNav()
                    else -> NavResult.CANCEL
                }
            }

    /**
     * Runs for every NavAssistant state change while the view exists. It dismisses sheets,
     * resolves the tab, then switches tabs, cancels, hands off to switchPlatform or handles the
     * action here.
     */
    private fun handlePendingNavAction(navAction: NavAction) {
        logDebug("fifi handlePendingNavAction navAction=$navAction")

        // Empty is the idle state. It dismisses nothing and reports nothing back.
        if (navAction == Empty) return

        // Sheets are dismissed before the action runs so the target screen is not left covered.
        // dismissAllowingStateLoss also works after the state is saved.
        bottomSheetDialogs.forEach {
            it.get()?.run {
                if (dialog?.isShowing == true) {
                    dismissAllowingStateLoss()
                }
            }
        }
        // Cleared even for sheets that were not showing, so each sheet must register again through
        // addBottomSheet.
        bottomSheetDialogs.clear()

        val targetTab = navAssistant.findTab(navAction, this)

        //current tab don't handle navAction
        if (targetTab == Tab.UNDEFINED) {
            // No tab claims the action, so it is cancelled.
            navAssistant.cancelNav()
        } else if (currentTab == Tab.UNDEFINED) {
            // The tab snapshot is unknown, because there was no TabManager or no onStart yet, so
            // the action is cancelled.
            navAssistant.cancelNav()
        } else if (currentTab != targetTab) {
            // The action belongs to another tab. This only selects that tab, and the action is
            // neither finished nor cancelled here.
            tabManager?.selectTab(targetTab)
        } else if (navAssistant.switchPlatform(navAction)) {
        } else {
            // Same tab and switchPlatform returned false, so the action is handled locally.
            // Example: FINISH calls finishNav, CANCEL calls cancelNav, CONTINUE leaves it open,
            // and UNHANDLED pops back one level.
            val result: NavResult = handle(navAction)
            when (result) {
                NavResult.FINISH -> {
                    navAssistant.finishNav()
                }
                NavResult.CANCEL -> {
                    navAssistant.cancelNav()
                }
                NavResult.CONTINUE -> {
                }
                NavResult.UNHANDLED -> {
                    navigateBack()
                }
            }
        }
    }

    /**
     * Analytics are tracked first on every call. resolveRegistrationAction may supply a
     * replacement: Empty finishes, OpenVerifyCheckDialog shows the verify status dialog and
     * finishes, and any other action is re-posted with its result returned. A null replacement
     * shows the pre-registration dialog with the original params.
     */
    private fun showPreRegistrationDialog(action: OpenPreRegistrationDialog): NavResult {
        PreRegistrationAnalyticsEventTracker.trackTradeDialogEvent(
            app,
            accountRepository,
            action,
            baseAnalyticsManager
        )

        RegistrationProcessManager.resolveRegistrationAction(app, action.params.popupType)?.let { registrationAction ->
            return when (registrationAction) {
                Empty -> navAssistant.finishNav()
                is OpenVerifyCheckDialog -> {
                    VerifyStatusDialogFragment.show(this, registrationAction) {
                        openVerificationCenter(this, registrationAction)
                    }
                    NavResult.FINISH
                }
                else -> navAssistant.navigate(registrationAction)
            }
        } ?: run {
            DialogManager.showDialog<PreRegistrationDialog, PreRegistrationDialogParams>(
                childFragmentManager,
                "PRE_REGISTRATION_DIALOG_TAG",
                action.params
            )
            return NavResult.FINISH
        }
    }

    /**
     * The five fragments treated as main tab screens by the account-related branch in handle.
     */
    private fun isMainTabFragment() = this is HomeFragment
            || this is TradeFragment
            || this is PortfolioFragment
            || this is MyAccountsFragment
            || this is InsightsFragment

    /**
     * DEEPLINK sources animate with the DEEPLINK transition and all others with TO_LEFT. With
     * finish false the result is CONTINUE, whatever tryNavigate returned. Any Throwable, such as
     * findNavController failing outside a NavHost, becomes CANCEL.
     */
    protected fun navigate(direction: NavDirections, navSource: NavSource = NavSource.DIRECT, finish: Boolean = true): NavResult {
        try {
            val transition: Transition = when (navSource) {
                NavSource.DEEPLINK -> Transition.DEEPLINK
                else               -> Transition.TO_LEFT
            }

            val result = findNavController().tryNavigate(direction, transition)

            return if (finish) result else NavResult.CONTINUE
        } catch (t: Throwable) {
            logError("fifi NavigationFragment navigate error=${t.message}")
            return NavResult.CANCEL
        }
    }

    /**
     * Hides the keyboard first. A RootGraphFragment pops through getNavController, which may be
     * null and then nothing pops, while other fragments use findNavController. The result is
     * always CONTINUE, even when nothing was popped.
     */
    protected open fun navigateBack(): NavResult {
        logDebug("fifi ### navigateBack !!!")
        activity?.let { KeyboardUtils.hideKeyboard(it) }
        if (this is RootGraphFragment) {
            getNavController()?.tryPopBackStack()
        } else {
            findNavController().tryPopBackStack()
        }
        return NavResult.CONTINUE
    }

    /**
     * A root tab finishes the action. A nested fragment pops one level and returns CONTINUE so the
     * action stays open.
     */
    protected open fun handleNavRoot(): NavResult {
        return if (isRootTab()) {
            navAssistant.finishNav()
        } else {
            navigateBack()
            NavResult.CONTINUE
        }
    }

    /**
     * On a root tab, this switches to TRADE and finishes. Otherwise it posts NavRoot and then the
     * same action again, returning the result of the second post.
     */
    fun openTrade(action: OpenTrade): NavResult {
        return if (isRootTab()) {
            switchTab(Tab.TRADE)
            navAssistant.finishNav()
        } else {
            navAssistant.navigate(NavRoot)
            navAssistant.navigate(action)
        }
    }

    /**
     * Handing out this fragment makes callers of NavigationContext go through handle above.
     */
    override val navActionHandler: NavActionHandler
        get() = this

    /**
     * Live value from the tab manager, unlike the currentTab snapshot.
     */
    override fun getCurrentTab(): Tab {
        return tabManager?.getCurrentTab() ?: Tab.UNDEFINED
    }

    /**
     * Analytics are sent only when screenSource is set. The account type comes from the action or,
     * failing that, from the repository's instrument type. A given accountId is stored in the
     * deposit data holder before the host is asked to open deposit. Results map as in
     * handleQuestionnaire, and a host that is not a CosmosTransportActivity gives CANCEL.
     */
    protected open fun openDeposit(action: OpenDeposit): NavResult {
        action.screenSource?.let { screenSource ->
            val accountType = action.accountType
                ?: TradingAccountType.valueForInstrumentType(tradingAccountRepository.instrumentType)
            baseAnalyticsManager.trackEvent(DepositClickEvent(screenSource, accountType))
        }
        action.accountId?.also { accountId ->
            DataHolderHelper.getOrCreateDepositAmountsDataHolder(app).setAccountId(accountId)
        }
        return (requireActivity() as? CosmosTransportActivity)?.handleDepositMenuAction()
            .let { result ->
                when (result) {
                    NavResult.FINISH -> navAssistant.finishNav()
                    NavResult.CANCEL -> navAssistant.cancelNav()
                    else -> NavResult.CANCEL
                }
            }
    }

    /**
     * The directions are chosen from the action's result and animated by its navSource. The
     * returned NavResult is ignored.
     */
    protected open fun handleSafechargeResult(action: OpenSafechargeResult) {
        navigate(
            direction = SafechargeWebFragmentDirections.getNavDirections(action.result),
            navSource = action.navSource
        )
    }

    /**
     * Same result mapping as handleQuestionnaire, for the account verification check of the given
     * type.
     */
    private fun handleCheckVerifyAccount(action: CheckVerifyAccount): NavResult =
        (requireActivity() as? MainActivity)?.checkVerifyAccount(action.type)
            .let { result ->
                when (result) {
                    NavResult.FINISH -> navAssistant.finishNav()
                    NavResult.CANCEL -> navAssistant.cancelNav()
                    else -> NavResult.CANCEL
                }
            }

    /**
     * The tab is switched before the action is queued. If switchTab does nothing, because the tab
     * is the same or UNDEFINED, the action is still queued.
     */
    protected fun navigateToTabWithAction(targetTab: Tab, navAction: NavAction) {
        switchTab(targetTab)
        navAssistant.putPendingNavAction(navAction)
    }

    /**
     * Same shape as openTrade, for the Assert tab: switch and finish on a root tab, otherwise post
     * NavRoot and then the action.
     */
    private fun navigateToAssert(action: OpenAssert): NavResult {
        return if (isRootTab()) {
            switchTab(Tab.Assert)
            navAssistant.finishNav()
        } else {
            navAssistant.navigate(NavRoot)
            navAssistant.navigate(action)
        }
    }

    /**
     * Plain pop without hiding the keyboard or the RootGraphFragment special case that
     * navigateBack has. It always returns CONTINUE.
     */
    protected fun navigateUpFragment(): NavResult {
        findNavController().popBackStack()

        return NavResult.CONTINUE
    }

    /**
     * Open so a subclass can wrap or replace the handler onAttach takes from the activity.
     */
    protected open fun setProgressHandler(handler: ProgressHandler?) {
        progressHandler = handler
    }

    protected open fun getProgressHandler(): ProgressHandler? = progressHandler

    /**
     * Delegates to showNavigationMessage with the notification and localization helpers from the
     * parent.
     */
    protected fun showMessage(action: ShowMessage) {
        showNavigationMessage(action, notificationHelper, localizationManager)
    }

    /**
     * Removes every entry whose referent is this exact instance, so duplicates all go. Passing
     * null also removes entries whose sheet has already been collected.
     */
    fun removeBottomSheet(bottomSheetDialogFragment: BottomSheetDialogFragment?) {
        bottomSheetDialogs.removeAll { it.get() === bottomSheetDialogFragment }
    }

    /**
     * No duplicate check, so registering the same sheet twice stores two references.
     */
    fun addBottomSheet(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        bottomSheetDialogs.add(WeakReference(bottomSheetDialogFragment))
    }

    /**
     * Subclasses return true to opt out of the back navigation triggered by message events.
     */
    open fun isRootScreen() = false

    /**
     * Root tabs cancel unhandled actions instead of popping, and finish NavRoot instead of going
     * back.
     */
    fun isRootTab() = this is RootTabFragment

    /**
     * Null unless the host is MainActivity, in which case every funnel-based branch does nothing.
     */
    val funnelViewModel: FunnelViewModel?
        get() = (activity as? MainActivity)?.funnelViewModel

    /**
     * Compared with the onStart snapshot. Example: with currentTab TRADE, switchTab(TRADE) does
     * nothing, and so does switchTab(UNDEFINED) from any tab.
     */
    fun switchTab(targetTab: Tab) {
        if (currentTab != targetTab) {
            if (targetTab != Tab.UNDEFINED) {
                tabManager?.selectTab(targetTab)
            }
        }
    }

    /**
     * The clip has no label. The confirmation text defaults to R.string.NC when no resource id is
     * given and is queued as a notification message.
     */
    fun copyToClipboard(textToCopy: String, @StringRes copiedMessageResId: Int? = null) {
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(null, textToCopy)

        clipboard.setPrimaryClip(clipData)
        notificationHelper.enqueueTextMessage(
            localizationManager.getText(copiedMessageResId ?: R.string.NC)
        )
    }

    /**
     * Returns FINISH even when the host is not a CosmosTransportActivity or has no controller and
     * nothing opens.
     */
    protected open fun openWithdrawal(action: OpenWithdrawal, targetPage: Int): NavResult {
        (requireActivity() as? CosmosTransportActivity)?.navController?.navigateToWithdrawStart(targetPage, action)
        return NavResult.FINISH
    }

    /**
     * Callback helpers that take the fragment as a parameter. Each one casts the action to the
     * type its caller passes.
     */
    companion object {
        /**
         * Called only from the NavLogout confirmation callback, so the cast to NavLogout holds. It
         * mirrors the non-confirmed logout path in handle.
         */
        private fun onLogoutConfirmed(action: NavAction, fragment: NavigationFragment<*>) {
            val activity = (fragment.activity as? MainActivity)
            val nl = action as NavLogout
            val destination = nl.destination
            if (destination != null) {
                activity?.logoutWithDestination(destination, nl.hideBack)
            } else {
                activity?.logout()
            }
        }

        /**
         * Wraps OpenVerificationCenter with the dialog's event in TaskWrapAction and posts it
         * through NavAssistant. It is called from the OpenVerifyCheckDialog branch of handle.
         */
        private fun openVerificationCenterFromCheck(fragment: NavigationFragment<*>, action: NavAction) {
            fragment.navAssistant.navigate(TaskWrapAction(OpenVerificationCenter((action as OpenVerifyCheckDialog).event)))
        }

        /**
         * Same wrapping and post as openVerificationCenterFromCheck. It is used by
         * showPreRegistrationDialog when the resolved action is an OpenVerifyCheckDialog.
         */
        private fun openVerificationCenter(fragment: NavigationFragment<*>, action: NavAction) {
            fragment.navAssistant.navigate(TaskWrapAction(OpenVerificationCenter((action as OpenVerifyCheckDialog).event)))
        }
    }
}
