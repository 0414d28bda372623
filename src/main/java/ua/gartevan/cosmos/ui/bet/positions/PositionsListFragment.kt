/*
 * Runs the positions grid screen: a forward swipe asks the view model to close that position, and
 * a backward swipe opens its details. Dialog events from the view model decide whether the
 * close-confirmation dialog or the out-of-trading alert appears. The close dialog's controller
 * reads its view state, state editor and result handler from the view model through lambdas, each
 * time it uses them, so the view model must hold them by then. Dialog events are observed from
 * onViewCreated and are bound to the view lifecycle.
 */
package ua.gartevan.cosmos.ui.bet.positions

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.ui.generic.event.FiloUIEventPerformer
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialog
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogController
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogStateEditor
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogViewState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralmetro.android.R
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogResult
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.gartevan.cosmos.ui.bet.BetListFragment
import ua.gartevan.cosmos.ui.bet.adapter.Bet
import ua.gartevan.cosmos.ui.bet.positions.PositionsListViewModel.PositionDialogEvent
import ua.gartevan.cosmos.ui.bet.positions.PositionsListViewModel.PositionDialogEvent.CLOSE_CONFIRMATION
import ua.gartevan.cosmos.ui.bet.positions.PositionsListViewModel.PositionDialogEvent.OUT_OF_TRADING_DIALOG
import ua.gartevan.cosmos.utils.checkAccess
import ua.gartevan.cosmos.utils.openPositionDetails

open class PositionsListFragment : BetListFragment(), DialogControllerProvider {

    override val viewModel: PositionsListViewModel by viewModel()
    private val orderDataManager by inject<OrderDataManager>()

    override val betType: Bet.BetType =
            Bet.BetType.POSITIONS_GRID

    override val gridLayoutId: Int =
            R.layout.ne

    /**
     * The tag is ignored, so every call returns a new controller of the same kind.
     */
    override fun getDialogController(tag: String?): DialogController<*, *> =
            PositionCloseDialogController(
                    viewStateProvider = { viewState },
                    stateEditorProvider = { stateEditor },
                    resultHandlerProvider = { action }
            )

    override fun onSwipeForward(index: Int) {
        // Nothing happens if cosmosPerformer or its eventListener is null; otherwise a fresh
        // performer that forwards to that listener goes to closePosition.
        cosmosPerformer?.eventListener?.let {
            val performer = FiloUIEventPerformer()
            performer.addListener(it)
            viewModel.closePosition(index, performer, childFragmentManager)
        }
    }

    override fun onSwipeBackward(index: Int) {
        // An index with no position falls back to PositionTO.EMPTY, so tracking and navigation
        // still run, using that object's instrument symbol.
        val position = viewModel.getPosition(index)
                ?: PositionTO.EMPTY
        trackSwipe("POSITIONS_GRID".lowercase(), position.instrument.symbol, "edit")
        openPositionDetails(
                positionData = position,
                orderDataManager = orderDataManager,
                navController = findNavController()
        )
        // Rebinds the swiped row so it is redrawn from its current data.
        getGridAdapter().notifyItemChanged(index)
    }

    private val viewState: PositionCloseDialogViewState
        get() = viewModel.getCloseDialogViewState()!!

    private val stateEditor: PositionCloseDialogStateEditor
        get() = viewModel.getCloseDialogStateEditor()!!

    private val action: ActionHandler<PositionCloseDialogResult, Boolean>?
        get() = viewModel.getCloseAction()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getDialogEvents().observe(viewLifecycleOwner, EventObserver { onDialogEvent(it) })
    }

    private fun onDialogEvent(event: PositionDialogEvent) =
            when (event) {
                OUT_OF_TRADING_DIALOG -> showOutOfTradingDialog()
                CLOSE_CONFIRMATION -> showPositionCloseDialog()
            }

    private fun showPositionCloseDialog() {
        val fragmentManager = childFragmentManager
        // An existing dialog under the tag is reused; otherwise a new one is built through its
        // public no-argument constructor.
        val dialog = fragmentManager.findFragmentByTag("POSITION_CLOSE_DIALOG_TAG") as? PositionCloseDialog
                ?: PositionCloseDialog::class.java.getConstructor().newInstance()
        // If there is no primary navigation fragment or context, application is null, the access
        // check is skipped and the dialog is shown.
        val application = fragmentManager.primaryNavigationFragment?.context?.applicationContext as? CosmosApplication
        // The dialog is not shown when the application's access check returns true
        if (application != null && application.checkAccess()) {
            return
        }
        val arguments = Bundle()
        arguments.putString("TAG_ARG", "POSITION_CLOSE_DIALOG_TAG")
        arguments.putSerializable("PARAMS_ARG", null)
        dialog.arguments = arguments
        // A reused dialog that already has its Dialog created is not shown a second time.
        if (dialog.dialog == null) {
            dialog.show(fragmentManager, "POSITION_CLOSE_DIALOG_TAG")
        }
    }

    private fun showOutOfTradingDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setMessage(localizationManager.getText(R.string.gb))
        // The positive button only dismisses the alert.
        builder.setPositiveButton(localizationManager.getText(R.string.HN), ::dismissDialog)
        builder.show()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
