/*
 * Shows the screen for a failed deposit: it either counts down and retries the deposit on its own,
 * or shows a reason for the failure with other payment methods to try. onViewCreated calls
 * setupViews and then loadData. loadData asks PaymentResultViewModel for the order's status, and
 * the flows watched in bindViewModel then steer the screen to the success or pending screen, the
 * retry countdown, the error details or a redirect. showErrorCode stores errorCode and asks for
 * suggested methods, and onFailedPaymentResponse reads errorCode when it draws them. Choosing a
 * method writes pending-switch fields on the nav-graph-scoped CashierShareViewModel, then pops
 * back to the cashier screen.
 */
package ua.ralnorex.cosmos.ui.payment.result

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentDepositFailedBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.ui.payment.data.RetentionResp
import ua.ralnorex.cosmos.ui.payment.CashierShareViewModel
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentCommonFragment
import ua.ralnorex.cosmos.ui.payment.buildMethodUniqueId
import ua.ralnorex.cosmos.ui.payment.createPaymentViewModelFactory
import ua.ralnorex.cosmos.ui.payment.data.FailedPaymentMethodResponse
import ua.ralnorex.cosmos.ui.payment.data.PaymentMethodItem
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallResponse2
import ua.ralnorex.cosmos.ui.payment.entity.CashierUI
import ua.ralnorex.cosmos.ui.payment.entity.MethodItem
import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem
import ua.gartevan.cosmos.utils.watchInViewLifecycle
import ua.gartevan.cosmos.utils.loadSvg
import ua.ralnorex.cosmos.ui.utils.tryNavigate

