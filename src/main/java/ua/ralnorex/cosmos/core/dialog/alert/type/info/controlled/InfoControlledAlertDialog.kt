/*
 * Shows the same layout as InfoAlertDialog, but takes its content from the controller's view state
 * instead of fragment arguments. onViewCreated picks a NavActionHandler, builds the shared view
 * initializer and then observes the live data, so each new DTO rebinds the views and the
 * cancelable flag. This class does not override onCancel, so here a cancel does not trigger the
 * positive action.
 */
package ua.ralnorex.cosmos.core.dialog.alert.type.info.controlled

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.InfoAlertDialogContentBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.dialog.alert.CosmosAlertDialog
import ua.ralnorex.cosmos.core.dialog.alert.type.info.InfoAlertDialogViewInitializer
import ua.ralnorex.cosmos.core.navigation.NavAssistant

class InfoControlledAlertDialog :
    CosmosAlertDialog<InfoAlertDialogContentBinding, InfoAlertDialogController>("INFO_CONTROLLED_DIALOG_TAG") {

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.info_alert_dialog_content
    }

    private var initializer: InfoAlertDialogViewInitializer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Controller's handler if it has one, otherwise the app navigator
        val navActionHandler = controller?.navActionHandler ?: object : NavActionHandler {
            override fun handle(action: NavAction): NavResult {
                // Injected inside handle, so it is resolved on each handled action rather than
                // once per dialog.
                val navAssistant: NavAssistant by inject()
                return navAssistant.navigate(action ?: Empty)
            }
        }

        // Created before the observers are registered, because the observer binds through it.
        initializer = InfoAlertDialogViewInitializer(this, navActionHandler)
        initObservers()
    }

    private fun initObservers() {
        val viewState = controller?.viewState
        // Tied to viewLifecycleOwner, so observation ends with the view. With no controller or
        // view state, nothing is bound and the layout stays as inflated.
        viewState?.liveData?.observe(viewLifecycleOwner) { params -> initializer?.bind(params) }
    }
}
