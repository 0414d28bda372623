/*
 * Shows one page of a home category-tabs pager, as either a two-column selectable grid of
 * instruments with an add-to-favourites button or a divided vertical list with a view-more header.
 * bind() picks the adapter, layout manager and decoration for the page kind and stores the
 * position that openCategory later uses to look up the tab. Grid selection changes go through
 * setSymbolChecked, which rewrites the grid items and then refreshes the button state. After each
 * bind a posted callback reports the page position through onPageHeightChanged so the parent can
 * resize.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.R
import com.ralmetro.android.databinding.HomeCategoryTabsPageBinding
import ua.ralnorex.cosmos.common.adapter.HorizontalDividerItemDecoration
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.custom.HomeGridSpaceItemDecoration
import ua.ralnorex.cosmos.ui.home.items.CategoryTabsInstrumentItem
import ua.ralnorex.cosmos.ui.home.items.CategoryTabsPageData
import ua.ralnorex.cosmos.ui.home.items.CategoryTabsTabItem
import ua.gartevan.cosmos.utils.logDebug

internal class CategoryTabsPageViewHolder(
    private val binding: HomeCategoryTabsPageBinding,
    lifecycleOwner: LifecycleOwner,
    handle: (Any) -> Unit,
    navAssistant: NavAssistant,
    onAddToFavoritesClicked: () -> Unit,
    private val addToFavoritesTextProvider: () -> String,
    private val viewMoreTextProvider: () -> String,
    private val tabsProvider: () -> List<CategoryTabsTabItem>,
    private val onPageHeightChanged: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Grid row selection callbacks come back here with the row's symbol and new selected state.
     */
    private val gridAdapter by lazy { categoryTabsInstrumentsAdapter(::onGridItemSelectionChanged) }
    private val verticalAdapter = createCategoryListAdapter(lifecycleOwner)
    private val gridLayoutManager by lazy { GridLayoutManager(binding.root.context, 2) }
    private val linearLayoutManager by lazy { LinearLayoutManager(binding.root.context) }
    /**
     * Set on every bind; stays NO_POSITION until the first bind, so getOrNull yields no tab before
     * then.
     */
    private var position: Int = RecyclerView.NO_POSITION

    private val gridSpaceDecoration by lazy {
        HomeGridSpaceItemDecoration(
            spanCount = 2,
            verticalSpace = binding.root.resources.getDimensionPixelSize(R.dimen.home_grid_vertical_space),
            horizontalSpace = binding.root.resources.getDimensionPixelSize(R.dimen.home_grid_horizontal_space),
        )
    }

    init {
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.emptyText.text = addToFavoritesTextProvider()
        binding.emptyText.setOnClickListener { runFavoritesClick(onAddToFavoritesClicked) }
        binding.headerText.text = viewMoreTextProvider()
        binding.headerText.setOnClickListener { openCategory(navAssistant) }
    }

    private fun runFavoritesClick(onClick: () -> Unit) {
        onClick.invoke()
    }

    /**
     * Uses the tab path when it is not blank, otherwise the tab category, and an empty string when
     * no tab exists at the position; the split result's first and second become the category and
     * subcategory paths.
     */
    private fun openCategory(assistant: NavAssistant) {
        val tab = tabsProvider.invoke().getOrNull(position)
        // The first tab always shows the favourites category
        val target = if (position == 0) {
            "category_favourites" to ""
        } else {
            (tab?.path.takeUnless { it.isNullOrBlank() } ?: tab?.category.orEmpty()).splitSymbolParts()
        }
        assistant.navigate(OpenCategory(categoryPath = target.first, subCategoryPath = target.second))
    }

    private fun onGridItemSelectionChanged(symbol: String, isSelected: Boolean) {
        setSymbolChecked(symbol, isSelected)
    }

    /**
     * Empty vertical lists report no height change; every grid page, even an empty one, reports
     * its position.
     */
    private fun requestPageHeight(page: CategoryTabsPageData, currentPosition: Int) {
        if (page is CategoryTabsPageData.VerticalList && page.items.isEmpty()) return
        logDebug(
            this@CategoryTabsPageViewHolder,
            "momo CategoryTabs page requestHeight position=$currentPosition page=${page::class.simpleName}",
        )
        onPageHeightChanged(currentPosition)
    }

    /**
     * Returns without touching the button when no row has the symbol. When the row already has the
     * requested state only the button is refreshed. Otherwise the list is replaced with a copy
     * that has that one row changed, e.g. rows A(off), B(on) with A set on become A(on), B(on).
     */
    private fun setSymbolChecked(symbol: String, isSelected: Boolean) {
        val current = gridAdapter.items
        val target = current.firstOrNull { it.symbol == symbol } ?: return
        if (target.isSelected == isSelected) {
            updateButtonState(current)
            return
        }
        val updated = current.map { row ->
            if (row.symbol == symbol) row.copyWithSelected(isSelected) else row
        }
        gridAdapter.items = updated
        updateButtonState(updated)
    }

    /**
     * The button is visible whenever the grid has rows, but enabled and fully opaque only when at
     * least one row is selected; otherwise it is dimmed to 0.4.
     */
    private fun updateButtonState(items: List<CategoryTabsInstrumentItem>) {
        val hasSelected = items.any { it.isSelected }
        binding.emptyText.isVisible = items.isNotEmpty()
        binding.emptyText.isEnabled = hasSelected
        binding.emptyText.alpha = if (hasSelected) 1f else 0.4f
    }

    /**
     * Texts are read from the providers again on every bind, not only in init.
     */
    fun bind(page: CategoryTabsPageData, position: Int) {
        this.position = position
        binding.emptyText.text = addToFavoritesTextProvider()
        binding.headerText.text = viewMoreTextProvider()
        val showButtons = page is CategoryTabsPageData.SelectableGrid
        val pageDescription = when (page) {
            is CategoryTabsPageData.SelectableGrid -> "SelectableGrid(${page.items.size})"
            is CategoryTabsPageData.VerticalList -> "VerticalList(${page.items.size})"
        }
        logDebug(this@CategoryTabsPageViewHolder, "CategoryTabs holder.bind position=$position pageType=$pageDescription")
        if (showButtons) {
            // The adapter is reassigned only when it changes, so rebinding the same kind of page
            // just swaps its items.
            if (binding.recyclerView.adapter !== gridAdapter) {
                binding.recyclerView.adapter = gridAdapter
            }
            binding.recyclerView.setLayoutManager(gridLayoutManager)
            binding.recyclerView.itemAnimator = null
            // Decorations are cleared before adding one so repeated binds do not stack spacing.
            binding.recyclerView.clearItemDecorations()
            binding.recyclerView.addItemDecoration(gridSpaceDecoration)
            gridAdapter.items = page.items
            binding.headerText.isVisible = false
            updateButtonState(page.items)
        } else {
            // The else branch is reached only for the other page kind the when above handles.
            page as CategoryTabsPageData.VerticalList
            if (binding.recyclerView.adapter !== verticalAdapter) {
                binding.recyclerView.adapter = verticalAdapter
            }
            binding.recyclerView.setLayoutManager(linearLayoutManager)
            binding.recyclerView.clearItemDecorations()
            // A new divider decoration is created on every vertical bind, unlike the grid spacing,
            // which is built once.
            binding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration(binding.root.context))
            verticalAdapter.items = page.items
            binding.emptyText.isVisible = false
            binding.emptyText.isEnabled = false
            binding.emptyText.alpha = 1f
            binding.headerText.isVisible = page.items.isNotEmpty()
        }
        // Posting runs the height request after bind returns, once the new adapter, layout manager
        // and items are applied.
        binding.recyclerView.post {
            requestPageHeight(page, position)
        }
    }
}
