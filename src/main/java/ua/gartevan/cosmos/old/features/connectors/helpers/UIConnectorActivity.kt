/*
 * Provides an abstract base activity for the main trading screens. It routes navigation-menu taps,
 * deep links, state-machine actions, campaign banners, account-switch dialogs and in-app
 * notifications to fragments, dialogs and background requests. Fragments are pushed through a
 * CosmosDefaultFragmentStackManager supplied from outside with setStackManager; while it is null,
 * every stack-based call here does nothing because each goes through a safe call. Remote data
 * arrives through live-object listeners, many of which are registered for one callback and removed
 * inside it. Shared mutable state such as progressDialog, suppressRedirect and the dialog
 * controller's activeDialog decides whether a dialog may open and whether a logout redirect fires.
 * Listeners are registered in onCreate and onResume and released in onPause and onDestroy.
 */
package ua.gartevan.cosmos.old.features.connectors.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.authentication.AuthActionVisitorAdapter
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.api.authentication.CredentialsTO
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsResponse
import com.fenvetro.dxmarket.api.position.InstrumentsSearchTypeEnum
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder
import com.fenvetro.dxmarket.client.application.ApplicationStateListener
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult
import com.fenvetro.dxmarket.client.application.auth.AuthListener
import com.fenvetro.dxmarket.client.conf.data.DataHolder
import com.fenvetro.dxmarket.client.model.lo.InstrumentsLO
import com.fenvetro.dxmarket.client.ui.account.details.AccountDetailsFragment
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity
import com.fenvetro.dxmarket.client.ui.generic.activity.base.SmartphoneActivityHelper
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.ui.generic.navigation.FragmentedNavigationItem
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem
import com.fenvetro.dxmarket.client.ui.generic.navigation.visitor.NavigationItemVisitor
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarHelper
import com.fenvetro.dxmarket.client.ui.quote.InstrumentsRequestAction
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent
import com.fenvetro.dxmarket.client.ui.web.DefaultWebFragment
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.CosmosEventListenerBase
import com.fenvetro.dxmobile.cosmos.ScreenStateListener
import com.fenvetro.dxmobile.cosmos.StateMachineIntermediateActivity
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.fenvetro.dxmobile.cosmos.common.auth.action.MarketsSignUpInfoAction
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent
import com.fenvetro.dxmobile.cosmos.common.util.Countries
import com.fenvetro.dxmobile.cosmos.dialogs.EventsDialogHandler
import com.fenvetro.dxmobile.cosmos.events.OpenUrlEvent
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingUtils
import com.fenvetro.dxmobile.cosmos.platform.settings.actions.GetPlatformSettingsAction
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.dxmobile.cosmos.rest.commentary.actions.GetCommentaryListAction
import com.fenvetro.dxmobile.cosmos.rest.commentary.actions.GetNewsListAction
import com.fenvetro.dxmobile.cosmos.ui.campaigns.InternalCampaignsResolver
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.InternalCampaignsResolverV2
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressDialog
import com.fenvetro.dxmobile.cosmos.ui.deposit.CosmosDepositUrlAction
import com.fenvetro.dxmobile.cosmos.ui.deposit.amounts.DepositAmountsDataHolder
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosCategoryFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosSpecialOffersFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.MyTradingFragment
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CategoryExpandableNavigationItem
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CategoryNavigationItem
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.ExpandableNavigationItem
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.StateMachineNavigationItem
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.visitor.CosmosNavigationItemVisitor
import com.fenvetro.dxmobile.cosmos.ui.listeners.OnFetchListener
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.AccountClassificationAction
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.OpenElectiveProfessionalDescEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.action.GetManageAccountsDataAction
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowInfoPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowPreRegistrationPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowQuizPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpLeverageFragment
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionContext
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionPerformer
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.dxmobile.cosmos.util.SwitchServerDataHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.DataHolderAware
import com.fenvetro.dxmobile.cosmos.withdrawal.MakeWithdrawalFragment
import com.fenvetro.dxmobile.cosmos.withdrawal.ManageWithdrawalFragment
import com.fenvetro.dxmobile.cosmos.withdrawal.WithdrawalHistoryFragment
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO
import com.fenvetro.dxmobile.markets.api.deposit.DepositBonusRequestTypeEnum
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireStatusEnum
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositTypeEnum
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoResponse
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationResponse
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObject
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu
import com.ralmetro.android.R
import java.util.Locale
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.GAStateMachineIntermediateDialogEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationMessage
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationViewController
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.account.isEligibleForFirstDeposit
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType
import ua.gartevan.cosmos.base.AccountDataChangedListener
import ua.gartevan.cosmos.data.managers.AccountsDataManager
import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager
import ua.gartevan.cosmos.dialog.AfterLoginDialogsListener
import ua.gartevan.cosmos.dialog.DialogsController
import ua.gartevan.cosmos.old.features.connectors.CosmosEventProcessor
import ua.gartevan.cosmos.old.features.connectors.deeplink.DeepLinkActions
import ua.gartevan.cosmos.old.features.connectors.deeplink.DeepLinkActionsListener
import ua.gartevan.cosmos.old.features.connectors.deeplink.DeepLinksController
import ua.gartevan.cosmos.old.features.connectors.deeplink.DeepLinksListener
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.TracePerformanceHelper

/**
 * Implements many listener and container interfaces, so the same instance is passed as context,
 * listener and fragment container to helpers; subclasses must supply onFragmentOpened,
 * getSlidingMenu and logout.
 */
abstract class UIConnectorActivity : AbstractActionBarActivity<SmartphoneActivityHelper<*>>(), SmartphoneActivityHelper.BaseFragmentsContainer, AuthListener, ApplicationStateListener, DataHolderAware, DeepLinksListener, DeepLinkActionsListener, CosmosApplication.TimeTickListener, AfterLoginDialogsListener, AccountDataChangedListener  {

    /**
     * Goes through open, so onFragmentOpened also fires for account details.
     */
    override fun openAccountDetails() {
        open(AccountDetailsFragment())
    }

    /**
     * Empty in this class, so a trade deep link has no effect unless a subclass overrides it.
     */
    override fun openTrade(deepLinkParams: Bundle?) {}

    /**
     * True between onResume and onPause; screenStateListener reports it through isActive.
     */
    private var resumed = false
    /**
     * Assigned at the very start of onCreate, before super.onCreate; reading it before that throws
     * because it is lateinit.
     */
    lateinit var deepLinksController: DeepLinksController
    /**
     * Shared by openInstrumentDetails, openProAppForm, initProgressDialog, showProgress and the
     * dialog dismiss handlers. dismissProgressDialog sets it to null, so the paths that create it
     * lazily build a fresh one next time.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * Written only through setStackManager; while it is null, every getStackManager()?. call in
     * this class is skipped.
     */
    private var stackManager: CosmosDefaultFragmentStackManager? = null
    /**
     * Which of the two resolvers is consulted depends on the internal_campaign.message.enabled
     * feature flag; each use falls back to false or to no action when the chosen resolver is null.
     */
    private var campaignsResolver: InternalCampaignsResolver? = null
    private var campaignsResolverV2: InternalCampaignsResolverV2? = null
    final override var dialogsController: DialogsController? = null
        private set
    /**
     * While true, stateChanged ignores a logged-out auth state. The account-switch dialogs set it
     * before switching and clear it only when the progress dialog they show afterwards is
     * dismissed.
     */
    private var suppressRedirect = false
    private var eventListener: CosmosEventListenerBase? = null
    private var eventsDialogHandler: EventsDialogHandler? = null
    /**
     * dispatchPendingEvent sends it and then clears it, so each stored event is dispatched at most
     * once.
     */
    private var pendingEvent: UIEvent? = null

