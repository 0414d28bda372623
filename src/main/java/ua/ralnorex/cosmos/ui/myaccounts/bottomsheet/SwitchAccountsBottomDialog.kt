/*
 * Bottom sheet that lists the accounts to switch between. In onViewCreated it picks a navigation
 * handler, builds the adapter around it and attaches it to the list, then subscribes to the
 * controller's view state. New account lists go to the adapter, the dismiss event closes the
 * sheet, and the progress value is copied into the binding's enabled flag. Each observer is bound
 * to the view lifecycle, and the adapter exists only between onViewCreated and onDestroyView.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bottomsheet

import android.os.Bundle
import android.view.View

import com.ralmetro.android.R
import com.ralmetro.android.databinding.BottomSheetSwitchAccountsBinding

import org.koin.android.ext.android.get

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.DialogEvent
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.gartevan.cosmos.core.livedata.EventObserver

class SwitchAccountsBottomDialog
    : CosmosBottomDialog<BottomSheetSwitchAccountsBinding, CosmosDialogController<SwitchAccountViewState, SwitchAccountStateEditor, DialogEvent>>(
    SWITCH_ACCOUNTS_DIALOG_TAG
) {

    // Set in onViewCreated and cleared in onDestroyView, so it does not outlive the view it is
    // attached to.
    private var accountsAdapter: SwitchAccountsAdapter? = null

    override val layoutId: Int get() = R.layout.bottom_sheet_switch_accounts

    override fun isEnableDefaultBg(): Boolean = false

    // If the controller or its view state is null, the two state observers are skipped, but
    // progress is still observed.
    private fun initObservers() {
        controller?.viewState?.accountItems?.observe(viewLifecycleOwner, ::submitAccounts)
        controller?.viewState?.dismissEvent?.observe(viewLifecycleOwner, EventObserver(::dismissOnEvent))
        progressLiveData.observe(viewLifecycleOwner) { b -> binding?.enabled = b }
    }

    private fun submitAccounts(items: List<SwitchAccountsItem>) {
        accountsAdapter?.submitList(items)
    }

    private fun dismissOnEvent(u: Unit) {
        // The state-loss variant does not throw if the dialog is closed after its state has been
        // saved.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called before the dialog is created, which is why it is here and not in
        // onViewCreated.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onDestroyView() {
        accountsAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a controller handler, navigation goes through the injected NavAssistant
        val navHandler = controller?.navActionHandler ?: object : NavActionHandler {
            override fun handle(action: NavAction): NavResult {
                // The NavAssistant is looked up from Koin each time a navigation action is
                // handled.
                return action?.let { get<NavAssistant>().navigate(it) } ?: NavResult.CANCEL
            }
        }
        accountsAdapter = SwitchAccountsAdapter(navHandler)
        binding?.accountsList?.adapter = accountsAdapter
        // Observers are registered after the adapter is attached, so the first list delivered has
        // somewhere to go.
        initObservers()
    }

    companion object {
        /**
         * Passed to the base dialog's constructor as this sheet's tag.
         */
        private const val SWITCH_ACCOUNTS_DIALOG_TAG = "switch_accounts_tag"
    }
}
