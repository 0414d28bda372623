/*
 * Joins three section delegates (recent, recommended and heat ranking) into one adapter over
 * SearchBaseItem, diffed with its Differ. Each row goes to a delegate according to that delegate's
 * view-type check. Only the recent section gets the fragment; all three share the lifecycle owner,
 * localization and navigation handler.
 */
package ua.ralnorex.cosmos.ui.search.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.ui.search.item.SearchBaseItem

class SearchDefaultAdapter(
    fragment: Fragment,
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    navHandler: NavActionHandler,
) :
    AsyncListDifferDelegationAdapter<SearchBaseItem>(
        SearchBaseItem.Differ,
        recentSearchSectionDelegate(fragment, lifecycleOwner, localizationManager, navHandler),
        recommendedSearchSectionDelegate(lifecycleOwner, localizationManager, navHandler),
        heatRankingSectionDelegate(lifecycleOwner, localizationManager, navHandler)
    )
