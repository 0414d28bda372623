/*
 * Shows one selectable string in a list of document names and reports a tap by passing that string
 * to the listener's onNoteChanged. The status icon is shown on the row at position 0 and hidden on
 * every other row.
 */
package ua.ralnorex.cosmos.ui.documents.uploadview

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.databinding.UploadOtherDocumentsItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.StringDiffItem
import ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentListener
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

@StabilityInferred(parameters = 0)
class OtherDocumentSelectionViewHolder(
    binding: UploadOtherDocumentsItemBinding,
    private val listener: UploadOtherDocumentListener,
) : CosmosViewHolder<StringDiffItem, UploadOtherDocumentsItemBinding>(binding) {

    override fun bind(
        item: StringDiffItem,
        changePayload: ChangePayload,
    ) {
        binding.nameText.text = item.value
        // The click block is set again on each bind, so it always captures the item currently
        // bound to this row.
        binding.root.setOnSingleClickListener(block = { onItemClick(item) })
        // Decided by layoutPosition at bind time: position 0 shows the icon and position 1 or
        // later hides it. A row that moves without being rebound keeps its old visibility.
        binding.statusIcon.visibility = if (layoutPosition == 0) View.VISIBLE else View.GONE
    }

    private fun onItemClick(item: StringDiffItem) {
        listener.onNoteChanged(item.value)
    }
}
