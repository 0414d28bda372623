/*
 * Supplies fixed local data to the onboarding home screen while keeping the OldHomeViewModel
 * interface. The tab list is three hard-coded localized tabs rather than account or category data,
 * and loading is reported as false.
 */
package ua.gartevan.cosmos.ui.unauthorized.onboarding.home

import androidx.databinding.ObservableBoolean
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesDataManager
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.ui.home.HomeTabItem
import ua.gartevan.cosmos.ui.home.OldHomeViewModel

class OnboardingHomeViewModel(
    tradingAccountRepository: TradingAccountRepository,
    categoriesTreeDataManager: CategoriesTreeDataManager,
    propertiesDataManager: PropertiesDataManager,
    app: CosmosApplication,
    localizationManager: LocalizationManager
) : OldHomeViewModel(
    tradingAccountRepository,
    categoriesTreeDataManager,
    propertiesDataManager,
    app,
    localizationManager
) {

    private val propertiesManager = propertiesDataManager
    /**
     * Each read builds a new CosmosLiveData holding the same three tabs, so separate reads never
     * share an instance.
     */
    override val tabsLiveData
        get() = CosmosLiveData(buildTabItems(shouldUpdate = true))

    /**
     * Each read also returns a fresh ObservableBoolean that is always false, so setting it does
     * not affect later reads.
     */
    override val loadingState
        get() = ObservableBoolean(false)

    /**
     * Ignores shouldUpdate and always returns POPULAR, FAVORITES and CUSTOM in that order, with
     * titles taken from the localization manager.
     */
    override fun buildTabItems(shouldUpdate: Boolean): List<HomeTabItem> {
        return listOf(
            HomeTabItem(TradingInstrumentsTypeEnum.POPULAR, localizationManager.getText(R.string.home_tab_popular)),
            HomeTabItem(TradingInstrumentsTypeEnum.FAVORITES, localizationManager.getText(R.string.home_tab_favorites)),
            HomeTabItem(TradingInstrumentsTypeEnum.CUSTOM, localizationManager.getText(R.string.home_tab_custom))
        )
    }

}
