/*
 * Wires a CountryCodeChangeComponent to a fragment's UI: tapping the area-code view emits a click,
 * the phone code is shown with a plus prefix, and each click event opens the country selection
 * dialog with the given callback.
 */
@file:JvmName("CountryCodeChangeComponentKt")

package ua.ralnorex.cosmos.request.countrycode

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.SelectCountryDialogFragment
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingCountry
import ua.gartevan.cosmos.utils.observeInFragment

fun bindCountryCodeChange(
    component: CountryCodeChangeComponent,
    textViewAreaCode: TextView?,
    areaCodeLiveData: MutableLiveData<String>? = null,
    lifecycleOwner: LifecycleOwner,
    fragment: Fragment,
    onCountrySelected: ((OnboardingCountry) -> Unit)? = null
) {
    textViewAreaCode?.setOnClickListener {
        component.onClick()
    }

    component.phoneCode.observe(lifecycleOwner) { phoneCode ->
        val areaCode = "+$phoneCode"
        areaCodeLiveData?.value = areaCode
        textViewAreaCode?.text = areaCode
    }

    // The dialog opens from the collector of clickEvents, not from the click listener itself.
    fragment.observeInFragment(component.clickEvents) {
        SelectCountryDialogFragment.show(fragment, Bundle(), onCountrySelected)
    }
}
