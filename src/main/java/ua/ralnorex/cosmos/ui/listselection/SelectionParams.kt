package ua.ralnorex.cosmos.ui.listselection

/**
 * Not Parcelable: it carries the onSelected callback alongside the items.
 */
data class SelectionParams<T : Any>(
    val items: List<T>,
    val onSelected: (T) -> Unit
)
