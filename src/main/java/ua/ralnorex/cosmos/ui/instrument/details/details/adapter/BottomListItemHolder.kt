/*
 * Row view for the bottom selection list: bind sets the label, picks the selected or unselected
 * background drawable, and attaches a root click listener that forwards bindingAdapterPosition to
 * clickListener.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BottomDialogSelectionItemBinding

class BottomListItemHolder(
    val binding: BottomDialogSelectionItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var clickListener: ((position: Int) -> Unit)? = null

    /**
     * Called on every bind, replacing any earlier listener on the root.
     */
    private fun bindRootClick() {
        binding.root.setOnClickListener {
            clickListener?.invoke(bindingAdapterPosition)
        }
    }

    fun bind(title: String, selected: Boolean) {
        binding.label.text = title
        if(selected){

            binding.content.setBackgroundResource(R.drawable.selection_item_selected_bg)

        }else{

            binding.content.setBackgroundResource(R.drawable.selection_item_unselected_bg)
        }
        bindRootClick()
    }
}
