/*
 * Commands the snapshot sheet sends to its controller: loading content and dismissal.
 */
package ua.ralnorex.cosmos.ui.trade.bottomsheet

import ua.ralnorex.cosmos.core.controller.StateEditor

interface AccountSnapshotStateEditor : StateEditor {

    fun loadContent()

    fun onDismiss()
}
