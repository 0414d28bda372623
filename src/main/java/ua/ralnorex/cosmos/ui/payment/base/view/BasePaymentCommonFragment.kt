/*
 * Base screen for payment flows: subclasses supply the layout and a payment view model, and
 * onViewCreated applies insets, binds that view model's chat, help and back flows to handlers,
 * then calls init on it. observeViewModel runs the deposit exit path: it fetches deposit feedback,
 * keeps the latest response in feedbackResponse, and shows the retention dialog. Leaving that
 * dialog shows the feedback dialog or navigates up, and each submit result either opens chat or
 * navigates up. feedbackResponse is shared state, read by submitFeedback, handleChatChoice and
 * showFeedbackOrExit, and it stays EMPTY until fetched data arrives.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.ralmetro.android.R
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.ui.feedback.FeedbackOptionsDialog
import ua.ralnorex.cosmos.ui.feedback.data.DepositFeedbackResponse
import ua.ralnorex.cosmos.ui.feedback.data.Option
import ua.ralnorex.cosmos.ui.feedback.data.SubmitFeedbackParams
import ua.ralnorex.cosmos.ui.feedback.viewmodel.DepositFeedbackViewModel
import ua.ralnorex.cosmos.ui.payment.DepositRetentionDialogFragment
import ua.ralnorex.cosmos.ui.payment.analysis.FtdEventManager
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel
import ua.ralnorex.cosmos.ui.payment.base.PaymentMode
import ua.ralnorex.cosmos.ui.payment.data.RetentionResp
import ua.ralnorex.cosmos.ui.utils.navigateToFragment
import ua.ralnorex.cosmos.utils.LanguageUtils
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.observeInFragment
import ua.gartevan.cosmos.utils.shouldShowBackButton
import ua.gartevan.cosmos.utils.watchInViewLifecycle
import ua.gartevan.cosmos.utils.logDebug
import java.util.Locale

/**
 * Binding is the data-binding type for layoutRes, and VM is the payment view model returned by
 * createViewModel.
 */
