/*
 * Routes internal campaign handling to one of two resolvers, chosen by the feature flag
 * "internal_campaign.message.enabled": the V2 resolver when the flag is on, the legacy resolver
 * otherwise. initCampaigns must run first. It takes the chosen resolver from the helper, registers
 * the shared fetch listener and the helper as the screen-state listener, and starts a fetch unless
 * the helper suppresses it. The flag is read again on every call. If it changes after
 * initCampaigns, the other resolver is still null and the calls return false.
 */
package ua.gartevan.cosmos.campaigns

import androidx.lifecycle.ViewModel
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.campaigns.InternalCampaignsResolver
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.InternalCampaignsResolverV2
import com.fenvetro.dxmobile.cosmos.ui.listeners.OnFetchListener
import ua.gartevan.cosmos.dialog.DialogsController
import ua.gartevan.cosmos.utils.DataHolderHelper

class CosmosInternalCampaignsViewModel(
        private val app: CosmosApplication,
        dialogsController: DialogsController?,
        private val helper: InternalCampaignsHelper
) : ViewModel() {

    private var legacyResolver: InternalCampaignsResolver? = null
    private var resolverV2: InternalCampaignsResolverV2? = null

    /**
     * A resolver priority equal to 10 handles the fetch result at once. Any other priority queues
     * the handling with the dialog manager so it runs after the current dialog closes. If no
     * dialogs controller was passed in, nothing is queued.
     */
    private val fetchListener =
            OnFetchListener {
                if (DataHolderHelper.getOrCreatePropertiesDataHolder(app).isFeatureEnabled("internal_campaign.message.enabled")) {
                    if (resolverV2?.getCampaignPriority() == 10) {
                        resolverV2?.handleFetchResult()
                    } else {
                        dialogsController?.dialogManager?.performActionAfterDialogClose { resolverV2?.handleFetchResult() ?: false }
                    }
                } else {
                    if (legacyResolver?.campaignPriority == 10) {
                        legacyResolver?.handleFetchResult()
                    } else {
                        dialogsController?.dialogManager?.performActionAfterDialogClose { legacyResolver?.handleFetchResult()?: false }
                    }
                }

            }

    fun initCampaigns(customerId: String) {
        // The two versions start their fetch differently: V2 asks for the allowed campaign
        // messages, while the legacy resolver needs the customer id set before fetchCampaigns.
        if (DataHolderHelper.getOrCreatePropertiesDataHolder(app).isFeatureEnabled("internal_campaign.message.enabled")) {
            resolverV2 =  helper.resolverV2
            resolverV2?.setMessagesChangedListener(fetchListener)
            resolverV2?.setScreenStateListener(helper)
            resolverV2?.initViewModel()
            if (!helper.isFetchSuppressed) resolverV2?.getAllowedCampaignMessages()
        } else {
            legacyResolver = helper.legacyResolver
            legacyResolver?.setMessagesChangedListener(fetchListener)
            legacyResolver?.setScreenStateListener(helper)
            legacyResolver?.setCustomerId(customerId)
            if (!helper.isFetchSuppressed) legacyResolver?.fetchCampaigns()
        }
    }

    fun isBannerShowing(): Boolean {
        return when {
            DataHolderHelper.getOrCreatePropertiesDataHolder(app).isFeatureEnabled("internal_campaign.message.enabled") -> resolverV2?.isBannerShowing() ?: false
            else -> legacyResolver?.isBannerShowing ?: false
        }
    }

    fun processFetchResult(): Boolean {
        return when {
            DataHolderHelper.getOrCreatePropertiesDataHolder(app).isFeatureEnabled("internal_campaign.message.enabled") -> {
                resolverV2?.handleFetchResult() ?: false
            }
            else -> legacyResolver?.handleFetchResult() ?: false
        }
    }
}
