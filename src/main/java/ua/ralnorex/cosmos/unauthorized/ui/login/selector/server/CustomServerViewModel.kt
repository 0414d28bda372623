/*
 * Holds the custom server form and checks it field by field before adding it as a debug server.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.selector.server

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R

import java.util.regex.Pattern

@StabilityInferred(parameters = 0)
class CustomServerViewModel(
    private val app: CosmosApplication
) : ViewModel() {

    /**
     * The setters trim, so "  prod  " is stored as "prod" and a title made only of spaces becomes
     * empty.
     */
    var title: String = ""
        set(value) {
            field = value.trim()
        }

    var address: String = ""
        set(value) {
            field = value.trim()
        }

    var secondaryAddress: String = ""
        set(value) {
            field = value.trim()
        }

    val titleError: ObservableField<String?> = ObservableField()
    val addressError: ObservableField<String?> = ObservableField()
    val secondaryAddressError: ObservableField<String?> = ObservableField()


    fun saveServer(): Boolean {
        // Pattern.matches needs the whole string to match: "host:8080" passes, while "host",
        // "host:80a" and an empty value fail.
        val regexSpec = ".*:\\d+"

        // Checks stop at the first failure, so the error fields after it keep whatever they held
        // from an earlier attempt.
        if (title.isBlank()) {
            titleError.set("Please fill title")
            return false
        } else {
            titleError.set(null)
        }

        if (!Pattern.matches(regexSpec, address)) {
            addressError.set(app.getString(R.string.invalid_server_address))
            return false
        } else {
            addressError.set(null)
        }

        if (!Pattern.matches(regexSpec, secondaryAddress)) {
            secondaryAddressError.set(app.getString(R.string.invalid_server_address))
            return false
        } else {
            secondaryAddressError.set(null)
        }

        // Reached only when all three fields are valid.
        app.serverDescriptorManager.addDebugServer(title, address, secondaryAddress)
        return true
    }
}
