/*
 * Builds the home screen list adapter. Each HomeItem in a submitted list is diffed off the main
 * thread with HomeItem.Differ, then rendered by one of nine adapter delegates registered in the
 * constructor. The constructor arguments are not kept as properties. They are only handed to the
 * delegate factories, which use the shared lifecycle owner, the navigation helpers, analytics and
 * the handle callback to turn taps into NavAction values.
 */
package ua.ralnorex.cosmos.ui.home

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.providers.bannerHomeItemDelegate
import ua.ralnorex.cosmos.ui.home.providers.categoryTabsDelegate
import ua.ralnorex.cosmos.ui.home.providers.createCryptoTabsDelegate
import ua.ralnorex.cosmos.ui.home.providers.cryptoBannerHomeItemDelegate
import ua.ralnorex.cosmos.ui.home.providers.createHomeBonusDelegate
import ua.ralnorex.cosmos.ui.home.providers.createInsightDelegate
import ua.ralnorex.cosmos.ui.home.providers.createRankingsDelegate
import ua.ralnorex.cosmos.ui.home.providers.createRecommendedDelegate
import ua.ralnorex.cosmos.ui.home.providers.searchHomeItemDelegate
import ua.gartevan.cosmos.data.repositories.AccountRepository

/**
 * Delegates are registered in the order listed. That order fixes their view type numbers and the
 * order in which they are asked whether they can render an item, so reordering or inserting one
 * changes both. The category tabs delegate gets a wrapper that passes on only values that are
 * NavAction and drops anything else without notice.
 */
class HomeAdapter(
    app: CosmosApplication,
    lifecycleOwner: LifecycleOwner,
    uiConfigManager: UIConfigManager,
    navAssistant: NavAssistant,
    localizationManager: LocalizationManager,
    analyticsManager: BaseAnalyticsManager,
    handle: (NavAction) -> Unit,
    accountRepository: AccountRepository
) : AsyncListDifferDelegationAdapter<HomeItem>(
    HomeItem.Differ,
    searchHomeItemDelegate(lifecycleOwner, handle),
    createHomeBonusDelegate(
        lifecycleOwner = lifecycleOwner,
        app = app,
        navAssistant = navAssistant,
        analyticsManager = analyticsManager,
        accountRepository = accountRepository
    ),
    bannerHomeItemDelegate(
        lifecycleOwner,
        navAssistant,
        localizationManager,
        analyticsManager
    ),
    createRecommendedDelegate(lifecycleOwner, app, navAssistant),
    categoryTabsDelegate(lifecycleOwner, { (it as? NavAction)?.let(handle) }, localizationManager, navAssistant),
    createRankingsDelegate(lifecycleOwner, app, handle),
    createInsightDelegate(lifecycleOwner, uiConfigManager, localizationManager, analyticsManager, handle),
    cryptoBannerHomeItemDelegate(lifecycleOwner, navAssistant, analyticsManager),
    createCryptoTabsDelegate(lifecycleOwner, app, handle, navAssistant)
)
