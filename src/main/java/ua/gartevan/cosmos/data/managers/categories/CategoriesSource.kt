/*
 * Names three origins for categories data: NONE, CACHE and SERVER.
 */
package ua.gartevan.cosmos.data.managers.categories

enum class CategoriesSource {
    NONE,
    CACHE,
    SERVER
}
