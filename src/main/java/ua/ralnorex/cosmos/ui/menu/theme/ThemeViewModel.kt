/*
 * Holds the theme list for the settings screen and applies a new choice. At construction it reads
 * the saved theme and builds one item per ThemeType, checking the item that matches. That list is
 * published once. Later selections publish no new list: they flip each item's ObservableBoolean in
 * place, so bound rows can update without a new submission.
 */
package ua.ralnorex.cosmos.ui.menu.theme

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.ThemeClickEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.menu.theme.adapter.model.ThemeItem

class ThemeViewModel(
    private val prefs: SharedPreferencesManager,
    private val uiConfigManager: UIConfigManager,
    private val analyticsManager: BaseAnalyticsManager
) : CosmosViewModel() {

    /**
     * Kept after loading so that selectTheme can update the checked flags.
     */
    private val items = ArrayList<ThemeItem>()

    private val themeItemsLiveData = CosmosLiveData<List<ThemeItem>>()

    init {
        loadThemes()
    }

    /**
     * If the saved string matches no ThemeType, no item starts checked.
     */
    private fun loadThemes() = prefs.getApplicationTheme().let { savedTheme ->
        ThemeType.allTypes().forEach { type ->
            items.add(ThemeItem(type.themeType, type.themeName, ObservableBoolean(type.themeType == savedTheme)))
        }
        themeItemsLiveData.setValueIfChanged(items)
    }

    fun selectTheme(selectedTheme: String) {
        // Picking the theme that is already saved does nothing: no analytics event, no save and no
        // reapply.
        if (prefs.getApplicationTheme() != selectedTheme) {
            analyticsManager.trackEvent(ThemeClickEvent(selectedTheme))
            prefs.setApplicationTheme(selectedTheme)
            uiConfigManager.applyCurrentTheme()
            // Only the item whose id equals the new theme ends up checked. Ids come from distinct
            // ThemeType strings, so at most one item is checked.
            items.forEach { item -> item.checked.set(item.id == selectedTheme) }
            analyticsManager.resetFirebaseSession()
        }
    }

    fun getThemeItems(): LiveData<List<ThemeItem>> = themeItemsLiveData
}
