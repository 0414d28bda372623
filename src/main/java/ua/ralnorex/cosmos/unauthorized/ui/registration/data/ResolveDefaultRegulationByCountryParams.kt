/*
 * Carries the country and localization strings for the default-regulation lookup and passes source
 * up to RequestParams.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import ua.gartevan.cosmos.request.RequestParams

class ResolveDefaultRegulationByCountryParams(
    val country: String,
    val localizations: List<String>,
    source: Any
) : RequestParams(source)
