/*
 * Shows the categories from the view model's categoriesList LiveData in a RecyclerView and opens a
 * category screen when one is tapped. Each new list goes to the adapter and is then checked
 * against an optional "deepLinkCategory" argument, and the first matching category opens
 * automatically. Choosing a category, by tap or by deep link, navigates with its path, logs an
 * analytics event and hides the keyboard.
 */
package ua.gartevan.cosmos.ui.categories

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCategoriesListBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.events.OldCategoryClick
import ua.ralnorex.cosmos.ui.utils.navigateToId
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.ui.categories.adapter.CategoriesListAdapter
import ua.gartevan.cosmos.ui.categories.adapter.CategoryItem
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.getThemeDrawable

open class CategoriesFragment : BaseBindingFragment<FragmentCategoriesListBinding>(), CategoriesListAdapter.CategoryItemClickListener {

    override fun getLayoutId(): Int = com.ralmetro.android.R.layout.h4

    protected open val viewModel: CategoriesViewModel by viewModel()

    private var categoriesAdapter: CategoriesListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoriesAdapter = CategoriesListAdapter(this)
        setupRecyclerView()
        binding.viewModel = viewModel
    }

    private fun setupRecyclerView() {
        categoriesAdapter = CategoriesListAdapter(this)
        binding.recyclerView.apply {
            adapter = categoriesAdapter
            // If the theme attribute yields no drawable, the divider keeps its default look.
            val drawable = context.getThemeDrawable(R.attr.Q)
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                if (drawable != null) {
                    setDrawable(drawable)
                }
            }
            addItemDecoration(decoration)
        }
        // Observing with viewLifecycleOwner ends updates when the view is destroyed, so a
        // recreated view adds a fresh observer instead of stacking duplicates.
        viewModel.categoriesList.observe(viewLifecycleOwner) { categories ->
            onCategoriesLoaded(categories)
        }
    }

    private fun onCategoriesLoaded(categories: List<CategoryItem>) {
        categoriesAdapter?.submitList(categories)

        val deepLinkCategory = arguments?.getString("deepLinkCategory")
        if (deepLinkCategory != null) {
            for (category in categories) {
                // Matching is by substring, ignoring case: a deep link of "forex" opens a category
                // named "Forex Majors". The category name is then passed as the path.
                if (category.name.contains(deepLinkCategory, ignoreCase = true)) {
                    // Clearing the arguments before navigating makes the deep link fire only once;
                    // a later list emission, such as on returning to this screen, finds no
                    // argument.
                    arguments?.clear()
                    onCategorySelected(category.name)
                    break
                }
            }
        }
    }

    override fun onCategorySelected(categoryPath: String) {
        val args = bundleOf("category_path" to categoryPath)
        findNavController().navigateToId(R.id.u0, args)
        baseAnalyticsManager.trackEvent(OldCategoryClick(categoryPath))
        KeyboardUtils.hideKeyboard(activity)
    }

    override fun onDestroyView() {
        // Detaching the adapter before teardown stops the adapter, held in a field, from keeping a
        // link to the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
