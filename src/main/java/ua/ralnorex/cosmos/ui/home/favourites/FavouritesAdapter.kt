/*
 * A list adapter for FavouriteInstrumentItem rows that works out list updates off the main thread
 * using FavouriteInstrumentItem.Differ; no delegates are passed to it here.
 */
package ua.ralnorex.cosmos.ui.home.favourites

import androidx.compose.runtime.internal.StabilityInferred
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.ui.home.items.FavouriteInstrumentItem

@StabilityInferred(parameters = 1)
class FavouritesAdapter protected constructor() :
  AsyncListDifferDelegationAdapter<FavouriteInstrumentItem>(
    FavouriteInstrumentItem.Differ
  )
