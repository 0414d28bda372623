/*
 * Lists detail page kinds, each holding a string resource id that getTitle resolves to text
 * through the given localization manager.
 */
package ua.ralnorex.cosmos.ui.home.details

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R

enum class CategoryDetailPageType(private val titleResId: Int) {
    RANKINGS(R.string.qA);

    fun getTitle(localizationManager: LocalizationManager): String {
        return localizationManager.getText(titleResId)
    }
}
