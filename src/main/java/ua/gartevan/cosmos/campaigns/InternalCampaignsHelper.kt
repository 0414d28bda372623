/*
 * Supplies the campaign view model with both resolvers and a flag that skips the first fetch, and
 * receives screen-state callbacks.
 */
package ua.gartevan.cosmos.campaigns

import com.fenvetro.dxmobile.cosmos.ScreenStateListener
import com.fenvetro.dxmobile.cosmos.ui.campaigns.InternalCampaignsResolver
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.InternalCampaignsResolverV2

interface InternalCampaignsHelper : ScreenStateListener {
    val isFetchSuppressed: Boolean
    val legacyResolver: InternalCampaignsResolver?
    val resolverV2: InternalCampaignsResolverV2?
}
