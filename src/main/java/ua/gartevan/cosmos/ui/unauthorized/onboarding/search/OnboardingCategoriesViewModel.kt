/*
 * Feeds the onboarding categories screen with categories built locally by
 * OnboardingSearchDataManager instead of the base CategoriesViewModel sources, and reports loading
 * as false.
 */
package ua.gartevan.cosmos.ui.unauthorized.onboarding.search

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesDataManager
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.managers.OnboardingSearchDataManager
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.ui.categories.CategoriesViewModel
import ua.gartevan.cosmos.ui.categories.adapter.CategoryItem

class OnboardingCategoriesViewModel(
    tradingAccountRepository: TradingAccountRepository,
    categoriesTreeDataManager: CategoriesTreeDataManager,
    propertiesDataManager: PropertiesDataManager,
    localizationManager: LocalizationManager,
    app: CosmosApplication
) : CategoriesViewModel(
    tradingAccountRepository,
    categoriesTreeDataManager,
    propertiesDataManager,
    app
) {

    /**
     * Returns a new ObservableBoolean(false) on every read, so every read sees false.
     */
    override val loading
        get() = ObservableBoolean(false)

    private val searchDataManager = OnboardingSearchDataManager(localizationManager)
    /**
     * The block runs when the LiveData first becomes active and emits one list. Once it completes,
     * it does not run again.
     */
    override val categoriesListLiveData: LiveData<List<CategoryItem>> = liveData {
        emit(searchDataManager.createCategories())
    }

}
