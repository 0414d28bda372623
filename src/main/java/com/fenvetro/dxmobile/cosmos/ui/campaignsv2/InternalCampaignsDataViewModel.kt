package com.fenvetro.dxmobile.cosmos.ui.campaignsv2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.repositories.CampaignsRepository
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.repositories.CampaignsRepositoryImpl
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.repositories.InternalCampaignsDataRepository
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse

/**
 * [InternalCampaignsDataViewModel] is a [androidx.lifecycle.ViewModel] that provides campaign page data.
 *
 * @param application The application that is used to initialize [InternalCampaignsDataRepository].
 */
class InternalCampaignsDataViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds campaigns JSON data.
     */
    val campaignsJson = MutableLiveData<String>()

    /**
     * The whole package with campaigns messages are wrapped in [FreeFormResponse].
     */
    val allowedCampaignsResponse = MutableLiveData<FreeFormResponse>()

    /**
     * Instance of internal repository.
     */
    private val internalCampaignsDataRepository: InternalCampaignsDataRepository =
        InternalCampaignsDataRepository(application.applicationContext, this)

    /**
     * Starts a request of allowed campaign messages.
     */
    fun getAllowedCampaignMessages() {
        // This call returns nothing to its caller. The repository was built with this view model,
        // which is the route it has for handing back any result, so observe the LiveData fields
        // above instead.
        internalCampaignsDataRepository.getAllowedCampaignMessages()
    }

    /**
     * Create repository with the held campaigns JSON data.
     */
    internal fun getRepository(): CampaignsRepository = CampaignsRepositoryImpl(campaignsJson.value)

    /**
     * Send information about interaction by client side.
     */
    fun sendUserInteraction(clientInteractionType: String, campaignId: String) {
        // The interaction type arrives as a plain string and is forwarded unchanged, so nothing
        // here checks it against the [ClientInteractionType] values.
        internalCampaignsDataRepository.sendUserInteraction(clientInteractionType, campaignId)
    }
}
