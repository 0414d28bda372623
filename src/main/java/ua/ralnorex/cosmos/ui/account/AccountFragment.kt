/*
 * Shows the account menu as a list and acts as the navigation handler for account actions: handle
 * maps each NavAction to a destination, a dialog, a tab switch in the host activity or the
 * superclass. On view creation it sets up the adapter, the observers and any start page passed in
 * nav args, and each time the view is resumed it fetches preload and initializer data again.
 * Deep-link requests for leverage settings or the pro application form that arrive before the
 * first switch result are kept in pendingDeepLinkTarget and replayed once by onDeepLinkReady.
 * Transfer, deposit and withdrawal clicks first ask the view model for a recorded action on an IO
 * coroutine, then handle that action or a default one on the main thread.
 */
package ua.ralnorex.cosmos.ui.account

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenvetro.dxmarket.api.ErrorTO
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAccountBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.events.AccountMenuItemClickEvent
import ua.ralnorex.cosmos.analytics.events.AccountProfileClickEvent
import ua.ralnorex.cosmos.analytics.events.AccountSettingsMenuItemClickEvent
import ua.ralnorex.cosmos.analytics.events.AccountTabAddFundsClickEvent
import ua.ralnorex.cosmos.analytics.events.AccountTabMyAccountsClickEvent
import ua.ralnorex.cosmos.analytics.events.TaskCenterEvent
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.NavSource
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountClassification
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountSnapshot
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountStatus
import ua.ralnorex.cosmos.core.action.navigation.OpenBonuses
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.action.navigation.OpenCheckTransferWithdraw
import ua.ralnorex.cosmos.core.action.navigation.OpenClosedPositions
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenCreateAccount
import ua.ralnorex.cosmos.core.action.navigation.OpenCreateAccountChooseAccountType
import ua.ralnorex.cosmos.core.action.navigation.OpenCreditCardVerification
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenDepositAndRegistration
import ua.ralnorex.cosmos.core.action.navigation.OpenExperimental
import ua.ralnorex.cosmos.core.action.navigation.OpenFeedback
import ua.ralnorex.cosmos.core.action.navigation.OpenLanguages
import ua.ralnorex.cosmos.core.action.navigation.OpenLeverageSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenLiveChat
import ua.ralnorex.cosmos.core.action.navigation.OpenMarketClub
import ua.ralnorex.cosmos.core.action.navigation.OpenMyAccounts
import ua.ralnorex.cosmos.core.action.navigation.OpenMyProfile
import ua.ralnorex.cosmos.core.action.navigation.OpenNativeReferral
import ua.ralnorex.cosmos.core.action.navigation.OpenProAppForm
import ua.ralnorex.cosmos.core.action.navigation.OpenRateUs
import ua.ralnorex.cosmos.core.action.navigation.OpenReports
import ua.ralnorex.cosmos.core.action.navigation.OpenSupport
import ua.ralnorex.cosmos.core.action.navigation.OpenSupportCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenSwitchPlatformDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenTaskCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenTrade
import ua.ralnorex.cosmos.core.action.navigation.OpenTradingSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenTransferFunds
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenVerifyCheckDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenWithdrawal
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform
import ua.ralnorex.cosmos.core.action.navigation.WithdrawalType
import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogEvent
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.ConfirmationBottomDialog
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.deeplink.AccountSettingType
import ua.ralnorex.cosmos.ui.account.adapter.AccountAdapter
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.account.dialog.RateUsDialogFragment
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubSdkViewModel
import ua.ralnorex.cosmos.ui.account.common.BaseAccountMenuItem
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.VerifyStatusDialogFragment
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.LiveChatButtonDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType
import ua.ralnorex.cosmos.ui.trade.bottomsheet.AccountSnapshotBottomDialog
import ua.ralnorex.cosmos.ui.trade.bottomsheet.AccountSnapshotParams
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.ralnorex.cosmos.utils.events.enums.AccountMenu
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.SettingsMenu
import ua.gartevan.cosmos.base.CosmosTransportActivity
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.utils.canStartTrade
import android.text.TextUtils
import ua.gartevan.cosmos.data.repositories.AccountRepository

