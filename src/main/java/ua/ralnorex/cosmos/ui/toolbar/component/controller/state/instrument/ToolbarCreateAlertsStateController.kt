/*
 * Supplies the toolbar's create-alert button state as three LiveData values: a fixed navigation
 * action that opens alert creation, a title flag that stays true, and an enabled flag. The enabled
 * flag is worked out once, in init, from the properties data holder and the account type, since
 * nothing else calls refreshAlertsVisibility.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.state.instrument

import androidx.lifecycle.LiveData

import com.fenvetro.dxmobile.cosmos.CosmosApplication

import ua.ralnorex.cosmos.core.action.navigation.OpenAlertCreate
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarActionButtonViewState
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.isGuestLogin

class ToolbarCreateAlertsStateController(private val application: CosmosApplication) : StateController(),
    ToolbarActionButtonViewState {

    private val visible = CosmosLiveData(true)
    /**
     * Starts false and is overwritten in init; it is nullable to match the enabledData type.
     */
    private val createAlertsAllowed = CosmosLiveData<Boolean?>(false)
    private val navAction = CosmosLiveData(ToolbarNavAction(OpenAlertCreate))

    init {
        refreshAlertsVisibility()
    }

    private fun refreshAlertsVisibility() {
        // && binds tighter than ||, so this is (price alerts enabled && real account) || guest
        // login. For example, a guest with alerts disabled gives true, and a non-guest, non-real
        // account gives false.
        createAlertsAllowed.setValueIfChanged(canCreateAlerts())
    }

    // Real accounts need price alerts enabled; guest accounts are always allowed.
    private fun canCreateAlerts(): Boolean =
        DataHolderHelper.getOrCreatePropertiesDataHolder(application).isPriceAlertEnabled && application.isRealAccount() || application.isGuestLogin()


    override val iconData: LiveData<ToolbarNavAction> = navAction
    /**
     * The title is tied to the visible flag, which nothing here changes, so it stays true.
     */
    override val titleData: LiveData<Boolean> = visible
    override val enabledData: LiveData<Boolean?> = createAlertsAllowed


}
