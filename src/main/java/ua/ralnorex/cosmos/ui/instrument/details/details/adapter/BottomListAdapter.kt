/*
 * Adapter for a single-choice list of strings that highlights the row at selectedPosition and
 * reports row taps by index to the listener given to setOnItemClickListener.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.databinding.BottomDialogSelectionItemBinding

class BottomListAdapter(
    private var items: List<String>,
    private var selectedPosition: Int,
) : RecyclerView.Adapter<BottomListItemHolder>() {

    private var clickListener: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomListItemHolder {
        val binding = BottomDialogSelectionItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return BottomListItemHolder(binding)
    }

    override fun onBindViewHolder(holder: BottomListItemHolder, position: Int) {

        holder.bind(
            title = items[position],
            selected = position == selectedPosition,
        )

        // Set after holder.bind, so it replaces the listener the holder just put on the same root;
        // the position is read at tap time, so it stays correct after rows move.
        holder.binding.root.setOnClickListener {
            clickListener?.invoke(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = items.size

    fun setOnItemClickListener(listener: ((index: Int) -> Unit)?) {
        clickListener = listener
    }

    fun setItems(items: List<String>) {
        this.items = items
        // selectedPosition is not reset, so it may point past the new list and leave no row
        // highlighted.
        notifyDataSetChanged()
    }

}