abstract class BasePaymentCommonFragment<Binding : ViewDataBinding, VM : BasePaymentCommonViewModel>(
    private val layoutRes: Int
) : NavigationFragment<Binding>(), PaymentMode {

    protected val ftdEventManager: FtdEventManager by KoinJavaComponent.inject(FtdEventManager::class.java)
    /**
     * Passed as-is to the retention dialog in observeViewModel, so subclasses must fill it before
     * that call.
     */
    protected val options = ArrayList<RetentionResp>()
    /**
     * Until feedbackData delivers, every read here sees the EMPTY response's values.
     */
    private var feedbackResponse : DepositFeedbackResponse = DepositFeedbackResponse.EMPTY
    private val viewModel: DepositFeedbackViewModel by viewModel()

    private val feedbackViewModel: DepositFeedbackViewModel
        get() = viewModel

    override val layoutId: Int
        get() = layoutRes

    /**
     * Returning true stops handleHelpClick from opening the default help page; help clicks then do
     * nothing here.
     */
    open fun isCustomHelpEnabled(): Boolean = false

    /**
     * Subclasses overriding this should call super, or chat, help and back events will go
     * unhandled.
     */
    open fun bindViewModel(viewModel: VM) {
        watchInViewLifecycle(viewModel.chatFlow) { onLiveChatClicked() }
        watchInViewLifecycle(viewModel.paymentHelpFlow) {
            onHelpRequested()
        }
        watchInViewLifecycle(viewModel.backFlow) { onBackRequested() }
    }
    abstract fun createViewModel(): VM

    open fun setupView(view: View) {
        view.applyWindowInsetsPaddingDefaults(shouldShowBackButton())
    }

    private fun onHelpRequested() { handleHelpClick() }
    private fun onLiveChatClicked() {
        openChat()
        ftdEventManager.sendEvent("livechat_button")
    }

    private fun onBackRequested() { navigateBack() }

    private fun submitFeedback(
        options: List<Option?>,
        writtenFeedback: CharSequence
    ) {
        // Null options are dropped, and a missing question short name is sent as an empty string.
        feedbackViewModel.submitFeedback(
            SubmitFeedbackParams(
                feedbackResponse.question?.shortName ?: "",
                options.mapNotNull { it?.shortName },
                writtenFeedback.toString()
            )
        )
    }

    // Card deposit guide page matching the device language
    private val helpUrl: String
        get() {
            val locale: Locale = Locale.getDefault()
            val tag: String = locale.language
            logDebug("fifi payment language=$tag")
            // Checks run in order: Arabic, Spanish, Traditional Chinese, then the default guide
            // page for every other language.
            return when {
                LanguageUtils.areSameLanguage(tag, "ar") -> "https://www.broker.example/ar/help-centre/deposit-and-withdrawal/deposit-guide-of-credit-card-or-debit-card/?override=1"
                LanguageUtils.areSameLanguage(tag, "es") -> "https://www.broker.example/es/help-centre/deposit-and-withdrawal/deposit-guide-of-credit-card-or-debit-card/?override=1"
                isTraditionalChinese(locale) -> "https://www.broker.example/zh-tw/help-centre/deposit-and-withdrawal/deposit-guide-of-credit-card-or-debit-card/?override=1"
                else -> "https://www.broker.example/help-centre/deposit-and-withdrawal/deposit-guide-of-credit-card-or-debit-card/?override=1"
            }
        }

    /**
     * For example zh-Hant and zh-HK give true, while zh-CN and zh-Hans-HK give false, because an
     * explicit script takes priority over the country.
     */
    private fun isTraditionalChinese(locale: Locale): Boolean =
        locale.language == "zh" && (locale.script == "Hant" ||
            (locale.script.isEmpty() && locale.country in setOf("TW", "HK", "MO")))

    private fun handleHelpClick() {
        if (!isCustomHelpEnabled()) {
            openHelpPage()
        }
    }

    fun openHelpPage() {
        // The help event is sent before navigating, and the destination receives the chosen url, a
        // title resource and a visible-toolbar flag.
        ftdEventManager.sendEvent("help_button")
        val url = helpUrl
        logDebug("fifi url=$url")
        findNavController().navigateToFragment(
            R.id.ao,
            bundleOf(
                "url" to url,
                "titleId" to R.string.Yv,
                "toolbarVisible" to true
            )
        )
    }

    private fun storeFeedbackResponse(response: DepositFeedbackResponse) {
        feedbackResponse = response
    }

    fun observeViewModel() {
        // The fetch starts before the observers are attached, so the response is stored whenever
        // it arrives.
        feedbackViewModel.fetchDepositFeedback()
        feedbackViewModel.feedbackData.observe(viewLifecycleOwner, ::storeFeedbackResponse)
        observeInFragment(feedbackViewModel.submitResults, ::handleChatChoice)
        // The first callback does nothing, and the second leads to showFeedbackOrExit.
        DepositRetentionDialogFragment.show(
            this,
            options,
            ::noOp,
            { showFeedbackOrExit() }
        )
    }

    private fun handleChatChoice(openChat: Boolean) {
        if (openChat) {
            // A missing or unparseable amount counts as 0.0, so "50" passes false as the second
            // argument, while null or "abc" passes true.
            val depositAmount = feedbackResponse.bonusAllocation?.amount?.toDoubleOrNull() ?: 0.0
            openChat(true, depositAmount == 0.0)
        } else {
            findNavController().navigateUp()
        }
    }

    private fun noOp() {
    }

    private fun showFeedbackOrExit() {
        // When visible is set, the dialog submits through submitFeedback and its dismiss callback
        // navigates up, so both branches end by leaving the screen unless a submit result opens
        // chat.
        if (feedbackResponse.visible) {
            FeedbackOptionsDialog.show(
                this,
                feedbackResponse,
                ::submitFeedback,
                { findNavController().navigateUp() }
            )
        } else {
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are applied before the view model flows are bound.
        setupView(view)
        bindViewModel(createViewModel())
        createViewModel().init()
    }
}
