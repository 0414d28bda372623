package ua.ralnorex.cosmos.ui.home.favourites

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.ui.home.items.FavouriteInstrumentItem

/**
 * Adapter whose list holds only FavouriteInstrumentItem values.
 */
@StabilityInferred(parameters = 1)
class FavouritesAdapter protected constructor() :
  AsyncListDifferDelegationAdapter<FavouriteInstrumentItem>(
    null as DiffUtil.ItemCallback<FavouriteInstrumentItem>?
  )
