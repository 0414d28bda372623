/*
 * Shows verification cards and upload slots in one list. getViewType maps each item's class to a
 * layout id, and createViewHolder maps each layout id to a view holder with the matching binding.
 * The two when blocks share the same four layout ids, so a new item type needs a branch in both.
 * Every holder receives the same optional navActionHandler.
 */
package ua.ralnorex.cosmos.ui.documents

import androidx.databinding.ViewDataBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.CardItemLayoutBinding
import com.ralmetro.android.databinding.UploadContainerBinding
import com.ralmetro.android.databinding.UploadPassportContainerBinding
import com.ralmetro.android.databinding.UploadProofItemBinding
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.UndefinedViewHolder
import ua.ralnorex.cosmos.ui.documents.uploadview.CardItemViewHolder
import ua.ralnorex.cosmos.ui.documents.uploadview.UploadItemViewHolder
import ua.ralnorex.cosmos.ui.documents.uploadview.UploadPassportViewHolder
import ua.ralnorex.cosmos.ui.documents.uploadview.UploadPhotoViewHolder
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.CardItem
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPassportItem
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPhotoItem
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadProofItem

class UploadCardAdapter(
    private val navActionHandler: NavActionHandler? = null
) :
    CosmosDiffAdapter<CosmosInfoItem, CosmosViewHolder<CosmosInfoItem, *>>() {

    override fun createViewHolder(
        binding: ViewDataBinding,
        layoutId: Int
    ): CosmosViewHolder<CosmosInfoItem, *> {
        // Each cast assumes the binding was inflated from the matching layout; a mismatch throws
        // ClassCastException.
        return when (layoutId) {
            R.layout.R0 -> CardItemViewHolder(binding as CardItemLayoutBinding, navActionHandler)
            R.layout.Fi -> UploadItemViewHolder(binding as UploadProofItemBinding, navActionHandler)
            R.layout.xi -> UploadPhotoViewHolder(binding as UploadContainerBinding, navActionHandler)
            R.layout.Di -> UploadPassportViewHolder(binding as UploadPassportContainerBinding, navActionHandler)
            else -> UndefinedViewHolder(binding)
        }
    }

    /**
     * Branches are tested in order and the first matching type wins. Any other item maps to
     * R.layout.wi, which createViewHolder sends to UndefinedViewHolder.
     */
    override fun getViewType(position: Int): Int =
        when (getItem(position)) {
            is CardItem -> R.layout.R0
            is UploadProofItem -> R.layout.Fi
            is UploadPhotoItem -> R.layout.xi
            is UploadPassportItem -> R.layout.Di
            else -> R.layout.wi
        }

}
