package ua.ralnorex.cosmos.ui.favourites.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.gartevan.cosmos.data.managers.FavoritesDataManager

/**
 * The model of the edit favourites screen. The layout shows its empty state from isEmptyLiveData,
 * which follows the account's favourite symbols.
 */
class EditFavouritesViewModel(
    favoritesDataManager: FavoritesDataManager,
) : CosmosViewModel() {

    private val isEmptyLiveData: LiveData<Boolean> =
        favoritesDataManager.getFavoriteSymbolsLiveData().map { it.isNullOrEmpty() }

    fun getIsEmptyLiveData(): LiveData<Boolean> = isEmptyLiveData
}
