/*
 * Navigation action carrying the VideoItem to switch to, using the default NavAction arguments.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.payment.entity.VideoItem

data class SwitchVideo(val item: VideoItem) : NavAction()
