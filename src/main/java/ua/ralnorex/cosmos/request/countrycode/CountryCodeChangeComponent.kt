/*
 * Describes a country-code picker: a click trigger, a flow of click events, and live phone code,
 * code and a Boolean named countries.
 */
package ua.ralnorex.cosmos.request.countrycode

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

interface CountryCodeChangeComponent {
    fun onClick()
    val clickEvents: Flow<Unit>
    val phoneCode: LiveData<String>
    val countries: LiveData<Boolean>
    val code: LiveData<String>
}
