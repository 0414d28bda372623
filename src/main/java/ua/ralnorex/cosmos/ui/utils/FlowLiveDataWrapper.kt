package ua.ralnorex.cosmos.ui.utils

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.flow.Flow

/**
 * This class is used to subscribe to DIFFERENT flows and listen to data
 * For example, observe an event(same as MutableLiveData changes)
 */
class FlowLiveDataWrapper<T> : MutableLiveData<T>() {
    private var flow: Flow<T>? = null
    private var predicate: ((T) -> Boolean)? = null
    /**
     * Only values the predicate accepts are posted, and a null predicate posts nothing. postValue
     * may coalesce rapid values so that only the latest is delivered.
     */
    private suspend fun startListening() {
        flow?.collect {
            if (predicate?.invoke(it) == true) {
                postValue(it)
            }
        }
    }
}
