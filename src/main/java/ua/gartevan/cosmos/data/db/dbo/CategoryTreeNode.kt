/*
 * Tree node holding a category, its instruments and its child nodes, with equality and hashing
 * defined by value.
 */
package ua.gartevan.cosmos.data.db.dbo

class CategoryTreeNode (
    val category: CategoryDBO,
    val instruments: List<InstrumentDBO>?,
    val subNodes: List<CategoryTreeNode>?
) {
    /**
     * Two nodes are equal only if category, instruments and subNodes all match, so the comparison
     * recurses through every child node.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is CategoryTreeNode)
            return false

        if (category != other.category)
            return false
        if (instruments != other.instruments)
            return false
        if (subNodes != other.subNodes)
            return false

        return true
    }

    /**
     * Combines the three fields with multiplier 31, using 0 for a null list, so nodes that are
     * equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + (instruments?.hashCode() ?: 0)
        result = 31 * result + (subNodes?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints only the category and leaves out instruments and subNodes.
     */
    override fun toString(): String {
        return category.toString()
    }
}
