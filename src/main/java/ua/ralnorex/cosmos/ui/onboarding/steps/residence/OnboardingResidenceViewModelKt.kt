/*
 * Resolves an optional country code to a CountryModel and stores it as the picker's selected
 * country; a null code clears the selection.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.residence

fun setResidenceCountry(code: String?, model: CountryPickerModel) {
    applyCountryCode(code, model)
}

private fun applyCountryCode(code: String?, pickerModel: CountryPickerModel) {
    val country = code?.let { CountryModel.findByCode(it) }
    pickerModel.selectedCountry.value = country
}
