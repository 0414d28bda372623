package ua.ralnorex.cosmos.core.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MediatorLiveData

/**
 * Custom [MediatorLiveData] that keeps the last dispatched value and an optional default value.
 *
 * @param T type of data to emit on [postValue]
 */
open class CosmosLiveData<T> : MediatorLiveData<T> {

    /**
     * Fallback value used by [peekValue] and [resetToDefault]
     */
    @set:JvmName("assignDefaultValue")
    var defaultValue: T? = null
    /**
     * Updated before dispatch, so comparisons see a value still waiting in postValue.
     */
    var currentValue: T? = null
        private set

    constructor()
    /**
     * A null item is dispatched too and sets the value to null.
     */
    constructor(item: T?): this() {
        dispatchValue(item)
    }

    /**
     * Emits [defaultValue] through [dispatchValue].
     */
    fun resetToDefault() {
        // With no default set, this dispatches null.
        dispatchValue(defaultValue)
    }

    /**
     * Check if value stored in [defaultValue]
     * @return true if [defaultValue] not null
     */
    fun hasDefaultValue(): Boolean = defaultValue != null

    /**
     * Can be used to check and prevent duplicate data emission.
     * @return true if [currentValue] or [defaultValue] not null
     */
    fun hasValue(): Boolean = currentValue != null || defaultValue != null

    /**
     * Can be used if it is needed to re-post current [currentValue]
     */
    fun repost() {
        // Does nothing while currentValue is null.
        currentValue?.let(::dispatchValue)
    }

    /**
     * Returns the stored value without notifying any observer
     * @return value which is stored in [currentValue] or [defaultValue] if it is not posted yet
     * @throws IllegalStateException if [defaultValue] is null and [currentValue] is not initialized
     */
    fun peekValue(): T = currentValue
        ?: defaultValue
        ?: throw IllegalStateException("You should initialize default value to use peek()")

    /**
     * Stores the item and sets it on the main thread or posts it from other threads
     * @param item value to emit
     * @return true if item stored in field
     */
    fun dispatchValue(item: T?): Boolean {
        currentValue = item
        // setValue is allowed only on the main thread. Several posts before the main thread runs
        // deliver just the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.value = item
        } else {
            this.postValue(item)
        }
        // Always true; callers cannot detect a skipped emission here.
        return true
    }

    /**
     * Check if value differs from [currentValue] and if so - emit it through [dispatchValue]
     * @param item event you want to emit
     * @return true if value stored
     */
    fun setValueIfChanged(item: T?): Boolean {
        // Uses equals, so an equal item, or null over null, is not emitted.
        return if(currentValue == item) {
            false
        } else {
            dispatchValue(item)
        }
    }

    /**
     * Check if value is not null and differs from [currentValue] and if so - emit it through [dispatchValue]
     *
     * @return true if value updated
     */
    fun setNonNullValueIfChanged(item: T?): Boolean {
        // Null is never emitted through this path, so it cannot clear the value.
        return if (item == null || currentValue == item) {
            false
        } else {
            dispatchValue(item)
        }
    }

    /**
     * Sets value to defaultValue
     */
    /**
     * The stored value, or [defaultValue] while nothing is emitted yet, as [hasValue] counts it.
     * @throws IllegalStateException while neither is set
     */
    fun requireValue(): T = currentValue ?: defaultValue ?: throw IllegalStateException("No value is stored yet")

    /**
     * Queues the item on the main looper, behind work already queued there (a fragment transaction, say), and emits
     * it through dispatchValue in its turn, even when it equals the stored one; items queued together all come, in order.
     */
    fun updateValue(item: T?): Boolean = Handler(Looper.getMainLooper()).post { dispatchValue(item) }

    fun setDefaultValue(value: T) {
        // Emits nothing; observers see it only after resetToDefault.
        defaultValue = value
    }
}
