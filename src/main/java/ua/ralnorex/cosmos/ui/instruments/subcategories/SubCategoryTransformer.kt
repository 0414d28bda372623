/*
 * Maps a category name to an index, returning 0 for every input.
 */
package ua.ralnorex.cosmos.ui.instruments.subcategories

fun categoryIndexOf(categoryName: String): Int = 0
