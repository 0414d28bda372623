/*
 * Hosts a deposit payment web page and steers the user toward payment-result screens or a
 * retention flow when they try to leave. On view setup it fetches retention options for the order
 * and keeps them in a list. It also logs a next-page analytics event for the selected payment
 * method. Leaving by back press with no web history, or through the view model's close flow, opens
 * a retention dialog; declining it shows a feedback dialog or navigates up, depending on the
 * fetched feedback data. Feedback submission results come back through the feedback view model and
 * decide between opening chat and navigating up, while page navigation actions map to success,
 * pending, fail or result destinations.
 */
package ua.ralnorex.cosmos.ui.web.safecharge

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentSafechargeWebviewBinding
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.NavRoot
import ua.ralnorex.cosmos.core.action.navigation.OpenDepositFailResult
import ua.ralnorex.cosmos.core.action.navigation.OpenDepositPendingResult
import ua.ralnorex.cosmos.core.action.navigation.OpenDepositSuccessResult
import ua.ralnorex.cosmos.core.action.navigation.OpenSafechargeResult
import ua.ralnorex.cosmos.ui.feedback.FeedbackOptionsDialog
import ua.ralnorex.cosmos.ui.feedback.data.DepositFeedbackResponse
import ua.ralnorex.cosmos.ui.feedback.data.Option
import ua.ralnorex.cosmos.ui.feedback.data.SubmitFeedbackParams
import ua.ralnorex.cosmos.ui.feedback.viewmodel.DepositFeedbackViewModel
import ua.ralnorex.cosmos.ui.payment.CashierShareViewModel
import ua.ralnorex.cosmos.ui.payment.DepositRetentionDialogFragment
import ua.ralnorex.cosmos.ui.payment.analysis.FtdEventManager
import ua.ralnorex.cosmos.ui.payment.data.RetentionResp
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentFragment
import ua.ralnorex.cosmos.ui.payment.createPaymentViewModelFactory
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.ralnorex.cosmos.ui.utils.tryNavigateWithPopUp
import ua.gartevan.cosmos.utils.observeInFragment

class DepositSafechargeWebFragment : SafechargeWebFragment() {

    private val ftdEventManager: FtdEventManager by KoinJavaComponent.inject(FtdEventManager::class.java)

    // 外部选项状态（传给 RetentionDialog）
    private val selectedOptions = ArrayList<RetentionResp>()

    /**
     * Replaced by every feedbackData emission and read later by the retention, feedback and submit
     * steps, so those steps see whatever arrived last.
     */
    private var feedbackResponse: DepositFeedbackResponse = DepositFeedbackResponse.EMPTY

    /**
     * Remembers which view lifecycle the feedback observers were attached to, so they are attached
     * once per view instead of on every dialog request.
     */
    private var feedbackObserversOwner: LifecycleOwner? = null


    private val feedbackViewModel: DepositFeedbackViewModel by viewModel()

    private val navArgs by navArgs<DepositSafechargeWebFragmentArgs>()

    /**
     * Scoped to the navigation graph with id d4, so the selected payment method is shared with
     * other destinations in that graph.
     */
    private val cashierShareViewModel by navGraphViewModels<CashierShareViewModel>(R.id.d4) {
        createPaymentViewModelFactory()
    }

    /**
     * 收银台 页面埋点
     */
    private fun trackNextPage() {
        // With no selection the provider becomes an empty string and falls to the else branch, for
        // example null gives "unified_payment_select_method", while "Skrill" gives
        // "e-wallet_third_party_page".
        val selectMethod = cashierShareViewModel.selectedItemLiveData.value
        val paymentProvider = selectMethod?.methodName ?: ""

        val nextPage = when (paymentProvider) {
            "Paypal", "Skrill" -> "e-wallet_third_party_page"
            "Wiretransfer" -> "wiretransfer_copy_bank_info"
            "CardPaymentIxoPay" -> "non_native_card_bank_info"
            "BinancePayNew" -> "crypto_biancepay_scan_code"
            else -> "unified_payment_select_method"
        }

        // Duration data comes from the shared enterTime on BasePaymentFragment paired with the
        // current time as leaveTime.
        ftdEventManager.sendEvent(
            "ftd_deposit_next_page",
            hashMapOf(
                "enterTime" to BasePaymentFragment.enterTime,
                "leaveTime" to System.currentTimeMillis(),
                "isNative" to false, // safacharge 都是 h5
                "nextPage" to nextPage,
                "paymentProvider" to paymentProvider
            )
        )
    }


    private fun storeFeedbackResponse(response: DepositFeedbackResponse) {
        feedbackResponse = response
    }


    // 处理接口返回结果
    private fun handleRetentionChoice(retain: Boolean) {
        if (retain) {
            // A missing allocation, a missing amount, or text that does not parse as a number all
            // count as 0.0, so "12.5" gives openChat(true, false) and "abc" gives openChat(true,
            // true).
            val amount = feedbackResponse.bonusAllocation?.amount?.toDoubleOrNull() ?: 0.0
            openChat(true, amount == 0.0)
        } else {
            // 否则只退出页面
            findNavController().navigateUp()
        }
    }

    private fun onRetentionDismissed() {
    }


    /**
     * ✅ 2. 流失弹窗点击：显示 Feedback 弹窗
     */
    private fun showFeedbackOrExit() {
        // Only a visible feedback response leads to the options dialog; otherwise the user leaves
        // without any feedback being recorded.
        if (feedbackResponse.visible) {
            FeedbackOptionsDialog.show(
                fragment = this,
                feedbackData = feedbackResponse,
                submitListener = { selectedOption, comment ->
                    submitFeedback(selectedOption.filterNotNull(), comment.toString())
                },
                dismissListener = {
                    exitFragment()
                }
            )
        } else {
            // 直接退出，无需记录反馈
            findNavController().navigateUp()
            return
        }
    }


