package ua.ralnorex.cosmos.ui.search.data

import ua.gartevan.cosmos.request.RequestParams

/**
 * Category: string — обязательный.
 */
class CategoriesRankingParams(
    val category: String,
    source: Any
) : RequestParams(source)
