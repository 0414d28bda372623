/*
 * Shows the user's trading accounts in a swipe-to-refresh list and turns navigation actions from
 * that list, its dialogs and the toolbar into screens, dialogs, external apps and view-model
 * calls. onBindingCreated builds the adapter, wires the refresh gesture and starts the observers.
 * Account lists flow from the view model into onAccountListChanged, which posts them to a
 * throttled adapter update. Every NavAction reaches handle(), which either acts here and returns a
 * NavResult or defers to the base class. An account switch runs through a confirmation dialog,
 * then handleSwitchAccountConfirmed, then the success or error events that end in
 * onSwitchAccountResult.
 */
package ua.ralnorex.cosmos.ui.myaccounts

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ThreadUtils
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.account.AccountDetailsResponse
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmarket.client.session.HandshakeManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentMyAccountsBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.analytics.events.AccountMenuItemClickEvent
import ua.ralnorex.cosmos.analytics.events.MyAccountsAddFundsClickEvent
import ua.ralnorex.cosmos.analytics.events.OpenMTAppEvent
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.NavSource
import ua.ralnorex.cosmos.core.action.navigation.OpenBonusList
import ua.ralnorex.cosmos.core.action.navigation.OpenCheckTransferWithdraw
import ua.ralnorex.cosmos.core.action.navigation.OpenCreateAccount
import ua.ralnorex.cosmos.core.action.navigation.OpenCreateAccountChooseAccountType
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenExternalBrowser
import ua.ralnorex.cosmos.core.action.navigation.OpenInfoPopup
import ua.ralnorex.cosmos.core.action.navigation.OpenMetaTrader
import ua.ralnorex.cosmos.core.action.navigation.OpenMyAccountChart
import ua.ralnorex.cosmos.core.action.navigation.OpenReports
import ua.ralnorex.cosmos.core.action.navigation.OpenSwitchAccount
import ua.ralnorex.cosmos.core.action.navigation.OpenTermsOfBonusDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenTrade
import ua.ralnorex.cosmos.core.action.navigation.OpenTransferFunds
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenWithdrawal
import ua.ralnorex.cosmos.core.action.navigation.ResetDemo
import ua.ralnorex.cosmos.core.action.navigation.SwitchAccount
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform
import ua.ralnorex.cosmos.core.action.navigation.WithdrawalType
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.ConfirmationBottomDialog
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.dialog.dto.GuestDialogDto
import ua.ralnorex.cosmos.core.navigation.RootTabFragment
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.manager.ui.LogoLoaderManager
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubSdkViewModel
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.loader.LogoLoaderItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsAdapter
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsChartItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.TimeRange
import ua.ralnorex.cosmos.ui.myaccounts.bottomsheet.SwitchAccountStateEditor
import ua.ralnorex.cosmos.ui.myaccounts.bottomsheet.SwitchAccountViewState
import ua.ralnorex.cosmos.ui.myaccounts.bottomsheet.SwitchAccountsBottomDialog
import ua.ralnorex.cosmos.ui.myaccounts.dialog.MyAccountChartDialog
import ua.ralnorex.cosmos.ui.myaccounts.dialog.TermsOfBonusDialog
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.ReportButtonDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType
import ua.ralnorex.cosmos.utils.events.enums.AccountMenu
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions
import ua.gartevan.cosmos.base.CosmosOldFeaturesPerformer
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.utils.isGuestSession
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.observeInFragment
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogEvent

/**
 * Implements DialogControllerProvider so that getDialogController can hand out a controller backed
 * by the view model for dialogs shown in this fragment's child fragment manager.
 */
