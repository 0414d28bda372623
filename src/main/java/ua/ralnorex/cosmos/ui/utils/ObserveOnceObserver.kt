/*
 * Passes the first value to observer, then unregisters itself from liveData. Both fields must be
 * set beforehand.
 */
package ua.ralnorex.cosmos.ui.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ObserveOnceObserver : Observer<Any> {

    lateinit var observer: Observer<Any>
    lateinit var liveData: LiveData<Any>

    override fun onChanged(value: Any) {
        observer.onChanged(value)
        liveData.removeObserver(this)
    }
}
