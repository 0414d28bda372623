/*
 * Hosts one legacy screen, picked by the "default_fragment_key" extra, as the fragment stack's
 * default fragment, and reports back to the launching activity through a result code and extras
 * before finishing. Back presses and close requests pass through the current fragment, the
 * activity helper and the stack manager in a fixed order, and leaving the first screen ends the
 * activity. UI events reach an event processor first, which pushes more fragments onto the stack,
 * starts another instance of this activity or finishes with a result; events it leaves unhandled
 * go to the base class. A time-zone change seen while the screen is open is remembered and added
 * to whichever result is sent.
 */
package ua.gartevan.cosmos.old.features.connectors

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager

import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent
import com.fenvetro.dxmarket.client.ui.generic.event.DepositSuccessfulEvent
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder
import com.fenvetro.dxmarket.client.ui.web.DefaultWebFragment
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalChooseMethodFragment
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalDataHolder
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalFragment
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.OpenWithdrawalScreenEvent
import com.fenvetro.dxmobile.cosmos.dialogs.DepositErrorDialogHandler
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.TimeZoneSettingsFragment
import com.fenvetro.dxmobile.cosmos.position.history.PositionHistoryFragment
import com.fenvetro.dxmobile.cosmos.ui.auth.password.ForceChangePasswordFragment
import com.fenvetro.dxmobile.cosmos.ui.chat.LiveChatFragment
import com.fenvetro.dxmobile.cosmos.ui.deposit.FirstDepositCySecViewHolder
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.SpecialOffersEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.amounts.DepositAmountsViewHolder
import com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.safecharge.SafeChargeUrlInterceptor
import com.fenvetro.dxmobile.cosmos.ui.deposit.solidpayments.DepositAmountViewHolder
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosDepositAmountFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosDepositAmountsFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFirstDepositCySecFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFirstDepositFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFullSignUpFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosPendingBonusFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosSmsVerificationFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosSpecialOffersFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.DepositWebFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.LoginFinalConfirmationFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.MyTradingFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.ChangePasswordFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.NotificationSettingsFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.SpreadRebateFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.AccountClassificationFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.ElectiveProfessionalDescFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.ElectiveProfessionalLastPageFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.OpenElectiveProfessionalDescEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.OpenElectiveProfessionalLastPageEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.presentation.LeverageSettingsFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.AccountTypeViewHolder
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountsFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.ManageAccountsDepositEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.MultipleQuizzesPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.TradingIsClosePopupDataHolder
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireFragment
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireViewController
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpCongratulationsBaseViewHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpCongratulationsFragment
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpLeverageDonePageViewHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpLeverageFragment
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpLeverageViewController
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpRiskCautionAcceptFragment
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpRiskCautionAcceptViewHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpSMSVerificationFragment
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpSMSVerificationPageViewHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpSMSVerificationViewController
import com.fenvetro.dxmobile.cosmos.ui.signup.event.OpenMainScreenEvent
import com.fenvetro.dxmobile.cosmos.ui.sms.CosmosSmsVerificationViewController
import com.fenvetro.dxmobile.cosmos.withdrawal.MakeWithdrawalFragment
import com.fenvetro.dxmobile.cosmos.withdrawal.ManageWithdrawalFragment
import com.fenvetro.dxmobile.cosmos.withdrawal.WithdrawalHistoryFragment
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalAvailableViewHolder
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.model.LiveObject
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu
import com.ralmetro.android.R

import org.koin.android.ext.android.get
import org.koin.android.viewmodel.ext.android.viewModel

import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.data.managers.AppTimeZoneChangeNotifier
import ua.gartevan.cosmos.data.managers.InstrumentChartManager
import ua.gartevan.cosmos.funnel.FunnelViewModel
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import ua.gartevan.cosmos.old.features.connectors.funnel.OldFeaturesFunnelNavigator
import ua.gartevan.cosmos.old.features.connectors.helpers.CosmosDefaultFragmentStackManager
import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivity
import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivityHelper
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.NavigationUtils
import ua.gartevan.cosmos.utils.applyWindowInsetsPadding
import ua.gartevan.cosmos.utils.getThemeDimension
import ua.gartevan.cosmos.utils.logDebug

