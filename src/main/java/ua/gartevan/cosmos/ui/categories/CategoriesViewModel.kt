/*
 * Turns the categories tree manager's completion signal into CategoryItem rows and a loading flag
 * for data binding. On each completeLiveData emission, true builds one item per category key and
 * false gives an empty list. Either way, loading becomes false after the first emission.
 */
package ua.gartevan.cosmos.ui.categories

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesDataManager
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.ui.categories.adapter.CategoryItem

open class CategoriesViewModel(tradingAccountRepository: TradingAccountRepository,
                          categoriesTreeDataManager: CategoriesTreeDataManager,
                          propertiesDataManager: PropertiesDataManager, app: CosmosApplication) : BaseCategoriesAwareViewModel(tradingAccountRepository, categoriesTreeDataManager, propertiesDataManager, app) {
    /** True if categories are loading */
    open val loading: ObservableBoolean = ObservableBoolean(true)

    /**
     * The map transformation runs only while categoriesList has an active observer, and it runs
     * once per upstream emission.
     */
    protected open val categoriesListLiveData: LiveData<List<CategoryItem>> = categoriesTreeDataManager.completeLiveData.map(::mapCategoriesList)

    val categoriesList: LiveData<List<CategoryItem>>
        get() = categoriesListLiveData

    private fun mapCategoriesList(shouldUpdate: Boolean): List<CategoryItem> {
        return (if (shouldUpdate) {
            categoriesTreeDataManager.listCategoryKeys().map {
                // The item id is the key's hashCode widened to Long, so equal keys always share an
                // id, although two different keys can still collide.
                CategoryItem(it.hashCode().toLong(), it, categoriesTreeDataManager.getCategoryLabel(it))
            }
        } else {
            listOf()
        }).also { loading.set(false) }
    }
}
