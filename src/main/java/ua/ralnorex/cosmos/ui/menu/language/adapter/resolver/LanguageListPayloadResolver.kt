/*
 * Compares two LanguageItem values field by field and builds a ChangePayload. For each of the id,
 * the drawable, the title and the checked flag, it records under its own private key whether the
 * old and new values differ.
 */
package ua.ralnorex.cosmos.ui.menu.language.adapter.resolver

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.ui.menu.language.adapter.model.LanguageItem

class LanguageListPayloadResolver : ChangePayloadResolver<LanguageItem> {
    override fun resolve(oldItem: LanguageItem, newItem: LanguageItem): ChangePayload {
        return buildPayload(oldItem, newItem)
    }

    private fun buildPayload(oldItem: LanguageItem, newItem: LanguageItem): ChangePayload {
        // A new payload is made on each call, and all four keys are recorded every time, whether
        // true or false. For example, when only checked flips, the flags are false, false, false
        // and true.
        val payload = ChangePayload()
        payload.recordChange(
            ID_KEY,
            oldItem.itemId != newItem.itemId
        )
        payload.recordChange(
            DRAWABLE_RES_KEY,
            oldItem.drawableRes != newItem.drawableRes
        )
        payload.recordChange(
            TITLE_RES_KEY,
            oldItem.titleRes != newItem.titleRes
        )
        payload.recordChange(
            CHECKED_KEY,
            oldItem.checked != newItem.checked
        )
        return payload
    }

    companion object {
        /**
         * The keys are private, so no other class can name them.
         */
        private const val ID_KEY = "ID_KEY"
        private const val DRAWABLE_RES_KEY = "DRAWABLE_RES_KEY"
        private const val TITLE_RES_KEY = "TITLE_RES_KEY"
        private const val CHECKED_KEY = "CHECKED_KEY"
    }
}
