/*
 * Shows recent-search instruments. New lists are diffed in the background using the item type's
 * Differ, and rows are rendered by the recent-search delegate built with the given lifecycle owner
 * and navigation handler.
 */
package ua.ralnorex.cosmos.ui.search.adapter

import androidx.lifecycle.LifecycleOwner

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.ui.search.item.RecentSearchInstrument

class RecentSearchAdapter(
    lifecycleOwner: LifecycleOwner,
    navHandler: NavActionHandler
) : AsyncListDifferDelegationAdapter<RecentSearchInstrument>(
    RecentSearchInstrument.Differ,
    recentSearchDelegate(lifecycleOwner, navHandler)
)
