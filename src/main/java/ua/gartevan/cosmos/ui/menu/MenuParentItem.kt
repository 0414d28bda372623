package ua.gartevan.cosmos.ui.menu

/**
 * An expandable menu row with a title resource, a tag and its child rows; the default flag, icon
 * and color stay mutable.
 */
open class MenuParentItem(
    val titleKey: Int,
    val tag: String,
    private val childItems: List<MenuChildItem>,
    var defaultFeature: Boolean = false,
    var icon: Int? = null,
    var color: Int? = null
) : MainMenuItem() {

    override fun getChildItems(): List<MenuChildItem> = childItems
}
