/*
 * Holds whether CMS banners are enabled on the trade screen; defaults to true.
 */
package ua.ralnorex.cosmos.common.config

open class CMSBannersConfig(
    enableOnTradeScreen: Boolean = true
) {
    val enableOnTradeScreenConfig = Config<Boolean>(enableOnTradeScreen)
}
