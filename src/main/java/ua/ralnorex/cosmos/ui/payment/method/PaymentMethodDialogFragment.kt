/*
 * Presents the payment method list as a bottom sheet that opens fully expanded at nine tenths of
 * the screen height. Its view model is shared at navigation graph scope, so the method list and
 * the reselect and back events come from state the rest of the payment flow also reaches. Choosing
 * a row goes through handle, which records the deposit method on the shared view model and closes
 * the sheet; reselect and back events also close it.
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
import com.ralmetro.android.databinding.FragmentPaymentMethodListBinding
import ua.ralnorex.cosmos.core.action.navigation.ChangeDepositMethodType
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.ui.pagedlist.getLocalizationManager
import ua.ralnorex.cosmos.ui.payment.CashierShareViewModel
import ua.ralnorex.cosmos.ui.payment.entity.MethodItemType
import ua.ralnorex.cosmos.ui.payment.createPaymentViewModelFactory
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class PaymentMethodDialogFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the graph R.id.d4, so destinations in that graph that request this type the same
     * way get the same instance.
     */
    private val viewModel: CashierShareViewModel by navGraphViewModels(R.id.d4) { createPaymentViewModelFactory() }
    private var binding: FragmentPaymentMethodListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.i)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPaymentMethodListBinding.inflate(layoutInflater, container, false)

        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyWindowInsetsPaddingDefaults(false, true)

        binding?.viewModel = viewModel

        val adapter = PaymentMethodSelectionAdapter(
            viewLifecycleOwner,
            localizationManager = getLocalizationManager()
        ) {
            handle(it)
        }.also {
            binding?.methodsList?.adapter = it
        }

        // Only MethodItemType elements of each emitted list reach the adapter; any other element
        // is dropped.
        watchInViewLifecycle(viewModel.methodsFlow) { adapter.setItems(it.filterIsInstance<MethodItemType>()) }
        watchInViewLifecycle(viewModel.reselectEventFlow) { dismissAllowingStateLoss() }
        watchInViewLifecycle(viewModel.backFlow) { dismissAllowingStateLoss() }
        setupBottomSheet(view)
    }

    /**
     * Returns FINISH after handling a deposit method change, and CANCEL with no side effect for
     * any other action.
     */
    fun handle(action: NavAction): NavResult =
        when (action) {
            is ChangeDepositMethodType -> {
                viewModel.onDepositMethodTypeChanged(action.item)
                dismissAllowingStateLoss()
                NavResult.FINISH
            }
            else -> NavResult.CANCEL
        }

    private fun setupBottomSheet(view: View) {
        val bottomSheet = view.findViewById<ConstraintLayout>(R.id.Vs)
        val layoutParams = bottomSheet.layoutParams
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // Sized from the whole display rather than the dialog window; for example, a 2400 px tall
        // screen gives 2160 px.
        layoutParams.height = (screenHeight * 0.9).toInt()

        bottomSheet.layoutParams = layoutParams

        val observer = view.viewTreeObserver
        // The sheet behaviour can only be reached once the dialog has laid out, so expansion waits
        // for the first global layout.
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                    val bottomSheetBehaviour = BottomSheetBehavior.from(it)
                    bottomSheetBehaviour.skipCollapsed = true
                    bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                }

                // The listener removes itself after one pass, even when the sheet view was not
                // found. The observer is fetched again and checked with isAlive because touching a
                // stale observer throws.
                view.viewTreeObserver.let { if (it.isAlive) it.removeOnGlobalLayoutListener(this) }
            }
        })
    }

    companion object {

        /**
         * Extension on any Fragment: shows a new sheet through that fragment's
         * childFragmentManager, tagged with this class's simple name.
         */
        fun Fragment.show() {
            PaymentMethodDialogFragment().show(
                childFragmentManager,
                PaymentMethodDialogFragment::class.java.simpleName,
            )
        }
    }
}
