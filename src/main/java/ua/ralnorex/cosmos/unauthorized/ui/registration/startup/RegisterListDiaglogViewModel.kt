/*
 * An empty CosmosViewModel that keeps the application and localization manager as private
 * properties; the preferences manager is taken only as a constructor parameter and is not stored.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.startup

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication

import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager

class RegisterListDiaglogViewModel(
    private val app: CosmosApplication,
    private val localizationManager: LocalizationManager,
    prefs: SharedPreferencesManager
) : CosmosViewModel() {

}
