/*
 * Favourites section of the home list: a header, an add-favourites action, and observable
 * empty-state and instrument lists. Its loading holder is passed up as HomeItem.showLoading.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

data class FavouritesHomeItem(
    val header: HomeItemHeader,
    val onAddFavoritesClick: () -> Unit,
    val showEmptyState: LiveData<Boolean>,
    val instruments: LiveData<List<FavouriteInstrumentItem>?>,
    val showLoadingLiveData: CosmosLiveData<Boolean>
) : HomeItem(showLoadingLiveData)
