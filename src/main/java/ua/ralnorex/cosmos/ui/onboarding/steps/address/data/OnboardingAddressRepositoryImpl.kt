/*
 * Implements the address repository on top of GoogleApiManager. It turns SDK places into
 * PlaceModel and autocomplete predictions into AutocompleteResponse. Exceptions thrown by the
 * manager reach callers unchanged.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.address.data

import ua.ralnorex.cosmos.ui.onboarding.steps.address.domain.OnboardingAddressRepository
import ua.ralnorex.cosmos.ui.onboarding.steps.address.domain.model.AutocompletePredictionModel
import ua.ralnorex.cosmos.ui.onboarding.steps.address.domain.model.AutocompleteResponse
import ua.ralnorex.cosmos.ui.onboarding.steps.address.model.PlaceModel

class OnboardingAddressRepositoryImpl(
    private val googleApiManager: GoogleApiManager,
) : OnboardingAddressRepository {
    override suspend fun getPlace(id: String): PlaceModel {
        // A place with no address components gives a PlaceModel holding only the id. If two
        // components share the same first type, associate keeps the later one.
        val place = googleApiManager.fetchPlace(id)
        // Keyed by the first type of each address component
        val addressParts = place.addressComponents?.asList()
            ?.associate { it.types.firstOrNull() to it.name }
            ?: return PlaceModel(placeId = id)

        // city tries locality, then country, then administrative_area_level_2. For example, a
        // place with only country and administrative_area_level_2 components gets the country name
        // as its city.
        return PlaceModel(
            placeId = id,
            street = addressParts["route"],
            buildNo = addressParts["street_number"],
            city = addressParts["locality"]
                ?: addressParts["country"]
                ?: addressParts["administrative_area_level_2"],
            zipCode = addressParts["postal_code"],
        )
    }

    override suspend fun searchAutocomplete(
        keywords: String,
        country: String,
    ): AutocompleteResponse {
        val predictions = googleApiManager.searchAddress(keywords, country)
        // Predictions whose full text is null are dropped. The null argument asks for the text
        // without any style spans.
        return AutocompleteResponse(
            predictions.mapNotNull { prediction ->
                prediction.getFullText(null)?.toString()?.let { text ->
                    AutocompletePredictionModel(
                        placeId = prediction.placeId,
                        fullText = text,
                    )
                }
            },
        )
    }
}
