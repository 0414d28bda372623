/*
 * Serializable arguments carrying the tab the snapshot sheet was opened from.
 */
package ua.ralnorex.cosmos.ui.trade.bottomsheet

import java.io.Serializable
import ua.ralnorex.cosmos.core.navigation.Tab

data class AccountSnapshotParams(
    val tab: Tab
) : Serializable
