/*
 * Wraps a plain callback as a lifecycle Observer that forwards each value it receives. Two
 * wrappers are equal, with matching hash codes, when their callbacks are equal.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.Observer

private class TechnicalAnalysisObserver(private val callback: (Any?) -> Unit) :
    Observer<Any?> {

    override fun equals(other: Any?): Boolean {
        if (other is TechnicalAnalysisObserver) {
            return this.callback == other.callback
        }
        return false
    }

    override fun hashCode() = callback.hashCode()

    override fun onChanged(value: Any?) = callback.invoke(value)

}
