/*
 * Shows lists of CategoryItem in a RecyclerView through one view-binding delegate, while
 * AsyncListDiffer works out list updates off the main thread using CategoryItem.Differ.
 */
package ua.ralnorex.cosmos.ui.home.categories

import android.view.LayoutInflater

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.HomeCategoriesSingleItemBinding

import ua.ralnorex.cosmos.ui.home.items.CategoryItem

class CategoriesAdapter : AsyncListDifferDelegationAdapter<CategoryItem>(
    CategoryItem.Differ,
    categoriesAdapterDelegate()
)

fun categoriesAdapterDelegate(): AdapterDelegate<List<CategoryItem>> = createDelegate()

private fun createDelegate(): AdapterDelegate<List<CategoryItem>> {
    /**
     * The type check accepts any CategoryItem, so this delegate claims every row; inflation uses
     * the parent's context and does not attach to the parent.
     */
    return adapterDelegateViewBinding<CategoryItem, CategoryItem, HomeCategoriesSingleItemBinding>(
        { layoutInflater, parent ->
            HomeCategoriesSingleItemBinding.inflate(layoutInflater, parent, false)
        },
        { item, _, _ -> item is CategoryItem },
        { parent -> LayoutInflater.from(parent.context) },
        {
            bind {
                // Sets the data-binding variable so that the layout's expressions show this item;
                // it runs again whenever a recycled holder gets a new item.
                binding.categoryItem = item
            }
        }
    )
}
