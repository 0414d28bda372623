/*
 * Carries the country inputs for SpecifyCustomerCountryAction. Residence is required, while
 * citizenship and nationality may be null.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import ua.gartevan.cosmos.request.RequestParams

class SpecifyCustomerCountryParams(
    val residence: String,
    val citizenship: String?,
    val nationality: String?,
    val notUsResident: Boolean,
    source: Any
) : RequestParams(source) {

    /**
     * Lists only the four country fields and leaves out source.
     */
    override fun toString(): String {
        return "residence:$residence,citizenship=$citizenship,nationality=$nationality,notUsResident=$notUsResident"
    }
}
