package ua.ralnorex.cosmos.unauthorized.ui.registration.trustpilot

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

/**
 * Rating shown in the registration screens' Trustpilot section; null keeps the section hidden.
 */
class TrustpilotState {

    private val rating = CosmosLiveData<TrustpilotRatingModel?>(null)

    val ratingData: LiveData<TrustpilotRatingModel?>
        get() = rating
}
