/*
 * Shows a confirmation sheet for deleting the alerts of one instrument. onCreate reads the symbol,
 * name and serialized alert list from the arguments; onViewCreated fills the texts, wires both
 * buttons and observes the controller's loading flag and one-shot result. Confirm hands the symbol
 * and list to the controller's state editor. Every result notifies the dialog event handler, and
 * only some results close the sheet.
 */
package ua.ralnorex.cosmos.ui.portfolio.alerts.delete

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DeleteAlertDialogContentBinding
import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.AlertDeletedEvent
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.AlertResultDto
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.AlertsDialogEvent
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.utils.setEnabledAlpha

/**
 * Bottom dialog confirming the deletion of an instrument's alerts. The symbol, name and alerts come
 * from the fragment arguments; the controller of the "DELETE_ALERT_TAG" tag does the deletion.
 */
class DeleteAlertBottomDialog :
    CosmosBottomDialog<DeleteAlertDialogContentBinding, CosmosDialogController<DeleteAlertViewState, DeleteAlertStateEditor, AlertsDialogEvent>>(
        "DELETE_ALERT_TAG"
    ) {

    /**
     * Set in onCreate; a missing argument leaves it empty, and it is sent as is with the delete
     * request.
     */
    private var instrumentSymbol = ""
    private var instrumentName = ""
    /**
     * Stays empty when the "alert" argument is missing or is not an ArrayList, and deleteAlerts
     * then receives an empty list.
     */
    private var alerts: List<AlertTO> = emptyList()

    override val layoutId: Int get() = R.layout.Q1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is created, since DialogFragment applies the style
        // when it builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.i)
        instrumentSymbol = arguments?.getString("instrumentSymbol") ?: ""
        instrumentName = arguments?.getString("instrumentName") ?: ""
        // getSerializable(String) is deprecated and the cast cannot check the element type, hence
        // both suppressions.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        alerts = arguments?.getSerializable("alert") as? ArrayList<AlertTO> ?: emptyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding, no texts or click listeners are set.
        binding?.apply {
            messageText.text = localization.getText(R.string.delete_alert_message, instrumentName)
            confirmButton.text = localization.getText(R.string.delete_alert_confirm)
            cancelButton.text = localization.getText(R.string.Lc)
            confirmButton.setOnClickListener { onDeleteClicked() }
            cancelButton.setOnClickListener { dismissAllowingStateLoss() }
        }
        // Observed with viewLifecycleOwner so the observers go with the view; without a controller
        // nothing is observed and confirm does nothing.
        controller?.viewState?.loadingLiveData?.observe(viewLifecycleOwner, ::onLoadingChanged)
        // Results come wrapped in Event and are unwrapped by EventObserver before reaching
        // onResult.
        controller?.viewState?.resultLiveData?.observe(viewLifecycleOwner, EventObserver(::onResult))
    }

    private fun onDeleteClicked() {
        controller?.stateEditor?.deleteAlerts(instrumentSymbol, alerts)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // While a request runs, the confirm button gets setEnabledAlpha(false), and true again
        // once loading clears.
        binding?.setLoading(isLoading)
        binding?.confirmButton?.setEnabledAlpha(!isLoading)
    }

    /**
     * The list is reloaded after a delete even when it failed part way, since earlier alerts of the
     * list may already be gone.
     */
    private fun onResult(result: AlertResultDto) {
        // Sent before the dismiss check, so the event fires for failed results too.
        controller?.dialogEventHandler?.invoke(AlertDeletedEvent())
        // Any other result leaves the sheet open, with confirm re-enabled once loading turns
        // false, so the user can confirm again or cancel.
        if (result.isSuccessful || result.hasNoResult) {
            dismissAllowingStateLoss()
        }
    }
}
