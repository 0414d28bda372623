/*
 * Supplies the server names and the editable API version for the selector dialog.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.selector.server

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.fenvetro.dxmobile.cosmos.CosmosApplication

@StabilityInferred(parameters = 0)
class ServerSelectorViewModel(
    private val app: CosmosApplication
) : ViewModel() {

    /**
     * Starts from the vendor factory's version; apiVersion2 exposes this same field.
     */
    private val apiVersion = ObservableField(app.vendorFactory.apiVersion)

    val apiVersion2: ObservableField<String>
        get() = apiVersion

    /**
     * Recomputed on each access from the descriptor map's keys.
     */
    val serverNames
        get() = app.serverDescriptorManager.serverDescriptorMap.keys.toList()

    var selectedIndex = serverNames.indexOf(app.serverDescriptorManager.resolveServerName())

    fun decrementApiVersion() {
        // Text that isn't a whole number falls back to the factory version, so "7" becomes "6" and
        // "x" becomes one below the factory value.
        val value = apiVersion.get()?.toIntOrNull() ?: app.vendorFactory.apiVersion.toInt()

        apiVersion.set((value - 1).toString())
    }

    fun incrementApiVersion() {
        val value = apiVersion.get()?.toIntOrNull() ?: app.vendorFactory.apiVersion.toInt()

        apiVersion.set((value + 1).toString())
    }

    val appVersionCode
        get() = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode
}
