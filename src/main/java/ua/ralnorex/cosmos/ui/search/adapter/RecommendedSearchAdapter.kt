/*
 * Puts the recommended-search delegate into an AsyncListDifferDelegationAdapter. Submitted lists
 * of RecommendedSearchInstrument are diffed off the main thread with its Differ, and only changed
 * rows are rebound.
 */
package ua.ralnorex.cosmos.ui.search.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.ui.search.item.RecommendedSearchInstrument

class RecommendedSearchAdapter(
    lifecycleOwner: LifecycleOwner,
    navHandler: NavActionHandler,
) :
    AsyncListDifferDelegationAdapter<RecommendedSearchInstrument>(
        RecommendedSearchInstrument.Differ,
        recommendedSearchDelegate(lifecycleOwner, navHandler),
    )
