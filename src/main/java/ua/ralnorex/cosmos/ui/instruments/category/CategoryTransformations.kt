/*
 * Turns a category tree item into display text: the localized text for its key, or otherwise its
 * raw category name with underscores shown as spaces.
 */
package ua.ralnorex.cosmos.ui.instruments.category

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import ua.ralnorex.cosmos.core.type.transformer.StringTransformation
import ua.gartevan.cosmos.ui.categories.CategoryTreeItem
import ua.gartevan.cosmos.utils.logDebug

class CategoryTransformations(private val localizationManager: LocalizationManager) {
    val nameTransformation = object : StringTransformation<CategoryTreeItem> {
        override fun transform(value: CategoryTreeItem): String {
            logDebug(this,"fifi CategoryTransformations localizedNameKey=${value.localizedNameKey}")
            // If the lookup returns empty, "forex_major" is shown as "forex major".
            val textForKey = localizationManager.getTextForKey(value.localizedNameKey)
            // Without a localized text, fall back to the raw name with underscores as spaces
            if (textForKey.isEmpty()) {
                return value.category.replace("_", " ")
            }
            return textForKey
        }
    }
}
