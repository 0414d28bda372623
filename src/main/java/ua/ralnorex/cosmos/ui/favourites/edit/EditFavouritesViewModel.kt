package ua.ralnorex.cosmos.ui.favourites.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.gartevan.cosmos.data.managers.FavoritesDataManager

/**
 * The model of the edit favourites screen. The layout shows its empty state from isEmptyLiveData,
 * which follows the account's favourite symbols.
 */
class EditFavouritesViewModel(
    private val favoritesDataManager: FavoritesDataManager,
) : CosmosViewModel() {

    private val isEmptyLiveData: LiveData<Boolean> =
        favoritesDataManager.getFavoriteSymbolsLiveData().map { it.isNullOrEmpty() }

    fun getIsEmptyLiveData(): LiveData<Boolean> = isEmptyLiveData

    fun getFavoriteSymbolsLiveData(): LiveData<List<String>> = favoritesDataManager.getFavoriteSymbolsLiveData()

    /**
     * The given symbols, in their order, become the account's favourites and are synced.
     */
    fun saveFavoriteSymbols(symbols: List<String>) {
        viewModelScope.launch(Dispatchers.Default) {
            favoritesDataManager.saveFavoriteSymbols(symbols)
        }
    }
}
