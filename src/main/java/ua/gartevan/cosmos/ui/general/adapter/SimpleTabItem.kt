/*
 * Tab description that holds a ready fragment rather than a factory.
 */
package ua.gartevan.cosmos.ui.general.adapter

import androidx.fragment.app.Fragment

data class SimpleTabItem(
    val fragment: Fragment,
    val title: String,
    val categoryPath: String = "",
    val tag: String? = null
)
