/*
 * Shows recommended instruments as heat-ranking rows. New lists are diffed off the main thread
 * using the item type's Differ, and every row is rendered by the single heat-ranking delegate.
 */
package ua.ralnorex.cosmos.ui.search.adapter

import androidx.lifecycle.LifecycleOwner

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.ui.search.item.RecommendedSearchInstrument

class HeatRankingAdapter(
    lifecycleOwner: LifecycleOwner,
    navHandler: NavActionHandler
) : AsyncListDifferDelegationAdapter<RecommendedSearchInstrument>(
    RecommendedSearchInstrument.Differ,
    heatRankingDelegate(lifecycleOwner, navHandler)
)
