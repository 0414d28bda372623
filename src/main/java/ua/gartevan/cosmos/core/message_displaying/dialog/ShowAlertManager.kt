/*
 * Defines data types for alert dialogs: text given as a string or a resource id, and buttons that
 * pair such text with an optional click handler.
 */
package ua.gartevan.cosmos.core.message_displaying.dialog

import android.content.Context

class ShowAlertManager : ShowAlertInterface {

    data class TextSource(val str: String? = null, val resId: Int? = null)

    data class DialogButton(
        var title: TextSource,

        var clickListener: (() -> Unit)? = null
    )

    private class DialogBuilder(private val context: Context)

}
