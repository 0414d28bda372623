/*
 * Shows an info alert whose content comes from an InfoAlertDto stored as a serializable fragment
 * argument under "PARAMS_ARG". onViewCreated picks a NavActionHandler and passes it, with this
 * dialog, to InfoAlertDialogViewInitializer, which fills the views and wires the button.
 * Cancelling runs the DTO's positive result action as well, through the same initializer.
 */
package ua.ralnorex.cosmos.core.dialog.alert.type.info

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.InfoAlertDialogContentBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.dialog.alert.BindingAlertDialog
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto
import ua.ralnorex.cosmos.core.navigation.NavAssistant

class InfoAlertDialog : BindingAlertDialog<InfoAlertDialogContentBinding>() {

    /**
     * Injected lazily through Koin, so it is resolved only when the fallback handler first handles
     * an action.
     */
    private val navAssistant: NavAssistant by inject()

    override fun getLayoutId(): Int {
        return R.layout.info_alert_dialog_content
    }

    /**
     * Created in onViewCreated, so a cancel that comes before the view exists runs no action.
     */
    private var initializer: InfoAlertDialogViewInitializer? = null

    private var params: InfoAlertDto? = null

    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing argument or one of another type leaves params null, and then cancel runs no
        // action.
        params = arguments?.getSerializable("PARAMS_ARG") as? InfoAlertDto
    }

    /**
     * Cancelling (allowed only when bind set isCancelable from the DTO) runs the same
     * positiveResultAction as the button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        params?.let { initializer?.handlePositiveResult(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read again from arguments rather than from the field set in onAttach; this local shadows
        // that field.
        val params = arguments?.getSerializable("PARAMS_ARG") as? InfoAlertDto

        // Parent fragment handles actions if it can, otherwise the app navigator does
        val navActionHandler = parentFragment as? NavActionHandler ?: object : NavActionHandler {
            override fun handle(action: NavAction): NavResult {
                return navAssistant.navigate(action ?: Empty)
            }
        }

        // The initializer reads binding through this dialog on each access instead of holding it.
        initializer = InfoAlertDialogViewInitializer(this, navActionHandler)
        initializer?.bind(params)
    }
}
