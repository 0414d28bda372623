package ua.ralnorex.cosmos.ui.listselection

/**
 * A dropdown row: label above, the selected text, an optional small icon text; a click opens the
 * selection list.
 */
data class DropdownModel(
    val label: String,
    val text: String,
    val icon: String?,
    val onClick: () -> Unit
)
