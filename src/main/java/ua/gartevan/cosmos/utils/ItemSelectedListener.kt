/*
 * Forwards each selected position to callback, which must be set before the first event; setting
 * ignoreInitial makes it skip the first selection event the listener receives.
 */
package ua.gartevan.cosmos.utils

import android.view.View
import android.widget.AdapterView

class ItemSelectedListener : AdapterView.OnItemSelectedListener {

    lateinit var callback: (Int) -> Unit

    private var selectionCount: Int = 0
    var ignoreInitial: Boolean = false

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        if (ignoreInitial) {
            if (selectionCount > 0) {
                callback.invoke(position)
            }
        } else {
            callback.invoke(position)
        }
        // Every event is counted, whether forwarded or not, so once one event has arrived no later
        // event is skipped.
        selectionCount++
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
