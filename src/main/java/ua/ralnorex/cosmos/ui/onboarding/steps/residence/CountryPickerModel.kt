/*
 * Holds observable state for a country picker: the chosen country, its visibility, and a state id
 * that tracks whether a country is chosen.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.residence

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.ralmetro.android.R

class CountryPickerModel(
    @StringRes val hintResId: Int,
    initiallyVisible: Boolean = true,
    @StringRes val placeholderResId: Int? = null,
) {
    val selectedCountry = MutableLiveData<CountryModel?>()
    val visible = MutableLiveData(initiallyVisible)
    val stateResId = MutableLiveData<Int>(R.id.Ll)

    var clickAction: () -> Unit = {}

    init {
        // Fires only once a value is set, so stateResId stays R.id.Ll until the first assignment,
        // even null.
        selectedCountry.observeForever {
            stateResId.value = if (selectedCountry.value == null) {
                R.id.ep
            } else {
                R.id.Ll
            }
        }
    }
}
