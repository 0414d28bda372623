/*
 * Shows a bottom dialog whose confirmation content follows its controller's view state. Once the
 * view exists, the dialog observes the controller's LiveData. On each ConfirmationDialogDto it
 * emits, the dialog rebinds the layout through ConfirmationDialogViewInitializer. Navigation goes
 * to the controller's handler when there is one, and otherwise to a NavAssistant taken from Koin.
 */
package ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.controlled

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ConfirmationBottomDialogContentBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.ConfirmationDialogViewInitializer
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.navigation.NavAssistant

class ConfirmationControlledBottomDialog:
    CosmosBottomDialog<ConfirmationBottomDialogContentBinding, ConfirmationBottomDialogController>(TAG) {

    override val layoutId: Int
        get() = R.layout.confirmation_bottom_dialog_content

    companion object {

        const val TAG = "CONFIRMATION_CONTROLLED_BOTTOM_DIALOG_TAG"

        /**
         * Lives in the companion and gets the dialog passed in; it only forwards the dialog's
         * binding and the new state to the view initializer.
         */
        private fun updateDialog(dialog: ConfirmationControlledBottomDialog, noConnectionState: ConfirmationDialogDto){
            dialog.viewInitializer.bind(dialog.binding, noConnectionState)
        }
    }

    // Falls back to the injected NavAssistant when the controller provides no handler
    private val viewInitializer = ConfirmationDialogViewInitializer(
        this,
        controller?.navActionHandler ?: object : NavActionHandler {
            override fun handle(action: NavAction): NavResult {
                // Resolved from Koin inside handle, so the lookup runs on each navigation and not
                // when the dialog is built.
                val navAssistant: NavAssistant by inject()
                return navAssistant.navigate(action ?: Empty)
            }
        },
        null,
        null
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    private fun initObservers(){
        // With no controller or view state, no observer is added and the content is never bound.
        // Observing on viewLifecycleOwner stops updates once the view is destroyed.
        controller?.viewState?.getStateLiveData()?.observe(viewLifecycleOwner){
            updateDialog(this, it)
        }
    }
}
