/*
 * Shows a bottom-sheet dialog listing payment providers, backed by a view model shared across a
 * navigation graph scope. The adapter's clicks are routed into handle, which records the chosen
 * provider in the shared model and closes the dialog. Reselect and back events emitted by the
 * model also close it. configureBottomSheet fixes the sheet height and, after the first layout
 * pass, forces the sheet fully expanded.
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
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentPaymentProviderListBinding
import ua.ralnorex.cosmos.core.action.navigation.ChangeDepositMethodItem
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.ui.pagedlist.localizationManager
import ua.ralnorex.cosmos.ui.payment.CashierShareViewModel
import ua.ralnorex.cosmos.ui.payment.createPaymentViewModelFactory
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.watchInViewLifecycle

/**
 * Dialog for select payment provider.
 */
class PaymentProviderDialogFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the navigation graph R.id.d4, so this instance is shared with the graph's other
     * destinations; selectMethodItem writes a selection they can read.
     */
    private val viewModel: CashierShareViewModel by navGraphViewModels(R.id.d4) { createPaymentViewModelFactory() }
    private lateinit var binding: FragmentPaymentProviderListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentPaymentProviderListBinding.inflate(layoutInflater, container, false).also {
            // Kept for onViewCreated, so the binding is only usable from onCreateView onward.
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults(false, true)

        binding.let {
            it.viewModel = viewModel
            // The click payload is cast to NavAction, so any other value from the adapter throws
            // ClassCastException.
            val adapterProvider = PaymentProviderAdapter(viewLifecycleOwner, localizationManager) { handle(it as NavAction) }
            it.providersList.adapter = adapterProvider
            watchInViewLifecycle(viewModel.displayItemsFlow, adapterProvider::setItems)
        }

        // dismissAllowingStateLoss avoids an exception if the event arrives after the fragment's
        // state has been saved.
        watchInViewLifecycle(viewModel.reselectEventFlow) {
            dismissAllowingStateLoss()
        }

        watchInViewLifecycle(viewModel.backFlow) {
            dismissAllowingStateLoss()
        }

        configureBottomSheet(view)
    }

    /**
     * Only ChangeDepositMethodItem has an effect: it selects by uniqueId, closes and returns
     * FINISH; every other action returns CANCEL and changes nothing.
     */
    fun handle(action: NavAction): NavResult = when (action) {
        is ChangeDepositMethodItem -> {
            viewModel.selectMethodItem(action.item.uniqueId)
            dismissAllowingStateLoss()
            NavResult.FINISH
        }
        else -> NavResult.CANCEL
    }

    private fun configureBottomSheet(view: View) {
        val bottomSheet: ConstraintLayout = view.findViewById(R.id.bottom_sheet_container)
        val bottomSheetLayoutParams = bottomSheet.layoutParams
        // Uses the physical screen height from system resources, so a 2000 px screen gives a 1840
        // px sheet.
        bottomSheetLayoutParams.height = (Resources.getSystem().displayMetrics.heightPixels * 0.92).toInt()
        bottomSheet.layoutParams = bottomSheetLayoutParams

        val viewTreeObserver = view.viewTreeObserver
        // Defers until layout, when the dialog's design_bottom_sheet view exists and
        // BottomSheetBehavior.from can find its behavior.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val sheetBehavior: BottomSheetBehavior<*>
                val dialog = dialog
                if (dialog != null) {
                    val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                        // With skipCollapsed, dragging down hides the sheet instead of stopping at
                        // the peek height.
                        sheetBehavior.skipCollapsed = true
                        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                // Removes itself after one pass so later layouts don't reset the sheet state;
                // isAlive is checked because removing from a dead observer throws.
                if (view.viewTreeObserver.isAlive) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    companion object {

        /**
         * Shown through the caller's childFragmentManager, which makes that fragment this dialog's
         * parent; the class simple name is the tag.
         */
        fun show(fragment: Fragment) = PaymentProviderDialogFragment()
            .show(fragment.childFragmentManager, PaymentProviderDialogFragment::class.java.simpleName)
    }
}
