/*
 * Declares an observable boolean sync status and the setter that updates it.
 */
package ua.ralnorex.cosmos.data.managers

import androidx.lifecycle.LiveData

interface AppSyncManager {
    val syncStatus: LiveData<Boolean>
    fun setLoaded(loaded: Boolean)
}