    private val notificationHelper: InternalNotificationHelper by inject()

    val accountsDataManager: AccountsDataManager by inject()

    val tracePerformanceHelper: TracePerformanceHelper by inject()

    private val notificationViewController: InternalNotificationViewController by inject()

    /**
     * Both this observer and connectionObserver are attached in onResume and removed in onPause,
     * so notifications only reach a resumed activity.
     */
    private val messageObserver = Observer<InternalNotificationMessage> {
        showNotification(it)
    }

    private val connectionObserver = Observer<Boolean> {
        onNetworkStateChanged(it)
    }

    val bannerDataManager: CosmosBannerDataManager by inject()

    val baseAnalyticsManager: BaseAnalyticsManager by inject()

    /**
     * Reads bannerDataManager while the instance is being constructed, which resolves that
     * injection immediately. This works only because the bannerDataManager delegate is declared
     * above; moving this line above it would read a delegate that is not yet initialised.
     */
    private val cosmosEventProcessor = CosmosEventProcessor(this, bannerDataManager)

    /**
     * Starts as Bundle.EMPTY and is replaced whole by redirectDeepLink, never merged.
     */
    private var deepLinkParams: Bundle = Bundle.EMPTY

    private val fetchListener = OnFetchListener {
        handleCampaignFetch()
    }

    /**
     * Lets other components ask whether this screen may show something now: it is active while
     * resumed, and it is the main screen while MyTradingFragment is on top of the stack.
     */
    private val screenStateListener = object : ScreenStateListener {
        // With no dialog controller or no dialog manager, the elvis yields false, so haveNoDialogs
        // reports true.
        override fun haveNoDialogs() = !(dialogsController?.dialogManager?.haveActiveDialogs() ?: false)

        override fun isActive() = resumed

        override fun isMainScreen() = getStackManager()?.currentFragment() is MyTradingFragment

        override fun isRealAccountType() = isRealAccount()
    }

    /**
     * Casts the application, so it requires the app to run with a CosmosApplication; any other
     * application class throws ClassCastException here.
     */
    override fun getApp() = application as CosmosApplication

    /**
     * Picks the resolver by feature flag. A campaign whose priority equals 10 is handled at once;
     * any other priority is handled only after the current dialog closes, through
     * performActionAfterDialogClose.
     */
    private fun handleCampaignFetch() {
        if (DataHolderHelper.getOrCreatePropertiesDataHolder(app).isFeatureEnabled("internal_campaign.message.enabled")) {
            if (campaignsResolverV2?.getCampaignPriority() == 10)
                campaignsResolverV2?.handleFetchResult()
            else
                dialogsController?.dialogManager?.performActionAfterDialogClose { fetchCampaignV2Result() }
        } else {
            dialogsController?.dialogManager?.performActionAfterDialogClose { fetchCampaignResult() }
            if (campaignsResolver?.getCampaignPriority() == 10)
                campaignsResolver?.handleFetchResult()
            else
                dialogsController?.dialogManager
                    ?.performActionAfterDialogClose { fetchCampaignResultOnDialogClose() }
        }
    }

    /**
     * Each read of these properties builds a new lambda that looks up the resolver when it is
     * invoked, not when it is queued, and yields false if the resolver is null by then.
     */
    private val fetchCampaignV2Result: () -> Boolean
        get() = { campaignsResolverV2?.handleFetchResult() ?: false }

    private val fetchCampaignResult: () -> Boolean
        get() = { campaignsResolver?.handleFetchResult() ?: false }

    private val fetchCampaignResultOnDialogClose: () -> Boolean
        get() = { campaignsResolver?.handleFetchResult() ?: false }

    /**
     * Only a reconnect pulls the next queued message, and only when none is on screen, so
     * reconnecting never stacks two messages.
     */
    private fun onNetworkStateChanged(isConnected: Boolean) {
        if (isConnected && !notificationViewController.isShowing())
            notificationHelper.showNextMessage()
    }

    /**
     * Messages are attached to the window's content root view.
     */
    private fun showNotification(message: InternalNotificationMessage) {
        notificationViewController.showMessage(findViewById(android.R.id.content), message)
    }

    /**
     * Sends the same category and label either way; only the action string depends on the user's
     * isEligableForBonus flag. It is called only on the UPLOAD_DOCUMENTS paths of
     * executeStateMachineAction.
     */
    private fun trackBonusEligibility() {
        if (UserInfoLO.getInstance(app.registry).userInfo.isEligableForBonus) {
            app.vendorFactory?.baseAnalyticsManager?.trackEvent(
                createCategoryEvent(R.string.JN, R.string.Mj0, R.string.R1, null)
            )
        } else {
            app.vendorFactory?.baseAnalyticsManager?.trackEvent(
                createCategoryEvent(R.string.JN, R.string.Lj0, R.string.R1, null)
            )
        }
    }

    /**
     * Because && binds tighter than ||, this is true when the first intermediate is
     * FULL_REGISTRATION, or when it is DEPOSIT and the main action is TRADE. For example,
     * intermediates [DEPOSIT] with main action DEPOSIT give false. Index 0 is safe only because
     * the sole caller checks hasIntermediates first.
     */
    private fun requiresRegistrationFlow(action: StateMachineActionTO): Boolean {
        val firstAction = action.intermediateActions[0] as StateMachineActionEnum
        return StateMachineActionEnum.FULL_REGISTRATION == firstAction ||
                StateMachineActionEnum.DEPOSIT == firstAction && StateMachineActionEnum.TRADE == action.action
    }

    /**
     * Shows the default stack if another one is current, then records the requested tab index in
     * the shared my-trading data holder instead of switching any view directly.
     */
    override fun openTab(tab: Int) {
        if (getStackManager()?.isDefault() != true) {
            getStackManager()?.showFragment("default")
        }
        DataHolderHelper.getOrCreateMyTradingDataHolder(app).activeTab = tab
    }

    /**
     * Open so subclasses can decide what counts as real; screenStateListener reports this value.
     */
    open fun isRealAccount() = app.isRealAccount()

    /**
     * Nothing is listened for here; subclasses that track account data override this.
     */
    override fun onAccountDataChanged() {}

    /**
     * The listener is added before requestStateMachineUpdate, so the refreshed data cannot arrive
     * unobserved. It removes itself on the first change, runs the first menu action whose action
     * equals requestedAction and stops; it does nothing when no action matches.
     */
    override fun startStateMachineAction(requestedAction: StateMachineActionEnum?) {
        UserInfoLO.getInstance(app.registry).addLiveObjectListener(object : SimpleLiveObjectListener() {
            override fun dataChanged(liveObject: LiveObject) {
                liveObject.removeLiveObjectListener(this)
                val userInfo = UserInfoLO.getInstance(app.registry).userInfo
                for (action in userInfo.stateMachine.menuActions as Iterable<StateMachineActionTO>) {
                    if (action.action == requestedAction) {
                        performStateMachineAction(action)
                        return
                    }
                }
            }
        })
        UserInfoLO.getInstance(app.registry).requestStateMachineUpdate()
    }

