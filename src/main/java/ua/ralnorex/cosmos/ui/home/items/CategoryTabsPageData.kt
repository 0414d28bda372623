package ua.ralnorex.cosmos.ui.home.items

/**
 * The content of one page of the home category tabs: a vertical instruments list, or for the
 * favourites tab without favourites a grid of recommended instruments to pick from.
 */
sealed class CategoryTabsPageData {

    data class VerticalList(
        val items: List<InstrumentsCategoryListItem>,
    ) : CategoryTabsPageData()

    data class SelectableGrid(
        val items: List<CategoryTabsInstrumentItem>,
    ) : CategoryTabsPageData()
}
