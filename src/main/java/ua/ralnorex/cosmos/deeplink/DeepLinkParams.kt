/*
 * Lists the only subCategory values that parseCategoryPath accepts.
 */
package ua.ralnorex.cosmos.deeplink

internal object DeepLinkParams {
    val sortCategories = listOf(
        "popular",
        "top_risers",
        "top_fallers",
        "most_volatile",
        "new"
    )
}
