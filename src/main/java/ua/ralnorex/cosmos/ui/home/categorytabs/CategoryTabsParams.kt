/*
 * Request params for category tabs: a fetchAll flag plus the source.
 */
package ua.ralnorex.cosmos.ui.home.categorytabs

import ua.gartevan.cosmos.request.RequestParams

class CategoryTabsParams(
    val fetchAll: Boolean,
    source: Any
) : RequestParams(
    source
)
