/*
 * Builds a change payload for a theme row, recording under one fixed key per field whether the id,
 * title resource or checked value differs between the old and new item.
 */
package ua.ralnorex.cosmos.ui.menu.theme.adapter.resolver

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.ui.menu.theme.adapter.model.ThemeItem

class ThemeListPayloadResolver : ChangePayloadResolver<ThemeItem> {

    override fun resolve(oldItem: ThemeItem, newItem: ThemeItem): ChangePayload = ChangePayload().apply {
        recordChange(ID_KEY, oldItem.id != newItem.id)
        recordChange(TITLE_RES_KEY, oldItem.titleRes != newItem.titleRes)
        // Compares the flag values read at this moment, not the observable objects themselves.
        recordChange(CHECKED_KEY, oldItem.checked.get() != newItem.checked.get())
    }

    companion object {
        private const val ID_KEY = "ID_KEY"
        private const val TITLE_RES_KEY = "TITLE_RES_KEY"
        private const val CHECKED_KEY = "CHECKED_KEY"
    }
}
