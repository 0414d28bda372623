/*
 * Turns an account's category tree nodes into a snapshot made of a nested, path-keyed tree map,
 * flat lookup indexes and a fingerprint. The tree map and the indexes come from separate recursive
 * walks over the input nodes, and the fingerprint comes from a pre-order walk over the finished
 * tree map. The category named trendingNowCategoryName and everything below it are left out of the
 * symbol indexes, but they still appear in the tree map and the fingerprint. findRootCategory
 * later reads a snapshot's symbol and parent maps to climb to a top-level path.
 */
package ua.gartevan.cosmos.data.managers.categories

import android.text.TextUtils
import com.fenvetro.dxmarket.api.InstrumentTO
import ua.gartevan.cosmos.data.db.dbo.CategoryTreeNode
import ua.gartevan.cosmos.data.repositories.converter.toInstrumentListTO
import ua.gartevan.cosmos.ui.categories.CategoryTreeItem

class CategoriesSnapshotFactory(
    private val categorySeparator: String,
    private val trendingNowCategoryName: String,
) {
    /**
     * The tree map is built before the fingerprint because the fingerprint is read from it. Input
     * order sets the order of both the tree map and the fingerprint entries.
     */
    fun createSnapshot(
        accountCode: String,
        categories: Collection<CategoryTreeNode>,
    ): CategoriesSnapshot {
        val treeMap = buildTreeMap(categories)
        val indexes = buildIndexes(categories)

        return CategoriesSnapshot(
            accountCode = accountCode,
            treeMap = treeMap,
            indexes = indexes,
            fingerprint = buildFingerprint(treeMap)
        )
    }

    /**
     * Scans every entry and returns the value of the first key that matches ignoring case, so with
     * keys differing only by case the map's iteration order picks the winner; returns null when
     * nothing matches.
     */
    fun findValueIgnoreCase(key: String, values: Map<String, String>): String? {
        return values.entries.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value
    }

    // Walks up the parent chain from the symbol's category to its top-level category path.
    fun findRootCategory(symbol: String, snapshot: CategoriesSnapshot?): String? {
        // A missing snapshot yields null instead of failing.
        if (snapshot == null) return null

        // A symbol that isn't indexed, such as one found only under the trending category, starts
        // as null, so the elvis below returns null.
        var currentCategory: String? = snapshot.indexes.symbolToCategoryPathMap[symbol]
        var parentCategory: String?
        while (true) {
            // The return inside the elvis exits the whole function, and the parent lookup ignores
            // case.
            parentCategory =
                findValueIgnoreCase(currentCategory ?: return null, snapshot.indexes.categoryPathToParentMap)
            // An empty parent (top level) or a path missing from the map (null) both end the
            // climb. Example: a symbol in A/B, with A/B's parent A and A's parent empty, goes A/B,
            // then A, and returns A.
            if (TextUtils.isEmpty(parentCategory)) {
                return currentCategory
            }
            currentCategory = parentCategory
        }
    }

    /**
     * The LinkedHashMap keeps top-level nodes in input order.
     */
    private fun buildTreeMap(treeNodeList: Collection<CategoryTreeNode>): LinkedHashMap<String, CategoryTreeItem> {
        val treeNodeMap = LinkedHashMap<String, CategoryTreeItem>()
        treeNodeList.forEach { categoryNode ->
            addCategoryNode(treeNodeMap, categoryNode)
        }
        return treeNodeMap
    }

    /**
     * Mirrors a node into categoryMap under its path and recurses into the item's own child map,
     * so nesting matches the input; a repeated path at the same level replaces the earlier item.
     */
    private fun addCategoryNode(
        categoryMap: HashMap<String, CategoryTreeItem>,
        categoryTreeNode: CategoryTreeNode,
    ) {
        // This map is handed to the item while still empty and is filled by the recursion below,
        // so the item sees its children through it.
        val subNodes = LinkedHashMap<String, CategoryTreeItem>()
        categoryMap[categoryTreeNode.category.path] = CategoryTreeItem(
            categoryTreeNode.category.categoryName,
            categoryTreeNode.category.path,
            categoryTreeNode.category.localizationKey,
            categoryTreeNode.category.empty,
            categoryTreeNode.instruments.toInstrumentListTO(),
            subNodes,
        )
        // Null subNodes marks a leaf.
        categoryTreeNode.subNodes?.forEach { subNode ->
            addCategoryNode(categoryMap = subNodes, categoryTreeNode = subNode)
        }
    }

    /**
     * Two independent walks fill these maps, one for category names and parents and one for
     * instrument symbols.
     */
    private fun buildIndexes(
        categories: Collection<CategoryTreeNode>,
    ): CategoriesIndexes {
        val categoryNameToPathMap = mutableMapOf<String, String>()
        val categoryPathToParentMap = mutableMapOf<String, String>()
        val symbolToCategoryNameMap = mutableMapOf<String, String>()
        val symbolToCategoryPathMap = mutableMapOf<String, String>()
        val symbolToTagMap = mutableMapOf<String, String?>()

        collectCategoryPaths(
            categories = categories,
            categoryNameToPathMap = categoryNameToPathMap,
            categoryPathToParentMap = categoryPathToParentMap
        )
        collectSymbolCategories(
            categories = categories,
            symbolToCategoryNameMap = symbolToCategoryNameMap,
            symbolToCategoryPathMap = symbolToCategoryPathMap,
            symbolToTagMap = symbolToTagMap,
            trendingNowCategoryName = trendingNowCategoryName
        )

        return CategoriesIndexes(
            categoryNameToPathMap = categoryNameToPathMap,
            categoryPathToParentMap = categoryPathToParentMap,
            symbolToCategoryNameMap = symbolToCategoryNameMap,
            symbolToCategoryPathMap = symbolToCategoryPathMap,
            symbolToTagMap = symbolToTagMap
        )
    }

    private fun collectCategoryPaths(
        categories: Collection<CategoryTreeNode>?,
        categoryNameToPathMap: MutableMap<String, String>,
        categoryPathToParentMap: MutableMap<String, String>,
        parentNode: CategoryTreeNode? = null
    ) {
        categories?.forEach { node ->
            val categoryName = node.category.categoryName
            val categoryPath = node.category.path
            // Top-level nodes get an empty parent, which findRootCategory treats as the end of its
            // climb.
            val parentCategoryPath = parentNode?.category?.path ?: ""

            // If two categories share a name, the path visited last in depth-first order wins.
            categoryNameToPathMap[categoryName] = categoryPath
            categoryPathToParentMap[categoryPath] = parentCategoryPath

            collectCategoryPaths(
                categories = node.subNodes,
                categoryNameToPathMap = categoryNameToPathMap,
                categoryPathToParentMap = categoryPathToParentMap,
                parentNode = node
            )
        }
    }

    private fun collectSymbolCategories(
        categories: Collection<CategoryTreeNode>?,
        symbolToCategoryNameMap: MutableMap<String, String>,
        symbolToCategoryPathMap: MutableMap<String, String>,
        symbolToTagMap: MutableMap<String, String?>,
        trendingNowCategoryName: String,
    ) {
        categories?.forEach { node ->
            val categoryName = node.category.categoryName
            val categoryPath = node.category.path

            // Returning from the lambda skips this node and its whole subtree; the name must match
            // exactly, case included.
            if (categoryName == trendingNowCategoryName) return@forEach

            // A symbol listed in several categories keeps the last one visited. All three maps are
            // written together, so they agree for each symbol.
            node.instruments?.forEach { instrument ->
                symbolToCategoryNameMap[instrument.symbol] = categoryName
                symbolToCategoryPathMap[instrument.symbol] = categoryPath
                symbolToTagMap[instrument.symbol] = instrument.tag
            }

            collectSymbolCategories(
                categories = node.subNodes,
                symbolToCategoryNameMap = symbolToCategoryNameMap,
                symbolToCategoryPathMap = symbolToCategoryPathMap,
                symbolToTagMap = symbolToTagMap,
                trendingNowCategoryName = trendingNowCategoryName
            )
        }
    }

    /**
     * Yields one entry per category, empty categories included, so a change of path, order or
     * symbols changes the entry list.
     */
    private fun buildFingerprint(categoryTreeMap: Map<String, CategoryTreeItem>): CategoriesFingerprint {
        val entries = mutableListOf<CategoriesFingerprintEntry>()
        categoryTreeMap.values.forEach { category ->
            collectFingerprintEntries(category, entries)
        }
        return CategoriesFingerprint(entries)
    }

    private fun collectFingerprintEntries(
        categoryTreeItem: CategoryTreeItem,
        categories: MutableList<CategoriesFingerprintEntry>,
    ) {
        // Each parent is added before its children; for example, A with child A/B gives entries A
        // and then A/B.
        categories += CategoriesFingerprintEntry(
            path = categoryTreeItem.path,
            symbols = categoryTreeItem.instruments.mapNotNull { (it as? InstrumentTO)?.symbol }.toList()
        )
        categoryTreeItem.treeNodeMap.values.forEach { category ->
            collectFingerprintEntries(category, categories)
        }
    }
}
