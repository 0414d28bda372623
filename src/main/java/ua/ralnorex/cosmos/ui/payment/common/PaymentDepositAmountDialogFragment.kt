/*
 * A bottom sheet that shows a breakdown of a deposit amount. It fills its rows from a repository
 * flow of DepositAmountInfo and its coupon lines from the coupon calculation result, and it shows
 * a countdown until rewards expire. onCreateView inflates the binding. onViewCreated then wires
 * the clicks and the sheet height, and bindContent starts all subscriptions. monitorJob and
 * monitoring are shared between the countdown coroutine and onDestroyView, and a new Success state
 * replaces the running countdown.
 */
package ua.ralnorex.cosmos.ui.payment.common

import android.content.res.Resources
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentPaymentDepositAmountDialogBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.ui.payment.coupon.CouponListDialogFragment
import ua.ralnorex.cosmos.ui.payment.coupon.entity.InputCalculate
import ua.ralnorex.cosmos.ui.payment.data.RewardsExpiredState
import ua.ralnorex.cosmos.ui.payment.entity.DepositAmountInfo
import ua.ralnorex.cosmos.ui.payment.setExpireCountdownText
import ua.ralnorex.cosmos.ui.utils.styleTermsLinks
import ua.gartevan.cosmos.utils.applyWindowInsetsPadding
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.logError
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class PaymentDepositAmountDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Looks the dialog up in the fragment's child manager under the class simple name, so a
         * second call reuses the same instance. A reused instance keeps its old callback and
         * ignores the one passed in. show is called only when the instance has no dialog yet, so a
         * sheet that is already open is not shown twice.
         */
        fun showOrCreate(fragment: Fragment, onGotItClick: (() -> Unit)? = null) {
            val tag = PaymentDepositAmountDialogFragment::class.java.simpleName
            val existingDialog = fragment.childFragmentManager.findFragmentByTag(tag) as? PaymentDepositAmountDialogFragment
            val dialog = existingDialog ?: PaymentDepositAmountDialogFragment().also {
                if (onGotItClick != null) {
                    it.setOnGotItClickListener(onGotItClick)
                }
            }
            if (dialog.dialog == null) {
                dialog.show(fragment.childFragmentManager, tag)
            }
        }
    }

    private val viewModel by viewModel<PaymentDepositAmountViewModel>()
    private val localizationManager: LocalizationManager by inject()
    private var binding: FragmentPaymentDepositAmountDialogBinding? = null
    /**
     * Held only as a plain field and never written to a Bundle here, so it is null again after the
     * fragment is recreated. In that case the submit button just dismisses.
     */
    private var onGotItClick: (() -> Unit)? = null
    /**
     * The coroutine that currently refreshes the countdown. At most one is kept, because each new
     * Success cancels the previous one.
     */
    private var monitorJob: Job? = null
    /**
     * Loop flag for the countdown. The loop sets it false once the expiry time has passed, so each
     * new Success sets it back to true.
     */
    private var monitoring: Boolean = true

    fun setOnGotItClickListener(function: () -> Unit) {
        onGotItClick = function
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // rather than in view setup.
        setStyle(STYLE_NORMAL, R.style.i)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaymentDepositAmountDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the countdown and drops the reference, so a later view does not hold on to a
        // loop bound to a destroyed binding.
        monitorJob?.cancel()
        monitorJob = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPadding(false, true)
        setupClickListeners()
        bindContent()
    }

    private fun bindContent() = with(viewModel) {
        // Each DepositAmountInfo emitted by the repository flow rebinds every amount row.
        this@PaymentDepositAmountDialogFragment.watchInViewLifecycle(cashierRepository.depositAmountInfoFlow) {
            bindDepositAmountInfo(it)
        }

        binding?.titleText?.setText(localizationManager.getText(R.string.U10))
        // The two localized pieces are joined directly, with no separator added.
        val text = localizationManager.getText(R.string.r4) + localizationManager.getText(R.string.Is)
        binding?.balanceText?.setText(text)
        val currency = localizationManager.getText(R.string.VO)
        // The localized currency string is passed as a format argument to the terms text.
        val termsText = localizationManager.getText(R.string.NK, currency)
        try {
            binding?.currencyText?.let {
                it.setText(styleTermsLinks(termsText, it.context))
            }
        } catch (t: Throwable) {
            // Fall back to plain HTML when the link styling fails
            binding?.currencyText?.setText(Utils.fromHtml(termsText))
        }
        // Set after both the styled branch and the HTML fallback, so links stay clickable
        // whichever branch ran.
        binding?.currencyText?.movementMethod = LinkMovementMethod.getInstance()
        // Observed with viewLifecycleOwner, so coupon updates stop when the view is destroyed.
        couponRepository.couponResult.observe(viewLifecycleOwner) {
            bindCalculatedAmounts(it)
        }
        startRewardsMonitoring()
    }

    /**
     * Each reward part controls a label and value pair, and both views are shown only while that
     * part isValid. The value text is set even when the pair is hidden. noteInfoText, valueText,
     * warningInfoText and detailInfoText are always written and never hidden here.
     */
    private fun bindDepositAmountInfo(info: DepositAmountInfo) = with(binding) {
        this?.noteInfoText?.setText(info.enterAmountMx.targetAmount)
        this?.valueText?.setText(info.uiToAccountCurrencyRateString)
        this?.amountHintText?.isVisible = info.rewardAmountMx.isValid
        this?.minHintText?.isVisible = info.rewardAmountMx.isValid
        this?.minHintText?.setText(info.rewardAmountMx.targetAmount)

        this?.minAmountText?.isVisible = info.activateBonusMx.isValid
        this?.maxAmountText?.isVisible = info.activateBonusMx.isValid
        this?.maxAmountText?.setText(info.activateBonusMx.targetAmount)

        this?.limitText?.isVisible = info.bonusImmediatelyMx.isValid
        this?.hintText?.isVisible = info.bonusImmediatelyMx.isValid
        this?.hintText?.setText(info.bonusImmediatelyMx.targetAmount)

        this?.rateText?.isVisible = info.cashImmediatelyMX.isValid
        this?.rateInfoText?.isVisible = info.cashImmediatelyMX.isValid
        this?.rateInfoText?.setText(info.cashImmediatelyMX.targetAmount)

        this?.feeText?.isVisible = info.bonusAfterFirstTradingMx.isValid
        this?.totalText?.isVisible = info.bonusAfterFirstTradingMx.isValid
        this?.totalText?.setText(info.bonusAfterFirstTradingMx.targetAmount)

        this?.amountInfoText?.isVisible = info.cashAfterFirstTradingMx.isValid
        this?.feeInfoText?.isVisible = if (info.cashAfterFirstTradingMx.isValid) true else false
        this?.feeInfoText?.setText(info.cashAfterFirstTradingMx.targetAmount)

        this?.warningInfoText?.setText(info.expectedAmountMx.targetAmount)
        this?.detailInfoText?.setText(info.expectedAmountAfterTradeMx.targetAmount)
    }

    /**
     * The first element of uiCouponShow goes to maxHintText and the second to footerText. The
     * nullable casts let either side be null.
     */
    private fun bindCalculatedAmounts(calculate: InputCalculate) = with(binding) {
        val pair = calculate.uiCouponShow
        this?.maxHintText?.setText(pair.first as CharSequence?)
        this?.footerText?.setText(pair.second as CharSequence?)
    }

    /**
     * The outer coroutine lives in the view lifecycle scope. repeatOnLifecycle uses the fragment's
     * lifecycle, so it restarts collection each time the fragment reaches STARTED and cancels it
     * when the fragment drops below that state.
     */
    private fun startRewardsMonitoring() = with(viewModel) {
        viewLifecycleOwner.lifecycleScope.launch {
            this@PaymentDepositAmountDialogFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                activitiesRepository.getRewardsExpired().collect { state ->
                    try {
                        when (state) {
                            is RewardsExpiredState.Success -> {
                                // Stops any earlier countdown so that only one loop writes to
                                // errorText. monitoring is reset because the earlier loop may have
                                // cleared it.
                                monitorJob?.cancel()
                                monitoring = true
                                // Refresh the countdown every second until the rewards expire
                                monitorJob = launch {
                                    while (monitoring) {
                                        val expiredTime = state.rewardsExpiredTime
                                        // A difference of zero counts as expired. For example,
                                        // with expiredTime 10,000 ms ahead, each pass updates the
                                        // text and waits one second. After about ten passes the
                                        // difference is no longer positive, so errorText is hidden
                                        // and the loop ends.
                                        val valid = expiredTime - System.currentTimeMillis() > 0
                                        logDebug("fifi monitorRewardsExpiredTime valid=$valid expiredTime=$expiredTime")
                                        updateRewardsExpiry(valid, expiredTime)
                                        if (valid) delay(1000L) else monitoring = false
                                    }

                                }
                            }

                            is RewardsExpiredState.Initial -> {}

                            is RewardsExpiredState.Error -> {}
                        }
                    } catch (e: Throwable) {
                        // An exception thrown while handling a state is logged here, and
                        // collection continues with the next state.
                        logError("fifi monitorRewardsExpiredTime error=${e.message}")
                    }
                }
            }
        }
    }

    /**
     * Measures in a global layout callback so the sheet already has its laid-out height. The
     * listener removes itself after the first call, whether or not the sheet view was found.
     */
    private fun applyBottomSheetHeight() {
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                dialog?.let { dialog ->
                    val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        // Cap the sheet at 90% of the screen height
                        val height = bottomSheet.height.coerceAtMost((Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt())

                        behavior.peekHeight = height
                        // Expanded right away so the capped content shows without dragging.
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun setupClickListeners() {
        // The submit button uses a plain click listener, while the other two use the single-click
        // variant.
        binding?.submitButton?.setOnClickListener { onCloseClick(it) }
        binding?.closeButton?.setOnSingleClickListener { onCancelClick() }
        binding?.contentLayout?.setOnSingleClickListener { onCouponsClick() }
        applyBottomSheetHeight()
    }

    private fun onCloseClick(view: View) {
        // Dismisses first and then runs the callback. Allowing state loss lets the dismiss go
        // through even after the host has saved its state.
        dismissAllowingStateLoss()
        onGotItClick?.invoke()
    }

    private fun onCancelClick() {
        dismissAllowingStateLoss()
    }

    private fun onCouponsClick() {
        // The coupon list is opened on the parent fragment, which is the fragment passed to
        // showOrCreate. If there is no parent, nothing happens.
        parentFragment?.let {
            CouponListDialogFragment.show(it)
        }
    }

    private fun updateRewardsExpiry(valid: Boolean, expiredTime: Long) = with(binding) {
        // The countdown text is written even when errorText is hidden because the rewards have
        // expired.
        this?.errorText?.isVisible = valid
        this?.errorText?.let {
            it.setExpireCountdownText(localizationManager, expiredTime, R.color.n)
        }
    }
}
