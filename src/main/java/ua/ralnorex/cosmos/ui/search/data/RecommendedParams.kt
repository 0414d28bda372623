package ua.ralnorex.cosmos.ui.search.data

import ua.gartevan.cosmos.request.RequestParams

/**
 * Category: string — обязательный.
 */
class RecommendedParams(
    val category: String,
    source: Any
) : RequestParams(source)
