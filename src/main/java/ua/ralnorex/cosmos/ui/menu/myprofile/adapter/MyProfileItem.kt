package ua.ralnorex.cosmos.ui.menu.myprofile.adapter

/**
 * Subclasses overwrite viewType in init, and the adapter reads it to pick a layout.
 */
open class MyProfileItem {
    // 1 = menu item, 2 = footer buttons
    var viewType = 1
}
