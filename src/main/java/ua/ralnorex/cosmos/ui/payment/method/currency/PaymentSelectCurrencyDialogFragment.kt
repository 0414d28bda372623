/*
 * Shows a bottom sheet listing currencies and records the one the user taps. showIn reuses or
 * creates the dialog in the container's child fragment manager. Once the view exists, the view
 * model comes from the parent payment fragment, and its currencyItems feed the adapter. Row taps
 * reach handle, which stores the chosen currency and dismisses the sheet; other actions go to the
 * parent.
 */
package ua.ralnorex.cosmos.ui.payment.method.currency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentPaymentDialogSelectCurrencyBinding
import ua.ralnorex.cosmos.core.action.navigation.CloseDepositPaymentCurrency
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentFragment
import ua.ralnorex.cosmos.ui.payment.entity.CurrencyItem
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class PaymentSelectCurrencyDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Looks up an existing instance by its class-name tag, so repeated calls reuse it. A new
         * instance is created only when none is found.
         */
        fun showIn(containerFragment: Fragment): BottomSheetDialogFragment {
            logDebug("fifi showPaymentCurrency")
            val tag = PaymentSelectCurrencyDialogFragment::class.java.simpleName
            val dialogFragment =
                (containerFragment.childFragmentManager.findFragmentByTag(tag) as? PaymentSelectCurrencyDialogFragment)
                    ?: PaymentSelectCurrencyDialogFragment()

            // Shows the fragment only while it has no dialog yet, so an instance already on screen
            // is returned as is.
            if (dialogFragment.dialog == null) {
                dialogFragment.show(containerFragment.childFragmentManager, tag)
            }
            return dialogFragment
        }
    }

    private lateinit var binding: FragmentPaymentDialogSelectCurrencyBinding

    private lateinit var viewModel: BasePaymentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.i)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentDialogSelectCurrencyBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent fragment must be a BasePaymentFragment, which holds when showIn gets such a
        // container. Any other parent makes this cast throw.
        viewModel = (parentFragment as BasePaymentFragment<*, *>).createViewModel()

        view.applyWindowInsetsPaddingDefaults(false, true)

        binding.currencyList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val currencySelectionAdapter = PaymentCurrencySelectionAdapter(::handle)
        binding.currencyList.adapter = currencySelectionAdapter

        // Observing with the view lifecycle stops updates once the view is destroyed. Each
        // emission replaces the whole list, and the adapter diffs it.
        viewModel.currencyItems.observe(viewLifecycleOwner) {
            updateItems(currencySelectionAdapter, it)
        }
        binding.closeButton.setOnSingleClickListener {
            dismissFragment()
        }
    }

    private fun updateItems(adapter: PaymentCurrencySelectionAdapter, items: List<CurrencyItem>) {
        adapter.setItems(items)
    }

    private fun dismissFragment() {
        // Allowing state loss lets a tap dismiss the sheet even after the host has saved its
        // state, instead of throwing.
        dismissAllowingStateLoss()
    }

    fun handle(action: NavAction): NavResult {
        return when (action) {
            is CloseDepositPaymentCurrency -> {
                // Only the tapped item's currency goes to the view model. The sheet then closes,
                // and FINISH reports the action as handled.
                viewModel.selectPaymentCurrency(action.item.currency)
                dismissFragment()
                NavResult.FINISH
            }
            else -> {
                // Other actions go to the parent; any failure there cancels the action.
                try {
                    (parentFragment as NavActionHandler).handle(action)
                } catch (error: Throwable) {
                    NavResult.CANCEL
                }
            }
        }
    }
}
