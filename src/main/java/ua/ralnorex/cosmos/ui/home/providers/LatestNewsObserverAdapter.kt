/*
 * Wraps a plain function as a lifecycle Observer, calling it per change.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.Observer

class LatestNewsObserverAdapter(private val function: (t : Any?) -> Unit): Observer<Any?> {
    override fun onChanged(t: Any?) = function(t)

}
