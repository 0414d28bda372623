/*
 * Shows category rows in a RecyclerView, each titled with its resolved localized name rendered
 * from HTML, and reports taps to the listener with the category's name. The list diffs rows by id
 * for identity and by full data-class equality for content, so submitting a new list rebinds only
 * the rows that changed.
 */
package ua.gartevan.cosmos.ui.categories.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.util.Utils
import com.ralmetro.android.databinding.CategoryItemBinding
import ua.gartevan.cosmos.core.BindingHolder

class CategoriesListAdapter(private val clickListener: CategoryItemClickListener) : ListAdapter<CategoryItem, BindingHolder<CategoryItemBinding>>(COMPARATOR) {

    interface CategoryItemClickListener {
        fun onCategorySelected(categoryPath: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<CategoryItemBinding> {
        return BindingHolder(CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BindingHolder<CategoryItemBinding>, position: Int) {
        val categoryItem = getItem(position)
        holder.binding.titleText.text = Utils.fromHtml(categoryItem.localizedName.resolve())
        holder.binding.rootLayout.setOnClickListener { v ->
            val adapterPosition = holder.adapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val clickedItem = getItem(adapterPosition)
            // The listener receives the raw name as the category path, not the displayed localized
            // title.
            clickListener.onCategorySelected(clickedItem.name)
        }
        holder.binding.executePendingBindings()
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<CategoryItem>() {
            override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
                // Data-class equality covers id, name and localizedName, so a change in any of
                // them rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
