/*
 * Handles a tapped BannerAction and returns nothing; BannerItemHolder calls it when the banner
 * image is clicked.
 */
package ua.ralnorex.cosmos.ui.home.banners

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler

interface BannerActionHandler : ActionHandler<BannerAction, Unit>
