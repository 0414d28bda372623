/*
 * Converts category trees between server transfer objects and database rows. buildCategoryTree
 * walks a nested ListTO recursively, turning each item into a CategoryDBO with its InstrumentDBOs
 * and child nodes, and stores each list position as the order. groupCategoriesIntoTree reverses
 * this for rows read from storage: it rebuilds parent links from parentCategoryId, orders roots by
 * that stored order and orders instruments by weight.
 */
package ua.gartevan.cosmos.data.repositories.converter

import android.text.TextUtils
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmobile.cosmos.api.CategoryTreeItemTO
import com.fenvetro.mobtr.api.ListTO
import ua.gartevan.cosmos.data.db.dbo.CategoryAndSymbols
import ua.gartevan.cosmos.data.db.dbo.CategoryDBO
import ua.gartevan.cosmos.data.db.dbo.CategoryTreeNode
import ua.gartevan.cosmos.data.db.dbo.InstrumentDBO

/**
 * For example, path "fx" with account "A1" gives "fx_A1", so the same path under two accounts
 * yields distinct ids.
 */
fun createCategoryId(item: CategoryTreeItemTO, accountCode: String): String = item.path + "_" + accountCode

/**
 * Each item's id is passed down as its children's parentCategoryId. Top-level calls leave it
 * empty, which groupCategoriesIntoTree reads as a root. A null list yields an empty result.
 */
fun buildCategoryTree(accountCode: String, categoryTreeList: ListTO?, parentCategoryId: String = "", designType: String): ArrayList<CategoryTreeNode> {
    val result = ArrayList<CategoryTreeNode>()
    categoryTreeList?.forEachIndexed { index, it ->
        val item = it as CategoryTreeItemTO
        val categoryId = createCategoryId(item, accountCode)
        val categoryDBO = CategoryDBO(categoryId, item.category, item.path, item.isEmptyCategory,
            item.localizedNameKey, parentCategoryId, accountCode, index, designType)
        val subNodes = buildCategoryTree(accountCode, item.treeNodeMap, categoryId, designType)
        val instruments = item.instruments.toInstrumentDBOs(accountCode, categoryId, designType)
        result.add(CategoryTreeNode(categoryDBO, instruments, subNodes))
    }

    return result
}

fun groupCategoriesIntoTree(categoriesAndSymbols: List<CategoryAndSymbols>?): Collection<CategoryTreeNode> {
    val tree = LinkedHashMap<String, CategoryTreeNode>()
    val result = ArrayList<CategoryTreeNode>()

    categoriesAndSymbols?.forEach {
        // Keyed by id, so a later row with the same categoryId replaces an earlier one. Insertion
        // order decides the order of children under each parent.
        tree[it.category.categoryId] = CategoryTreeNode(it.category, it.instruments?.sortedBy { instrument -> instrument.weight }, ArrayList())
    }

    // Categories without a parent are roots; the rest are attached to their parent node
    tree.values.forEach { categoryTreeNode ->
        if (TextUtils.isEmpty(categoryTreeNode.category.parentCategoryId)) {
            result.add(categoryTreeNode)
        } else {
            (tree[categoryTreeNode.category.parentCategoryId]?.subNodes as? MutableList<CategoryTreeNode>)?.add(categoryTreeNode)
        }
    }

    // Only roots are sorted here, and children keep input order. A node whose parent id is absent
    // from the input appears nowhere in the result.
    return result.sortedBy { it.category.order }
}

fun List<InstrumentDBO>?.toInstrumentListTO(): ListTO {
    // Only the symbol is copied into each InstrumentTO.
    if (isNullOrEmpty()) return ListTO.EMPTY

    val result = ListTO()
    this.forEach {
        val instrument = InstrumentTO()
        instrument.symbol = it.symbol
        result.add(instrument)
    }

    return result
}

fun ListTO.toInstrumentDBOs(accountCode: String, categoryId: String, designType: String): List<InstrumentDBO> {
    val result = ArrayList<InstrumentDBO>()
    forEachIndexed { index, it ->
        val instrument = it as InstrumentTO
        val instrumentDBO = InstrumentDBO(categoryId, instrument.symbol, accountCode, index, instrument.displayName, instrument.description, designType, instrument.tag)
        result.add(instrumentDBO)
    }

    return result
}
