/*
 * Helpers that move values between LiveData holders. forwardTo copies every emission of a source
 * into a MutableLiveData. combineThree and combineTwo build a MediatorLiveData that recomputes
 * whenever any source emits, but only once the other inputs hold non-null values.
 * transformToLiveData runs a source through a Flow pipeline and turns the result back into
 * LiveData.
 */
package ua.ralnorex.cosmos.ui.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/**
 * Kotlin-side LiveData helpers.
 */
fun <T> LiveData<T>.forwardTo(other: MutableLiveData<T>) =
    observeForever { setLiveValue(other, it) }

/**
 * Uses setValue, so forwardTo's source must deliver on the main thread.
 */
private fun <T> setLiveValue(data: MutableLiveData<T>, value: T?) {
    data.value = value
}

fun <F1, F2, F3, T> combineThree(
    liveData1: LiveData<F1>, liveData2: LiveData<F2>, liveData3: LiveData<F3>,
    combineFunction: (F1, F2, F3) -> T
): LiveData<T> {
    val combinedLiveData = MediatorLiveData<T>()
    // Each lambda reads its own source live and gets the other two as arguments. It emits only
    // when all three are non-null: if liveData2 has never emitted, changes to 1 and 3 produce
    // nothing.
    val observerF1 = { value2Cache: F2?, value3Cache: F3? ->
        val value1 = liveData1.value
        if (value1 != null && value2Cache != null && value3Cache != null) {
            combinedLiveData.value = combineFunction(value1, value2Cache, value3Cache)
        }
    }
    val observerF2 = { value1Cache: F1?, value3Cache: F3? ->
        val value2 = liveData2.value
        if (value2 != null && value1Cache != null && value3Cache != null) {
            combinedLiveData.value = combineFunction(value1Cache, value2, value3Cache)
        }
    }
    val observerF3 = { value1Cache: F1?, value2Cache: F2? ->
        val value3 = liveData3.value
        if (value3 != null && value1Cache != null && value2Cache != null) {
            combinedLiveData.value = combineFunction(value1Cache, value2Cache, value3)
        }
    }
    // MediatorLiveData calls these only while the combined result has an active observer.
    combinedLiveData.addSource(liveData1) { observerF1(liveData2.value, liveData3.value) }
    combinedLiveData.addSource(liveData2) { observerF2(liveData1.value, liveData3.value) }
    combinedLiveData.addSource(liveData3) { observerF3(liveData1.value, liveData2.value) }

    return combinedLiveData
}

/**
 * Emits only when the other source is non-null. The triggering value may still be null when it
 * reaches combine, and a null result from combine is set as the combined value.
 */
fun <T, K, R> LiveData<T>.combineTwo(liveData: LiveData<K>, combine: (T?, K?) -> R?): LiveData<R> {
    val combinedLiveData = MediatorLiveData<R>()
    combinedLiveData.addSource(this) {
        liveData.value?.let { otherValue ->
            combinedLiveData.value = combine(it, otherValue)
        }
    }
    combinedLiveData.addSource(liveData) {
        this.value?.let { otherValue ->
            combinedLiveData.value = combine(otherValue, it)
        }
    }
    return combinedLiveData
}

/**
 * The result collects from the source only while it has active observers.
 */
fun <T> LiveData<T>.transformToLiveData(block: (Flow<T>) -> Flow<T>): LiveData<T> =
    block(asFlow()).asLiveData()
