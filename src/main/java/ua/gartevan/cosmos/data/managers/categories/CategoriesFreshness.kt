/*
 * Enumerates three freshness levels: EMPTY, STALE and FRESH.
 */
package ua.gartevan.cosmos.data.managers.categories

enum class CategoriesFreshness {
    EMPTY,
    STALE,
    FRESH
}