/**
 * Also a DialogControllerProvider, so the account snapshot bottom sheet shown through
 * childFragmentManager can get a controller backed by this fragment's AccountViewModel.
 */
class AccountFragment : ToolbarFragment<FragmentAccountBinding>(), DialogControllerProvider {

    companion object

    protected val viewModel: AccountViewModel by viewModel()
    /**
     * Created in initViews. Observers reach it through a safe call, so a menu list that arrives
     * while it is null is dropped. onDestroyView detaches it from the RecyclerView but keeps this
     * field set.
     */
    protected var adapter: AccountAdapter? = null
    /**
     * Only onDeepLinkReady sets this, and only to true. While it is false, deep-link
     * OpenLeverageSettings and OpenProAppForm actions are deferred.
     */
    private var initialNavigationDone = false

    // Deep link target postponed until the first switch result: 1 = leverage settings, 2 = pro application form
    private var pendingDeepLinkTarget: Int = 0

    /**
     * Injected through Koin and used only to start POI or POR verification in
     * openVerificationCenter.
     */
    private val sumsubSdkViewModel: SumsubSdkViewModel by inject()

    /**
     * targetPage from these arguments picks the page that handleInitialTarget opens when the view
     * is created.
     */
    private val args: AccountFragmentArgs by navArgs()

    /**
     * Does nothing unless viewModel.canNavigateBack accepts the target page. Inside apply the
     * receiver is the view model, so showLoading and navigateToTargetPage are looked up on it
     * first and then on the fragment.
     */
    private fun handleInitialTarget() {
        viewModel.takeIf { it.canNavigateBack(args.targetPage) }?.apply {
            showLoading()
            navigateToTargetPage(args.targetPage)
        }
    }

    /**
     * Uses the same menu check as openVerificationCenter: an account status target opens the
     * verification center when the menu is enabled and the older status screen when it is not.
     * Root adds no navigation.
     */
    private fun navigateToTargetPage(targetPage: TargetPage) {
        when (targetPage) {
            TargetPage.ToAccountStatusFragment -> {
                val dir = if (viewModel.isMenuEnabled()) {
                    AccountFragmentDirections.toVerificationCenter()
                } else AccountFragmentDirections.toStatusDirection()
                navigate(dir)
            }

            TargetPage.ToTaskCenterFragment -> {
                val dir = AccountFragmentDirections.toTaskCenter()
                navigate(dir)
            }

            TargetPage.Root -> Unit
        }
    }

    /**
     * Tracks the menu click, then picks a route from the action string. "POI" and "POR" start SDK
     * verification. Its callback opens the matching upload page, for example "POR" leads to
     * openPoRPage. Any other value uses the isMenuEnabled check. The result is whatever the chosen
     * call returns.
     */
    private fun openVerificationCenter(action: OpenVerificationCenter): NavResult {
        viewModel.trackMenuItemClick(AccountMenu.VERIFICATION_CENTER.value)
        return when {
            action.action == "POI" ->
                sumsubSdkViewModel.startVerificationDefaults(activity, "POI") { openUploadIdDocument() }

            action.action == "POR" ->
                sumsubSdkViewModel.startVerificationDefaults(activity, "POR") { openPoRPage() }

            viewModel.isMenuEnabled() ->
                navigate(AccountFragmentDirections.toVerificationCenter())
            else ->
                navigate(AccountFragmentDirections.toStatusDirection())
        }
    }

    /**
     * Goes through the NavController's tryNavigate directly, not the fragment's navigate helper,
     * so no NavResult is produced.
     */
    private fun openPoRPage() {
        findNavController().tryNavigate(AccountFragmentDirections.toUploadAddress())
    }

    /**
     * The upload screen gets the fixed key "upload_id_document" as its argument.
     */
    private fun openUploadIdDocument() {
        findNavController().tryNavigate(AccountFragmentDirections.toUploadDocument("upload_id_document"))
    }

