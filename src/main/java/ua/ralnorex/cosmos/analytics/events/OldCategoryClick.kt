/*
 * Analytics event whose only parameter is the clicked category path.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldCategoryClick(val path: String) :
    OldDataEvent("category_clicked", LinkedHashMap<String, String>().apply { put("path", path) })
