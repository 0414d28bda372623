/*
 * Builds an address field whose text box opens the Places autocomplete screen and whose label
 * offers manual entry. A tap on the text box runs launchAutocomplete, which starts a full-screen
 * autocomplete activity under request code 900. The host must route its activity results into
 * onActivityResult, which splits the chosen place into street, city and zip and pushes each
 * through addressListener. bind must run before any result arrives, because it assigns the
 * lateinit addressListener and reading it earlier throws.
 */
package ua.gartevan.dynamicregistration.components.thirdparty

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import ua.gartevan.dynamicregistration.R
import ua.gartevan.dynamicregistration.components.core.ComponentsEnum
import ua.gartevan.dynamicregistration.components.core.OnActivityResultListener
import ua.gartevan.dynamicregistration.components.uiViews.thirdparty.GooglePlacesTextEditView
import ua.gartevan.dynamicregistration.generator.UserInput

class GooglePlacesTextEditComponent(
    private val container: ViewGroup,
    private val fragment: Fragment
) : OnActivityResultListener {

    /**
     * Receives (component type, property key, value) triples. It is set only by bind.
     */
    lateinit var addressListener: (component: String, property: String, value: String) -> Unit
    val view = GooglePlacesTextEditView(container)

    /**
     * Only the first type of each component is checked, so a component whose first type is not one
     * of these four is ignored. A later match overwrites an earlier one: locality and neighborhood
     * both write city, and whichever comes last wins.
     */
    private fun parseAddressComponents(addressComponents: AddressComponents): Triple<String, String, String> {
        var address1 = ""
        var number = ""
        var city = ""
        var zip = ""
        addressComponents.asList().forEach {
            when (it.types[0]) {
                "route" -> {
                    address1 = it.shortName.orEmpty()
                }

                "street_number" -> {
                    number = it.name.orEmpty()
                }

                "locality", "neighborhood" -> {
                    city = it.name.orEmpty()
                }

                "postal_code" -> {
                    zip = it.name.orEmpty()
                }
            }
        }
        // Street and number are joined with a comma, for example "Main St" and "12" give "Main St,
        // 12". If neither is found the result is ", ".
        return Triple("$address1, $number", city, zip)
    }

    /**
     * Sends google_places_address with an empty value, the same call that ends a successful
     * autocomplete result.
     */
    private fun notifyManualEntry(
        function: ((component: String, property: String, value: String) -> Unit),
        view: View
    ) {
        function(
            ComponentsEnum.EDIT_TEXT.type,
            "google_places_address",
            ""
        )
    }

    private fun launchAutocomplete() {
        val apiKey = fragment.getString(R.string.b)
        // Places is initialized once per process, so later calls keep the first key. Places 6.x
        // (the served version) only offers the new-API initializer and the DISPLAY_NAME /
        // FORMATTED_ADDRESS field names.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(fragment.requireActivity().applicationContext, apiKey)
        }
        // ADDRESS_COMPONENTS is the field that parseAddressComponents needs; the other two are
        // requested along with it.
        val fields =
            listOf(
                Place.Field.DISPLAY_NAME,
                Place.Field.FORMATTED_ADDRESS,
                Place.Field.ADDRESS_COMPONENTS
            )
        val intent =
            Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .build(fragment.requireActivity())
        // 900 is the request code matched in onActivityResult
        fragment.startActivityForResult(intent, 900)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 900) {
            if (resultCode == Activity.RESULT_OK) {
                // A null intent skips every listener call. A place without address components
                // still sends four updates, with empty street, city and zip.
                val addressData = data?.let {
                    val place = Autocomplete.getPlaceFromIntent(it)
                    val addressComponents = place.addressComponents?.let { addressComponents ->
                        parseAddressComponents(addressComponents)
                    } ?: Triple("", "", "")
                    // Updates go out in a fixed order: address_1, city, zip_code, then
                    // google_places_address cleared to an empty string.
                    addressListener.invoke(
                        ComponentsEnum.EDIT_TEXT.type,
                        "address_1",
                        addressComponents.first
                    )
                    addressListener.invoke(
                        ComponentsEnum.EDIT_TEXT.type,
                        "city",
                        addressComponents.second
                    )
                    addressListener.invoke(
                        ComponentsEnum.EDIT_TEXT.type,
                        "zip_code",
                        addressComponents.third
                    )
                    addressListener.invoke(
                        ComponentsEnum.EDIT_TEXT.type,
                        "google_places_address",
                        ""
                    )
                }
            }
        }
    }

    fun bind(
        items: List<UserInput>,
        string: String,
        listener: (component: String, property: String, value: String) -> Unit
    ) {
        // Only the first item is read, and an empty list throws here.
        view.setHint(items[0].title)
        addressListener = listener
        val manualTextPlace = SpannableString(string)
        // The underline spans the whole label, from 0 to its length.
        manualTextPlace.setSpan(UnderlineSpan(), 0, manualTextPlace.length, 0)
        view.binding.label.text = manualTextPlace
        // The view is attached only after its hint, label and listener are set, and both click
        // handlers are wired after that.
        container.addView(view.binding.root)
        view.binding.editText.setOnClickListener {
            launchAutocomplete()
        }
        view.binding.label.setOnClickListener {
            notifyManualEntry(listener, it)
        }
    }

    companion object

}
