/*
 * Tab description whose fragment the adapter builds lazily through fragmentCreator.
 */
package ua.gartevan.cosmos.ui.general.adapter

import androidx.fragment.app.Fragment

data class FixSimpleTabItem(
    val fragmentCreator: () -> Fragment,
    val title: String,
    val categoryPath: String = "",
    val tag: String? = null
)
