/*
 * Groups the navigation and CMS banner settings, each defaulting to a new instance.
 */
package ua.ralnorex.cosmos.common.config

class PlatformConfig(
    val navigation: NavigationConfig = NavigationConfig(),
    val cmsBanners: CMSBannersConfig = CMSBannersConfig()
)
