/*
 * Reads the stored network state from the app's state object and classifies the active network's
 * transport through ConnectivityManager.
 */
package ua.ralnorex.cosmos.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.fenvetro.dxmobile.cosmos.CosmosApplication

fun getNetworkState (app: CosmosApplication): NetworkState {
    val state = app.state

    return NetworkState.of(state.currentNetState)
}

fun getNetworkType (context: Context): NetworkType {
    // A missing service, or one of another type, yields UNDEFINED instead of throwing.
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return NetworkType.UNDEFINED

    val network = connectivityManager.activeNetwork
    val capabilities = connectivityManager.getNetworkCapabilities(network)

    // When capabilities are null, this block is skipped and the result is UNDEFINED.
    capabilities?.let {
        // Wi-Fi is checked first, so a network reporting both transports counts as WIFI.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType.WIFI
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkType.MOBILE
        }
    }

    return NetworkType.UNDEFINED
}
