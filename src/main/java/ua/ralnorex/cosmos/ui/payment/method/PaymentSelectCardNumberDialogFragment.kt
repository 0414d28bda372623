/*
 * Shows a bottom-sheet dialog for picking a credit card number from the parent payment fragment's
 * credit view model. The view model comes from the parent's createViewModel, so the dialog only
 * works when shown by a BasePaymentFragment via show. Card items from LiveData feed the adapter,
 * whose clicks go to handle, which selects the card and closes. The back button closes without
 * selecting. configureBottomSheet sizes the sheet and expands it after the first layout.
 */
package ua.ralnorex.cosmos.ui.payment.method

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentPaymentSelectCardNumberBinding
import ua.ralnorex.cosmos.core.action.navigation.ChangeCreditCardNumber
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.ui.pagedlist.localizationManager
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentFragment
import ua.ralnorex.cosmos.ui.payment.credit.CreditViewModel
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

/**
 * Dialog for selecting a credit card number.
 */
class PaymentSelectCardNumberDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onViewCreated; handle relies on it, so it must not be called before the view
     * exists.
     */
    private lateinit var viewModel: CreditViewModel
    private lateinit var binding: FragmentPaymentSelectCardNumberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentPaymentSelectCardNumberBinding.inflate(layoutInflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults(false, true)

        // Throws ClassCastException unless the parent is a BasePaymentFragment whose
        // createViewModel returns a CreditViewModel.
        viewModel = (parentFragment as BasePaymentFragment<*, *>).createViewModel() as CreditViewModel
        val adapter = PaymentCardNumberSelectionAdapter(viewLifecycleOwner, localizationManager, ::handle)

        // Observed with viewLifecycleOwner, so updates stop when the dialog's view is destroyed.
        viewModel.cardItems.observe(viewLifecycleOwner) { adapter.setItems(it) }

        binding.apply {
            cardsList.adapter = adapter
            // Single-click guard prevents repeated taps from dismissing twice.
            backButton.setOnSingleClickListener { dismissAllowingStateLoss() }
        }

        configureBottomSheet(view)
    }

    /**
     * Only ChangeCreditCardNumber selects the card, closes and returns FINISH; anything else
     * returns CANCEL with no side effect.
     */
    fun handle(action: NavAction): NavResult = when (action) {
        is ChangeCreditCardNumber -> {
            viewModel.selectCard(action.item)
            dismissAllowingStateLoss()
            NavResult.FINISH
        }
        else -> NavResult.CANCEL
    }

    private fun configureBottomSheet(view: View) {
        val bottomSheet: ConstraintLayout = view.findViewById(R.id.bottom_sheet_container)

        val bottomSheetLayoutParams = bottomSheet.layoutParams
        // Height is 90% of the physical screen height, so a 2000 px screen gives an 1800 px sheet.
        bottomSheetLayoutParams.height = (Resources.getSystem().displayMetrics.heightPixels * 0.90).toInt()
        bottomSheet.layoutParams = bottomSheetLayoutParams

        val viewTreeObserver = view.viewTreeObserver
        // Waits for layout so design_bottom_sheet exists inside the dialog before its behavior is
        // looked up.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val sheetBehavior: BottomSheetBehavior<*>
                val dialog = dialog
                if (dialog != null) {
                    val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                        // Skipping the collapsed state makes a downward drag hide the sheet rather
                        // than leave it at peek height.
                        sheetBehavior.skipCollapsed = true
                        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                // One-shot listener: removing it keeps later layouts from forcing expansion again,
                // and the isAlive check avoids throwing on a dead observer.
                if (view.viewTreeObserver.isAlive) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    companion object {

        /**
         * Uses the caller's childFragmentManager so parentFragment is that fragment, as the cast
         * in onViewCreated requires.
         */
        fun show(fragment: Fragment) = PaymentSelectCardNumberDialogFragment()
            .show(fragment.childFragmentManager, PaymentSelectCardNumberDialogFragment::class.java.simpleName)
    }
}