class CosmosDefaultFeaturesActivity : UIConnectorActivity(),
    FragmentManager.OnBackStackChangedListener, UIEventListener {

    object Constants

    //region Deps
    private val chartManager: InstrumentChartManager
        get() = chartManagerLazy.value
    /**
     * Resolved from Koin on first use only; the one reader is the account-switch listener below,
     * so most launches never create it.
     */
    private val chartManagerLazy = lazy {
        get<InstrumentChartManager>()
    }


    /**
     * Activity-scoped Koin view model; onTradingHook uses it to open the verification center.
     */
    val funnelViewModel: FunnelViewModel
        get() = funnelViewModelLazy.value
    private val funnelViewModelLazy = viewModel<FunnelViewModel>()

    /**
     * These lazies are read through the public getters further down; nothing is resolved until a
     * getter is called.
     */
    private val uiConfigLazy = lazy {
        get<UIConfigManager>()
    }

    private val navAssistantLazy = lazy {
        get<NavAssistant>()
    }

    private val timeZoneNotifierLazy = lazy {
        get<AppTimeZoneChangeNotifier>()
    }
    //endregion

    private val timeZoneNotifier: AppTimeZoneChangeNotifier
        get() = timeZoneNotifierLazy.value

    /**
     * Root fragment remembered by closeSingleScreen after a first close request on the root
     * screen; a second request from the same fragment then really goes back. Null means nothing is
     * pending.
     */
    private var rootFragment: GenericFragment? = null
    /**
     * Set by the time-zone observer registered in onCreate; once true it stays true, so
     * finishWithResult adds "result_time_zone_changed" to whatever result is sent.
     */
    private var timeZoneChanged = false

    /**
     * Maps the "default_fragment_key" extra to a new fragment; a missing bundle, a missing key or
     * an unknown key all give MyTradingFragment. Only the SMS_VERIFICATION and
     * FORCE_CHANGE_PASSWORD branches go through activityHelper?.listenTo, so those two are the
     * only ones that can return null.
     */
    private fun buildDefaultFragment(args: Bundle?): GenericFragment? {
        logDebug(
            this,
            "fifi CosmosDefaultFeaturesActivity getDefaultFragment=${args?.getString("default_fragment_key")}"
        )
        // Reading the key through args?. makes the whole when see null when there are no extras,
        // which lands in the else branch.
        return when (args?.getString("default_fragment_key")) {
            "SMS_VERIFICATION" -> {
                activityHelper?.listenTo(CosmosSmsVerificationFragment())
            }

            "FORCE_CHANGE_PASSWORD" -> {
                activityHelper?.listenTo(ForceChangePasswordFragment())
            }

            "CHANGE_PASSWORD" -> ChangePasswordFragment()


            "FULL_REGISTRATION" -> CosmosFullSignUpFragment()

            "DEPOSIT" -> {
                val fragment =
                    DepositWebFragment()
                // args cannot be null here because a key was matched; "deposit_url" itself may be
                // absent, and then a null url is passed to prepareArguments.
                val url= args!!.getString("deposit_url")
                // The fragment gets the standard web-fragment arguments, with deposit_title as its
                // title and the url as its page.
                val initArgs = DefaultWebFragment.prepareArguments(R.string.deposit_title, url)
                fragment.arguments = initArgs
                fragment
            }

            "WITHDRAWAL" -> {
                MakeWithdrawalFragment()
            }
            "MANAGE_WITHDRAWAL" -> {
                ManageWithdrawalFragment()
            }
            "FIRST_DEPOSIT" -> {
                CosmosFirstDepositFragment()
            }

            "DEPOSIT_AMOUNT" ->
                run {
                    val fragment = CosmosDepositAmountFragment()
                    fragment.setActionBarTitleId(R.string.deposit_title)
                    // For extras {default_fragment_key: "DEPOSIT_AMOUNT", deposit_amount: "250"},
                    // this yields a CosmosDepositAmountFragment titled deposit_title with amount
                    // "250"; a missing amount passes null to setAmount.
                    val amount =
                        args!!.getString("deposit_amount")
                    fragment.setAmount(amount)
                    fragment
                }

            "DEPOSIT_AMOUNTS" -> {
                CosmosDepositAmountsFragment()
            }
            "WITHDRAWAL_HISTORY" -> {
                WithdrawalHistoryFragment()
            }
            "NOTIFICATION_SETTINGS" -> {
                NotificationSettingsFragment()
            }
            "TIME_ZONE" -> {
                TimeZoneSettingsFragment()
            }
            "LEVERAGE" -> {
                LeverageSettingsFragment()
            }
            "SPREAD_REBATE" -> {
                SpreadRebateFragment()
            }
            "MANAGE_ACCOUNTS" -> {
                ManageAccountsFragment()
            }
            "FIRST_DEPOSIT_CYSEC" -> {
                CosmosFirstDepositCySecFragment()
            }
            "ACCOUNT_CLASSIFICATION" -> {
                AccountClassificationFragment()
            }
            "ELECTIVE_PROFESSIONAL_DESC" -> {
                ElectiveProfessionalDescFragment()
            }

            "PENDING_BONUS" -> {
                CosmosPendingBonusFragment()
            }

            "SIGN_UP_CONGRATULATIONS" -> {
                SignUpCongratulationsFragment()
            }
            "SIGN_UP_SMS_VERIFICATION" -> {
                SignUpSMSVerificationFragment()
            }
            "SIGN_UP_RISK_CAUTION_ACCEPT" -> {
                SignUpRiskCautionAcceptFragment()
            }
            "SIGN_UP_LEVERAGE" -> {
                SignUpLeverageFragment()
            }
            "LIVE_CHAT" -> {
                LiveChatFragment()
            }
            "FINAL_CONFIRMATION_FRAGMENT" -> {
                LoginFinalConfirmationFragment()
            }
            "POSITION_HISTORY" -> {
                PositionHistoryFragment()
            }
            "WITHDRAWAL_CHOOSE_METHOD" -> {
                WithdrawalChooseMethodFragment()
            }
            "QUESTIONNAIRE" -> {
                QuestionnaireFragment()
            }

            else -> {
                MyTradingFragment()
            }
        }
    }

    override fun newActivityHelper(): UIConnectorActivityHelper {
        return CosmosDefaultFeaturesActivityHelper(this)
    }

    /**
     * Shorthand for finishing with a code and no intent; the time-zone extra can still be added.
     */
    private fun finishWithResultCode(resultCode: Int) {
        finishWithResult(resultCode)
    }

    /**
     * Every finish in this activity goes through here. With timeZoneChanged true and no result, a
     * fresh Intent carries only the flag; with a result, the flag is added to that same Intent;
     * otherwise the result is sent unchanged.
     */
    private fun finishWithResult(resultCode: Int, result: Intent? = null) {
        val resultToSend = if (timeZoneChanged && result == null) {
            Intent().apply {
                putExtra("result_time_zone_changed", true)
            }
        } else if (timeZoneChanged) {
            result?.putExtra("result_time_zone_changed", true)
        } else {
            result
        }

        // setResult without data is used only when there is neither a caller result nor a
        // time-zone change.
        if (resultToSend == null) {
            setResult(resultCode)
        } else {
            setResult(resultCode, resultToSend)
        }
        finish()
    }

    /**
     * Public entry for other classes and for the hooks below; it always finishes the activity.
     */
    fun sendResult(resultCode: Int, result: Intent?) {
        finishWithResult(resultCode, result)
    }


    /**
     * Sends the same code 12295 as finishToRootDestination, but also sets
     * "result_show_root_credit_card" to true.
     */
    override fun onDefaultHook() {
        sendResult(
            12295,
            Intent().apply {
                putExtra("result_show_root_destination", R.id.nav_destination_trading)
                putExtra("result_show_root_credit_card", true)
            }
        )
    }

    override fun onTradingHook() {
        funnelViewModel.verificationCenterHandler.openVerificationCenter()

    }

    /**
     * finishAffinity closes this activity and the activities below it in the task, so the
     * unauthorized activity named by the UI config is left alone on top.
     */
    override fun navigateToLoginAndFinish() {
        startActivity(Intent(this, app.getUIConfigManager().getUnauthorizedActivityClass()))
        finishAffinity()
    }

    override fun openItem(itemId: String?) {
    }

    override fun lockPortraitOrientation() {
        // Need to override fun to prevent extra logic within super.
    }

    override fun getSlidingMenu(): SlidingMenu {
        TODO("not implemented")
    }

    override fun onFragmentOpened() {
    }

    /**
     * The trading destination id is sent under "result_show_root_destination", with no other
     * extras unless a time-zone change adds its flag.
     */
    fun finishToRootDestination() {
        val fundsDestination = R.id.nav_destination_trading
        sendResult(
            12295,
            Intent().apply {
                putExtra(
                    "result_show_root_destination",
                    fundsDestination
                )
            }
        )
    }

    /**
     * Sends the sign-up destination together with the registration model under "funnelData";
     * putExtra only accepts it because FunnelRegistrationModel is Parcelable or Serializable.
     */
    fun finishWithFunnelData(regData: FunnelRegistrationModel) {
        sendResult(
            12295,
            Intent().apply {
                putExtra(
                    "result_show_root_destination",
                    R.id.nav_destination_sign_up_fragment
                )
                putExtra("funnelData", regData)
            }
        )
    }

    /**
     * Two-step close on the root screen. The first request from a root fragment only stores it in
     * rootFragment and returns. A second request while the same fragment is current clears the
     * field and goes back. Off the root screen, the base class closes one screen, and if that
     * lands on the remembered root, back is pressed at once.
     */
    override fun closeSingleScreen() {
        // On the root screen only remember it; a second close from there goes back
        if (stackManager?.isRootFragment() == true) {
            if (rootFragment != stackManager?.currentFragment()) {
                rootFragment = stackManager?.currentFragment()
                return
            }
            rootFragment = null
            onBackPressed()
            return
        }

        super.closeSingleScreen()
        // Example: a close was first requested on root fragment R, a fragment was then pushed, and
        // now a close is requested from it; the base pops back to R, which matches rootFragment,
        // so back is pressed.
        if (stackManager?.isRootFragment() == true && stackManager?.currentFragment() == rootFragment) {
            onBackPressed()
        }
    }

    /**
     * The base class sets up the action bar for the current stack; the home indicator is then
     * always replaced with the AppCompat back arrow. This runs from onCreate and on every
     * back-stack change.
     */
    override fun updateActionBarForStack() {
        super.updateActionBarForStack()

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        }
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_default_features
    }

    val navAssistant: NavAssistant
        get() = navAssistantLazy.value

    val uiConfigManager: UIConfigManager
        get() = uiConfigLazy.value

    /**
     * Runs the vendor logout action when the factory provides one. It clears cancelled banner
     * actions, the documents, deposit-bonus and deposit-amount data holders, navigation
     * preferences, app event listeners and the saved trading account id. It then asks the user
     * info object to refresh its state machine and tells the brand resource provider. This does
     * not finish the activity.
     */
    override fun logout() {
        val authManager = activityHelper?.transportManager?.authManager
        val factory = app.vendorFactory
        val logoutPerformer = factory?.newLogoutAction(null, authManager)
        logoutPerformer?.execute()
        bannerDataManager.clearCancelledActions()
        // reset current account
        DataHolderHelper.getOrCreateDocumentsDataHolder(app).documentId = ""
        DataHolderHelper.getOrCreateDepositBonusDataHolder(app).clear()
        DataHolderHelper.getOrCreateDepositAmountsDataHolder(app).clearTradingAccount()
        NavigationUtils.clearNavigationPreferences(this)
        app.clearEventListeners()
        app.loginInfo.clearTradingAccountId()
        UserInfoLO.getInstance(app.registry).requestStateMachineUpdate()
        app.brandResourceProvider.onLogout()
    }

    /**
     * Order matters here. A fragment that handles back itself stops everything. On the default
     * fragment, the activity finishes with 12290 instead of popping it. Otherwise the fragment is
     * warned before closing, the helper gets a chance to consume the press, and only then is one
     * screen closed.
     */
    override fun onBackPressed() {
        // ForceChangePasswordFragment also receives the back press through the activity helper
        if (stackManager?.currentFragment()?.javaClass == ForceChangePasswordFragment::class.java) {
            activityHelper?.dispatchBackPressed()
        }

        // handleBackBtnPressed returning true means the fragment took the press, so nothing else
        // runs.
        if (stackManager?.currentFragment()?.handleBackBtnPressed() == true) return

        // defaultFragmentInstance is the fragment stored by newDefaultFragment in onCreate. Being
        // back on it means this was the first screen, so leaving it ends the activity.
        if (stackManager?.currentFragment() == stackManager?.defaultFragmentInstance) {
            finishWithResultCode(12290)
            return
        }
        stackManager?.currentFragment()?.onBeforeFragmentClose()

        if (activityHelper?.dispatchBackPressed() == true) {
            return
        }
        // closeSingleScreen can call onBackPressed again for the root double-close, re-entering
        // this method with a new current fragment.
        closeSingleScreen()
    }

    // The toolbar's up arrow (android.R.id.home) leaves as back does: the activity names no parent.
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Registered in onCreate and removed in onDestroy, so the action bar follows every push and
     * pop.
     */
    override fun onBackStackChanged() {
        updateActionBarForStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The brand style is applied before super.onCreate, so it is in place before the base
        // class builds its views.
        app.brandResourceProvider.applyActivityStyle(this, uiConfigManager)

        // The stack manager is set before super.onCreate runs, so its newDefaultFragment override
        // reads this activity's intent extras when the default screen is first needed.
        setStackManager(object : CosmosDefaultFragmentStackManager(this@CosmosDefaultFeaturesActivity) {
            // Extras naming no known screen fall back to the manager's default fragment.
            override fun newDefaultFragment(): GenericFragment {
                // buildDefaultFragment returns null only when the SMS or force-change-password
                // fragment could not be wrapped by the helper; an unknown key still yields
                // MyTradingFragment. The fragment is kept as defaultFragmentInstance for
                // onBackPressed.
                val fragment = buildDefaultFragment(intent.extras) ?: return super.newDefaultFragment()
                defaultFragmentInstance = fragment
                return fragment
            }
        })
        super.onCreate(savedInstanceState)

        // Pads the root container by the navigation-bar inset so content is not drawn under it.
        findViewById<View>(R.id.cl_root_container).applyWindowInsetsPadding(
            navigationBarEdge = true
        )

        //region google analytics.
        val firebaseAnalyticsBuilder =
            app.vendorFactory?.analyticsManager?.firebaseAnalyticsBuilder
        // Points the analytics builder at this activity; onDestroy sets it back to null.
        firebaseAnalyticsBuilder?.activity = this
        //endregion

        supportFragmentManager.addOnBackStackChangedListener(this)

        val toolBar = findViewById<Toolbar>(R.id.toolbar)

        // Elevation comes from a theme attribute, so it follows the applied brand style.
        toolBar.elevation = getThemeDimension(R.attr.cosmos_elevation_level1)
        setSupportActionBar(toolBar)
        updateActionBarForStack()
        // Disable the logo
        actionBarHelper.setDisplayUseLogoEnabled(false)

        // initEventListeners runs after setSupportActionBar, so listeners start once the toolbar
        // is set up.
        initEventListeners()

        // Observed with this activity as lifecycle owner. EventObserver wraps the notifier's
        // one-off events; each one received sets the flag read by finishWithResult.
        timeZoneNotifier.changeLiveData.observe(this, EventObserver<Unit> { timeZoneChanged = true })

        // Paired with stopSendingRequests in onDestroy for the same demo info popup data holder.
        DataHolderHelper.getOrCreateDemoInfoPopupDataHolder(app)
            .ensureShowPopupFlagsIsSync()



        OldFeaturesFunnelNavigator(this)
    }

    /**
     * Hides the keyboard before super.onDestroy, while the activity's window is still in place. It
     * then undoes the work of onCreate and of the screens shown: popup requests stop, the
     * trading-closed dialog flag is reset, the back-stack listener is removed, chart params for
     * the held chartDataId are dropped and analytics lets go of the activity.
     */
    override fun onDestroy() {
        KeyboardUtils.hideKeyboard(this)
        super.onDestroy()
        DataHolderHelper.getOrCreateDemoInfoPopupDataHolder(app).stopSendingRequests()
        (getDataHolder(TradingIsClosePopupDataHolder::class.java))
            ?.setDialogWasShown(false)
        supportFragmentManager.removeOnBackStackChangedListener(this)
        // If there is no ChartDataHolder, null is passed as the id to removeParams.
        MultiQuoteDetailsLO.getInstance(app.registry).removeParams(
            (getDataHolder(
                ChartDataHolder::class.java
            ))
                ?.chartDataId
        )

        //region google analytics.
        val firebaseAnalyticsBuilder =
            app.vendorFactory?.analyticsManager?.firebaseAnalyticsBuilder
        firebaseAnalyticsBuilder?.activity = null
    }

    /**
     * The activity's processor is tried first; only when the event is null or not handled does the
     * base class get it.
     */
    override fun onEvent(event: UIEvent?): Boolean {
        return (event != null && event.processBy(eventProcessor)) || super.onEvent(event)
    }

    /**
     * Built at construction with this activity and its banner data manager. Handlers returning
     * true end handling; false or the super result lets onEvent fall back to the base class.
     */
    private val eventProcessor: CosmosEventProcessor = object :
        CosmosEventProcessor(this, bannerDataManager) {
        // Only a switch started from AccountTypeViewHolder registers a one-shot listener. On the
        // account object's next data change, it clears saved chart arguments, removes itself and
        // finishes with 12294. Base processing runs in every case.
        override fun process(event: SwitchAccountRequestedEvent): Boolean {
            tracePerformanceHelper.logEvent("performance_account_switch")
            if (event.source == AccountTypeViewHolder::class.java) {
                val accountLO = AccountLO.getInstance(app.registry)
                accountLO.addLiveObjectListener(object : SimpleLiveObjectListener() {
                    override fun dataChanged(liveData: LiveObject?) {
                        // Reset saved chart arguments.
                        chartManager.clearSavedArgs()
                        AccountLO.getInstance(app.registry)
                            .removeLiveObjectListener(this)
                        finishWithResult(12294)
                    }
                })
            }
            return super.process(event)
        }

        // Manage accounts' add funds: the account picked takes the deposit, which the main screen opens (RESULT_REDIRECT_TO_FTD).
        override fun process(event: ManageAccountsDepositEvent): Boolean {
            DataHolderHelper.getOrCreateDepositAmountsDataHolder(app).setAccountId(event.accountId)
            finishWithResult(8196)
            return true
        }

        // A step's ask for the deposit (the sign-up's leverage step): the main screen opens it (RESULT_REDIRECT_TO_FTD).
        override fun process(event: DepositRequestedEvent): Boolean {
            finishWithResult(8196)
            return true
        }

        // An event without actionResult finishes with 12294. The base processor still runs
        // afterwards.
        override fun process(event: DepositSuccessfulEvent): Boolean {
            finishWithResult(event?.actionResult ?: 12294)
            return super.process(event)
        }

        // Also reached from CloseFragmentEvent for the elective professional last page.
        override fun process(event: OpenMainScreenEvent): Boolean {
            finishWithResult(12294)
            return true
        }

        // The sign-up's SMS page closes and asks for the SMS verification, which this screen opens by its key.
        override fun process(event: OpenSmsVerificationEvent): Boolean {
            // Starts a new instance of this activity showing the SMS verification screen; this
            // instance stays open below it.
            startActivity(Intent(this@CosmosDefaultFeaturesActivity, CosmosDefaultFeaturesActivity::class.java).putExtra("default_fragment_key", "SMS_VERIFICATION"))
            return true
        }

        // The SMS verification's end asks for the deposit bonus offers, which this screen opens.
        override fun process(event: SpecialOffersEvent): Boolean {
            openSpecialOffers()
            return true
        }

        // The method picked on the withdrawal screen opens its form.
        override fun process(event: OpenWithdrawalScreenEvent): Boolean {
            // The chosen method is stored in the data holder before the form is pushed, so the new
            // WithdrawalFragment can read it.
            getDataHolder(WithdrawalDataHolder::class.java)?.method = event.method
            getStackManager()?.put(activityHelper?.listenTo(WithdrawalFragment()))
            return true
        }

        // Sources returning false here are left to the base class. For the rest, the closing is
        // routed first and then the keyboard is hidden and back is pressed. Those two steps still
        // run after a finish for the elective last page, ManageAccountsFragment and
        // DepositWebFragment, and for any source not listed.
        override fun process(event: CloseFragmentEvent): Boolean {
            val source = event?.source
            if (source is QuestionnaireFragment ||
                source is QuestionnaireViewController
            ) {
                // Closing is not handled here for these sources.
                return false
            }
            when (source) {
                is ElectiveProfessionalLastPageFragment -> {
                    process(OpenMainScreenEvent(event.source))
                }

                is CosmosFirstDepositFragment -> return false
                is FirstDepositCySecViewHolder,
                is DepositAmountsViewHolder,
                is DepositAmountViewHolder,
                is SignUpCongratulationsBaseViewHolder,
                is SignUpLeverageDonePageViewHolder,
                is SignUpLeverageViewController,
                is SignUpRiskCautionAcceptViewHolder,
                is SignUpSMSVerificationPageViewHolder,
                is SignUpSMSVerificationViewController,
                is CosmosSmsVerificationViewController,
                is WithdrawalAvailableViewHolder,
                is WithdrawalChooseMethodFragment,
                is CosmosSpecialOffersFragment,
                is DepositErrorDialogHandler,
                is SafeChargeUrlInterceptor -> return false

                is ManageAccountsFragment -> {
                    // The fragment chooses the result code through desiredFragmentAction.
                    finishWithResultCode(event.desiredFragmentAction)
                }

                is DepositWebFragment -> {
                    // Closing the deposit web page finishes with the same 12290 code as leaving
                    // the first screen with back.
                    finishWithResultCode(12290)
                }
            }
            KeyboardUtils.hideKeyboard(this@CosmosDefaultFeaturesActivity)
            onBackPressed()
            return true
        }

        override fun process(event: OpenElectiveProfessionalDescEvent): Boolean {
            // The description fragment is wrapped by the activity helper before being pushed, so
            // its events come back to this activity.
            getStackManager()?.put(activityHelper?.listenTo(ElectiveProfessionalDescFragment()))
            return true
        }

        // The elective professional page's button opens its questionnaire (set up as the new design's processor does)
        // and the questionnaire's end opens its last page, both on this screen's stack.
        override fun process(event: OpenQuestionnaireEvent): Boolean {
            // The data holder gets the questionnaire type and the previous-step button state
            // before the fragment is created; a null isPrevStepBtnEnabled counts as disabled.
            DataHolderHelper.getOrCreateQuestionnaireDataHolder(app).apply { type = event.type; changePrevBtnState(event.isPrevStepBtnEnabled == true) }
            getStackManager()?.put(activityHelper?.listenTo(QuestionnaireFragment()))
            return true
        }

        override fun process(event: OpenElectiveProfessionalLastPageEvent): Boolean {
            getStackManager()?.put(activityHelper?.listenTo(ElectiveProfessionalLastPageFragment()))
            return true
        }

        // Sends the score level's ordinal() and the eligibility flag as extras with code 12292,
        // then finishes. When the event or its fields are null, null values are put.
        override fun process(event: MultipleQuizzesPopupEvent): Boolean {
            val intent = Intent().apply {
                putExtra(
                    MultipleQuizzesPopupEvent.SCORE_LEVEL,
                    event?.scoreLevel?.ordinal())
                putExtra(
                    MultipleQuizzesPopupEvent.MULTIPLE_QUIZZES_ELIGIBLE,
                    event?.isMultipleQuizzesEligible
                )
            }
            sendResult(12292, intent)
            return true
        }
    }
}
