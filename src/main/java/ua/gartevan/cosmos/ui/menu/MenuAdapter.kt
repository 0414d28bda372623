/*
 * Builds a vertically expanding RecyclerView menu from MainMenuItem groups and their MenuChildItem
 * children. getItemViewType tags each top-level entry, and onCreateExpandableViewHolder inflates a
 * header binding for 127 and a parent binding for any other type. The bind methods recover each
 * row's data binding from its container view to fill it. Parent clicks may rotate the expand icon,
 * and both parent and child clicks are forwarded to one handler as a tag plus a default-feature
 * flag.
 */
package ua.gartevan.cosmos.ui.menu

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fullstory.FS
import com.ralmetro.android.R
import com.ralmetro.android.databinding.MenuChildItemBinding
import com.ralmetro.android.databinding.MenuHeaderItemBinding
import com.ralmetro.android.databinding.MenuParentItemBinding
import ua.gartevan.cosmos.utils.ui.ExpandableRecyclerViewAdapter
import ua.gartevan.cosmos.utils.ui.ExpandableRecyclerViewAdapter.ExpandableViewHolder
import ua.gartevan.cosmos.utils.ui.ExpandableRecyclerViewAdapter.ExpandedViewHolder
import ua.gartevan.cosmos.utils.ui.ExpandableRecyclerViewAdapter.ExpandingDirection

