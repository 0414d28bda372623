/*
 * Pairs the items to show with a callback that receives the chosen Option.
 */
package ua.ralnorex.cosmos.ui.listselection

data class SelectionParams(
    val items: List<SelectableListItem>,
    val onSelected: (SelectableListItem.Option) -> Unit
)