    override val layoutId: Int get() = R.layout.H3

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    /**
     * initViews runs before initObservers so the adapter exists when the first menu list arrives.
     * The target page is handled last, after all observers are registered.
     */
    override fun onBindingCreated(binding: FragmentAccountBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        initViews()
        initObservers()
        handleInitialTarget()
    }

    /**
     * The back button is tinted with a color resolved from the activity. The live chat image
     * button goes in the END section of the toolbar.
     */
    override fun getToolbarComponents(): Array<ToolbarComponent> {
        return arrayOf(
            Back(
                Back.Defaults(
                    color = ContextCompat.getColor(requireActivity(), R.color.H1)
                )
            ),
            ImageButton(
                ImageButtonType.LIVE_CHAT,
                LiveChatButtonDefaults(),
                section = ToolbarSection.END,
            ),
        )
    }

    /**
     * Only the tag used in the OpenAccountSnapshot branch gets a controller. Both of its view
     * model slots supply this fragment's viewModel, and navActionHandler = this sends actions from
     * the sheet back into handle. Every other tag gets null.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? {
        if (tag == "AccountSnapshotBottomSheet") {
            return CosmosDialogController<AccountViewModel, AccountViewModel, DialogEvent>({ viewModel }, { viewModel }, navActionHandler = this)
        }
        return null
    }

    /**
     * The menu list is narrowed to BaseAccountMenuItem before it is submitted, so elements of
     * other types never reach the adapter. Account data errors and results only record whether the
     * switch between real and demo succeeded.
     */
    fun initObservers() {
        viewModel.getMenuItemsLiveData().observe(viewLifecycleOwner) { list ->
            adapter?.submitList(list.filterIsInstance<BaseAccountMenuItem>())
        }

        viewModel.getAccountsDataManager().errorData.observe(
            viewLifecycleOwner,
            EventObserver(::onAccountsError)
        )

        viewModel.getAccountsDataManager().result.observe(
            viewLifecycleOwner,
            EventObserver(::onAccountsRetry)
        )

        // Listens for the "withdrawal" fragment result. onWithdrawalResult only acts on an "open"
        // value of "liveChat".
        setFragmentResultListener("withdrawal") { _, bundle ->
            onWithdrawalResult(bundle)
        }
        // repeatOnLifecycle runs the block each time the view reaches RESUMED and cancels it when
        // the view drops below that state, so both fetches repeat on every resume.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.fetchPreloadData()
                viewModel.fetchInitializerData()
            }
        }

        // The first emission of the switch result releases any deep link held back in handle.
        // Later emissions do nothing.
        viewModel.getSwitchResultLiveData().observe(viewLifecycleOwner, ::onDeepLinkReady)
    }

    /**
     * Records a failed switch between real and demo, with false.
     */
    private fun onAccountsError(errorTO: ErrorTO) {
        viewModel.trackSwitchRealDemoResult(false)
    }

    /**
     * Records a successful switch, with true.
     */
    private fun onAccountsRetry(runnable: Runnable) {
        viewModel.trackSwitchRealDemoResult(true)
    }

    /**
     * Opens the live chat tab in the host activity through openCosmosTab. Any other bundle content
     * is ignored.
     */
    private fun onWithdrawalResult(bundle: Bundle) {
        if (bundle.getString("open") == "liveChat") {
            openCosmosTab(AccountMenuItemsEnum.LIVE_CHAT.tag)
        }
    }

    /**
     * Runs its body at most once. For example, a deep-link OpenLeverageSettings arriving early
     * makes handle return CONTINUE and set pendingDeepLinkTarget to 1. On the first switch result
     * this method passes a new deep-link OpenLeverageSettings to viewModel.navigate, with
     * openLeverageSettingsTab as the callback. Because initialNavigationDone is already true, the
     * action is no longer deferred. A target of 0 replays nothing.
     */
    private fun onDeepLinkReady(ready: Boolean) {
        if (!initialNavigationDone) {
            initialNavigationDone = true
            when (pendingDeepLinkTarget) {
                1 -> viewModel.navigate(
                    OpenLeverageSettings(source = NavSource.DEEPLINK)
                ) { openLeverageSettingsTab() }

                2 -> viewModel.navigate(
                    OpenProAppForm(source = NavSource.DEEPLINK),
                    ::openProAppForm
                )
            }
        }
    }

    fun initViews() {
        // Clears the toolbar outline provider, if a toolbar manager exists, before the list is
        // attached.
        toolbarManager?.clearOutlineProvider()
        // The adapter gets this fragment and onTaskClicked, so task rows send their clicks back
        // here.
        adapter = AccountAdapter(this, ::onTaskClicked)
        binding.recyclerView.adapter = adapter
    }

    /**
     * An activated task navigates straight to its action. Otherwise the view model submits
     * activation with the task id as a string, for example id 42 becomes "42", and its type.
     * onTaskActivated runs only through that callback.
     */
    private fun onTaskClicked(model: AccountTaskModel) {
        if (model.activated) {
            navAssistant.navigate(model.action)
        } else {
            viewModel.submitActivation(
                model.id.toString(),
                model.activatedType
            ) { onTaskActivated(model) }
        }
    }

    /**
     * Marks the same model object as activated before navigating, so a later click on it skips the
     * activation request.
     */
    private fun onTaskActivated(model: AccountTaskModel) {
        model.activated = true
        navAssistant.navigate(model.action)
    }

    override fun onDestroyView() {
        // The adapter is detached before super.onDestroyView, while the binding can still be
        // reached.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Each branch returns a NavResult: FINISH or CANCEL where the branch sets it directly,
     * CONTINUE for deferred deep links, or whatever navigate, DialogManager, viewModel.navigate or
     * super.handle returns. Actions with no branch go to the superclass.
     */
    override fun handle(action: NavAction): NavResult {
        when (action) {
            is OpenMyProfile -> {
                baseAnalyticsManager.trackEvent(AccountProfileClickEvent)
                return navigate(AccountFragmentDirections.toMyProfile())
            }

            is OpenMarketClub -> {
                return navigate(AccountFragmentDirections.toMarketClub())
            }

            is OpenFeedback -> return NavResult.FINISH

            is OpenCheckTransferWithdraw -> {
                // customerInfo may be null, and that counts as not pending. Only a pending POI
                // check shows the verify dialog, with an empty callback. Otherwise the event tag
                // picks transfer or withdrawal, and other tags do nothing. The branch returns
                // FINISH in every case, while the work it starts finishes later.
                val customerInfo = viewModel.accountRepository.customerInfo

                if (customerInfo?.isPOIPending == true) {
                    VerifyStatusDialogFragment.show(
                        this,
                        OpenVerifyCheckDialog(
                            FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_WITHDRAW,
                            "POI",
                        )
                    ) {}
                } else {
                    when (action.event) {
                        AccountMenuItemsEnum.TRANSFER.tag -> {
                            handleTransferClick()
                        }
                        AccountMenuItemsEnum.WITHDRAW_MANAGER.tag, AccountMenuItemsEnum.WITHDRAWAL_INPUT.tag -> {
                            handleWithdrawalClick(action.event)
                        }
                    }
                }
                return NavResult.FINISH
            }

            is OpenSwitchPlatformDialog -> {
                // Title and description depend on whether the app is on a demo account. The
                // negative button carries an action built from the current user info. The dialog's
                // result is returned.
                return DialogManager.showDialog<ConfirmationBottomDialog>(
                    childFragmentManager,
                    "CONFIRMATION_BOTTOM_DIALOG_TAG",
                    ConfirmationDialogDto(
                        titleRes = if (app.isDemoAccount()) R.string.q else R.string.s90,
                        descriptionRes = if (app.isDemoAccount()) R.string.C90 else R.string.r90,
                        negativeButtonRes = R.string.Tc,
                        positiveButtonRes = R.string.Lc,
                        negativeResultAction = AccountActionsTransformer.createUserInfoAction(
                            app,
                            viewModel.accountRepository.userInfo
                        ),
                    )
                )
            }

            is SwitchPlatform -> {
                // The view model hands the action, with its target account, to the switch manager;
                // the completion callback runs here once the switch is over, as on My Accounts.
                viewModel.handleSwitchPlatform(action)
                switchAccountCallback.onSwitchComplete = action.onSwitchComplete
                return NavResult.FINISH
            }

            is OpenAccountSnapshot -> {
                // This tag must equal the one getDialogController checks, or the sheet gets no
                // controller.
                return DialogManager.showDialog<AccountSnapshotBottomDialog>(
                    childFragmentManager,
                    "AccountSnapshotBottomSheet",
                    AccountSnapshotParams(Tab.Assert)
                )
            }

            is OpenLiveChat -> {
                openChat()
                return NavResult.FINISH
            }

            is OpenCreateAccount, is OpenMyAccounts -> {
                baseAnalyticsManager.trackEvent(AccountTabMyAccountsClickEvent)
                viewModel.trackMenuItemClick(AccountMenu.MY_ACCOUNTS.value)
                val dir = AccountFragmentDirections.toMyAccounts()
                // Creating an account and opening my accounts share one destination. Only
                // OpenMyAccounts finishes the action.
                return navigate(dir, finish = action is OpenMyAccounts)
            }

            is OpenCreateAccountChooseAccountType -> {
                baseAnalyticsManager.trackEvent(AccountTabMyAccountsClickEvent)
                viewModel.trackMenuItemClick(AccountMenu.MY_ACCOUNTS.value)
                val dir = AccountFragmentDirections.toMyAccounts()
                // Passes the action's source and false as the third argument. It uses the same
                // destination and tracking as the OpenMyAccounts branch.
                return navigate(dir, action.source, false)
            }

            is OpenTransferFunds -> {
                // The account chosen in the action goes to the fund transfer screen as its
                // argument.
                return navigate(AccountFragmentDirections.toFundTransfer(action.selectAccount))
            }

            is OpenBonuses -> {
                // The view model decides whether openBonuses runs. Its NavResult is returned as it
                // is.
                return viewModel.navigate(action, ::openBonuses)
            }

            is OpenClosedPositions -> {
                // This uses the same Reports destination as OpenReports. Unlike it, there is no
                // menu tracking and it does not finish the action.
                val dir = AccountFragmentDirections.toSubItems(
                    AccountMenuItemsEnum.REPORTS.title
                )
                return navigate(dir, finish = false)
            }

            is OpenReports -> {
                viewModel.trackMenuItemClick(AccountMenu.REPORTS.value)
                val dir = AccountFragmentDirections.toSubItems(
                    AccountMenuItemsEnum.REPORTS.title
                )
                return navigate(dir)
            }

            is OpenRateUs -> {
                RateUsDialogFragment.show(this)
                return NavResult.FINISH
            }

            is OpenTaskCenter -> {
                // When app.canStartTrade reports true, the action is cancelled before any tracking
                // takes place.
                if (app.canStartTrade(baseAnalyticsManager)) return NavResult.CANCEL
                viewModel.trackMenuItemClick(AccountMenu.TASK_CENTER.value)
                baseAnalyticsManager.trackEvent(
                    TaskCenterEvent(FullStoryActionFields.EVENT_OPEN_FROM_ACCOUNT.fieldName)
                )
                val dir = AccountFragmentDirections.toTaskCenter()
                return navigate(dir)
            }

            is OpenCreditCardVerification -> {
                // Goes straight to the verification center without the isMenuEnabled check used in
                // openVerificationCenter.
                val dir = AccountFragmentDirections.toVerificationCenter()
                return navigate(dir)
            }

            is OpenVerificationCenter -> {
                // A demo user with a low score, as isDemoLowScore judges it, gets a confirmation
                // dialog with only a positive button, whose result action is Empty, and the action
                // is cancelled. Everyone else goes through viewModel.navigate to
                // openVerificationCenter.
                val userInfo = viewModel.userDataRepository.getUserInfo()
                if (isDemoLowScore(app, userInfo)) {
                    navAssistant.navigate(
                        OpenConfirmationBottomDialog(
                            ConfirmationDialogDto(
                                titleRes = R.string.LF,
                                positiveButtonRes = R.string.J5,
                                positiveResultAction = Empty,
                            )
                        )
                    )
                    return NavResult.CANCEL
                }
                return viewModel.navigate(action) { openVerificationCenter(it) }
            }

            is OpenTradingSettings -> {
                // The event name is the lowercased constant "trading_settings".
                baseAnalyticsManager.trackEvent(
                    AccountSettingsMenuItemClickEvent(
                        "TRADING_SETTINGS".lowercase()
                    )
                )
                return navigateToMenuItem(AccountMenuItemsEnum.TRADING_SETTINGS)
            }

            is OpenDeposit -> {
                // handleDepositClick finishes its work on a coroutine, so FINISH is returned
                // before the deposit action is handled.
                handleDepositClick()
                return NavResult.FINISH
            }

            is OpenWithdrawal -> {
                viewModel.trackMenuItemClick(AccountMenu.WITHDRAWAL.value)
                // On a demo account the withdrawal does not open. Instead the dialog's positive
                // action is a SwitchPlatform whose onSwitchComplete returns this same withdrawal
                // action. The SwitchPlatform branch stores that callback in switchAccountCallback.
                if (app.isDemoAccount()) {
                    // tell if demo user want to switch to the real account and proceed to withdrawal fragment
                    return DialogManager.showDialog<ConfirmationBottomDialog>(
                        childFragmentManager,
                        "CONFIRMATION_BOTTOM_DIALOG_TAG",
                        ConfirmationDialogDto(
                            titleRes = R.string.s,
                            descriptionRes = R.string.r,
                            positiveButtonRes = R.string.q,
                            negativeButtonRes = R.string.Lc,
                            positiveResultAction = SwitchPlatform(onSwitchComplete = { action }),
                            negativeResultAction = Empty,
                        )
                    )
                }
                // Only reached on a real account. The base openWithdrawal gets the action and its
                // target page.
                return openWithdrawal(action, action.targetPage)
            }

            is OpenLeverageSettings -> {
                // A deep link that arrives before the first switch result is noted as target 1,
                // and CONTINUE is returned. onDeepLinkReady replays it later.
                if (action.source == NavSource.DEEPLINK && !initialNavigationDone) {
                    pendingDeepLinkTarget = 1
                    return NavResult.CONTINUE
                }
                return openLeverageSettingsTab()
            }

            is OpenAccountSettings -> {
                return viewModel.navigate(action, ::openAccountSettings)
            }

            is OpenAccountClassification -> {
                return viewModel.navigate(action, ::openAccountClassification)
            }

            is OpenProAppForm -> {
                // Same deferral as leverage settings, with target 2. Once initialNavigationDone is
                // true, deep links go straight to viewModel.navigate.
                if (action.source == NavSource.DEEPLINK && !initialNavigationDone) {
                    pendingDeepLinkTarget = 2
                    return NavResult.CONTINUE
                }
                return viewModel.navigate(action, ::openProAppForm)
            }

            is OpenSupportCenter -> {
                return navigate(
                    AccountFragmentDirections.toSubItems(AccountMenuItemsEnum.SUPPORT.title),
                    finish = false
                )
            }

            is OpenSupport -> {
                viewModel.trackMenuItemClick(AccountMenu.SUPPORT.value)
                return navigate(AccountFragmentDirections.toSubItems(AccountMenuItemsEnum.SUPPORT.title))
            }

            is OpenAccountStatus -> {
                viewModel.trackMenuItemClick(AccountMenu.ACCOUNT_STATUS.value)
                val dir = AccountFragmentDirections.toAccountStatus()
                return navigate(dir)
            }

            is OpenExperimental -> {
                return navigate(
                    AccountFragmentDirections.toSubItems(
                        AccountMenuItemsEnum.EXPERIMENTAL.title
                    )
                )
            }

            is OpenTrade -> {
                openTrade(action)
                return NavResult.FINISH
            }

            is OpenCategory -> {
                // Leaves the account screen before the superclass handles the category action.
                exitAccount()
                return super.handle(action)
            }

            is OpenLanguages -> {
                return viewModel.navigate(action, ::openLocalizationSettings)
            }

            is OpenNativeReferral -> {
                // The result of navigate is ignored and FINISH is always returned.
                navigate(AccountFragmentDirections.toNativeReferral())
                return NavResult.FINISH
            }

            else -> return super.handle(action)
        }
    }

    /**
     * recordFullStoryAction runs on Dispatchers.IO. Whichever action follows is handled on Main,
     * and its NavResult is discarded. With no recorded action, the select-account action built
     * with an empty string is used. The coroutine is tied to the fragment's lifecycleScope, not
     * the view's.
     */
    private fun handleTransferClick() {
        baseAnalyticsManager.trackEvent(AccountMenuItemClickEvent(AccountMenu.TRANSFER.value))
        val eventName = FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_TRANSFER
        lifecycleScope.launch(Dispatchers.IO) {
            val fullStoryAction = viewModel.recordFullStoryAction(eventName, true, false)
            if (fullStoryAction != null) {
                withContext(Dispatchers.Main) { handle(fullStoryAction) }
            } else {
                withContext(Dispatchers.Main) { handle(viewModel.getSelectAccountAction("")) }
            }
        }
    }

    /**
     * When account registration is complete, the deposit action is handled at once, with no
     * tracking and no recorded-action lookup. Otherwise the add-funds event is tracked and a
     * recorded action, if there is one, takes priority over the deposit action.
     */
    private fun handleDepositClick() {
        if (UserUtils.isAccountRegistrationCompleted(viewModel.accountRepository)) {
            handle(OpenDepositAndRegistration())
        } else {
            baseAnalyticsManager.trackEvent(AccountTabAddFundsClickEvent)
            val eventName = FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_DEPOSIT
            lifecycleScope.launch(Dispatchers.IO) {
                val fullStoryAction = viewModel.recordFullStoryAction(eventName, true)
                if (fullStoryAction != null) {
                    withContext(Dispatchers.Main) { handle(fullStoryAction) }
                } else {
                    withContext(Dispatchers.Main) { handle(OpenDepositAndRegistration()) }
                }
            }
        }
    }

    /**
     * Same pattern as the transfer click. The recorded-action lookup gets true for both flags, and
     * the event tag decides the fallback.
     */
    private fun handleWithdrawalClick(event: String) {
        baseAnalyticsManager.trackEvent(AccountMenuItemClickEvent(AccountMenu.WITHDRAWAL.value))
        val eventName = FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_WITHDRAW
        lifecycleScope.launch(Dispatchers.IO) {
            val fullStoryAction = viewModel.recordFullStoryAction(eventName, true, true)
            if (fullStoryAction != null) {
                withContext(Dispatchers.Main) { handle(fullStoryAction) }
            } else {
                withContext(Dispatchers.Main) {
                    // The withdraw-manager tag opens the withdrawal manager. Any other event, in
                    // practice the withdrawal-input tag, opens its sub-menu (requests status and
                    // payment methods).
                    if (event == AccountMenuItemsEnum.WITHDRAW_MANAGER.tag) {
                        handle(OpenWithdrawal(WithdrawalType.AUTOMATIC, targetPage = R.id.yN))
                    } else {
                        navigateToMenuItem(AccountMenuItemsEnum.WITHDRAWAL_INPUT)
                    }
                }
            }
        }
    }

    /**
     * Navigates to a specified menu item.
     *
     * @param menuItem The menu item to navigate to.
     * @see AccountMenuItemsEnum
     */
    private fun navigateToMenuItem(menuItem: AccountMenuItemsEnum): NavResult {
        // The menu item's title is the argument of the shared sub-items destination. The navigate
        // defaults apply for source and the third argument.
        return navigate(AccountFragmentDirections.toSubItems(menuItem.title))
    }

    /**
     * Opens the Settings sub-items with the action's navSource and false as the third argument,
     * the same call as openLocalizationSettings and openAccountClassification.
     */
    private fun openProAppForm(action: OpenProAppForm): NavResult {
        return navigate(
            AccountFragmentDirections.toSubItems(
                AccountMenuItemsEnum.SETTINGS.title
            ),
            action.navSource,
            false
        )
    }

    /**
     * Navigates to the Localization Settings screen.
     * @param action The action to navigate to the Localization Settings screen.
     * @see NavAction
     */
    private fun openLocalizationSettings(action: OpenLanguages): NavResult {
        return navigate(
            AccountFragmentDirections.toSubItems(
                AccountMenuItemsEnum.SETTINGS.title
            ),
            action.navSource,
            false
        )
    }

    /**
     * Opens the Account Settings.
     *
     * A deep link to [AccountSettingType.PLATFORM_FEATURES] opens the Support menu item instead.
     *
     * @param action the action that contains the navigation source and account settings type.
     *
     * @return NavResult representing the outcome of the navigation process.
     */
    private fun openAccountSettings(action: OpenAccountSettings): NavResult {
        // Example: a PLATFORM_FEATURES type from a deep link opens Support, while the same type
        // from any other source opens Settings. In the Settings case the third argument is true
        // only for AccountSettingType.UNDEFINED.
        if (action.type == AccountSettingType.PLATFORM_FEATURES && action.source == NavSource.DEEPLINK) {
            viewModel.trackMenuItemClick(AccountMenu.SUPPORT.value)
            return navigate(
                AccountFragmentDirections.toSubItems(
                    AccountMenuItemsEnum.SUPPORT.title
                ),
                action.navSource,
                false
            )
        } else {
            viewModel.trackMenuItemClick(AccountMenu.SETTINGS.value)
            return navigate(
                AccountFragmentDirections.toSubItems(
                    AccountMenuItemsEnum.SETTINGS.title
                ),
                action.navSource,
                action.type == AccountSettingType.UNDEFINED
            )
        }
    }

    /**
     * Navigates to the Account classification page.
     */
    private fun openAccountClassification(action: OpenAccountClassification): NavResult {
        // Same destination and arguments as openProAppForm. Only the action type differs.
        return navigate(
            AccountFragmentDirections.toSubItems(
                AccountMenuItemsEnum.SETTINGS.title
            ),
            action.navSource,
            false
        )
    }

    /**
     * Navigates to the Bonuses screen based on the source of the action.
     *
     * @param navAction the action to trigger the bonus page
     */
    private fun openBonuses(navAction: OpenBonuses): NavResult {
        // Tracks the click, then passes the action's source by name.
        viewModel.trackMenuItemClick(AccountMenu.BONUSES.value)
        return navigate(AccountFragmentDirections.toBonuses(), navSource = navAction.source)
    }

    /**
     * Only a CosmosTransportActivity host gets the bundle, with the tag under
     * "default_fragment_key". FINISH is returned even when the host is of another type and nothing
     * happens.
     */
    private fun openCosmosTab(tag: String): NavResult {
        (activity as? CosmosTransportActivity)?.apply {
            performLegacyAction(Bundle().apply {
                putString("default_fragment_key", tag)
            })
        }
        return NavResult.FINISH
    }

    /**
     * Opens the leverage settings in Cosmos.
     *
     * @return The result of the navigation.
     */
    private fun openLeverageSettingsTab(): NavResult {
        // Tracks the settings event before the tab switch, so it is recorded even when the host
        // activity cannot switch tabs.
        baseAnalyticsManager.trackEvent(
            AccountSettingsMenuItemClickEvent(
                SettingsMenu.LEVERAGE_SETTINGS.value
            )
        )
        return openCosmosTab(AccountMenuItemsEnum.LEVERAGE_SETTINGS.tag)
    }
}

/**
 * Returns "first last" with spaces trimmed at both ends, so an empty last name leaves just the
 * first name. Returns the email when both names are empty or either equals "TRADER", or the phone
 * when the email is empty too.
 */
fun getDisplayName(accountRepository: AccountRepository): String? {
    val userInfo = accountRepository.userInfo
    val userData = userInfo.userData

    val firstName = userData.firstName
    val lastName = userData.lastName

    // Missing or placeholder names fall back to the email, or the phone when no email is set
    return if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)
        || (firstName == "TRADER") || (lastName == "TRADER")
    ) {
        val phone = userData.phone
        val email = userData.email
        if (email.isEmpty()) phone else email
    } else {
        "$firstName $lastName".trim()
    }
}
