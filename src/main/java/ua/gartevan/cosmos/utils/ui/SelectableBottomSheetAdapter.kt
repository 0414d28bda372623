/*
 * Renders an array of strings as a tappable list, highlights the entry equal to the selected
 * string, and passes the tapped string to a callback. onCreateViewHolder inflates one list-item
 * binding per holder. onBindViewHolder fills each recycled holder with the text, click handler and
 * colours for its position. getItemCount limits positions to the array length, so indexing items
 * by position stays in range.
 */
package ua.gartevan.cosmos.utils.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.R
import com.ralmetro.android.databinding.SelectableBottomSheetListItemBinding
import ua.gartevan.cosmos.core.BindingHolder
import ua.gartevan.cosmos.utils.getThemeColor
import ua.gartevan.cosmos.utils.getThemeDrawable

internal class SelectableBottomSheetAdapter(
    private val items: Array<String>,
    private val selectedItem: String,
    private val onItemClickListener: (String) -> Unit
) : RecyclerView.Adapter<BindingHolder<SelectableBottomSheetListItemBinding>>() {

    /**
     * The view argument is ignored; the string is looked up from the position captured when the
     * row was bound.
     */
    private fun onItemClick(position: Int, view: View) {
        onItemClickListener(items[position])
    }

    override fun onBindViewHolder(holder: BindingHolder<SelectableBottomSheetListItemBinding>, position: Int) {
        holder.binding.textView.text = items[position]
        // The captured position stays correct because the items array never changes after
        // construction.
        holder.binding.textView.setOnClickListener { onItemClick(position, it) }

        val theme: Context = holder.binding.root.context
        // Matching is by string equality, so every row whose text equals selectedItem gets
        // highlighted. Both branches set background and text colour because holders are recycled;
        // a reused highlighted row would otherwise keep the selected look.
        if (selectedItem == items[position]) {
            holder.binding.textView.setBackgroundColor(theme.getThemeColor(R.attr.J))
            holder.binding.textView.setTextColor(theme.getThemeColor(androidx.appcompat.R.attr.colorAccent))
        } else {
            holder.binding.textView.background = theme.getThemeDrawable(android.R.attr.selectableItemBackground)
            holder.binding.textView.setTextColor(theme.getThemeColor(R.attr.I))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<SelectableBottomSheetListItemBinding> {
        return BindingHolder(
            SelectableBottomSheetListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = items.size
}
