/*
 * Keeps the sync flag in one CosmosLiveData: setLoaded pushes each value through dispatchValue,
 * and syncStatus exposes that same instance as read-only LiveData.
 */
package ua.ralnorex.cosmos.data.managers

import androidx.lifecycle.LiveData

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

internal class AppSyncManagerImpl : AppSyncManager {
    private val mutableStartLiveData = CosmosLiveData<Boolean>()

    override val syncStatus: LiveData<Boolean>
        get() = mutableStartLiveData

    override fun setLoaded(loaded: Boolean) {
        mutableStartLiveData.dispatchValue(loaded)
    }
}
