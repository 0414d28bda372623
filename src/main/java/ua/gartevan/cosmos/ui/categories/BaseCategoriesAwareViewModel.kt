/*
 * Whenever the observed properties data reaches a Complete state, this view model asks the
 * categories tree manager to sync categories for the current trading account and passes itself
 * along. The observer is attached in init with observeForever, so no lifecycle owner detaches it
 * and it stays active until onCleared removes it. Subclasses inherit this wiring.
 */
package ua.gartevan.cosmos.ui.categories

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.managers.common.properties.Complete
import ua.ralnorex.cosmos.data.managers.common.properties.Data
import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesDataManager
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository

open class BaseCategoriesAwareViewModel(val tradingAccountRepository: TradingAccountRepository,
                                        val categoriesTreeDataManager: CategoriesTreeDataManager,
                                        private val propertiesDataManager: PropertiesDataManager, val cosmosApplication: CosmosApplication) : CosmosViewModel() {
    private val propertiesObserver = Observer<Data<*, *>> { data ->
        if (data is Complete<*, *>) {
            // The sync runs on the Default dispatcher to keep it off the main thread, and
            // viewModelScope cancels it once the view model is cleared; all non-Complete states
            // are ignored.
            viewModelScope.launch(Dispatchers.Default) {
                categoriesTreeDataManager.syncCategories(tradingAccountRepository.accountId, this@BaseCategoriesAwareViewModel)
            }
        }
    }

    init {
        propertiesDataManager.getProperties().observeForever(propertiesObserver)
    }

    override fun onCleared() {
        super.onCleared()
        // Removal is required because observeForever ties the observer to no lifecycle, so the
        // properties LiveData would otherwise keep referencing this cleared view model.
        propertiesDataManager.getProperties().removeObserver(propertiesObserver)
    }
}
