/*
 * Shows a confirmation dialog whose ConfirmationDialogDto comes from the fragment arguments and is
 * read in onAttach. In onViewCreated the binding and that DTO go to a
 * ConfirmationDialogViewInitializer, which fills in the text and buttons. Button actions go to the
 * parent fragment when it is a NavActionHandler, and to a NavAssistant from Koin otherwise.
 * onAttach runs before onViewCreated, so params is already set when bind is called.
 */
package ua.ralnorex.cosmos.core.dialog.alert.type.confirmation

import android.content.Context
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
import ua.ralnorex.cosmos.core.dialog.alert.BindingAlertDialog
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.navigation.NavAssistant

@StabilityInferred(parameters = 0)
class ConfirmationAlertDialog : BindingAlertDialog<ConfirmationAlertDialogContentBinding>() {

    /**
     * Null when the argument is missing or is not a ConfirmationDialogDto; bind then leaves the
     * view untouched.
     */
    private var params: ConfirmationDialogDto? = null

    override fun getLayoutId(): Int = R.layout.m1

    /**
     * Lazy, so parentFragment is read on first use in onViewCreated, while the fragment is
     * attached.
     */
    private val dialogViewInitializer: ConfirmationDialogViewInitializer by lazy {
        ConfirmationDialogViewInitializer(
            dialog = this,
            actionHandler = parentFragment as? NavActionHandler ?: object : NavActionHandler {
                override fun handle(action: NavAction): NavResult {
                    val navAssistant: NavAssistant by inject()
                    return navAssistant.navigate(action ?: Empty)
                }
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The key must match the one used when the arguments bundle is built.
        params = arguments?.getSerializable("PARAMS_ARG") as? ConfirmationDialogDto
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogViewInitializer.bind(
            binding = binding,
            params = params
        )
    }

    companion object
}
