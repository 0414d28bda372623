/*
 * Carries the country code for the onboarding properties request. The action lowercases the code
 * before sending it.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import androidx.compose.runtime.internal.StabilityInferred
import ua.gartevan.cosmos.request.RequestParams

@StabilityInferred(parameters = 1)
class GetNativeOnboardingPropertiesParams(
    val countryCode: String,
    source: Any
)
    : RequestParams(source)
