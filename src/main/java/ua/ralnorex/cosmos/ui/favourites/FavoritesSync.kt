/*
 * Holds an account's favourites sync result, with an all-default empty instance.
 */
package ua.ralnorex.cosmos.ui.favourites

data class FavoritesSync(
    val accountCode: String = "",
    val synced: Boolean = false,
    val hasFavorites: Boolean = false
) {
    companion object {

        val empty = FavoritesSync()
    }
}
