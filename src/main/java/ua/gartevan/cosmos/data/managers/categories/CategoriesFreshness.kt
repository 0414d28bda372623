package ua.gartevan.cosmos.data.managers.categories

internal enum class CategoriesFreshness {
    EMPTY,
    STALE,
    FRESH
}
