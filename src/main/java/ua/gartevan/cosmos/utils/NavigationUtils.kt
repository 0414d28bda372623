/*
 * Saves the bottom navigation selection and each destination's tab position and tag in the app's
 * default shared preferences. A destination's key holds its tab position and the key plus ".tag"
 * holds its tag. Every method does nothing, or returns its default, when the application context
 * is not a CosmosApplication.
 */
package ua.gartevan.cosmos.utils

import android.content.Context
import com.fenvetro.dxmobile.cosmos.CosmosApplication

object NavigationUtils {
    /**
     * Clears only the bottom navigation key and the HOME and BET entries; entries for other
     * destinations stay.
     */
    fun clearNavigationPreferences(context: Context) {
        (context.applicationContext as? CosmosApplication)?.defaultSharedPreferences?.run {
            edit()
                ?.remove("bottom_navigation_key")
                ?.remove(Destination.HOME.key)
                ?.remove("${Destination.HOME.key}.tag")
                ?.remove(Destination.BET.key)
                ?.remove("${Destination.BET.key}.tag")
                ?.apply()
        }
    }

    fun getSavedTag(
        context: Context,
        destination: Destination,
    ): String? {
        return (context.applicationContext as? CosmosApplication)?.let { app ->
            val prefs = app.defaultSharedPreferences
            // HOME falls back to "trending_now.popular" when no tag is saved; every other
            // destination falls back to null.
            val defaultTag =
                when (destination.key) {
                    Destination.HOME.key -> "trending_now.popular"
                    else -> null
                }
            prefs.getString("${destination.key}.tag", defaultTag)
        }
    }

    fun getSavedBottomNavigationKey(
        context: Context,
        defaultDestinationId: Int,
    ): Int = (context.applicationContext as? CosmosApplication)
        ?.let { it.defaultSharedPreferences.getInt("bottom_navigation_key", defaultDestinationId) }
        ?: defaultDestinationId

    fun getSavedTabPosition(
        context: Context,
        destination: Destination,
    ): Int = (context.applicationContext as? CosmosApplication)
        ?.let { it.defaultSharedPreferences.getInt(destination.key, 0) }
        ?: 0

    fun saveBottomNavigationKey(
        context: Context,
        destinationId: Int,
    ) {
        (context.applicationContext as? CosmosApplication)?.defaultSharedPreferences?.run {
            edit()?.putInt("bottom_navigation_key", destinationId)?.apply()
        }
    }

    fun saveTab(
        context: Context,
        destination: Destination,
        tabPosition: Int,
        tag: String? = null,
    ) {
        (context.applicationContext as? CosmosApplication)?.defaultSharedPreferences?.run {
            // Passing a null tag to putString removes the tag entry, so a later getSavedTag
            // returns the default again.
            edit()
                ?.putInt(destination.key, tabPosition)
                ?.putString("${destination.key}.tag", tag)
                ?.apply()
        }
    }
}
