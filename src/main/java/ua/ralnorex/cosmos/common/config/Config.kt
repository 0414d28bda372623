/*
 * Stores one setting in a CosmosLiveData so that it can be observed. The stored value is typed
 * Any?, and getValue casts it to V without a runtime check.
 */
package ua.ralnorex.cosmos.common.config

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

class Config<V>(private val value: Any?) {
    private val liveData: CosmosLiveData<Any?> = CosmosLiveData()

    init {
        setValue(value)
    }

    fun setValue(cfg: Any?) {
        liveData.setValueIfChanged(cfg)
    }

    fun getLiveData(): LiveData<Any?> = liveData

    @Suppress("UNCHECKED_CAST")
    fun getValue(): V? = liveData.peekValue() as V?
}