    /**
     * Forces the default stack, marks the instrument-details deep link as active, and reads the
     * instrument name and chart period from the bundle under keys taken from string resources.
     * With a null bundle, both values are null.
     */
    override fun openInstrumentDetails(deepLinkParams: Bundle?) {
        if (getStackManager()?.isDefault() != true) {
            getStackManager()?.showFragment("default")
        }
        DataHolderHelper.getOrCreateMyTradingDataHolder(app).isInstrumentDetailsDeepLinkActive = true
        val instrumentName = deepLinkParams?.getString(getString(R.string.Nq))
        val period = deepLinkParams?.getString(getString(R.string.Iq))

        // One-shot listener. On the first instruments update it dismisses the progress dialog,
        // then opens quote details for the first instrument whose symbol equals the name ignoring
        // case, so "eurusd" matches "EURUSD". With no match, nothing opens.
        InstrumentsLO.getInstance(app.registry).run {
            addLiveObjectListener(object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject) {
                    val instrumentsLO = liveObject as InstrumentsLO
                    instrumentsLO.removeLiveObjectListener(this)
                    val instruments = instrumentsLO.instruments.instruments
                    dismissProgressDialog()
                    for (i in 0 until instruments.size) {
                        val instrument = instruments[i] as InstrumentTO
                        if (instrument.symbol.equals(instrumentName, true)) {
                            (getDataHolder(ChartDataHolder::class.java) as ChartDataHolder).params.instrument = instrument
                            onEvent(OpenQuotesDetailsEvent(this, instrument))
                            return
                        }
                    }
                }
            })
        }

        // The block given to execute reuses the shared progress dialog or lazily creates a
        // non-cancelable one, then shows it; the listener above dismisses it.
        InstrumentsRequestAction(InstrumentsSearchTypeEnum.NAME_DESCRIPTION, instrumentName, AndroidActionData.getApp(this)).execute {
            if (progressDialog == null) {
                progressDialog = CosmosProgressDialog(this)
                progressDialog?.setMessage(app.localizationManager.getText(R.string.FT))
                progressDialog?.setCancelable(false)
            }
            progressDialog?.show()
        }

        // A missing or unrecognised period leaves the chart's current period unchanged, because
        // the let runs only on a non-null result.
        CosmosDeepLinkingUtils.getChartPeriod(this, period)?.let {
            (getDataHolder(ChartDataHolder::class.java) as ChartDataHolder).params.period = it
        }
    }

    /**
     * Returns the narrower helper type, which getActivityHelper later casts back to.
     */
    override fun newActivityHelper(): UIConnectorActivityHelper = UIConnectorActivityHelper(this)

    /**
     * Each visit overload handles one navigation item kind; item kinds without their own overload
     * fall to visitDefault.
     */
    fun newNavigationVisitor(): NavigationItemVisitor = object : CosmosNavigationItemVisitor {
        override fun visit(item: CategoryNavigationItem) {
            openCategory(item)
        }
        // Toggles by identity: tapping the expanded item collapses it, and tapping another item
        // expands that one instead, so at most one category stays expanded.
        override fun visit(item: CategoryExpandableNavigationItem) {
            val categoriesNavigationStateDataHolder = DataHolderHelper.getOrCreateCategoriesNavigationStateDataHolder(app)
            categoriesNavigationStateDataHolder.categoriesExpandItem =
                if (categoriesNavigationStateDataHolder.categoriesExpandItem === item) null else item
        }

        // Tagged fragments are registered with the activity helper through listenTo and put into
        // the stack under their tag. Untagged ones go through open, which also calls
        // onFragmentOpened.
        override fun visit(item: FragmentedNavigationItem) {
            val fragment = item.newDefaultFragment()
            item.prepareFragment(fragment, this@UIConnectorActivity.activityHelper)
            val tag = item.tag
            if (tag != null) {
                getStackManager()?.put(activityHelper?.listenTo(fragment), tag)
            } else {
                open(fragment)
            }
        }

        // Scans the user's menu actions. If any of them is DEPOSIT and the user is not on first
        // deposit, the item's own action is executed with a fresh context and the scan stops;
        // otherwise performStateMachineAction runs that action.
        override fun visit(item: StateMachineNavigationItem) {
            val userInfo = UserInfoLO.getInstance(app.registry).userInfo
            (userInfo.stateMachine.menuActions as Iterable<StateMachineActionTO>).forEach {
                if (it.action == StateMachineActionEnum.DEPOSIT && !userInfo.isFirstDeposit) {
                        // StateMachineActionContext has no auth-finish hook to override here, so the
                        // first-deposit-bonus skip of the auth finish event is not applied.
                        executeStateMachineAction(item.action, StateMachineActionContext())
                    return
                }
            }
            performStateMachineAction(item.action)
        }

        // Expansion state lives in the navigation items data holder, keyed by item id.
        override fun visit(item: ExpandableNavigationItem) {
            DataHolderHelper.getOrCreateNavigationItemsDataHolder(app).switchExpandItem(item.id)
        }

        override fun visitDefault(item: NavigationItem<*>) {
            // Items with no callback do nothing.
            item.buttonCallback?.run()
        }
    }

    /**
     * Shows the content pane of the sliding menu, then builds a category fragment whose argument
     * joins parent and name with no separator, while the screen title joins them with " - ". For
     * example, parent "Indices" and name "Europe" give "IndicesEurope" and "Indices - Europe";
     * without a parent, both are just the name.
     */
    fun openCategory(item: CategoryNavigationItem) {
        getSlidingMenu().showContent()
        val homeFragment = CosmosCategoryFragment.newInstance(
            if (TextUtils.isEmpty(item.parentCategoryName))
                item.textStr.toString()
            else item.parentCategoryName + item.textStr
        )
        activityHelper?.listenTo(homeFragment)

        // The open-position source holder, the my-trading holder and the category trading live
        // object all receive the category path before the fragment is put on the stack.
        DataHolderHelper.getOrCreateOpenPositionSourceDataHolder(app).run {
            path = item.categoryPath
            categoryId = item.categoryId
        }

        DataHolderHelper.getOrCreateMyTradingDataHolder(app).run {
            screenTitle = if (TextUtils.isEmpty(item.parentCategoryName)) {
                item.textStr
            } else {
                item.parentCategoryName + " - " + item.textStr
            }
            type = TradingInstrumentsTypeEnum.CATEGORY
            MyTradingUtils.getTradingLO(app.registry, TradingInstrumentsTypeEnum.CATEGORY).category = item.categoryPath
        }
        getStackManager()?.put(homeFragment)
    }

    /**
     * The contact link depends on whether the user is on first deposit, and it is opened in an
     * external viewer through ACTION_VIEW.
     */
    open fun openContactUs() {
        startActivity(
                Intent (Intent.ACTION_VIEW,
                        Uri.parse(app.localizationManager?.getLinkContactUs(UserInfoLO.getInstance(app.registry).userInfo.isFirstDeposit())))
        )
    }

    open fun onDefaultHook() {}

    /**
     * The fragment comes from the brand resource provider; if the provider or its fragment is
     * null, nothing opens.
     */
    open fun openDepositPage(url: String, depositVar: String) {
        val depositFragment = app.brandResourceProvider?.getDepositFragment(
            R.string.uC,
            url,
            depositVar
        )
        depositFragment?.let {
            open(it)
        }
    }

    open fun onTradingHook() {}

    /**
     * Always builds a new progress dialog; unlike the lazy creation in openInstrumentDetails and
     * openProAppForm, it does not call setCancelable(false).
     */
    override fun initProgressDialog() {
        progressDialog = CosmosProgressDialog(this)
        progressDialog?.setMessage(app.localizationManager.getText(R.string.FT))
    }

    /**
     * finishAffinity also closes the activities below this one in the task, so back cannot return
     * to a logged-out screen.
     */
    open fun navigateToLoginAndFinish() {
        startActivity(Intent(this, app.uiConfigManager.getAuthActivityClass()))
        finishAffinity()
    }

    override fun getStackManager(): CosmosDefaultFragmentStackManager? = stackManager

    open fun openMakeWithdrawal() {
        getStackManager()?.put(activityHelper?.listenTo(MakeWithdrawalFragment()))
    }

    /**
     * onResume calls this only when user info is up to date; the event is cleared after onEvent
     * returns.
     */
    open fun dispatchPendingEvent() {
        pendingEvent?.let {
            onEvent(it)
            pendingEvent = null
        }
    }

    open fun openManageWithdrawal() {
        // Only the manage-withdrawal screen is put under a tag; the make-withdrawal and history
        // screens are pushed untagged.
        getStackManager()?.put(activityHelper?.listenTo(ManageWithdrawalFragment()), ManageWithdrawalFragment.TAG)
    }

    /**
     * Builds a fresh action. It is DEPOSIT_BONUS only when a first-deposit bonus exists and the
     * case is not a real account with a pending bonus; every other combination gives UNDEFINED.
     * For example, a demo account with both bonuses set gives DEPOSIT_BONUS. The action is stored
     * on the banner manager, then a state machine refresh is requested.
     */
    open fun updateStateMachineAction() {
        val betfiedVersion = app.isRealAccount()
        val pendingBonus = bannerDataManager.pendingBonus != null
        val firstDepositBonus = bannerDataManager.firstDepositBonus != null
        val action = StateMachineActionTO()
        if (betfiedVersion && pendingBonus) {
            action.action = StateMachineActionEnum.UNDEFINED
        } else {
            if (firstDepositBonus) {
                action.action = StateMachineActionEnum.DEPOSIT_BONUS
            } else {
                action.action = StateMachineActionEnum.UNDEFINED
            }
        }
        bannerDataManager.currentAction = action
        UserInfoLO.getInstance(app.registry).requestStateMachineUpdate()
    }

    open fun openSpecialOffers() {
        getStackManager()?.put(activityHelper?.listenTo(CosmosSpecialOffersFragment()))
    }

    /**
     * On the response, it refreshes the allowed-country list, stores the result of change() on the
     * sign-up data in the partial sign-up holder, and then shows the partial registration dialog.
     */
    open fun requestSignUpInfo() {
        MarketsSignUpInfoAction(applicationContext, null, object : SimpleLiveObjectListener() {
            override fun dataChanged(liveObject: LiveObject) {
                val response = liveObject.current as SignUpInfoResponse
                Countries.updateAllowedCountriesList(applicationContext,
                    response.marketsSignUpTO.allowedCountries)
                DataHolderHelper.getOrCreatePartialSignUpDataHolder(app).setSignUpTO(response.marketsSignUpTO.change() as MarketsSignUpTO)
                dialogsController?.registrationHandler?.showPartialRegistrationDialog()
            }
        }).execute()
    }

    open fun openWithdrawalHistory() {
        getStackManager()?.put(activityHelper?.listenTo(WithdrawalHistoryFragment()))
    }

    /**
     * Called after every fragment opened through open.
     */
    abstract fun onFragmentOpened()

    /**
     * Every call gets a new StateMachineActionContext, so no context state carries over between
     * actions.
     */
    fun performStateMachineAction(action: StateMachineActionTO) = executeStateMachineAction(action, StateMachineActionContext()
    )

    /**
     * cancel fires the dialog's cancel and dismiss callbacks; setting the field to null makes the
     * lazy creators build a new dialog next time.
     */
    open fun dismissProgressDialog() {
        progressDialog?.cancel()
        progressDialog = null
    }

    /**
     * With intermediate steps, the performer is stored on the application before any branching, so
     * it is set even when only a popup is shown. Without intermediates, the action runs at once,
     * except UPLOAD_DOCUMENTS, which tracks bonus eligibility first and may wait behind the quiz
     * popup.
     */
    fun executeStateMachineAction(action: StateMachineActionTO, actionContext: StateMachineActionContext) {
        val actionPerformer = StateMachineActionPerformer(action, actionContext)
        if (actionPerformer.hasIntermediates()) {
            app.stateMachineActionPerformer = actionPerformer
            // Intermediates that are not a registration flow go straight to
            // StateMachineIntermediateActivity.
            if (!requiresRegistrationFlow(action)) {
                startStateMachineIntermediate()
                return
            }
            val firstAction = action.intermediateActions[0] as StateMachineActionEnum
            // When FULL_REGISTRATION comes first, TRADE and DEPOSIT actions get their own
            // pre-registration popups. Other actions get the quiz popup when the quiz is
            // incomplete and the user is first-deposit eligible, and the intermediate activity
            // otherwise. The analytics event is tracked after each of these branches.
            if (StateMachineActionEnum.FULL_REGISTRATION == firstAction) {
                if (action.action == StateMachineActionEnum.TRADE) {
                    onEvent(ShowPreRegistrationPopupEvent(this, PreRegistrationPopupType.TRADE))
                } else if (action.action == StateMachineActionEnum.DEPOSIT) {
                    onEvent(ShowPreRegistrationPopupEvent(this, PreRegistrationPopupType.DEPOSIT))
                } else if (UserInfoLO.getInstance(app.registry).userInfo.quizStatus == QuizStatusEnum.INCOMPLETE && isEligibleForFirstDeposit(app, UserInfoLO.getInstance(app.registry).userInfo)) {
                    onEvent(
                        ShowQuizPopupEvent(
                            this,
                            ShowQuizPopupEvent.PopupType.PLATFORM_ACTIONS,
                            null
                        )
                    )
                } else {
                    startStateMachineIntermediate()
                }
                baseAnalyticsManager.trackEvent(GAStateMachineIntermediateDialogEvent(action))
            } else if (StateMachineActionEnum.DEPOSIT == firstAction &&
                StateMachineActionEnum.TRADE == action.action
            ) {
                // A TRADE action blocked by a DEPOSIT step only shows the more-funds dialog; no
                // analytics event is sent on this path.
                dialogsController?.depositHandler?.showMoreFundsRequiredForAction(action)
            }
        } else {
            if (action.action == StateMachineActionEnum.UPLOAD_DOCUMENTS) {
                val userInfo: UserInfoResponse = UserInfoLO.getInstance(app.registry).userInfo
                // Only users with an incomplete quiz who are on first deposit are deferred; all
                // others are tracked and the action is performed immediately.
                if (userInfo.quizStatus == QuizStatusEnum.INCOMPLETE && userInfo.isFirstDeposit) {
                    // the action is performed once the quiz popup is confirmed
                    onEvent(
                        ShowQuizPopupEvent(
                            this,
                            ShowQuizPopupEvent.PopupType.PLATFORM_ACTIONS,
                            null,
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface, which: Int) {
                                    trackBonusEligibility()
                                    actionPerformer.doAction(this@UIConnectorActivity)
                                }
                            })
                    )
                    return
                }

                trackBonusEligibility()
            }
            // Reached by every action without intermediates that was not deferred above.
            actionPerformer.doAction(this)
        }
    }

    /**
     * Waits until properties are ready, then requires both the commentary.enabled flag and
     * requireUpdate(timeStamp). Each response replaces the feed data through updateDataList, and
     * this listener is never removed.
     */
    open fun fetchCommentaryList(timeStamp: Long) {
        val propertiesDataHolder =
            DataHolderHelper.getOrCreatePropertiesDataHolder(
            app
        )
        val commentaryFeedDataHolder =
            DataHolderHelper.getOrCreateCommentaryFeedDataHolder(
            app
        )
        propertiesDataHolder.addPropertiesReadyListener {
            if (propertiesDataHolder.isFeatureEnabled("commentary.enabled") && commentaryFeedDataHolder.requireUpdate(
                    timeStamp
                )
            ) {
                GetCommentaryListAction(DefaultRequestContext(this), object :
                    SimpleLiveObjectListener() {
                    override fun dataChanged(liveObject: LiveObject) {
                        commentaryFeedDataHolder.updateDataList(liveObject.current as FreeFormResponse)
                    }
                }).execute()
            }
        }
    }

    /**
     * Rotates view v6 about the Y axis from 0 to 90 degrees in 200 ms, then from -90 back to 0 in
     * another 200 ms. The fullscreen blocker is added before the first half and removed right
     * after the second half starts.
     */
    open fun playFlipAnimation(onAnimationFinished: Runnable) {
        val fullscreenChartDataHolder = DataHolderHelper.getOrCreateFullscreenChartDataHolder(app)
        fullscreenChartDataHolder.addFullScreenBlocker(this@UIConnectorActivity)
        val animator = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.v6), "rotationY", 0.0f,
            90.0f
        )
        animator.duration = 200
        animator.addListener(object : AnimatorListenerAdapter() {
            // Runs when the first half ends or is cancelled: it dismisses the progress dialog,
            // starts the second half and releases the blocker.
            private fun checkLO() {
                val animator = ObjectAnimator.ofFloat(
                    findViewById<View>(R.id.v6), "rotationY", -90.0f,
                    0.0f
                )
                animator.duration = 200
                animator.addListener(object : AnimatorListenerAdapter() {
                    // onAnimationFinished waits for the next instruments update after the second
                    // half ends, not just for the animation; if no update arrives, it never runs.
                    override fun onAnimationEnd(animation: Animator) {
                        InstrumentsLO.getInstance(app.registry).run {
                            addLiveObjectListener(object : SimpleLiveObjectListener() {
                                override fun dataChanged(liveObject: LiveObject) {
                                    // Changes delivered for other live object types are ignored
                                    // and leave the listener attached.
                                    if (liveObject !is InstrumentsLO) return
                                    liveObject.removeLiveObjectListener(this)
                                    onAnimationFinished.run()
                                }

                            })
                        }
                    }
                })
                dismissProgressDialog()
                animator.start()
                fullscreenChartDataHolder.removeFullScreenBlocker(this@UIConnectorActivity)
            }

            override fun onAnimationCancel(animation: Animator) {
                checkLO()
            }

            override fun onAnimationEnd(animation: Animator) {
                checkLO()
            }
        })
        animator.start()

    }

    /**
     * Only users eligible for the bonus trigger a request; for everyone else nothing is sent and
     * the caller's listener gets no callback.
     */
    open fun requestDepositUrl(liveObjectListener: LiveObjectListener?) {
        if (UserInfoLO.getInstance(app.registry).userInfo.isEligableForBonus) {
            CosmosDepositUrlAction(
                this, FifoUIEventPerformer(), DepositBonusRequestTypeEnum.DEPOSIT_BONUS,
                object : MultiLiveObjectListener() {
                    // The internal listener unregisters itself and hands the response to
                    // handleDepositBonuses; the caller's listener is chained through addListener.
                    public override fun dataChangedImpl(liveObject: LiveObject?) {
                        liveObject?.removeLiveObjectListener(this)
                        val response = liveObject?.current as DepositUrlResponseTO
                        handleDepositBonuses(response)
                    }
                }.addListener(liveObjectListener)
            ).execute()
        }
    }

    /**
     * Requires an activity helper; the !! throws if it is null.
     */
    override fun switchServer(switchServerDataHolder: SwitchServerDataHolder) {
        accountsDataManager.switchAccount(
            switchServerDataHolder,
            activityHelper!!.transportManager,
            this
        )
    }

    /**
     * Always sends the request. On the response, the ATM options and deposit amounts per trading
     * account are stored in the deposit amounts holder, and the caller's listener is chained.
     */
    open fun requestManageAccountsData(liveObjectListener: LiveObjectListener?) {
        GetManageAccountsDataAction(
            AndroidActionData(this, FifoUIEventPerformer()),
            object : MultiLiveObjectListener() {
                public override fun dataChangedImpl(liveObject: LiveObject?) {
                    liveObject?.removeLiveObjectListener(this)
                    val response = liveObject?.current as ManageAccountsResponse
                    val depositAmountsDataHolder: DepositAmountsDataHolder =
                        DataHolderHelper.getOrCreateDepositAmountsDataHolder(
                        app
                    )
                    depositAmountsDataHolder.setTradingAccountsAtmOptions(response.tradingAccountsAtmOptions)
                    depositAmountsDataHolder.setTradingAccountsDepositAmounts(response.tradingAccountsDepositAmounts)
                }
            }.addListener(liveObjectListener)
        ).execute()

    }

    /**
     * The owner must call this before any stack navigation in this class takes effect.
     */
    fun setStackManager(stackManager: CosmosDefaultFragmentStackManager?) {
        this.stackManager = stackManager
    }


    /**
     * Same gating as fetchCommentaryList, using the news.enabled flag and the news feed holder.
     */
    open fun fetchNewsList(timeStamp: Long) {
        val propertiesDataHolder = DataHolderHelper.getOrCreatePropertiesDataHolder(app)
        val newsFeedDataHolder = DataHolderHelper.getOrCreateNewsFeedDataHolder(app)
        propertiesDataHolder.addPropertiesReadyListener {
            if (propertiesDataHolder.isFeatureEnabled("news.enabled") && newsFeedDataHolder.requireUpdate(
                    timeStamp
                )
            ) {
                GetNewsListAction(DefaultRequestContext(this), object :
                    SimpleLiveObjectListener() {
                    override fun dataChanged(liveObject: LiveObject) {
                        newsFeedDataHolder.updateDataList(liveObject.current as FreeFormResponse)
                    }
                }).execute()
            }
        }
    }

    /**
     * The inner listener only unregisters itself, so data reaches only the caller's listener; the
     * request asks for exactly the given setting names.
     */
    open fun fetchPlatformSettings(
        listener: LiveObjectListener?,
        featureNames: List<String>
    ) {
        GetPlatformSettingsAction(
            this,
            object : MultiLiveObjectListener() {
                public override fun dataChangedImpl(liveObject: LiveObject?) {
                    liveObject?.removeLiveObjectListener(this)
                }
            }.addListener(listener)
        ).addSettingNames(featureNames).execute()
    }

    /**
     * Replaces the shared dialog that showProgress, dismissProgressDialog and the dismiss handlers
     * of the switch dialogs use.
     */
    fun setProgressDialog(progressDialog: AlertDialog?) {
        this.progressDialog = progressDialog
    }

    /**
     * This is the flag that stateChanged checks before redirecting to login.
     */
    fun setSuppressRedirect(suppressRedirect: Boolean) {
        this.suppressRedirect = suppressRedirect
    }

    override fun getActivityHelper() = super.getActivityHelper() as UIConnectorActivityHelper?

    open fun updateActionBarForStack() {
        // The action bar is left unchanged while SignUpLeverageFragment is on top. Otherwise root
        // fragments show the T9 drawable as the home indicator, and deeper fragments show the
        // standard back arrow.
        if (getStackManager()?.currentFragment() !is SignUpLeverageFragment) {
            actionBarHelper.setDisplayHomeAsUpEnabled(true)

            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(
                if (getStackManager()?.isRootFragment == true) R.drawable.T9
                else androidx.appcompat.R.drawable.abc_ic_ab_back_material
            )
        }
    }

    /**
     * Reuses or lazily creates a non-cancelable progress dialog. It is shown as a fullscreen
     * blocker when the request goes out of date, dismissed when the live object becomes inactive,
     * and its field is cleared on dismiss.
     */
    override fun openProAppForm() {
        if (progressDialog == null) {
            progressDialog = CosmosProgressDialog(this)
            progressDialog?.setMessage(app.localizationManager.getText(R.string.FT))
            progressDialog?.setCancelable(false)
        }
        val onDismissListener = DialogInterface.OnDismissListener { progressDialog = null }
        val action = AccountClassificationAction(this, null, object : SimpleLiveObjectListener() {
            override fun becomeInactive(liveObject: LiveObject?) {
                dismissProgressDialog()
            }

            override fun becomeNotUpToDate(liveObject: LiveObject?) {
                DataHolderHelper.getOrCreateFullscreenChartDataHolder(app)
                    .showAndRegisterAsBlocker(getProgressDialog(), onDismissListener)
            }

            // Only the statuses NOT_STARTED, IN_PROGRESS and REJECTED open the elective
            // professional description; any other status ends silently.
            override fun dataChanged(liveObject: LiveObject?) {
                val response = liveObject?.current as AccountClassificationResponse
                if (QuestionnaireStatusEnum.NOT_STARTED != response.status
                    && QuestionnaireStatusEnum.IN_PROGRESS != response.status
                    && QuestionnaireStatusEnum.REJECTED != response.status
                ) {
                    return
                }
                onEvent(OpenElectiveProfessionalDescEvent(this))
            }
        })
        // executes the request once the network is connected, then unregisters itself
        val stateListener = object : ApplicationStateListener {
            override fun stateChanged(oldState: Int, newState: Int) {
                if (ApplicationStateHolder.getNetState(newState) == ApplicationStateHolder.NET_CONNECTED) {
                    action.execute()
                    app.state?.removeStateListener(this)
                }
            }
        }
        // When the net state is already NET_CONNECTED, the request runs immediately and no listener is added.
        if (app.state?.currentNetState == ApplicationStateHolder.NET_CONNECTED) {
            action.execute()
            return
        }
        app.state?.addStateListener(stateListener)
    }

    /**
     * Data holders are scoped to this activity through the helper; the result is null when no
     * helper exists.
     */
    override fun <DH : DataHolder?> getDataHolder(clazz: Class<out DH>?): DH? =
        activityHelper?.getDataHolder(clazz, this@UIConnectorActivity)

    /**
     * Only stores the bundle; it is read back through getDeepLinkParams.
     */
    override fun redirectDeepLink(bundle: Bundle) {
        deepLinkParams = bundle
    }

    open fun showSupportMessage() = showSupportMessageWithRoot(false)

    open fun getDeepLinkParams() = deepLinkParams

    /**
     * The root reset happens first when requested. The email-based text is used when a support
     * email exists and formatting returns text; otherwise the plain fallback text is shown.
     */
    open fun showSupportMessageWithRoot(shouldClearFragments: Boolean) {
        if (shouldClearFragments) getStackManager()?.showRoot()
        val title = app.localizationManager.getText(R.string.at)
        val message = app.localizationManager?.getSupportEmail()?.let {
            app.localizationManager.getFormattedTextForKey(R.string.bt, it)
        } ?: app.localizationManager.getText(R.string.T2)
        app.vendorFactory?.newDefaultMessageDisplayer(this)?.showMessage(title, message)
    }

    fun getEventsDialogHandler() = eventsDialogHandler

    /**
     * Returns false and shows nothing when a dialog is already active, when the dialog manager is
     * missing, or when an active managed dialog cannot be dismissed. Otherwise it builds, tracks
     * and shows the low-score dialog and returns true.
     */
    open fun showLowScoreDialog(): Boolean {
        if (dialogsController?.activeDialog == null) {
            if (dialogsController?.dialogManager?.haveActiveDialogs() == true) {
                // The elvis return makes a null dialog manager end the call with false.
                if (!(dialogsController?.dialogManager?.dismissActiveDialog() ?: return false)) {
                    return false
                }
            }
            val analyticsManager = app.vendorFactory.baseAnalyticsManager
            val fullscreenChartDataHolder = DataHolderHelper.getOrCreateFullscreenChartDataHolder(app)
            // Tracks the choice, suppresses the logout redirect, then switches account through
            // switchAccountWithEvents with SwitchServerDataHolder(true).
            val negativeListener = DialogInterface.OnClickListener { _, _ ->
                analyticsManager.trackEvent(
                    createCategoryEvent(
                        R.string.JN,
                        R.string.IF,
                        R.string.m2,
                        null
                    )
                )
                suppressRedirect = true
                accountsDataManager.switchAccountWithEvents(
                    SwitchServerDataHolder(true),
                    activityHelper!!.transportManager,
                    this,
                    this
                )
            }
            val mCDATA: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
                .setMessage(Utils.fromHtml(app.localizationManager?.getTextForKey("low_scored_user_trade_s_popup")))
                .setCancelable(false)
            val userInfo = UserInfoLO.getInstance(app.registry).userInfo
            // Two partner company names are compared after trim and uppercase in Locale.ROOT, so
            // case and surrounding spaces do not matter and the device locale cannot change the
            // result. Matching users get a different message and an extra positive button.
            if (userInfo.partnerCompanyName.trim()
                    .uppercase(Locale.ROOT) == "NORTHWIND PARTNERS" || (userInfo.partnerCompanyName.trim()
                    .uppercase(Locale.ROOT) == "CONTOSO TRADING")
            ) {
                mCDATA.setMessage(Utils.fromHtml(this.getString(R.string.o80)))
                    .setPositiveButton(R.string.P10,
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, which: Int) {
                                val propertiesDataModel =
                                    DataHolderHelper.getOrCreatePropertiesDataHolder(app)
                                // With the multiple-quiz flag, a questionnaire event is queued to
                                // run after the account switch. Otherwise a knowledge-check URL
                                // event is queued, but only when the link property is non-empty;
                                // the link is formatted with the customer id and the device
                                // language name in English, upper-cased, such as "GERMAN" on a
                                // German device. The switch follows either way.
                                if (propertiesDataModel.isFeatureEnabled("multiple.quiz.enabled")) {
                                    app.postSwitchAccountEvent = OpenQuestionnaireEvent(this,
                                        QuestionnaireTypeEnum.MULTIPLE_QUIZZES, true)
                                } else {
                                    val url = propertiesDataModel.getProperty("link.check_knowledge")
                                    if (!TextUtils.isEmpty(url)) {
                                        app.postSwitchAccountEvent = OpenUrlEvent(this,
                                            CosmosUtils.getFormattedSBProperty(url,
                                                userInfo.customerId,
                                                Locale.getDefault().getDisplayLanguage(Locale.ENGLISH).uppercase(
                                                    Locale.ROOT)))
                                    }
                                }
                                setSuppressRedirect(true)
                                accountsDataManager.switchAccountWithEvents(
                                    SwitchServerDataHolder(true),
                                    activityHelper!!.transportManager,
                                    this@UIConnectorActivity,
                                    this@UIConnectorActivity
                                )
                            }
                        })
                    .setNegativeButton(R.string.ez, negativeListener)
            } else {
                // All other users get a single button that runs the negative action.
                mCDATA.setPositiveButton(R.string.ez, negativeListener)
            }
            dialogsController?.activeDialog = mCDATA.create()
            val dialog = dialogsController?.activeDialog
            // Makes links inside the HTML message tappable once the dialog is shown.
            val listener = DialogInterface.OnShowListener {
                val messageTextView = dialogsController?.activeDialog?.findViewById<TextView>(android.R.id.message)
                messageTextView?.movementMethod = LinkMovementMethod.getInstance()
            }
            dialog?.setOnShowListener(listener)
            // Clears the active dialog slot. If a progress dialog exists, it is shown as a
            // blocker, and suppressRedirect is cleared only when that progress dialog is
            // dismissed.
            val onDismissListener = DialogInterface.OnDismissListener {
                dialogsController?.activeDialog = null
                progressDialog?.let {
                    fullscreenChartDataHolder.showAndRegisterAsBlocker(it
                    ) { suppressRedirect = false }
                }
            }
            analyticsManager.trackEvent(
                createCategoryEvent(
                    R.string.JN,
                    R.string.IF, R.string.z2,
                    null
                )
            )
            // The dismiss listener passed here is the one that frees activeDialog.
            fullscreenChartDataHolder.showAndRegisterAsBlocker(dialogsController?.activeDialog, onDismissListener)
            return true
        }
        return false
    }

    /**
     * The preferences file is named after the current login, so flags such as the MT4 popup flag
     * are kept per login.
     */
    open fun getLoginPreferences(app: DXMarketApplication): SharedPreferences {
        return getSharedPreferences(
            app.loginInfo.currentCredentials.login,
            Context.MODE_PRIVATE
        )
    }

    abstract override fun logout()

    /**
     * Only login-with-result actions are handled; the adapter ignores all other kinds.
     */
    override fun onActionPerformed(actionWithResult: AuthActionWithResult) {
        actionWithResult.visit(object : AuthActionVisitorAdapter() {
            override fun processLoginWithResult(
                credentialsTO: CredentialsTO,
                authResultTO: AuthResultTO
            ) {
                activityHelper?.handleAuthResult(authResultTO)
            }
        })
    }

    /**
     * Order matters. MyTradingFragment jumps to the root fragment, and a fragment that handles
     * back consumes it. Otherwise the fragment is told it will close, and a visible campaign
     * banner can still block the system back after that notification.
     */
    override fun onBackPressed() {
        if (getStackManager()?.currentFragment() is MyTradingFragment) {
            getStackManager()?.showRoot()
            return
        }

        val currentFragment = getStackManager()?.currentFragment()
        (currentFragment?.let { if (it.handleBackBtnPressed()) return })
        getStackManager()?.currentFragment()?.onBeforeFragmentClose()
        if (DataHolderHelper.getOrCreatePropertiesDataHolder(app).isFeatureEnabled("internal_campaign.message.enabled")) {
            if (campaignsResolverV2 != null && campaignsResolverV2!!.isBannerShowing()) {
                return
            }
        } else {
            if (campaignsResolver != null && campaignsResolver!!.isBannerShowing()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate, so the lateinit field is set before any base-class creation
        // code runs.
        deepLinksController = DeepLinksController(
            app, DeepLinkActions(app, this),
            this, baseAnalyticsManager
        )
        super.onCreate(savedInstanceState)
        // The dialogs controller exists only after super.onCreate; until then, all safe calls on
        // it are no-ops.
        dialogsController = DialogsController(this, this)
        lockPortraitOrientation()
        // Matched by the removal in onDestroy, so state changes stop reaching a destroyed
        // activity.
        app.state?.addStateListener(this)
    }

    override fun onDestroy() {
        app.state.removeStateListener(this)
        dialogsController = null
        eventsDialogHandler = null
        eventListener = null
        super.onDestroy()
    }

    /**
     * The Cosmos event processor gets the first chance; super handles null events and events that
     * processor does not consume.
     */
    override fun onEvent(event: UIEvent?): Boolean {
        return (event?.processBy(cosmosEventProcessor) == true || super.onEvent(event))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Deep links delivered to an already running activity are checked here.
        deepLinksController.checkDeepLinkBundle(intent.extras)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // Clears the deep-link controller's pending state when the screen leaves the foreground.
        deepLinksController.setPending(false)
        app.removeEventListener(eventListener)
        notificationHelper.removeObservers(messageObserver, connectionObserver)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Pending events wait for up-to-date user info; if it is not ready yet, they stay stored
        // until a later dispatchPendingEvent call.
        notificationHelper.attachObservers(this, messageObserver, connectionObserver)
        app.addEventListener(eventListener)
        if (UserInfoLO.getInstance(app.registry).isUpToDate) {
            dispatchPendingEvent()
        }
    }

    override fun onStart() {
        super.onStart()
        dialogsController?.dialogManager?.onStart()
    }

    /**
     * Acts only when exactly zero time remains: it stops the countdown and hides the banner.
     */
    override fun onTimeTick(timeLeft: Long) {
        if (timeLeft == 0L) {
            app.timeHandler?.stopCountDownTimer()
            eventsDialogHandler?.showMCBanner(false)
        }
    }

    /**
     * Every fragment opened this way triggers onFragmentOpened after the base class has opened it.
     */
    override fun open(fragment: GenericFragment) {
        super.open(fragment)
        onFragmentOpened()
    }

    override fun openWebView(url: String?) = open(DefaultWebFragment().apply {
        arguments = DefaultWebFragment.prepareArguments(R.string.UL, url)
    })

    fun getProgressDialog() = progressDialog

    /**
     * Confirming stores false under the per-login popup key and then sends ShowInfoPopupEvent. The
     * dialog cannot be cancelled, so that button is the only way out.
     */
    open fun showMt4FirstLoginPopup() {
        val message = StringBuilder()
            .append(getString(R.string.qJ, app.linksProvider?.brandName))
            .append(Utils.fromHtml(app.localizationManager?.getMT4FirstLoginPopupMessage()))
            .toString()
        DataHolderHelper.getOrCreateFullscreenChartDataHolder(app).showAndRegisterAsBlocker(
            MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.rJ))
            .setMessage(message)
            .setPositiveButton(Utils.fromHtml(getString(R.string.pJ))
            ) { _, _ ->
                val spEditor = getLoginPreferences(app).edit()
                spEditor?.putBoolean("PREF_KEY_SHOW_MT4_POPUP_", false)?.apply()
                onEvent(ShowInfoPopupEvent(this))
            }
            .setCancelable(false)
            .create(), null)
    }

    override fun processAppWideMenu(item: MenuItem) {
        actionBarHelper.setShowAsAction(
            item,
            ActionBarHelper.ShowAsAction.IF_ROOM
        )
    }

    abstract fun getSlidingMenu(): SlidingMenu

    open fun showRootFragment() {
        getStackManager()?.showRoot()
    }

    override fun showProgress() {
        progressDialog?.show()
    }

    /**
     * While the activity is not finishing and redirects are not suppressed, an auth state of AUTH_LOGGED_OUT
     * sends the user to the login screen. The account-switch dialogs set suppressRedirect to keep
     * this from firing during a switch.
     */
    override fun stateChanged(oldState: Int, newState: Int) {
        if (!suppressRedirect) {
            if (!isFinishing) {
                if (ApplicationStateHolder.getAuthState(newState) == ApplicationStateHolder.AUTH_LOGGED_OUT) {
                    navigateToLoginAndFinish()
                }
            }
        }
    }

    /**
     * Returns false if another dialog is active. Otherwise it shows a non-cancelable dialog whose
     * switch button suppresses the redirect and switches to the requested server, and whose
     * negative label depends on isDemo.
     */
    open fun showConfirmDialog(isDemo: Boolean, titleResId: Int, contentResId: Int, switchResId: Int,
                           listener: DialogInterface.OnClickListener?): Boolean {
        if (dialogsController?.activeDialog != null)
            return false
        val fullscreenChartDataHolder = DataHolderHelper.getOrCreateFullscreenChartDataHolder(app)
        val mBuilder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this@UIConnectorActivity)
            .setTitle(app.localizationManager.getText(titleResId))
            .setMessage(app.localizationManager.getText(contentResId))
            .setPositiveButton(app.localizationManager.getText(switchResId)) { _, _ ->
                suppressRedirect = true
                accountsDataManager.switchAccountWithEvents(
                    SwitchServerDataHolder(isDemo,
                        app.brandResourceProvider.isForceSwitchAccount, false),
                    activityHelper!!.transportManager,
                    this@UIConnectorActivity,
                    this@UIConnectorActivity
                )
            }
            .setNegativeButton(app.localizationManager.getText(if (isDemo) R.string.K5 else R.string.J5), listener)
            .setCancelable(false)
        dialogsController?.activeDialog = mBuilder.create()
        fullscreenChartDataHolder.showAndRegisterAsBlocker(dialogsController?.activeDialog
        ) {
            // Same cleanup as in showLowScoreDialog: free the slot, then keep the redirect
            // suppressed until the progress dialog is dismissed.
            dialogsController?.activeDialog = null
            progressDialog?.let {
                fullscreenChartDataHolder.showAndRegisterAsBlocker(it
                ) { suppressRedirect = false }
            }
        }
        return true
    }

    /**
     * An empty list leaves all holders untouched. Otherwise a cloned copy gets an extra NO_BONUS
     * entry, leaving the response list unchanged, and the first bonus with an active banner
     * becomes the banner's first-deposit bonus and triggers updateStateMachineAction. For example,
     * [A inactive, B active] stores [A, B, NO_BONUS] and picks B.
     */
    open fun handleDepositBonuses(depositUrlResponseTO: DepositUrlResponseTO) {
        if (!depositUrlResponseTO.depositBonusesList.isEmpty()) {
            val result:ListTO = depositUrlResponseTO.depositBonusesList.clone() as ListTO
            val noBonus = FirstDepositBonusTO()
            noBonus.firstDepositType = FirstDepositTypeEnum.NO_BONUS
            result.add(noBonus)
            val depositBonusDataHolder = DataHolderHelper.getOrCreateDepositBonusDataHolder(app)
            depositBonusDataHolder.depositBonusesList = result
            for (item in depositUrlResponseTO.depositBonusesList) {
                val bonus = item as FirstDepositBonusTO
                if (bonus.isBannerActive) {
                    bannerDataManager.firstDepositBonus = bonus
                    updateStateMachineAction()
                    break
                }
            }
        }
    }

    /**
     * The dialog handler is created first and then given to both the dialog manager and the event
     * listener. onResume registers whatever eventListener holds at that moment.
     */
    open fun initEventListeners() {
        eventListener = CosmosEventListenerBase(this, app, notificationHelper)
        eventsDialogHandler = EventsDialogHandler(
            app,
            this,
            this,
            this,
            bannerDataManager
        )
        dialogsController?.dialogManager?.registerDialogHandler(eventsDialogHandler)
        eventListener?.setEventsDialogHandler(eventsDialogHandler)
    }

    /**
     * The result comes back through onActivityResult with request code 8192.
     */
    fun startStateMachineIntermediate() {
        startActivityForResult(Intent(this,
            StateMachineIntermediateActivity::class.java), 8192)
    }

    /**
     * True only when the current credentials have the given account type, the user is
     * first-deposit eligible and the score level is LOW; missing credentials give false.
     */
    open fun isLowScoreUser(accountType: AccountTypeEnum): Boolean {
        val userInfo = UserInfoLO.getInstance(app.registry).userInfo
        val credentials = app.loginInfo?.currentCredentials
        return credentials?.accountType == accountType
                && isEligibleForFirstDeposit(app, userInfo)
                && userInfo.scoreLevel === MarketsScoreLevelEnum.LOW
    }

    /**
     * Called from onCreate; subclasses can override it to allow other orientations.
     */
    protected open fun lockPortraitOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Reading this property calls handleFetchResult on the resolver chosen by the feature flag, so
     * the campaign result is handled as part of the read; a null resolver yields false.
     */
    override val isPendingDialogAction: Boolean get() {
        return if(DataHolderHelper.getOrCreatePropertiesDataHolder(app).isFeatureEnabled("internal_campaign.message.enabled")) {
            campaignsResolverV2?.handleFetchResult() ?: false
        } else {
            campaignsResolver?.handleFetchResult() ?: false
        }
    }
}
