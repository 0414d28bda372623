/*
 * Supplies the popular now home feed section. Every HomeFeedItemProvider call is delegated to an
 * InstrumentsCategoryHomeItemProviderDelegate. That delegate is built with POPULAR_NOW, the string
 * "trending_now.popular", popular_now_title and the same two collaborators.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.ralmetro.android.R

import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.ui.home.HomeFeedItemProvider
import ua.ralnorex.cosmos.ui.home.HomeFeedType

class PopularNowHomeItemProvider(
    private val instrumentsCategoryHomeItemProvider: InstrumentsCategoryHomeItemProvider,
    private val cosmosAccountsDataManager: CosmosAccountsDataManager
) : HomeFeedItemProvider by InstrumentsCategoryHomeItemProviderDelegate(
    HomeFeedType.POPULAR_NOW,
    instrumentsCategoryHomeItemProvider,
    "trending_now.popular",
    R.string.popular_now_title,
    cosmosAccountsDataManager
)
