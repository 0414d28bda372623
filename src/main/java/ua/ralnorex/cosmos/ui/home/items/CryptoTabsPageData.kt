/*
 * Gives the content of a tab page; the one variant is a vertical instrument list.
 */
package ua.ralnorex.cosmos.ui.home.items

sealed class CryptoTabsPageData {

    data class VerticalList(
        val items: List<InstrumentsCategoryListItem>,
    ) : CryptoTabsPageData()
}