internal class MenuAdapter(private val localizationManager: LocalizationManager) :
    ExpandableRecyclerViewAdapter<MenuChildItem, MainMenuItem, ExpandableViewHolder, MenuAdapter.MenuChildViewHolder>(
        ArrayList(),
        ExpandingDirection.VERTICAL
    ) {

    companion object {
    }

    inner class MenuChildViewHolder(view: View) : ExpandedViewHolder(view)
    inner class MenuParentViewHolder(view: View) : ExpandableViewHolder(view)
    inner class MenuHeaderViewHolder(view: View) : ExpandableViewHolder(view)

    /**
     * Receives the clicked item's tag and default-feature flag. It stays null until
     * setClickHandler is called, and clicks are silently dropped until then.
     */
    private var clickHandler: ((String, Boolean) -> Unit)? = null

    /**
     * Both branches build the same 0 to 180 degree rotation over 300 ms. One plays it forward,
     * while reverse() runs it from 180 back to 0.
     */
    private fun animateArrow(arrow: ImageView, expand: Boolean) {
        if (expand) {
            ObjectAnimator
                .ofFloat(arrow, "rotation", 0F, 180F)
                .setDuration(300)
                .start()
        } else {
            ObjectAnimator
                .ofFloat(arrow, "rotation", 0F, 180F)
                .setDuration(300)
                .reverse()
        }
    }

    /**
     * Child rows show the localized text of the child's title key and its raw description, which
     * may be null. Nothing is set if the view carries no MenuChildItemBinding.
     */
    override fun onBindExpandedViewHolder(
        viewHolder: MenuChildViewHolder,
        type: MenuChildItem,
        parentType: MainMenuItem,
        position: Int
    ) {
        DataBindingUtil.getBinding<MenuChildItemBinding?>(viewHolder.getContainerView())?.apply {
            subtitleText?.text = localizationManager.getText(type.getTitleKey())
            titleText?.text = type.getDescription()
        }
    }

    override fun onBindExpandableViewHolder(
        expandableViewHolder: ExpandableViewHolder,
        type: MainMenuItem,
        position: Int
    ) {
        // Only MenuParentItem and MenuHeaderItem are filled in; any other MainMenuItem row is left
        // as inflated.
        if (type is MenuParentItem) {
            DataBindingUtil.getBinding<MenuParentItemBinding?>(expandableViewHolder.getContainerView())?.apply {
                 // The expand icon appears only when the group has children. INVISIBLE keeps its
                 // space so titles stay aligned, and the rotation is set directly so recycled rows
                 // show the current expanded state without animating.
                 if (type.getChildItems().isNotEmpty()) {
                    iconImage?.visibility = View.VISIBLE
                     iconImage?.rotation = if (type.isExpanded()) 180F else 0F
                } else {
                    iconImage?.visibility = View.INVISIBLE
                }
                titleText?.text = localizationManager.getText(type.titleKey)
                // Cleared first so that a recycled row does not keep an earlier icon when
                // type.icon is null.
                arrowImage?.setImageDrawable(null)
                type.icon?.let { icon ->
                    arrowImage?.let { FS.Resources_setImageResource(it, icon) }
                }
                // The background is highlighted only for an expanded group with children;
                // otherwise it is transparent.
                contentLayout?.setBackgroundColor(
                    ContextCompat.getColor(
                        expandableViewHolder.itemView.context,
                        if (type.isExpanded() && type.getChildItems().isNotEmpty()) {
                            R.color.x0
                        } else {
                            android.R.color.transparent
                        }
                    )
                )
                // The condition groups as (expanded and has children) or color set. Examples:
                // collapsed with color null gives R.color.w0, collapsed with a color gives that
                // color, and expanded with children and no color gives R.color.u0.
                val textColor = if (type.isExpanded() && type.getChildItems().isNotEmpty() || type.color != null) {
                    type.color ?: R.color.u0
                } else {
                    R.color.w0
                }
                titleText?.setTextColor(
                    ContextCompat.getColor(
                        expandableViewHolder.itemView.context,
                        textColor
                    )
                )
                // The arrow image is tinted with the same color as the title.
                arrowImage?.setColorFilter(
                    ContextCompat.getColor(
                        expandableViewHolder.itemView.context,
                        textColor
                    )
                )
            }
        } else if (type is MenuHeaderItem) {
            DataBindingUtil.getBinding<MenuHeaderItemBinding?>(expandableViewHolder.getContainerView())?.apply {
                subtitleText?.text = type.title
                titleText?.text = type.timeZone
            }
        }
    }

    override fun onCreateExpandedViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MenuChildViewHolder {
        return MenuChildViewHolder(
            MenuChildItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )
    }

    /**
     * Only parent items react; header clicks do nothing here. The icon is animated only when
     * children exist, using isExpanded() as read at click time. The handler is still called for
     * parents without children.
     */
    override fun onExpandableClick(expandableViewHolder: ExpandableViewHolder, type: MainMenuItem) {
        if (type is MenuParentItem) {
            DataBindingUtil.getBinding<MenuParentItemBinding?>(expandableViewHolder.getContainerView())?.apply {
                if (type.getChildItems().isNotEmpty()) {
                    iconImage?.let {
                        animateArrow(it, type.isExpanded())
                    }
                }
            }
            clickHandler?.invoke(type.tag, type.defaultFeature)
        }
    }

    /**
     * Forwards the child's own tag and flag; the parent group is not used.
     */
    override fun onExpandedClick(
        expandableViewHolder: ExpandableViewHolder,
        expandedViewHolder: MenuChildViewHolder,
        expandedType: MenuChildItem,
        expandableType: MainMenuItem
    ) {
        clickHandler?.invoke(expandedType.getTag(), expandedType.isDefaultFeature())
    }

    fun setClickHandler(clickHandler: ((String, Boolean) -> Unit)) {
        this.clickHandler = clickHandler
    }

    // View types: 127 header, 126 parent, 125 child
    override fun getItemViewType(position: Int): Int {
        // Indexes getExpandableItems() by the given position. Any entry that is neither a header
        // nor a parent falls to 125.
        return when (getExpandableItems()[position]) {
            is MenuHeaderItem -> {
                127
            }
            is MenuParentItem -> {
                126
            }
            else -> {
                125
            }
        }
    }

    override fun onCreateExpandableViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ExpandableViewHolder {
        // Only 127 yields a header row; every other view type, including 125, is inflated as a
        // parent row.
        return if (viewType == 127) {
            MenuHeaderViewHolder(
                MenuHeaderItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                ).root
            )
        } else {
            MenuParentViewHolder(
                MenuParentItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                ).root
            )
        }
    }

    override fun isExpandingEnabled(): Boolean {
        return true
    }
}
