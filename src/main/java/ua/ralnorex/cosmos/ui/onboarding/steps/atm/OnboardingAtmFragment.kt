/*
 * Drives the onboarding deposit-amount screen. It binds the view model to a three-column grid of
 * amount options and turns view-model events into navigation: opening a deposit URL, or starting
 * identity verification and then moving to document upload. Request progress and Sumsub loading
 * are mirrored onto loading indicators, and deposit limits from the amounts response are cached so
 * validation errors can name the minimum or maximum. A global-layout listener and the app keyboard
 * listener are registered in setupObservers, the layout listener is re-attached in onStart and
 * detached in onStop, and the keyboard listener is removed in onDestroyView.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.atm

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.misc.KeyboardGlobalLayoutListener
import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsResponse
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboardingAtmBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.LoadingAction
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenSafechargeResult
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubSdkViewModel
import ua.ralnorex.cosmos.ui.custom.GridSpaceItemDecoration
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.onboarding.popFragmentToOnboardingStart
import ua.ralnorex.cosmos.ui.onboarding.steps.atm.extention.updateErrorPopup
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingFragment
import ua.ralnorex.cosmos.ui.result.safecharge.SafechargeResultEnum
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.utils.logWarn
import ua.gartevan.cosmos.utils.observeInFragment

internal class OnboardingAtmFragment : BaseOnboardingFragment<OnboardingAtmBinding, OnboardingAtmViewModel>(
    R.layout.Pc
), DXMarketApplication.KeyboardListener {

    private val sumsubSdkViewModel by inject<SumsubSdkViewModel>()
    private val atmViewModel by viewModel<OnboardingAtmViewModel>()
    private val args by navArgs<OnboardingAtmFragmentArgs>()
    /**
     * Stays null until setupObservers runs, and onStart skips re-attaching while it is null.
     */
    private var keyboardListener: KeyboardGlobalLayoutListener? = null


    /**
     * Holds the latest non-null amounts response; error messages are built only once this is set.
     */
    private var depositAmounts: DepositAmountsResponse? = null

    override fun onBindingCreated(binding: OnboardingAtmBinding, savedInstanceState: Bundle?) {
        // Runs before the view model is assigned to the binding, so inProgress already reflects
        // the navigation argument.
        initViewModelState()
        binding.viewModel = atmViewModel
        val atmSelectAmountAdapter = AtmSelectAmountAdapter()

        binding.recyclerView.run {
            val columns = 3
            layoutManager = GridLayoutManager(requireContext(), columns, GridLayoutManager.VERTICAL, false)
            adapter = atmSelectAmountAdapter
            addItemDecoration(
                GridSpaceItemDecoration(
                    columnCount = columns,
                    verticalSpace = resources.getDimension(R.dimen.w).toInt(),
                    includeEdge = false
                )
            )
        }
        atmViewModel.amountOptions.observe(viewLifecycleOwner) { atmSelectAmountAdapter.setItems(it) }

        atmViewModel.depositUrlEvent.observe(viewLifecycleOwner, ::onDepositUrlEvent)
        // Each emission of depositLaterFlow dismisses the info popup and starts identity
        // verification.
        observeInFragment(atmViewModel.depositLaterFlow, ::onSumsubRequested)

        sumsubSdkViewModel.loadingLiveData.observe(viewLifecycleOwner, ::onLoadingAction)
        atmViewModel.amountsLiveData.observe(viewLifecycleOwner, ::onDepositAmountsLoaded)
        atmViewModel.requestInProgress.observe(viewLifecycleOwner) { onProgressChanged(binding, it) }
        // Runs last because it reads binding and attaches the keyboard and layout listeners.
        setupObservers()
    }

    override fun createViewModel() = atmViewModel

    /**
     * A Safecharge error result navigates up to the previous destination, any other result pops
     * back to onboarding start, and all other actions use the base handling.
     */
    override fun handleNavAction(navAction: NavAction) {
        if (navAction is OpenSafechargeResult) {
            if (navAction.result == SafechargeResultEnum.ERROR.result) {
                findNavController().navigateUp()
            } else {
                popFragmentToOnboardingStart()
            }
        } else {
            super.handleNavAction(navAction)
        }
    }

    /**
     * The URL is consumed only once; an empty URL triggers no navigation.
     */
    private fun onDepositUrlEvent(event: Event<String?>) {
        event.getContentIfNotHandled()?.let { url ->
            logWarn("fifi OnboardingAtmFragment openDepositByUrl=$url")
            if (url.isNotEmpty()) {
                findNavController().navigate(
                    OnboardingAtmFragmentDirections.toOpenSafecharge(url)
                )
            }
        }
        // Runs for every event, including already-handled ones, so the request progress indicator
        // is always cleared.
        atmViewModel.requestInProgress.value = false
    }

    private fun onSumsubRequested(unit: Unit) {
        dismissInfoPopup()
        startIdentityVerification(activity)
    }

    private fun onLoadingAction(value: LoadingAction) {
        bindingOrNull?.let {
            maskLoadingHelper.setLoading(value.loading, it.loadingText)
        }
    }

    private fun onDepositAmountsLoaded(response: DepositAmountsResponse?) {
        // A null response leaves the previously cached amounts in place.
        response?.let { depositAmounts = it }
    }

    private fun onProgressChanged(binding: OnboardingAtmBinding, isInProgress: Boolean) {
        maskLoadingHelper.setLoading(isInProgress, binding.loadingButton)
    }


    private fun initViewModelState(){
        // Seeds inProgress, which is separate from requestInProgress, from the isDeposit argument.
        atmViewModel.inProgress.value = args.isDeposit
    }

    private fun setupObservers() {
        // The same listener is re-added in onStart, which removes it first so it is never
        // registered twice.
        keyboardListener =  KeyboardGlobalLayoutListener(context,binding.root).also { listener  ->  binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener) }
        app.addKeyboardListener(this)

        atmViewModel.selectedAmount.observe(viewLifecycleOwner) {
            // After an amount is selected, the cursor is moved to the end of the input text.
            binding.inputEditText.text?.let { text ->
                binding.inputEditText.setSelection(text.length)
            }
        }

        // Errors that arrive before depositAmounts is cached are dropped; a null error passes a
        // null message to updateErrorPopup.
        atmViewModel.amountInput.error.observe(viewLifecycleOwner) { res ->
            depositAmounts?.apply {
                // The minimum-amount message gets the minimum, any other message the maximum
                val message = res?.let {
                    // For example, with minAmount 10 and maxAmount 5000, the LN string is filled
                    // with "10" and any other string with "5000".
                    localizationManager.getText(it, (if (it == R.string.LN) this.minAmount else this.maxAmount).toString())
                }
                binding.inputEditText.updateErrorPopup(lifecycle, binding.titleText, res, localizationManager, message)
            }
        }
    }

    private fun startIdentityVerification(activity: FragmentActivity?) {
        activity?.let {
            // Verification runs at the "POI" level, and its completion callback opens document
            // upload.
            sumsubSdkViewModel.startVerification(it, "POI", true) {
                navigateToUploadDocument()
            }
        }
    }

    private fun navigateToUploadDocument() {
        findNavController().navigate(
            OnboardingAtmFragmentDirections.toUploadDocs(
                "upload_id_document",
                true
            )
        )
        // Runs after the navigate call, popping the back stack to the onboarding start.
        popFragmentToOnboardingStart()
    }

    private fun dismissInfoPopup() {
        (binding.titleText.tag as? InfoPopupManager)?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addKeyboardListener in setupObservers.
        app.removeKeyboardListener(this)
    }

    override fun onKeyboardStateChanged(isOpened: Boolean, keyboardHeight: Int) {
        // Keeps the current error, clears it, and re-posts it 200 ms later on the main thread; the
        // coroutine is tied to the view model's scope rather than the view.
        val value =   atmViewModel.amountInput.error.value
        atmViewModel.amountInput.error.postValue(null)
        atmViewModel.viewModelScope.launch(Dispatchers.IO) {
            delay(200)
            withContext(Dispatchers.Main) {
                atmViewModel.amountInput.error.postValue(value)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // If setupObservers has not run yet, there is nothing to attach.
        val listener = keyboardListener ?: return
        bindingOrNull?.root?.viewTreeObserver?.run {
            removeOnGlobalLayoutListener(listener)
            addOnGlobalLayoutListener(listener)
        }
    }

    override fun onStop() {
        super.onStop()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }
}
