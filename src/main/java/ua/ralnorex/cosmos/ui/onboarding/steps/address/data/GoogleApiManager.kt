/*
 * Wraps the Places SDK so callers can fetch place details and address predictions as suspend
 * calls. The constructor reads the key from the application properties and creates a client only
 * when that key is non-blank. Both methods bridge the SDK's Task callbacks into a suspended
 * coroutine. The coroutine resumes with the result, or with an exception when the request fails or
 * no client exists.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.address.data

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class GoogleApiManager(application: CosmosApplication) {
    /**
     * Stays null when no key is configured, so construction still succeeds and the failure shows
     * up later, at each call.
     */
    private var placesClient: PlacesClient? = null

    init {
        val properties = application.properties
        val googleApiKey = properties.getProperty("google.map.key")
        if (!googleApiKey.isNullOrBlank()) {
            Places.initializeWithNewPlacesApiEnabled(application, googleApiKey)
            placesClient = Places.createClient(application)
        }
    }

    suspend fun fetchPlace(placeId: String): Place {
        return suspendCancellableCoroutine { continuation ->
            val placeFields = listOf(
                Place.Field.ADDRESS_COMPONENTS,
                Place.Field.DISPLAY_NAME,
            )
            // Only address components and display name are requested, so other fields of the
            // returned Place are not filled in by this request.
            val request = FetchPlaceRequest.newInstance(placeId, placeFields)
            // With no client, the safe-call chain evaluates to null and the elvis branch resumes
            // with an error at once, so the coroutine does not stay suspended forever. SDK
            // failures are wrapped in a new Throwable.
            placesClient?.fetchPlace(request)
                ?.addOnSuccessListener { response ->
                    val place = response.place
                    continuation.resume(place)
                }
                ?.addOnFailureListener { continuation.resumeWithException(Throwable(it)) }
                ?: continuation.resumeWithException(Throwable("placesClient is null"))
        }
    }

    suspend fun searchAddress(keywords: String, country: String): MutableList<AutocompletePrediction> {
        // A new session token is made on every call, so no two searches share a session.
        val token = AutocompleteSessionToken.newInstance()
        val request = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(token)
            .setCountries(country)
            .setQuery(keywords)
            .build()
        return suspendCancellableCoroutine { continuation ->
            placesClient?.findAutocompletePredictions(request)
                ?.addOnSuccessListener { response ->
                    continuation.resume(response.autocompletePredictions)
                }
                ?.addOnFailureListener { continuation.resumeWithException(Throwable(it)) }
                ?: continuation.resumeWithException(Throwable("placesClient is null"))
        }
    }
}