    // ✅ 4. 发送纯反馈（不影响业务流程）
    private fun submitFeedback(selectedOption: List<Option>, comment: String?) {
        // A missing question is sent with an empty short name rather than skipping the submission.
        val question = feedbackResponse.question?.shortName ?: ""
        val selectedOptions = selectedOption.map { it.shortName }

        feedbackViewModel.submitFeedback(
            SubmitFeedbackParams(
                questionShortName = question,
                selectedOptionShortNames = selectedOptions,
                otherText = comment.orEmpty()
            )
        )
    }

    // ✅ 5. 反馈后只退出页面
    private fun exitFragment() {
        findNavController().navigateUp()
    }

    /**
     * The fail, pending and success routes navigate with pop-up, the Safecharge result route uses
     * plain tryNavigate, and all four report FINISH to the caller.
     */
    private fun navigateToFailResult(orderId: String): NavResult {
        findNavController().tryNavigateWithPopUp(DepositSafechargeWebFragmentDirections.toDepositFailed(orderId, null))
        return NavResult.FINISH
    }

    private fun navigateToPendingResult(orderId: String): NavResult {
        findNavController().tryNavigateWithPopUp(DepositSafechargeWebFragmentDirections.toDepositPending(orderId = orderId))
        return NavResult.FINISH
    }

    private fun navigateToSuccessResult(orderId: String): NavResult {
        findNavController().tryNavigateWithPopUp(DepositSafechargeWebFragmentDirections.toDepositSuccess(orderId = orderId))
        return NavResult.FINISH
    }

    private fun navigateToSafechargeResult(result: Int): NavResult {
        findNavController().tryNavigate(DepositSafechargeWebFragmentDirections.toSafechargeResult(result))
        return NavResult.FINISH
    }

    /**
     * The same list instance is cleared and refilled, so an empty input empties it and duplicates
     * are kept as given.
     */
    private fun updateOptions(options: List<RetentionResp>) {
        selectedOptions.clear()
        selectedOptions.addAll(options)
    }


    private fun onRetentionRequested() {
        showRetentionDialog()
    }

    /**
     * Each call starts a new feedback fetch; observers are registered once per view lifetime. Until feedbackData emits,
     * feedbackResponse keeps its previous value, which starts as DepositFeedbackResponse.EMPTY.
     */
    fun showRetentionDialog() {
        /**
         * 拉取存款反馈
         */
        feedbackViewModel.fetchDepositFeedback()
        // Compared by reference, so a recreated view with a new lifecycle owner attaches fresh
        // observers, while repeat calls on the same view add none.
        if (feedbackObserversOwner !== viewLifecycleOwner) {
            feedbackObserversOwner = viewLifecycleOwner
            feedbackViewModel.feedbackData.observe(viewLifecycleOwner) { storeFeedbackResponse(it) }

            // Submission results feed handleRetentionChoice, so a true result leads toward chat
            // and a false one navigates up.
            observeInFragment(feedbackViewModel.submitResults) { result -> handleRetentionChoice(result) }
        }


        // Receives the option list filled by updateOptions, which may still be empty if the
        // retention messages have not arrived yet.
        DepositRetentionDialogFragment.show(
            this,
            selectedOptions,
            positiveListener = {
                onRetentionDismissed()
            },
            negativeListener = {
                showFeedbackOrExit()
            }
        )
    }

    override fun onBindingCreated(
        binding: FragmentSafechargeWebviewBinding,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, savedInstanceState)
        // Enabling the callback routes back presses through navigateCustomBack, so the retention
        // dialog can appear instead of a plain exit.
        customBackPressCallback.isEnabled = true
        // A close signal from the page's view model opens the same retention dialog as a back
        // press.
        observeInFragment(viewModel.getCloseFlow()) { onRetentionRequested() }
        trackNextPage()
    }

    override fun handle(action: NavAction): NavResult {
        // Unhandled actions are passed to the base handler, but its result is discarded and the
        // value of navAssistant.finishNav() is returned instead.
        return when (action) {
            is NavRoot -> NavResult.FINISH
            is OpenSafechargeResult -> navigateToSafechargeResult(action.result)

            is OpenDepositSuccessResult -> navigateToSuccessResult(action.orderId)
            is OpenDepositFailResult -> navigateToFailResult(action.orderId)

            is OpenDepositPendingResult -> navigateToPendingResult(action.orderId)

            else -> super.handle(action = action).let { navAssistant.finishNav() }
        }
    }

    /**
     * An empty url stays empty instead of becoming only the suffix; "pay" becomes
     * "pay#scanQR_scanCard".
     */
    override val url: String
        get() = navArgs.url.let { url ->
            if (TextUtils.isEmpty(url)) ""
            else "$url#scanQR_scanCard"
        }

    override fun navigateCustomBack() {
        // Web history is consumed first; the retention dialog appears only once the page cannot go
        // back and the custom callback is enabled.
        if (webView.canGoBack()) {
            webView.goBack()
        } else if (customBackPressCallback.isEnabled) {
            showRetentionDialog()
        } else {
            super.navigateCustomBack()
        }
    }

    override fun handleEmptyUrl() {
        // Treats a page with no url as a failed deposit, using an empty order id.
        navigateToFailResult("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retention options are fetched per order id, and each emission replaces the list later
        // handed to the retention dialog.
        viewModel.fetchRetentionMessage(navArgs.orderId)
        viewModel.getRetentionMessages().observe(viewLifecycleOwner) { optionState -> updateOptions(optionState) }// 监听外部选项状态
    }
}