@StabilityInferred(parameters = 0)
class MyAccountsFragment : ToolbarFragment<FragmentMyAccountsBinding>(), DialogControllerProvider,
    RootTabFragment {

    /**
     * Null when the attached context does not implement CosmosOldFeaturesPerformer; cleared again
     * in onDetach.
     */
    private var cosmosFeaturesPerformer: CosmosOldFeaturesPerformer? = null
    //  ***************************************** VARIABLES *****************************************
    private val handshakeManager: HandshakeManager by inject()
    /**
     * Created in onBindingCreated and set to null in onDestroyView, so every use goes through a
     * safe call and does nothing while no view exists.
     */
    private var adapter: MyAccountsAdapter? = null
    /**
     * Set when a create-account chooser request arrives before the account list has loaded and
     * deposits are not yet allowed; consumed in onAccountListChanged.
     */
    private var deepLinkPending: Boolean = false
    /**
     * Becomes true on the first account list emission and stays true; it decides whether a blocked
     * chooser request is cancelled or deferred.
     */
    private var accountsLoaded: Boolean = false
    private val viewModel: MyAccountsViewModel by viewModel()
    /**
     * Main-looper handler that receives the posted adapter updates; onDestroyView removes all of
     * its pending posts.
     */
    private val handler = Handler(Looper.getMainLooper())
    override val toolbarBinding: ToolbarSectionBinding
        get() = binding.toolbarSection

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that does not implement the interface leaves the field null
        // instead of throwing.
        cosmosFeaturesPerformer = context as? CosmosOldFeaturesPerformer
    }

    /**
     * Lazy because requireContext() throws before the fragment is attached; it is built on the
     * first OpenInfoPopup and tied to the fragment's lifecycle rather than the view's.
     */
    private val infoPopupManager: InfoPopupManager by lazy {
        InfoPopupManager(requireContext(), lifecycle)
    }
    private val sumsubSdkViewModel by inject<SumsubSdkViewModel>()

    /**
     * Records the click, then on the IO dispatcher asks the view model whether a verification step
     * must come first. A non-null action from logFullStoryAction is handled instead of the
     * transfer; a null result handles the account's own select action. Both handle() calls switch
     * back to Main because they touch views and navigation. Only poiNeedVerify is true here.
     */
    private fun handleTransferClick(selectAccount: String) {
        baseAnalyticsManager.trackEvent(AccountMenuItemClickEvent(AccountMenu.TRANSFER.value))
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.logFullStoryAction(
                FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_TRANSFER,
                poiNeedVerify = true,
                porNeedVerify = false
            )?.let {
                withContext(Dispatchers.Main) {
                    handle(it)
                }
            } ?: withContext(Dispatchers.Main) {
                handle(
                    viewModel.getSelectAccountAction(selectAccount)
                )
            }
        }
    }

    /**
     * Same flow as handleTransferClick, but both verification flags are true and the fallback is
     * an automatic OpenWithdrawal for the given account.
     */
    private fun handleWithdrawalClick(selectAccount: String) {
        baseAnalyticsManager.trackEvent(AccountMenuItemClickEvent(AccountMenu.WITHDRAWAL.value))
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.logFullStoryAction(
                FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_WITHDRAW,
                poiNeedVerify = true,
                porNeedVerify = true
            )?.let {
                withContext(Dispatchers.Main) {
                    handle(it)
                }
            } ?: withContext(Dispatchers.Main) {
                handle(
                    OpenWithdrawal(WithdrawalType.AUTOMATIC, selectAccount = selectAccount)
                )
            }
        }
    }

    //  ****************************************** OBSERVERS ****************************************
    private fun observeErrorFlow() {
        // Any error emitted by the handshake manager ends the session through onError.
        observeInFragment(handshakeManager.errorFlow) {
            onError(it)
        }
    }

    /**
     * The error's content is not inspected; when the host is not a MainActivity nothing happens.
     */
    private fun onError(it: ErrorTO) {
        (requireActivity() as? MainActivity)?.logout()
    }

    //  ************************************** OBSERVER HANDLERS ************************************
    private fun MyAccountsViewModel.onAccountsResponse(result: AccountsResponseTO) {
        // Keeps the real-time list on the view model and merges it with the cached account
        // details; when no details are cached, null is passed as the first list.
        realtimeAccounts = result.accounts
        val accounts: AccountDetailsResponse? = tradingAccountsManager.getAccountDetails()
        updateAccountsList(accounts?.accounts, realtimeAccounts)
    }

    /**
     * The view model is told about the failure first, then onSwitchAccountResult takes the failure
     * path and refreshes the data.
     */
    private fun onSwitchAccountError(error: ErrorTO) {
        viewModel.onSwitchAccountResult(false)
        logDebug("trace switch account onError")
        onSwitchAccountResult(false)
    }

    private fun onSwitchAccountSuccess(unit: Runnable) {
        viewModel.onSwitchAccountResult(true)
        logDebug("trace switch account onSuccess")
        onSwitchAccountResult(true)
    }

    /**
     * Shows the logo loader with a fixed text resource while accounts load, and hides it when
     * loading is false.
     */
    private fun onLoaderItemChanged(loading: Boolean) {
        changeLoaderState(
            LogoLoaderItem(
                progressTextRes = R.string.H10,
                isLoaderVisible = loading
            )
        )
    }

    /**
     * The adapter update is posted to the main looper, but the deep-link check, the accountsLoaded
     * flag and stopping the refresh spinner run at once, so they can happen before the list
     * reaches the adapter.
     */
    private fun onAccountListChanged(list: List<MyAccountsItem>) {
        handler.post {
            createOrUpdateAdapter(list)
        }
        // A deferred chooser request from handle() is replayed here only once deposits are
        // allowed; otherwise deepLinkPending stays set until a later emission.
        if (deepLinkPending && viewModel.canDeposit()) {
            handleCreateAccountChooser(OpenCreateAccountChooseAccountType(NavSource.DEEPLINK))
            deepLinkPending = false
        }
        accountsLoaded = true
        // Ends the pull-to-refresh spinner as soon as data arrives, before the 6000 ms fallback
        // set in onRefreshRequested.
        binding.swipeRefresh.isRefreshing = false
    }

    private fun createOrUpdateAdapter(list: List<MyAccountsItem>) {
       updateAccountList(list)
    }

    /**
     * Reports the outcome of a demo reset as an in-app message and requires the host to be a
     * MainActivity, because the cast throws otherwise. Null and any other status show nothing. For
     * that reason onDestroyView resets the live data to null, so the observer of a recreated view
     * does not replay the last message.
     */
    private fun onRestStatusChanged(status: RestResult.RestStatus?) {
        when (status) {
            RestResult.RestStatus.SUCCESS ->
                (requireActivity() as MainActivity).internalNotificationHelper.enqueueTextMessage(
                    msg = app.localizationManager.getText(R.string.I10)
                )

            RestResult.RestStatus.ERROR,
            RestResult.RestStatus.EMPTY ->
                (requireActivity() as MainActivity).internalNotificationHelper.enqueueTextMessage(
                    msg = app.localizationManager.getText(R.string.G10)
                )

            else -> {
                /* Do nothing */
            }
        }
    }

    /**
     * Does nothing when the host activity is not a LogoLoaderManager.
     */
    private fun onLoaderVisibilityChanged(it: Boolean) {
        (activity as? LogoLoaderManager)?.changeLoaderState(it)
    }

    //  *************************************** ADAPTER HANDLERS ************************************
    private fun onAccountTaskClicked(item: AccountTaskModel) {
        // An activated task navigates straight to its action. Any other task is activated through
        // the view model first, and navigation happens only in the completion callback.
        if (item.activated) navAssistant.navigate(item.action)
        else viewModel.submitActivate(
            id = item.id.toString(),
            type = item.activatedType
        ) { onAccountActivated(item) }
    }

    private fun onAccountActivated(item: AccountTaskModel) {
        // Marks the model activated so that a later click on it skips the activation request.
        item.activated = true
        navAssistant.navigate(item.action)
    }

    /**
     * This and the next two handlers only forward adapter input to the view model.
     */
    private fun onItemPositionClicked(position: Int) {
        viewModel.toggleExpand(position)
    }

    private fun onSwitchToggled(checked: Boolean) {
        viewModel.setChartVisible(checked)
    }

    private fun onTimeRangeSelected(range: TimeRange) {
        viewModel.setTimeRange(range)
    }

    /**
     * Refreshes the data and schedules a fallback that stops the spinner after 6000 ms even when
     * no new list arrives; onAccountListChanged stops it sooner when data comes back.
     */
    private fun onRefreshRequested(binding: FragmentMyAccountsBinding) {
        viewModel.updateAccountsData()
        ThreadUtils.runOnUiThreadDelayed({ stopRefreshing(binding) }, 6000)
    }

    /**
     * Shows progress, records the chosen account, and stores the id and completion callback on
     * switchAccountCallback before asking the view model to switch. When accountType is null, the
     * run block hides the progress again and its return leaves this whole method, so switchAccount
     * is never called while the fields set above keep their values. A null accountId is passed as
     * an empty string.
     */
    private fun handleSwitchAccountConfirmed(action: SwitchAccount) {
        viewModel.progressLiveData.updateValue(true)
        action.accountId?.let { viewModel.selectSwitchAccount(it) }
        switchAccountCallback.selectAccountId = action.accountId
        // The unchecked cast treats onSwitchComplete as a no-argument function or null; the
        // SwitchPlatform branch of handle() stores it the same way.
        @Suppress("UNCHECKED_CAST")
        switchAccountCallback.onSwitchComplete = action.onSwitchComplete as (() -> Unit)?
        viewModel.switchAccount(action.accountId.orEmpty(), action.accountType ?: run {
            viewModel.progressLiveData.updateValue(false)
            return
        })
    }

    /**
     * Fallback passed to startVerificationDefaults for "POI"; it opens the document upload screen
     * with a fixed argument string.
     */
    private fun navigateToPoiUpload() {
        findNavController().tryNavigate(
            MyAccountsFragmentDirections.actionToUploadDocument("upload_id_document")
        )
    }

    /**
     * Fallback passed to startVerificationDefaults for "POR"; it opens the address verification
     * screen.
     */
    private fun navigateToPorUpload() {
        findNavController().tryNavigate(
            MyAccountsFragmentDirections.actionToAddressVerification()
        )
    }

    //  **************************************** HELPERS ********************************************
    private fun initObservers() {
        // Every observer is bound to viewLifecycleOwner, so it is removed with the view and added
        // again when onBindingCreated runs for a new view.
        with(viewModel) {
            observeInFragment(accountRepository.accountsFlow(this)) {
                onAccountsResponse(it)
            }
            trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
            // errorData and result are the two possible ends of the switch started in
            // handleSwitchAccountConfirmed, and each one leads into onSwitchAccountResult.
            accountsDataManager.errorData.observe(
                viewLifecycleOwner,
                EventObserver { onSwitchAccountError(it) }
            )
            accountsDataManager.result.observe(
                viewLifecycleOwner,
                EventObserver {
                    onSwitchAccountSuccess(it)
                }
            )
            accountsLoadingLiveData.observe(viewLifecycleOwner) { onLoaderItemChanged(it) }
            // Every new item list goes through onAccountListChanged, which feeds the throttled
            // adapter update.
            myAccountsItems.observe(viewLifecycleOwner) { onAccountListChanged(it) }
            // Demo reset outcomes are reported by onRestStatusChanged.
            resetDemoResultLiveData.observe(viewLifecycleOwner, ::onRestStatusChanged)
            progress.observe(viewLifecycleOwner) { onLoaderVisibilityChanged(it) }
            // fetchCustomerUserData runs each time the view reaches RESUMED. repeatOnLifecycle
            // cancels the block when the view drops below RESUMED and starts it again on the next
            // resume.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.fetchCustomerUserData()
                }
            }
        }
    }

    /**
     * Used by the delayed fallback and works on the binding captured when the refresh began.
     */
    private fun stopRefreshing(binding: FragmentMyAccountsBinding) {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Records the click, then navigates to the create-account screen and passes along the
     * request's source, for example DEEPLINK when the request is replayed from
     * onAccountListChanged.
     */
    private fun handleCreateAccountChooser(navAction: OpenCreateAccountChooseAccountType): NavResult {
        viewModel.onCreateAccountClick()
        return navigate(
            MyAccountsFragmentDirections.actionToCreateAccount(),
            navAction.source,
            false
        )
    }

    /**
     * Tracks the platform name, calls viewModel.emitEvent() when dismissDialogRequired is set, and
     * opens navAction.url with ACTION_VIEW in a new task. When no installed app handles the URL,
     * the ActivityNotFoundException is caught and the result of opening the platform's download
     * URL in the browser is returned. Any other exception is also caught and, like success or a
     * null activity, ends in FINISH.
     */
    private fun handleOpenMetaTrader(navAction: OpenMetaTrader): NavResult {
        baseAnalyticsManager.trackEvent(OpenMTAppEvent(navAction.tradePlatformTypeEnum.name))
        if (navAction.dismissDialogRequired) viewModel.emitEvent()
        try {
            Intent(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.parse(navAction.url)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.also { activity?.startActivity(it) }
        } catch (e: Exception) {
            if (e is ActivityNotFoundException) {
                return handle(OpenExternalBrowser(viewModel.getPlatformDownloadUrl(navAction.tradePlatformTypeEnum)))
            }
        }

        return NavResult.FINISH
    }

    /**
     * Reuses a SwitchAccountsBottomDialog already registered under the tag, or creates one. Guest
     * sessions get CANCEL and no dialog. The dialog is shown and FINISH returned only while its
     * Dialog has not been created; a dialog that is already showing yields CANCEL, so a second
     * copy is not added.
     */
    private fun handleSwitchAccounts(): NavResult {
        val childFm = childFragmentManager
        val dialogFragment = childFm.findFragmentByTag("switch_accounts_tag")
        val dialog = (dialogFragment as? SwitchAccountsBottomDialog) ?: SwitchAccountsBottomDialog()

        // The guest check reads the application from the primary navigation fragment's context.
        // When there is no such fragment, the comparison with true is false and the dialog is
        // shown.
        if ((childFm.primaryNavigationFragment?.context?.applicationContext as? CosmosApplication)
                ?.isGuestSession() == true
        )
            return NavResult.CANCEL

        val args = Bundle().apply {
            // The tag is also passed as an argument; it is the same string that
            // getDialogController maps to a controller, and PARAMS_ARG is explicitly null.
            putString("TAG_ARG", "switch_accounts_tag")
            putSerializable("PARAMS_ARG", null)
        }
        dialog.apply { arguments = args }
        return if (dialog.dialog == null) {
            dialog.show(childFm, "switch_accounts_tag")
            NavResult.FINISH
        } else NavResult.CANCEL
    }

    // Asks to switch the trading platform before a deposit or withdrawal
    private fun showSwitchPlatformConfirmation(descriptionRes: Int): NavResult {
        // The positive button carries a SwitchPlatform action, which handle() passes to
        // viewModel.switchPlatform. The caller picks the description: o1 for deposit and p1 for
        // withdrawal.
        val switchPlatformDto = ConfirmationDialogDto(
            titleRes = R.string.q,
            descriptionRes = descriptionRes,
            positiveButtonRes = R.string.Qc,
            negativeButtonRes = R.string.rH,
            positiveResultAction = SwitchPlatform()
        )
        val childFm = childFragmentManager
        val dialogFragment = childFm.findFragmentByTag("CONFIRMATION_BOTTOM_DIALOG_TAG")
        val dialog = (dialogFragment as? ConfirmationBottomDialog) ?: ConfirmationBottomDialog()
        // Follows the same guest and already-showing rules as handleSwitchAccounts, but under the
        // confirmation tag shared with the SwitchAccount and OpenDeposit branches, so only one of
        // these confirmations can be showing at a time.
        if ((childFm.primaryNavigationFragment?.context?.applicationContext as? CosmosApplication)
                ?.isGuestSession() == true
        )
            return NavResult.CANCEL

        val args = Bundle().apply {
            putString("TAG_ARG", "CONFIRMATION_BOTTOM_DIALOG_TAG")
            putSerializable("PARAMS_ARG", switchPlatformDto)
        }
        dialog.apply { arguments = args }
        return if (dialog.dialog == null) {
            dialog.show(childFm, "CONFIRMATION_BOTTOM_DIALOG_TAG")
            NavResult.FINISH
        } else NavResult.CANCEL
    }

    /**
     * Success calls confirmPendingSwitch and failure calls applyPendingSwitch. Either way the
     * account data is reloaded and the progress shown by handleSwitchAccountConfirmed is cleared.
     */
    private fun onSwitchAccountResult(isSuccess: Boolean) {
        if (isSuccess) viewModel.confirmPendingSwitch()
        else viewModel.applyPendingSwitch()

        viewModel.updateAccountsData()
        viewModel.progressLiveData.updateValue(false)
    }

    /**
     * Throttle state for updateAccountList: the time of the last immediate submit, the scheduled
     * submit job, and the newest list not yet submitted.
     */
    private var lastUpdateTime = 0L
    private var updateJob: Job? = null
    private val updateDelayMillis = 200L
    private var pendingData: List<MyAccountsItem>? = null

    /**
     * Submits directly when at least 200 ms have passed since the last immediate submit. Sooner
     * calls replace any scheduled submit with one that runs 200 ms later and carries the newest
     * list. Example: a submit at t=1000 sets lastUpdateTime; lists at 1150 and 1180 both fall
     * inside the window, and the second cancels the first's job, so the 1180 list is submitted
     * near 1380. The delayed path leaves lastUpdateTime at 1000, so a call at 1250 submits at once
     * and clears pendingData, and the job then skips.
     */
    private fun updateAccountList(newData: List<MyAccountsItem>) {
        val currentTime = System.currentTimeMillis()

        // Store the latest data
        pendingData = newData

        if (currentTime - lastUpdateTime >= updateDelayMillis) {
            // Update immediately if enough time has passed
            lastUpdateTime = currentTime
            adapter?.submitList(newData)
            pendingData = null
        } else {
            // Cancel any existing update job
            updateJob?.cancel()

            // Schedule a new update
            updateJob = CoroutineScope(Dispatchers.Main).launch {
                delay(updateDelayMillis)

                // Skip if the data was already submitted
                if (pendingData != null) {
                    adapter?.submitList(newData)
                    pendingData = null
                }
            }
        }
    }

    //  ************************************** OVERRIDE METHODS *************************************
    override fun onBindingCreated(binding: FragmentMyAccountsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The adapter's callbacks send task clicks, row expansion, chart visibility and time range
        // changes back through the handlers above.
        adapter = MyAccountsAdapter(
            this,
            lifecycleOwner,
            onTaskClick = { onAccountTaskClicked(it) },
            onExpandClick = { onItemPositionClicked(it) },
            onChartExpanded = { onSwitchToggled(it) },
            onTimeRangeChanged ={ onTimeRangeSelected(it)},
        )
        binding.recyclerView.apply {
            // With no item animator, list replacements from submitList appear without change
            // animations.
            itemAnimator = null
            adapter = this@MyAccountsFragment.adapter
        }
        binding.swipeRefresh.apply {
            setColorSchemeColors(
                ContextCompat.getColor(requireActivity(), R.color.a)
            )
            setOnRefreshListener { onRefreshRequested(binding) }
        }
        // Observers start after the adapter is attached to the RecyclerView, so the first list
        // emission has an adapter to submit to.
        observeErrorFlow()
        initObservers()
    }

    override val layoutId: Int get() = R.layout.H5

    /**
     * Central dispatch for every NavAction reaching this screen; action types not listed fall
     * through to the base class. The deferred create-account chooser returns CONTINUE, and
     * ResetDemo returns CANCEL even though it starts the reset.
     */
    override fun handle(action: NavAction): NavResult {
        return when (action) {
            is OpenReports -> navigate(
                direction = MyAccountsFragmentDirections.actionToReports(action.title)
            )

            is OpenMyAccountChart -> {
                // The chart dialog is shown only when the account list has a value; FINISH is
                // returned either way.
                viewModel.accountsListLiveData.value?.let {
                    MyAccountChartDialog.show(
                        this,
                        it
                    )
                }
                NavResult.FINISH
            }
            is OpenTermsOfBonusDialog -> {
                TermsOfBonusDialog.show(this)
                NavResult.FINISH
            }
            is SwitchAccount -> {
                // Fills the description with the account id in upper case, so an id "ab12" becomes
                // "AB12"; with no id the text is empty.
                val emulateAllPositionCloseStr = action.accountId?.let {
                    localizationManager.getText(R.string.u90, it.uppercase())
                }.orEmpty()
                val switchAccountDto = ConfirmationDialogDto(
                    titleRes = R.string.MJ,
                    descriptionRes = if (app.isDemoAccount()) R.string.C90 else R.string.r90,
                    descriptionText = emulateAllPositionCloseStr,
                    positiveButtonRes = R.string.Tc,
                    negativeButtonRes = R.string.Lc,
                    positiveListener = {
                        handleSwitchAccountConfirmed(action)
                    }
                )
                val dialogFragment = this.childFragmentManager.findFragmentByTag(
                    "CONFIRMATION_BOTTOM_DIALOG_TAG"
                )
                val dialog =
                    (dialogFragment as? ConfirmationBottomDialog) ?: ConfirmationBottomDialog()
                val childFm = childFragmentManager
                // Unlike the other confirmation dialogs, a guest session or a dialog that is
                // already showing still yields FINISH here, with nothing shown.
                if (
                    (childFm.primaryNavigationFragment?.context?.applicationContext as? CosmosApplication)
                        ?.isGuestSession() != true
                ) {
                    val args = Bundle().apply {
                        putString("TAG_ARG", "CONFIRMATION_BOTTOM_DIALOG_TAG")
                        putSerializable("PARAMS_ARG", switchAccountDto)
                    }
                    dialog.apply { arguments = args }
                    if (dialog.dialog == null) {
                        dialog.show(childFm, "CONFIRMATION_BOTTOM_DIALOG_TAG")
                    }
                }
                NavResult.FINISH
            }
            is SwitchPlatform -> {
                // Stores the id and completion callback on switchAccountCallback, the same fields
                // that handleSwitchAccountConfirmed sets.
                viewModel.switchPlatform(action)
                switchAccountCallback.selectAccountId = action.accountId
                @Suppress("UNCHECKED_CAST")
                switchAccountCallback.onSwitchComplete = action.onSwitchComplete as (() -> Unit)?
                NavResult.FINISH
            }

            is OpenExternalBrowser -> {
                (requireActivity() as? MainActivity)?.openExternalLink(action.url) ?: NavResult.CANCEL
            }

            is OpenCreateAccount -> {
                viewModel.onCreateAccountClick()
                navigate(MyAccountsFragmentDirections.actionToCreateAccount())
            }

            is OpenCreateAccountChooseAccountType -> {
                // There are three outcomes. When deposits are allowed, the chooser opens now. When
                // the list has loaded but deposits are not allowed, the request is cancelled. When
                // the list has not loaded yet, deepLinkPending is set and CONTINUE is returned,
                // and onAccountListChanged later replays the request with a DEEPLINK source.
                if (viewModel.canDeposit()) {
                    handleCreateAccountChooser(action)
                } else {
                    if (accountsLoaded) NavResult.CANCEL
                    else {
                        deepLinkPending = true
                        NavResult.CONTINUE
                    }
                }
            }

            is OpenBonusList -> {
                // Navigates by raw destination id, with the account code as the only argument.
                findNavController().navigate(
                    R.id.W2,
                    bundleOf(
                        "accountCode" to action.accountCode
                    )
                )
                NavResult.FINISH
            }

            is OpenSwitchAccount -> {
                viewModel.onSwitchAccountClick()
                handleSwitchAccounts()
            }

            is OpenTransferFunds -> {
                viewModel.onTransferFundsClick()
                navigate(
                    direction = MyAccountsFragmentDirections.actionToTransferFunds(action.selectAccount)
                )
            }

            is OpenWithdrawal -> {
                // Demo accounts never reach the withdrawal screen; they get the switch-platform
                // confirmation instead.
                if (app.isDemoAccount()) showSwitchPlatformConfirmation(R.string.p1)
                else openWithdrawal(action, R.id.cE)
            }

            is OpenDeposit -> {
                if (app.isDemoAccount()) showSwitchPlatformConfirmation(R.string.o1)
                else {
                    // Without params, the view model decides and calls back into openDeposit,
                    // which records analytics first. With params, a confirmation dialog is built
                    // from them.
                    if (action.params == null) {
                        viewModel.navigate(action, ::openDeposit)
                    } else {
                        val dialogParams = action.params
                        val childFm = childFragmentManager
                        val dialogFragment = childFm.findFragmentByTag(
                            "CONFIRMATION_BOTTOM_DIALOG_TAG"
                        )
                        val dialog = (dialogFragment as? ConfirmationBottomDialog)
                            ?: ConfirmationBottomDialog()
                        // In a guest session the dialog is shown only when the params are a
                        // GuestDialogDto.
                        if (
                            (childFm.primaryNavigationFragment?.context?.applicationContext as? CosmosApplication)
                                ?.isGuestSession() == true
                            && dialogParams !is GuestDialogDto
                        )
                            return NavResult.CANCEL

                        val args = Bundle().apply {
                            putString("TAG_ARG", "CONFIRMATION_BOTTOM_DIALOG_TAG")
                            putSerializable("PARAMS_ARG", dialogParams)
                        }
                        dialog.apply { arguments = args }
                        if (dialog.dialog == null) {
                            dialog.show(childFm, "CONFIRMATION_BOTTOM_DIALOG_TAG")
                            NavResult.FINISH
                        } else {
                            NavResult.CANCEL
                        }
                    }
                }
            }
            is OpenVerificationCenter -> {
                baseAnalyticsManager.trackEvent(AccountMenuItemClickEvent(clickOn = AccountMenu.VERIFICATION_CENTER.value))
                // "POI" and "POR" start the verification SDK, each with a fallback navigation to
                // the matching upload screen. Any other value opens one of two verification
                // screens, chosen by isUiFeatureEnabled.
                when (action.action) {
                    "POI" -> {
                        sumsubSdkViewModel.startVerificationDefaults(
                            activity,
                            "POI"
                        ) { navigateToPoiUpload() }
                    }

                    "POR" -> {
                        sumsubSdkViewModel.startVerificationDefaults(
                            activity,
                            "POR"
                        ) { navigateToPorUpload() }
                    }

                    else -> {
                        navigate(
                            when (viewModel.isUiFeatureEnabled()) {
                                true -> {
                                    MyAccountsFragmentDirections.actionToVerificationCenter()
                                }

                                else -> MyAccountsFragmentDirections.actionToAccountVerification()
                            }
                        )
                    }
                }
            }

            is OpenCheckTransferWithdraw -> {
                // Event tags other than these two do nothing. FINISH is returned at once, while
                // the verification check goes on in the background coroutine.
                when(action.event) {
                    AccountMenuItemsEnum.TRANSFER.tag -> {
                        handleTransferClick(action.selectAccount)
                    }

                    AccountMenuItemsEnum.WITHDRAW_MANAGER.tag -> {
                        handleWithdrawalClick(action.selectAccount)
                    }
                }
                NavResult.FINISH
            }

            is ResetDemo -> {
                // The reset's outcome arrives later through resetDemoResultLiveData and
                // onRestStatusChanged.
                viewModel.resetDemoAccount()
                NavResult.CANCEL
            }

            is OpenInfoPopup -> {
                // Dismissing first keeps only one info popup on screen when anchors are tapped one
                // after another; the popup's title is empty.
                infoPopupManager.dismiss()
                infoPopupManager.show(
                    anchor = action.view,
                    title = "",
                    text = action.dto.descriptionText
                )
                NavResult.FINISH
            }

            is OpenMetaTrader -> {
                handleOpenMetaTrader(action)
            }

            is OpenCategory -> {
                switchTab(Tab.TRADE)
                // The result of the tab switch is reported as whatever the nav assistant
                // returned.
                navAssistant.navigate(action)
            }

            is OpenTrade -> {
                openTrade(action)
                NavResult.FINISH
            }

            else -> {
                super.handle(action)
            }
        }
    }

    /**
     * Only the switch-accounts tag gets a controller. Its view state and state editor are the view
     * model itself, cast when the providers are called, and its nav actions come back to this
     * fragment's handle(). Every other tag, including the confirmation tag, gets null.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? {
        return when (tag) {
            "switch_accounts_tag" -> {
                CosmosDialogController<SwitchAccountViewState, SwitchAccountStateEditor, DialogEvent>(
                    viewStateProvider = { viewModel as SwitchAccountViewState },
                    stateEditorProvider = { viewModel as SwitchAccountStateEditor },
                    navActionHandler = this,
                )
            }
            else -> null
        }
    }

    /**
     * Releases the adapter, clears the reset result so the next view's observer does not replay
     * it, and drops posted adapter updates, all before the base class tears down the view.
     */
    override fun onDestroyView() {
        adapter = null
        viewModel.resetDemoResultLiveData.value = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        cosmosFeaturesPerformer = null
    }

    /**
     * Sends two analytics events before the base deposit handling; it is the callback passed to
     * viewModel.navigate in the OpenDeposit branch.
     */
    override fun openDeposit(action: OpenDeposit): NavResult {
        baseAnalyticsManager.trackEvent(MyAccountsAddFundsClickEvent)
        app.vendorFactory.analyticsManager.sendAppsFlyerScreenEvent(
            FullStoryActions.ACCOUNT_TAB_MY_ACCOUNTS_ADD_FUNDS_CLICKED.actionName,
            ""
        )
        return super.openDeposit(action)
    }

    /**
     * Adds a single history image button to the end section of the toolbar.
     */
    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
        ImageButton(
            ImageButtonType.HISTORY,
            ReportButtonDefaults(),
            section = ToolbarSection.END
        )
    )

}
