/*
 * Shows a bottom sheet about insufficient funds and offers three ways out: close it, go to
 * deposit, or reset the demo account. onViewCreated reads the serialized params and builds the
 * view model from their required margin. It then wires the views, the loading button and the
 * observers, in that order. The demo reset goes through the view model, and its loading flag and
 * result come back as LiveData. The result either dismisses the sheet with a success notice or
 * keeps it open and shows an error notice.
 */
package ua.ralnorex.cosmos.ui.trade.bottomsheet.insufficentfunds

import ua.gartevan.cosmos.request.RequestParams
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BottomSheetInsufficientFundsBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.core.action.navigation.NavSource
import ua.ralnorex.cosmos.core.action.navigation.OpenDepositAndRegistration
import ua.ralnorex.cosmos.core.dialog.bottom.BindingBottomDialog
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.loading.MaskLoadingHelper
import ua.ralnorex.cosmos.ui.myaccounts.MyAccountsViewModel
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubSdkViewModel
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.utils.observeInFragment
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class InsufficientFundsBottomDialog : BindingBottomDialog<BottomSheetInsufficientFundsBinding>() {

    override val layoutId: Int get() = R.layout.B0

    override fun isEnableDefaultBg(): Boolean = false

    private var params: InsufficientFundsDialogParams? = null
    /**
     * Assigned in onViewCreated before setupLoadingState and initObservers run; reading it earlier
     * throws.
     */
    lateinit var insufficientFundsViewModel: InsufficientFundsDialogViewModel

    private val localizationManager: LocalizationManager by inject()

    private val navAssistant: NavAssistant by inject()
    private val myAccountsViewModel: MyAccountsViewModel by viewModel()
    private val sumsubSdkViewModel by inject<SumsubSdkViewModel>()
    protected val maskLoadingHelper: MaskLoadingHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog itself is created.
        setStyle(STYLE_NORMAL, R.style.i)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the sheet closes at once, so the view model is never created and no
        // setup step runs.
        if (arguments == null) {
            this.dismissAllowingStateLoss()
            return
        }

        // A missing or mistyped value gives null here, and the view model then gets a required
        // margin of 0.
        params = requireArguments().getSerializable(PARAMS_ARG) as? InsufficientFundsDialogParams
        // The view model receives the required margin (or 0) as its definition parameter.
        insufficientFundsViewModel = getViewModel { parametersOf(params?.requiredMargin ?: 0) }

        initViews()
        setupLoadingState()
        initObservers()
    }

    override fun setupEdge(view: View) {
        super.setupEdge(view)

    }

    private fun initViews(){
        binding?.subtitleText?.text = localizationManager.getText(R.string.tC)

        binding?.actionButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The sheet is dismissed before navigating, so it does not stay over the deposit screen.
        binding?.buttonComponent?.root?.setOnSingleClickListener {

            dismissAllowingStateLoss()
            navAssistant.navigate(
                OpenDepositAndRegistration(NavSource.DIRECT, verifyMoney = true)
            )
        }

    }

    private fun setupLoadingState() {
        // The observer is bound to the view lifecycle and stops once the view is destroyed.
        insufficientFundsViewModel.getLoading().observe(viewLifecycleOwner) { isLoading ->

            binding?.loadingButton?.also { loadingView ->

                maskLoadingHelper.setLoading(
                    loading = isLoading,
                    tickButton = loadingView,
                )
            }
        }

        // The button label inserts the view model's formatted limit into the localized text.
        binding?.loadingButton?.also { loadingButton ->

            loadingButton.showingText = localizationManager.getText(R.string.G0, insufficientFundsViewModel.getFormattedLimit())
        }

        // Only this button starts resetDemoAccount, and it is hidden when no reset is available;
        // the outcome arrives through getResetResult in initObservers.
        binding?.loadingButton?.isVisible = insufficientFundsViewModel.isResetDemoAvailable()
        binding?.loadingButton?.setOnSingleClickListener {

            insufficientFundsViewModel.resetDemoAccount()
        }
    }

    private fun initObservers() {

        with(myAccountsViewModel) {
            // A response that is not AccountsResponseTO sets realtimeAccounts to null, and the
            // merged list is then built from the account details alone.
            this@InsufficientFundsBottomDialog.observeInFragment(accountRepository.observeAccounts(RequestParams(this))) { response ->
                realtimeAccounts = (response as? AccountsResponseTO)?.accounts

                val accountListResponse = tradingAccountsManager.getAccountDetails()
                updateAccountsList(
                    accountsList = accountListResponse?.accounts,
                    accountsRealtime = realtimeAccounts
                )
            }
        }

        insufficientFundsViewModel.message.observe(viewLifecycleOwner){

            binding?.messageText?.text = it
        }

        // The host activity must be a MainActivity, otherwise the cast throws. SUCCESS closes the
        // sheet and queues a success notice. ERROR and EMPTY queue an error notice and keep the
        // sheet open. Any other status is ignored.
        insufficientFundsViewModel.getResetResult().observe(viewLifecycleOwner){

            when (it) {

                RestResult.RestStatus.SUCCESS -> {

                    dismissAllowingStateLoss()
                    (requireActivity() as MainActivity).internalNotificationHelper.enqueueTextMessage(msg =
                        localizationManager.getText(R.string.I10)
                    )
                }

                RestResult.RestStatus.ERROR, RestResult.RestStatus.EMPTY -> {

                    (requireActivity() as MainActivity).internalNotificationHelper.enqueueTextMessage(msg =
                        localizationManager.getText(R.string.G10)
                    )
                }

                else   -> {}
            }
        }

    }


    companion object{

        /**
         * The arguments key that holds the serialized params.
         */
        private const val PARAMS_ARG = "PARAMS_ARG"
    }

}