class DepositFailedFragment :
    BasePaymentCommonFragment<FragmentDepositFailedBinding, PaymentResultViewModel>(R.layout.fragment_deposit_failed) {
    /**
     * RETRY_DELAY_MS is added to the current time to set the auto-retry deadline,
     * COUNTDOWN_STEP_MS is the tick interval, and LOADING_ROTATION_DURATION is the time for one
     * full turn of the loading arrow.
     */
    private companion object {
        const val RETRY_DELAY_MS = 5_000L
        const val COUNTDOWN_STEP_MS = 1_000L
        const val LOADING_ROTATION_DURATION = 1_200L
    }

    private val args by navArgs<DepositFailedFragmentArgs>()
    private val resultViewModel by viewModel<PaymentResultViewModel>()
    /**
     * Scoped to the navigation graph R.id.d4, so requestDepositCallParam, savedUniqueId and the
     * pending-switch fields are shared with the other destinations in that graph.
     */
    private val cashierViewModel by navGraphViewModels<CashierShareViewModel>(R.id.d4) { createViewModelFactory() }
    private val suggestionAdapter by lazy { DepositFailedSuggestionAdapter(localizationManager) }

    /**
     * Set to null by cancelTimers; showErrorCode and onTransactionItem only cancel it.
     */
    private var countdownTimer: CountDownTimer? = null
    private var countdownAnimator: ObjectAnimator? = null
    private var loadingAnimator: ObjectAnimator? = null
    /**
     * Mirrors depositLiveData, so retryDeposit can drop a retry while a request is in flight.
     */
    private var isLoading = false
    /**
     * The last failure code, from showErrorCode or the auto-retry branch; onFailedPaymentResponse
     * hides the footer and chat icon when it is PLATFORM_GATEWAY_ERROR.
     */
    private var errorCode = ""

    /**
     * Cancels the countdown before the request, so onFinish cannot send a second retry, and hides
     * the countdown panel.
     */
    private fun retryDeposit(params: RequestDepositCallParam2) {
        if (isLoading) return
        cancelTimers()
        binding.actionsLayout.visibility = View.GONE
        resultViewModel.requestDeposit(params)
    }

    /**
     * The animator reference is kept; startCountdown replaces it whenever it is not running.
     */
    private fun cancelTimers() {
        countdownTimer?.cancel()
        countdownTimer = null
        countdownAnimator?.cancel()
    }

    /**
     * retryDelay is an absolute time in milliseconds, not a duration; if it has already passed,
     * only "0" is shown and no retry starts.
     */
    private fun startCountdown() {
        if ((resultViewModel.retryDelay - System.currentTimeMillis()) <= 0L) {
            binding.referenceTextView.text = "0"
            return
        }

        // A new spinner is built only when none is running, so repeated calls do not stack
        // animations on dividerView, which turns once every 3 s.
        if (countdownAnimator?.isRunning != true) {
            countdownAnimator = ObjectAnimator.ofFloat(binding.dividerView, "rotation", 0f, 360f).apply {
                duration = 3_000L
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
                start()
            }
        }

        // Any earlier timer is dropped first, so only one countdown can fire onFinish.
        countdownTimer?.cancel()
        // Each call counts the time left until retryDelay, ticking every COUNTDOWN_STEP_MS.
        val remainingMs = resultViewModel.retryDelay - System.currentTimeMillis()
        countdownTimer = object : CountDownTimer(remainingMs, COUNTDOWN_STEP_MS) {
            override fun onTick(millisUntilFinished: Long) {
                // The +1 rounds up: 4_999 ms left shows "5", and 999 ms left shows "1".
                val remainingSeconds = (millisUntilFinished / 1000).toInt() + 1
                binding.referenceTextView.text = remainingSeconds.toString()
            }

            // Retries with the parameters held in the shared view model; if they are null, the
            // spinner stops and nothing is sent.
            override fun onFinish() {
                countdownAnimator?.cancel()
                cashierViewModel.requestDepositCallParam?.let(::retryDeposit)
            }
        }.also {
            countdownAnimator?.start()
            it.start()
        }
    }

    /**
     * Hiding resets the arrow's rotation to 0, so the next show starts from upright.
     */
    private fun setLoadingIndicator(isVisible: Boolean) {
        binding.progressContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            // The loading animator is built once per view and reused on every later show.
            if (loadingAnimator == null) {
                loadingAnimator = ObjectAnimator.ofFloat(binding.arrowIconView, "rotation", 0f, 360f).apply {
                    duration = LOADING_ROTATION_DURATION
                    repeatCount = ObjectAnimator.INFINITE
                    interpolator = LinearInterpolator()
                }
            }
            loadingAnimator?.start()
        } else {
            loadingAnimator?.cancel()
            binding.arrowIconView.rotation = 0f
        }
    }

    /**
     * Returns "prefix suffix": the prefix has its own colour and the highlight font, the suffix
     * has its own colour and the body font, and the space between them has no style. For example,
     * "Try" plus "card" gives prefix spans 0..3 and suffix spans 4..8. A font span is skipped if
     * getFont returns null.
     */
    private fun buildColoredPair(
        prefix: CharSequence,
        prefixColorRes: Int,
        suffix: CharSequence,
        suffixColorRes: Int
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        var start = builder.length
        builder.append(prefix)
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), prefixColorRes)),
            start,
            builder.length,
            0
        )
        ResourcesCompat.getFont(requireContext(), R.font.highlight_font)?.let { typeface ->
            builder.setSpan(TypefaceSpan(typeface), start, builder.length, 0)
        }

        builder.append(" ")
        start = builder.length
        builder.append(suffix)
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), suffixColorRes)),
            start,
            builder.length,
            0
        )
        ResourcesCompat.getFont(requireContext(), R.font.body_font)?.let { typeface ->
            builder.setSpan(TypefaceSpan(typeface), start, builder.length, 0)
        }

        return builder
    }

    /**
     * With an empty orderId, the default error text is shown and failed methods are still fetched,
     * with the empty id. The retention message is asked for in both cases.
     */
    private fun loadData() {
        if (args.orderId.isNotEmpty()) {
            resultViewModel.initialize(args.orderId)
        } else {
            showErrorCode("")
        }
        resultViewModel.fetchRetentionMessage(args.orderId)
    }

    /**
     * Switches to the details panel, stops the countdown and stores the code before the text is
     * chosen. Only PLATFORM_GATEWAY_ERROR shows statusTitleView, which opens chat. Any unknown
     * code, including the empty string, gets the default text.
     */
    private fun showErrorCode(code: String) {
        binding.detailsLayout.visibility = View.VISIBLE
        binding.actionsLayout.visibility = View.GONE
        countdownTimer?.cancel()
        countdownAnimator?.cancel()
        errorCode = code
        when (code) {
            "PLATFORM_GATEWAY_ERROR" -> {
                binding.hintTextView.text = localizationManager.getText(R.string.deposit_failed_platform_gateway_error)
                binding.statusTitleView.visibility = View.VISIBLE
            }
            "BANK_REJECT_RISK_CONTROL" -> {
                binding.hintTextView.text = localizationManager.getText(R.string.deposit_failed_bank_reject_risk_control)
                binding.statusTitleView.visibility = View.GONE
            }
            "THREE_DS_VERIFICATION_FAILED" -> {
                binding.hintTextView.text = localizationManager.getText(R.string.deposit_failed_three_ds_verification_failed)
                binding.statusTitleView.visibility = View.GONE
            }
            "INSUFFICIENT_BALANCE" -> {
                binding.hintTextView.text = localizationManager.getText(R.string.deposit_failed_insufficient_balance)
                binding.statusTitleView.visibility = View.GONE
            }
            "USER_INPUT_FORMAT_ERROR" -> {
                binding.hintTextView.text = localizationManager.getText(R.string.deposit_failed_user_input_format_error)
                binding.statusTitleView.visibility = View.GONE
            }
            else -> {
                binding.hintTextView.text = localizationManager.getText(R.string.deposit_failed_default_error)
                binding.statusTitleView.visibility = View.GONE
            }
        }

        // The answer arrives on failedPaymentMethodFlow and is drawn by onFailedPaymentResponse;
        // savedUniqueId may have just been updated by onDepositResponse.
        resultViewModel.fetchFailedPaymentMethod(args.orderId, cashierViewModel.savedUniqueId)
    }

    override fun onBindingCreated(binding: FragmentDepositFailedBinding, savedInstanceState: Bundle?) {
        // canProceed is cleared before the view model is attached to the data binding.
        resultViewModel.canProceed = false
        binding.setViewModel(resultViewModel)
    }

    override fun createViewModel(): PaymentResultViewModel = resultViewModel

    /**
     * The back press, the close badge and the back icon all end up in observeViewModel.
     */
    override fun navigateCustomBack() {
        observeViewModel()
    }

    override fun bindViewModel(viewModel: PaymentResultViewModel) {
        super.bindViewModel(viewModel)

        viewModel.depositLiveData.observe(viewLifecycleOwner, ::onLoadingChanged)
        watchInViewLifecycle(viewModel.statusState, ::onTransactionStatus)
        watchInViewLifecycle(viewModel.failedFlow) { onTransactionItem(viewModel, it) }
        // The unchecked cast assumes resultLiveData2 only ever emits lists of RetentionResp.
        viewModel.resultLiveData2.observe(viewLifecycleOwner) { onItemsChanged(it as List<RetentionResp>) }
        watchInViewLifecycle(viewModel.failedPaymentMethodFlow, ::onFailedPaymentResponse)
        watchInViewLifecycle(viewModel.successFlow, ::onRedirectResponse)
        watchInViewLifecycle(viewModel.failureFlow, ::onDepositResponse)
        watchInViewLifecycle(viewModel.errorFlow, ::onErrorMessage)
    }

    private fun setupViews() {
        // Enables the back-press callback used by this screen, which calls navigateCustomBack.
        customBackPressCallback.isEnabled = true

        binding.apply {
            secondaryIconView.setOnClickListener(::onBackButtonClick)
            primaryIconView.setOnClickListener(::onChatClick)
            itemsList.setAdapter(suggestionAdapter)
            suggestionAdapter.setOnItemClickListener(::onPaymentMethodItemClick)

            // A two-tone hint: the first text is in the secondary colour and the second in the
            // primary colour.
            dateTextView.text = buildSpannedString {
                color(ContextCompat.getColor(requireContext(), R.color.text_secondary)) {
                    append(localizationManager.getText(R.string.deposit_failed_retry_hint_start))
                }
                append(" ")
                color(ContextCompat.getColor(requireContext(), R.color.text_primary)) {
                    append(localizationManager.getText(R.string.deposit_failed_retry_hint_end))
                }
            }

            badgeIconView.setOnClickListener(::onCloseClick)
            confirmButtonText.setOnClickListener(::onRetryClick)
            statusTitleView.setOnClickListener(::onSupportClick)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the adapter are set up before loadData, so they are ready when results arrive.
        setupViews()
        loadData()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return createPaymentViewModelFactory()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        this.isLoading = isLoading
        setLoadingIndicator(isLoading)
    }

    /**
     * A null item is ignored. Only the exact status "success" goes to the success screen, and any
     * other status goes to the pending screen.
     */
    private fun onTransactionStatus(item: TransactionStatusItem?) {
        item ?: return
        if (item.status == "success") {
            findNavController().tryNavigate(DepositFailedFragmentDirections.toDepositSuccess(item))
        } else {
            findNavController().tryNavigate(DepositFailedFragmentDirections.toDepositPending(item))
        }
    }

    private fun onTransactionItem(viewModel: PaymentResultViewModel, item: TransactionStatusItem) {
        // Soft-failed deposits of method type 6 are retried automatically after a countdown
        if (item.paymentMethodTypeId == 6 && item.softFailFlag && cashierViewModel.isNotSwitchMode) {
            binding.actionsLayout.visibility = View.VISIBLE
            binding.detailsLayout.visibility = View.GONE
            // The deadline lives on the view model and is reset only once it has passed, so a
            // countdown already running survives the view being rebuilt. With now = 10_000 and
            // retryDelay = 0, the deadline becomes 15_000 and the screen counts 5 to 1; with
            // retryDelay = 12_000 it is kept, giving about 2 s.
            if (viewModel.retryDelay <= System.currentTimeMillis()) {
                viewModel.retryDelay = System.currentTimeMillis() + RETRY_DELAY_MS
            }
            startCountdown()
            // This branch stores the code without calling showErrorCode, so no failed-method
            // suggestions are fetched.
            errorCode = item.code
        } else {
            binding.detailsLayout.visibility = View.VISIBLE
            binding.actionsLayout.visibility = View.GONE
            countdownTimer?.cancel()
            countdownAnimator?.cancel()
            showErrorCode(item.code)
        }
    }

    /**
     * The list is cleared and then refilled, so repeated emissions replace the options rather than
     * add to them.
     */
    private fun onItemsChanged(items: List<RetentionResp>) {
        options.clear()
        options.addAll(items)
    }

    private fun onFailedPaymentResponse(response: FailedPaymentMethodResponse?) {
        response ?: return

        binding.detailsLayout.visibility = View.VISIBLE
        binding.actionsLayout.visibility = View.GONE
        // Both views depend on errorCode, so this relies on showErrorCode having run for the
        // current failure.
        binding.footerLayout.visibility = if (errorCode != "PLATFORM_GATEWAY_ERROR") View.VISIBLE else View.GONE
        binding.primaryIconView.visibility = if (errorCode != "PLATFORM_GATEWAY_ERROR") View.VISIBLE else View.GONE
        // Type 1 highlights a default method, type 2 a jump to other methods and type 3 hides the
        // highlight block; any other type leaves that block unchanged.
        when (response.type) {
            1 -> onDefaultMethod(response)
            2 -> onJumpMethod(response)
            3 -> onNormalSuggestions()
        }
        binding.reasonTextView.text = localizationManager.getText(R.string.deposit_failed_more_methods_title)
        // A null list becomes an empty list, which clears the adapter.
        suggestionAdapter.submitList(response.failedPagePaymentMethodList ?: emptyList())
    }

    /**
     * Only the first default method is used. If there is none, the block still shows but gets no
     * icon, name or click listener.
     */
    private fun onDefaultMethod(response: FailedPaymentMethodResponse) {
        val method = response.failedPageDefaultPaymentMethodList?.firstOrNull()

        binding.secondaryTextView.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.VISIBLE
        binding.secondaryTextView.text = buildColoredPair(
            localizationManager.getText(R.string.deposit_failed_suggestion_title_start),
            R.color.text_primary,
            localizationManager.getText(R.string.deposit_failed_suggestion_title_end),
            R.color.text_secondary
        )

        if (method != null) {
            loadSvg(binding.statusIconView, method.iconLink, R.drawable.ic_payment_method_placeholder)
            // The label is looked up under "payment_method_" plus the raw name, for example
            // "payment_method_card", and falls back to the raw name.
            binding.amountTextView.text =
                localizationManager.getLocalizationMap()["payment_method_" + method.name] ?: method.name
            binding.contentLayout.setOnClickListener {
                onDefaultMethodClick(method, it)
            }
        }
    }

    /**
     * The icon and text here are fixed; the method only provides the click target.
     */
    private fun onJumpMethod(response: FailedPaymentMethodResponse) {
        val method = response.failedPageDefaultPaymentMethodList?.firstOrNull()

        binding.secondaryTextView.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.VISIBLE
        binding.secondaryTextView.text = buildColoredPair(
            localizationManager.getText(R.string.deposit_failed_suggestion_title_start),
            R.color.text_primary,
            localizationManager.getText(R.string.deposit_failed_suggestion_title_end),
            R.color.text_secondary
        )

        binding.statusIconView.setImageResource(R.drawable.ic_deposit_other_methods)
        binding.amountTextView.text = localizationManager.getText(R.string.deposit_failed_other_methods)
        if (method != null) {
            binding.contentLayout.setOnClickListener {
                onJumpMethodClick(method, it)
            }
        }
    }

    private fun onNormalSuggestions() {
        binding.secondaryTextView.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
    }

    /**
     * Does nothing without a current selection or an item. The back stack is popped to the current
     * method's screen, which stays open because inclusive is false, and the item is selected
     * there. The pending fields are written before the pop and before the selection.
     */
    private fun onPaymentMethodItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as PaymentMethodItem? ?: return
        cashierViewModel.selectedItemLiveData.value?.also { currentItem ->
            val uiType = currentItem.uiType
            val methodName = currentItem.methodName
            val fragmentId = CashierUI.getFragmentIdFor(uiType, methodName)
            // The id is built from the type and id, with an empty third part.
            val uniqueId = buildMethodUniqueId(item.paymentType.toString(), item.id.toString(), "")
            cashierViewModel.pendingSwitch = true
            cashierViewModel.videoPlaybackEnabled = true
            cashierViewModel.pendingUniqueId = uniqueId
            findNavController().popBackStack(fragmentId, false)
            cashierViewModel.selectMethodItem(uniqueId, item.paymentType.toString(), item.id.toString(), true, false)
        }
    }

    private fun onDefaultMethodClick(method: PaymentMethodItem, itemView: View) {
        cashierViewModel.selectedItemLiveData.value?.also { currentItem ->
            val uiType = currentItem.uiType
            val methodName = currentItem.methodName
            val fragmentId = CashierUI.getFragmentIdFor(uiType, methodName)
            val methodType = method.paymentType.toString()
            val methodId = method.id.toString()
            val uniqueId = buildMethodUniqueId(methodType, methodId, "")
            cashierViewModel.pendingSwitch = true
            cashierViewModel.videoPlaybackEnabled = true
            cashierViewModel.pendingUniqueId = uniqueId
            findNavController().popBackStack(fragmentId, false)
            cashierViewModel.selectMethodItem(uniqueId, methodType, methodId, true, false)
        }
    }

    /**
     * The pending id uses the jump type and id, but selectMethodItem gets the method's own type
     * and id, with the last flag set to true.
     */
    private fun onJumpMethodClick(method: PaymentMethodItem, itemView: View) {
        cashierViewModel.selectedItemLiveData.value?.also { currentItem ->
            val uiType = currentItem.uiType
            val methodName = currentItem.methodName
            val fragmentId = CashierUI.getFragmentIdFor(uiType, methodName)
            val methodType = method.paymentTypeForJump.toString()
            val methodId = method.idForJump.toString()
            val uniqueId = buildMethodUniqueId(methodType, methodId, "")
            cashierViewModel.pendingSwitch = true
            cashierViewModel.videoPlaybackEnabled = true
            cashierViewModel.pendingUniqueId = uniqueId
            findNavController().popBackStack(fragmentId, false)
            cashierViewModel.selectMethodItem(
                uniqueId,
                method.paymentType.toString(),
                method.id.toString(),
                true,
                true
            )
        }
    }

    /**
     * A response without a redirect URL is ignored; otherwise the URL and order id open the
     * redirect screen.
     */
    private fun onRedirectResponse(response: RequestDepositCallResponse2) {
        val redirectUrl = response.redirectUrl ?: return
        findNavController().tryNavigate(DepositFailedFragmentDirections.toOpenSafecharge(redirectUrl, response.orderId))
    }

    private fun onDepositResponse(response: RequestDepositCallResponse2) {
        // A non-empty traceNo is stored before showErrorCode runs, so the failed-method request
        // uses it.
        if (response.traceNo.isNullOrEmpty().not()) {
            cashierViewModel.savedUniqueId = response.traceNo
        }
        showErrorCode(response.code)
    }

    /**
     * Shows the message and the details panel, but does not fetch suggestions or change errorCode.
     */
    private fun onErrorMessage(message: String) {
        showMessage(ShowMessage(message = message))
        binding.detailsLayout.visibility = View.VISIBLE
        binding.actionsLayout.visibility = View.GONE
    }

    private fun onCloseClick(view: View) {
        observeViewModel()
    }

    /**
     * Takes the same path as the end of the countdown, so it is also ignored while loading or when
     * no parameters are stored.
     */
    private fun onRetryClick(view: View) {
        cashierViewModel.requestDepositCallParam?.let(::retryDeposit)
    }

    private fun onChatClick(view: View) {
        openChat()
    }

    private fun onBackButtonClick(view: View) {
        observeViewModel()
    }

    private fun onSupportClick(view: View) {
        openChat()
    }

    /**
     * Animators and the timer update views of this binding, so they are stopped before the view
     * goes away. loadingAnimator is set to null so the next view builds a new one.
     */
    override fun onDestroyView() {
        cancelTimers()
        loadingAnimator?.cancel()
        loadingAnimator = null
        super.onDestroyView()
    }

}
