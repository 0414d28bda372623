/*
 * Lists the banner kinds the section can show, each with a string key.
 */
package ua.ralnorex.cosmos.ui.banner

enum class BannerType(val type: String) {
    INFO("info"), BONUS("bonus"), IMAGE("image"), NONE("none")
}
