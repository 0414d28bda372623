/*
 * A bottom-sheet dialog that lists crypto networks from the parent payment fragment's view model
 * and passes the chosen network back to that view model. The companion show() reuses an instance
 * already registered under the class-name tag in the caller's child fragment manager.
 * onViewCreated takes the view model from the parent BasePaymentFragment, builds a
 * NetworkSelectionAdapter with handle as its callback and feeds it the cryptoNetworks LiveData.
 * handle consumes DepositDigitNetworkSelect actions and closes the sheet, and it forwards every
 * other action to the parent, which must be a NavActionHandler.
 */
package ua.ralnorex.cosmos.ui.payment.crypto

import ua.ralnorex.cosmos.ui.payment.entity.CryptoNetItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogNetworkTypeBinding
import ua.ralnorex.cosmos.core.action.navigation.DepositDigitNetworkSelect
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentFragment
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class PaymentSelectNetworkDialogFragment : BottomSheetDialogFragment() {

    companion object {

        /**
         * Looking the fragment up by tag first means repeated calls return the attached instance
         * instead of stacking a second sheet; show runs only while that instance has not yet
         * created its Dialog.
         */
        fun show(fragment: Fragment): BottomSheetDialogFragment {
            logDebug("fifi showSelectNetworkSelection")
            val tag = PaymentSelectNetworkDialogFragment::class.java.simpleName
            val dialog = fragment.childFragmentManager.findFragmentByTag(tag) as? PaymentSelectNetworkDialogFragment
                ?: PaymentSelectNetworkDialogFragment()
            if (dialog.dialog == null) {
                dialog.show(fragment.childFragmentManager, tag)
            }
            return dialog
        }

    }

    private lateinit var binding: DialogNetworkTypeBinding

    /**
     * Assigned in onViewCreated, so handle and the LiveData observer must not run before the view
     * exists.
     */
    private lateinit var viewModel: BasePaymentViewModel

    private fun updateNetworkItems(adapter: NetworkSelectionAdapter, networklist: List<CryptoNetItem>) {
        adapter.setItems(networklist)
    }

    private fun dismissFragment() {
        dismissAllowingStateLoss()
    }

    /**
     * Adapter callback: a DepositDigitNetworkSelect stores the item's network, dismisses and
     * yields FINISH; anything else goes to the parent, and a failed cast or a throwing parent
     * handler yields CANCEL.
     */
    fun handle(action: NavAction): NavResult {
        return if (action is DepositDigitNetworkSelect) {
            viewModel.selectNetwork(action.item.network)
            dismissAllowingStateLoss()
            NavResult.FINISH
        } else {
            try {
                (parentFragment as NavActionHandler).handle(action)
            } catch (ex: Throwable) {
                NavResult.CANCEL
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogNetworkTypeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logDebug("fifi showPaymentCurrencySelection onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // The parent must be a BasePaymentFragment, otherwise this cast throws and the sheet
        // cannot build its list.
        viewModel = (parentFragment as BasePaymentFragment<*, *>).createViewModel()

        view.applyWindowInsetsPaddingDefaults(false, true)

        val adapter = NetworkSelectionAdapter(viewLifecycleOwner, ::handle)

        with(binding.listView) {
            this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
        }

        viewModel.run {
            val liveData = this.cryptoNetworks
            // Bound to the view lifecycle so updates stop when the view is destroyed; a null list
            // is shown as an empty one.
            liveData.observe(viewLifecycleOwner) {
                updateNetworkItems(adapter, it.orEmpty())
            }
        }

        // Dismissal allows state loss, so closing does not throw after the host's state has been
        // saved.
        binding.closeButton.setOnSingleClickListener {
            dismissFragment()
        }
    }

}
