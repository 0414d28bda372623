/*
 * Confirmation dialog driven by a controller rather than by arguments. Once the view exists, it
 * observes the controller's view state LiveData and binds each DTO it receives through a shared
 * ConfirmationDialogViewInitializer. Clicks reach the controller's action handler, or a
 * NavAssistant from Koin when none was set.
 */
package ua.ralnorex.cosmos.core.dialog.alert.type.confirmation.controlled

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ConfirmationAlertDialogContentBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.dialog.alert.CosmosAlertDialog
import ua.ralnorex.cosmos.core.dialog.alert.type.confirmation.ConfirmationDialogViewInitializer
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.navigation.NavAssistant

@StabilityInferred(parameters = 0)
class ConfirmationControlledAlertDialog : CosmosAlertDialog<ConfirmationAlertDialogContentBinding, ConfirmationAlertDialogController>(
    "CONFIRMATION_CONTROLLED_ALERT_DIALOG_TAG",
) {

    /**
     * Built when the fragment is constructed, so controller?.actionHandler is read only once, at
     * that point; if it is null then, the Koin fallback is used for the dialog's whole life.
     */
    private val viewInitializer: ConfirmationDialogViewInitializer = ConfirmationDialogViewInitializer(
        dialog = this,
        actionHandler = controller?.actionHandler ?: object : NavActionHandler {
            override fun handle(action: NavAction): NavResult {
                val navAssistant: NavAssistant by inject()
                return navAssistant.navigate(action ?: Empty)
            }
        }
    )

    private fun initObservers() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed; with
        // no controller or view state, nothing is ever bound.
        controller?.viewState?.liveData?.observe(viewLifecycleOwner) { dto ->
            applyDialogData(dto)
        }
    }

    private fun applyDialogData(dto: ConfirmationDialogDto) {
        // Each new DTO rebinds the text, visibility, cancelability and click listeners, replacing
        // the previous ones.
        viewInitializer.bind(binding, dto)
    }

    override fun getLayoutId(): Int = R.layout.m1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    companion object
}
