package ua.gartevan.cosmos.old.features.connectors

import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager
import ua.gartevan.cosmos.events.CosmosBaseEventsProcessor
import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivity

/**
 * Event processor of the old-features activities (UIConnectorActivity and its subclasses). Unlike
 * ua.gartevan.cosmos.events.CosmosEventProcessor, which drives a CosmosTransportActivity, it
 * handles no event type itself: every process overload keeps the base false, so events go on to
 * the activity's own handling unless a subclass (e.g. CosmosDefaultFeaturesActivity's) overrides
 * the types it acts on.
 */
open class CosmosEventProcessor(
    val activity: UIConnectorActivity,
    protected val bannerDataManager: CosmosBannerDataManager,
) : CosmosBaseEventsProcessor()
