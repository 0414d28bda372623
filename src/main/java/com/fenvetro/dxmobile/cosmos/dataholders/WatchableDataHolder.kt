/*
 * Keeps one-shot readiness listeners that run once isUpToDate is set to true and are then dropped,
 * while a listener added after that point runs at once; setting false neither notifies nor clears.
 */
package com.fenvetro.dxmobile.cosmos.dataholders

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.conf.data.DataHolder

open class WatchableDataHolder(app: DXMarketApplication) : DataHolder(app) {
    private val mutex = Any()
    private val watchers: MutableList<DataHolderReadyListener> = ArrayList()

    @Volatile
    var isUpToDate = false
        set(value) {
            field = value
            if (value) notifyWatchersDataHolderReady()
        }

    /**
     * The lock is reentrant, so calling this from inside the synchronized block of the add method
     * does not deadlock.
     */
    private fun notifyWatchersDataHolderReady() {
        synchronized(mutex) {
            watchers.forEach { it.onReady() }
            watchers.clear()
        }
    }

    fun addDepositAmountsReadyListener(listener: DataHolderReadyListener?) {
        synchronized(mutex) {
            listener?.let { watchers.add(it) }
            if (isUpToDate) {
                notifyWatchersDataHolderReady()
            }
        }
    }
}
