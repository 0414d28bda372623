/*
 * Builds the legacy view from the fresh snapshot only and ignores availableSnapshot.
 */
package ua.gartevan.cosmos.data.managers.categories

class LegacyCategoriesProjection {

    fun project(storeState: CategoriesStoreState): LegacyCategoriesProjectionState {
        val freshSnapshot = storeState.freshSnapshot
        val copiedTreeMap = LinkedHashMap(freshSnapshot?.treeMap ?: emptyMap())
        // The top-level map is a new copy, and completeness needs both a fresh snapshot and a
        // non-empty account code.
        return LegacyCategoriesProjectionState(
            categoryTreeMap = copiedTreeMap,
            isComplete = freshSnapshot != null && storeState.accountCode.isNotEmpty(),
            snapshot = freshSnapshot
        )
    }
}
