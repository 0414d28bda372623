/*
 * Shows a bottom sheet with a withdrawal breakdown: the entered amount, the fee, the exchange rate
 * and the expected amount, each followed by the state's currency. It uses the parent fragment's
 * view model and watches its detail state during the view lifecycle, so every new state redraws
 * the four values. The submit button closes the sheet and then runs the optional callback given to
 * show or setOnGotItClick. After the first layout pass the sheet is forced into the expanded
 * state.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.methods

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentWithdrawAmountDetailDialogBinding
import java.math.BigDecimal
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import ua.ralnorex.cosmos.ui.utils.formatWithMinimalDigits
import ua.ralnorex.cosmos.ui.withdraw.data.state.WithdrawDetailState
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class WithdrawAmountDetailDialogFragment : BottomSheetDialogFragment() {

    private val localizationManager: LocalizationManager by inject()
    /**
     * This is lazy so the parent fragment is looked up on first use, in bindData after the view
     * exists. requireParentFragment throws if the fragment has no parent fragment.
     */
    private val viewModel: WithdrawSelectMethodViewModel by lazy { createViewModel() }

    private lateinit var binding: FragmentWithdrawAmountDetailDialogBinding

    /**
     * This is kept only in memory. When it is null, the button only closes the sheet.
     */
    private var onGotItClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, and onCreate runs
        // before that.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // dialog itself.
        return FragmentWithdrawAmountDetailDialogBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults(false, true)

        setupViews()
        bindData()
    }

    private fun bindData() {
        binding.run {
            textViewSecond.setText(localizationManager.getText(R.string.withdraw_detail_second_label))
        }

        watchInViewLifecycle(viewModel.getDetailState(), ::refreshWithdrawDetailsInfo)
    }

    // The view model is shared with the parent fragment.
    private fun createViewModel(): WithdrawSelectMethodViewModel {
        val owner = ViewModelOwner(requireParentFragment().viewModelStore)
        return getViewModel(
            owner = { owner }
        )
    }

    private fun refreshWithdrawDetailsInfo(withdrawDetailState: WithdrawDetailState) {
        val currency = withdrawDetailState.currency
        // Zero is checked with compareTo rather than equals, so both 0 and 0.00 count as zero. For
        // example, 0.00 with currency USD shows "-- USD".
        val inputWithdrawAmount = withdrawDetailState.inputWithdraw
            .takeIf { it.compareTo(BigDecimal.ZERO) != 0 }
            ?.formatWithMinimalDigits()
            ?: "--"
        val inputWithdrawAmountText = "$inputWithdrawAmount $currency"
        val withdrawFee = withdrawDetailState.withdrawFeeAmount
            .takeIf { it.compareTo(BigDecimal.ZERO) != 0 }
            ?.formatWithMinimalDigits()
            ?: "--"
        val withdrawFeeText = "$withdrawFee $currency"
        // Unlike the other values, the rate is never replaced by "--", so a zero rate is shown as
        // a formatted number.
        val rate = withdrawDetailState.exchangeRate
            .formatWithMinimalDigits()
        val rateText = "$rate $currency"
        val expectedAmount = withdrawDetailState.expectedAmount
            .takeIf { it.compareTo(BigDecimal.ZERO) != 0 }
            ?.formatWithMinimalDigits()
            ?: "--"
        val expectedAmountText = "$expectedAmount $currency"

        binding.run {
            materialTextViewEighth.text = inputWithdrawAmountText
            materialTextViewSixth.text = withdrawFeeText
            materialTextViewSecond.text = rateText
            materialTextViewFourth.text = expectedAmountText
            // The first label is set again on every state update, not once in bindData.
            textViewFirst.setText(localizationManager.getText(R.string.withdraw_detail_first_label))
        }
    }

    // Once laid out, expands the sheet with a peek height capped at 90% of the screen height.
    private fun expandBottomSheetOnLayout() {
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.let { bottomSheet ->
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        // Uses the whole-device screen metrics. A screen 2000 px tall gives a cap
                        // of 1800.
                        val desiredPeekHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
                        
                        val measuredHeight = bottomSheet.height
                        // A sheet shorter than the cap uses its own measured height as the peek
                        // height.
                        val peekHeight = minOf(measuredHeight, desiredPeekHeight)
                        
                        behavior.peekHeight = peekHeight
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                // The listener removes itself after its first call, so later layouts do not expand
                // the sheet again. This happens even when the sheet view is not found.
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun setupViews() {
        binding.run {
            submitButton.setOnClickListener {
                // The sheet closes before the callback runs. Allowing state loss avoids an
                // exception if the host's state has already been saved.
                dismissAllowingStateLoss()
                onGotItClick?.invoke()
            }
        }
        expandBottomSheetOnLayout()
    }

    fun setOnGotItClick(function: () -> Unit) {
        onGotItClick = function
    }

    companion object {
        fun show(fragment: Fragment, onGotItClick: (() -> Unit)? = null) {
            val tag = WithdrawAmountDetailDialogFragment::class.java.simpleName
            // An instance already registered under this tag is reused, and the callback is set
            // on whichever instance is used.
            val dialog =
                (fragment.childFragmentManager.findFragmentByTag(tag) as? WithdrawAmountDetailDialogFragment
                    ?: WithdrawAmountDetailDialogFragment()).apply {
                        onGotItClick?.let(::setOnGotItClick)
                    }
            // A non-null dialog means this instance is already showing, so a reused instance is
            // not shown twice.
            if (dialog.dialog == null) {
                dialog.show(fragment.childFragmentManager, tag)
            }
        }
    }
}
