package ua.gartevan.cosmos.data.managers.categories

internal enum class CategoriesSource {
    NONE,
    CACHE,
    SERVER
}
