/*
 * A menu child entry with a title key, an optional description, a default-feature flag and a tag,
 * exposed through explicit getters. As a data class, its equals and hashCode cover all six
 * constructor properties, icon and color included.
 */
package ua.gartevan.cosmos.ui.menu

data class MenuChildItem(
    private val titleKey: Int,
    private var description: String? = null,
    private var defaultFeature: Boolean = false,
    private var icon: Int? = null,
    private var color: Int? = null,
    private val tag: String
) {

    fun getDescription(): String? {
        return description
    }

    fun getTag(): String {
        return tag
    }

    fun getTitleKey(): Int {
        return titleKey
    }

    fun isDefaultFeature(): Boolean = defaultFeature
}
