package ua.gartevan.cosmos.utils.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter whose rows are expandable groups. Each adapter position is one group; the expanded
 * children of a group are shown inside the group's row, below its own views, laid out in the
 * given direction. A click on a group toggles it and a click on a child reports the child with its
 * group.
 */
abstract class ExpandableRecyclerViewAdapter<
        ExpandedType : Any,
        ExpandableType : ExpandableRecyclerViewAdapter.ExpandableGroup<ExpandedType>,
        PVH : ExpandableRecyclerViewAdapter.ExpandableViewHolder,
        CVH : ExpandableRecyclerViewAdapter.ExpandedViewHolder>(
    private var expandableItems: ArrayList<ExpandableType>,
    private val expandingDirection: ExpandingDirection
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ExpandingDirection {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * A group of children. It starts collapsed; the adapter flips the flag on each click.
     */
    abstract class ExpandableGroup<E> {

        private var expanded = false

        open fun getChildItems(): List<E> = emptyList()

        fun isExpanded(): Boolean = expanded

        fun setExpanded(expanded: Boolean) {
            this.expanded = expanded
        }
    }

    open class ExpandableViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * Holds the views of the expanded children; created on first expansion.
         */
        internal var childContainer: LinearLayout? = null

        fun getContainerView(): View = containerView
    }

    open class ExpandedViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {

        fun getContainerView(): View = containerView
    }

    abstract fun onCreateExpandableViewHolder(viewGroup: ViewGroup, viewType: Int): PVH

    abstract fun onCreateExpandedViewHolder(parent: ViewGroup, viewType: Int): CVH

    abstract fun onBindExpandableViewHolder(expandableViewHolder: PVH, type: ExpandableType, position: Int)

    abstract fun onBindExpandedViewHolder(viewHolder: CVH, type: ExpandedType, parentType: ExpandableType, position: Int)

    abstract fun onExpandableClick(expandableViewHolder: PVH, type: ExpandableType)

    abstract fun onExpandedClick(
        expandableViewHolder: PVH,
        expandedViewHolder: CVH,
        expandedType: ExpandedType,
        expandableType: ExpandableType
    )

    /**
     * When false, clicks on a group are reported but the group does not expand.
     */
    open fun isExpandingEnabled(): Boolean = true

    fun getExpandableItems(): List<ExpandableType> = expandableItems

    /**
     * Replaces the groups; the caller notifies the adapter.
     */
    fun setItems(items: ArrayList<ExpandableType>) {
        expandableItems = items
    }

    /**
     * Expands the group at the position, if it is not expanded yet, and redraws its row.
     */
    fun expandItem(position: Int) {
        val group = expandableItems.getOrNull(position) ?: return
        if (!group.isExpanded()) {
            group.setExpanded(true)
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = expandableItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateExpandableViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val expandableViewHolder = holder as PVH
        val group = expandableItems[position]
        onBindExpandableViewHolder(expandableViewHolder, group, position)
        expandableViewHolder.itemView.setOnClickListener {
            val adapterPosition = expandableViewHolder.bindingAdapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val clicked = expandableItems[adapterPosition]
            if (isExpandingEnabled()) clicked.setExpanded(!clicked.isExpanded())
            onExpandableClick(expandableViewHolder, clicked)
            bindChildren(expandableViewHolder, clicked)
        }
        bindChildren(expandableViewHolder, group)
    }

    /**
     * Shows the group's children inside its row while it is expanded and removes them otherwise.
     * Rows whose view is not a ViewGroup cannot hold children.
     */
    private fun bindChildren(expandableViewHolder: PVH, group: ExpandableType) {
        val row = expandableViewHolder.itemView as? ViewGroup ?: return
        expandableViewHolder.childContainer?.let { container ->
            container.removeAllViews()
            row.removeView(container)
            expandableViewHolder.childContainer = null
        }
        val children = group.getChildItems()
        if (!group.isExpanded() || children.isEmpty()) return

        val container = LinearLayout(row.context).apply {
            orientation = if (expandingDirection == ExpandingDirection.VERTICAL) {
                LinearLayout.VERTICAL
            } else {
                LinearLayout.HORIZONTAL
            }
        }
        children.forEachIndexed { index, child ->
            val childViewHolder = onCreateExpandedViewHolder(container, expandableViewHolder.itemViewType)
            onBindExpandedViewHolder(childViewHolder, child, group, index)
            childViewHolder.itemView.setOnClickListener {
                onExpandedClick(expandableViewHolder, childViewHolder, child, group)
            }
            container.addView(childViewHolder.itemView)
        }
        row.addView(
            container,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        expandableViewHolder.childContainer = container
    }
}
