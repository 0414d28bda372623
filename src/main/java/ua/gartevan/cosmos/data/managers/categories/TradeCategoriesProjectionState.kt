/*
 * Trade projection result, whose contentVersion rises only when the category fingerprint changes.
 */
package ua.gartevan.cosmos.data.managers.categories

import ua.gartevan.cosmos.data.managers.TradeCategoriesState

data class TradeCategoriesProjectionState(
    val categoriesState: TradeCategoriesState,
    val contentVersion: Long,
    val snapshot: CategoriesSnapshot?
)
