/*
 * Shows a confirmation bottom sheet whose contents and actions come from a ConfirmationDialogDto
 * read from the fragment arguments. The arguments are read in onAttach, and onViewCreated hands
 * them with the binding to a ConfirmationDialogViewInitializer that fills the views and wires the
 * buttons. Navigation actions go to the parent fragment when it handles them, otherwise to an
 * injected NavAssistant. Subclasses can override the two click hooks, which run after the matching
 * result action.
 */
package ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ConfirmationBottomDialogContentBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.dialog.bottom.BindingBottomDialog
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.navigation.NavAssistant

open class ConfirmationBottomDialog : BindingBottomDialog<ConfirmationBottomDialogContentBinding>() {

    /**
     * Stays null when the "PARAMS_ARG" argument is missing or is not a ConfirmationDialogDto, and
     * then the views are left unbound.
     */
    protected var params: ConfirmationDialogDto? = null

    /**
     * Lazy, so the parent fragment is checked at first use rather than at construction, when it is
     * not yet known.
     */
    private val navActionHandler: NavActionHandler by lazy { createNavActionHandler(this) }
    /**
     * Created on first access in onViewCreated, which also creates navActionHandler.
     */
    private val dialogViewInitializer: ConfirmationDialogViewInitializer by lazy { createDialogViewInitializer(this) }

    override val layoutId: Int = R.layout.confirmation_bottom_dialog_content

    override fun isEnableDefaultBg(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        params = arguments?.getSerializable("PARAMS_ARG") as? ConfirmationDialogDto
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogViewInitializer.bind(binding, params)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Runs when the user cancels, for example with back or an outside tap; a null cancelAction
        // leaves only the dismissal.
        params?.cancelAction?.let { action -> navActionHandler.handle(action) }
    }

    /**
     * Hook run on a positive click after positiveResultAction is handled and before the dto's
     * positiveListener.
     */
    open fun positiveClickCallback() {

    }

    /**
     * Hook run on a negative click after negativeResultAction is handled and before the dto's
     * negativeListener.
     */
    open fun negativeClickCallback() {
    }

    companion object {
        const val CONFIRMATION_BOTTOM_DIALOG_TAG = "CONFIRMATION_BOTTOM_DIALOG_TAG"

        // Uses the parent fragment as handler if it is one, otherwise navigates through the injected NavAssistant
        private fun createNavActionHandler(dialog: ConfirmationBottomDialog) =
            (dialog.parentFragment as? NavActionHandler) ?: object : NavActionHandler {
                override fun handle(action: NavAction): NavResult {
                    // The delegated local resolves NavAssistant from the dialog's Koin scope each
                    // time handle runs.
                    val navAssistant: NavAssistant by dialog.inject()
                    return navAssistant.navigate(action ?: Empty)
                }
            }

        private fun createDialogViewInitializer(dialog: ConfirmationBottomDialog) =
            ConfirmationDialogViewInitializer(dialog, dialog.navActionHandler,
                { dialog.positiveClickCallback() },
                { dialog.negativeClickCallback() })
    }
}
