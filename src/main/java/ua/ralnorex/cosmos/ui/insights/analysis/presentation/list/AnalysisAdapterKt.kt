/*
 * Defines the three view-binding delegates that the analysis adapter combines. Each delegate
 * claims one PagedListItem subtype, inflates its layout and binds data and padding on every bind.
 * The header-section delegate nests a new AnalysisAdapter, so that section's children are drawn by
 * these same delegates. UIConfigManager's dark-theme flag selects the header images.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.presentation.list

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AnalysisHeaderItemBinding
import com.ralmetro.android.databinding.AnalysisHeaderSectionBinding
import com.ralmetro.android.databinding.AnalysisItemBinding

import ua.ralnorex.cosmos.core.view.setUpInfinitePager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.loadImage
import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisHeaderItem
import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisHeaderSection
import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisItem
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem

/**
 * Handles only AnalysisItem entries in the mixed PagedListItem list. The inflate call passes
 * false, so the RecyclerView attaches the row itself.
 */
fun createItemDelegate() = adapterDelegateViewBinding<AnalysisItem, PagedListItem, AnalysisItemBinding>(
    { layoutInflater, root -> AnalysisItemBinding.inflate(layoutInflater, root, false) },
) {
    bind {
        binding.item = item

        // Top and bottom padding are set from one dimension on every bind, while left and right
        // keep the layout's values, so recycled rows get the same vertical spacing.
        val verticalSpace = context.resources.getDimensionPixelSize(R.dimen.analysis_item_vertical_space)
        binding.root.setPadding(
            binding.root.paddingLeft,
            verticalSpace,
            binding.root.paddingRight,
            verticalSpace,
        )
    }
}

fun headerDelegate(
    uiConfigManager: UIConfigManager,
) = adapterDelegateViewBinding<AnalysisHeaderSection, PagedListItem, AnalysisHeaderSectionBinding>(
    { layoutInflater, root -> AnalysisHeaderSectionBinding.inflate(layoutInflater, root, false) },
) {
    // Each bind builds a fresh nested adapter. The page callback receives the selected page index
    // along with the section's full item list.
    bind {
        // The section's items are shown in an infinite pager backed by a nested adapter.
        @Suppress("UNCHECKED_CAST")
        setUpInfinitePager(
            AnalysisAdapter(uiConfigManager) as AsyncListDifferDelegationAdapter<Any>,
            item.items,
            binding.pager,
            binding.indicator,
            { page: Int ->
                item.onPageSelected(page, item.items)
            },
        )
    }
}

fun headerItemDelegate(
    uiConfigManager: UIConfigManager,
) = adapterDelegateViewBinding<AnalysisHeaderItem, PagedListItem, AnalysisHeaderItemBinding>(
    { layoutInflater, root -> AnalysisHeaderItemBinding.inflate(layoutInflater, root, false) },
) {
    bind {
        binding.item = item
        binding.imageContainer.loadImage(
            item.image.getImageResource(
                uiConfigManager.isDarkTheme(),
            ),
        )

        // Top padding comes from the top dimension and bottom padding from a separate dimension.
        // Both go on the inner item binding's root, not the outer view.
        val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.analysis_header_item_top_padding)
        val bottomPading = context.resources.getDimensionPixelSize(R.dimen.analysis_header_item_bottom_padding)
        binding.itemBinding.root.setPadding(
            binding.itemBinding.root.paddingLeft,
            verticalPadding,
            binding.itemBinding.root.paddingRight,
            bottomPading,
        )
    }
}
