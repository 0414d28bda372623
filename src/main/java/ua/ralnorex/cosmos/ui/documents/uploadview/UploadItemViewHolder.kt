/*
 * Binds an UploadProofItem to its layout and keeps that item's navigation action. Clicks on either
 * the SL or pM view forward the same action to the handler; when the action or handler is null, or
 * another view is clicked, nothing happens.
 */
package ua.ralnorex.cosmos.ui.documents.uploadview

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import com.ralmetro.android.databinding.UploadProofItemBinding
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadProofItem
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsBaseViewHolder

@StabilityInferred(parameters = 0)
class UploadItemViewHolder(
    binding: UploadProofItemBinding,
    private val navActionHandler: NavActionHandler?,
) : DetailsBaseViewHolder<UploadProofItem, UploadProofItemBinding>(binding), View.OnClickListener {

    private var navAction: NavAction? = null

    override fun bindItem(item: UploadProofItem, changePayload: ChangePayload) {
        // The holder is passed to the layout binding as its click target, next to the item whose
        // fields the layout reads.
        binding.holder = this
        binding.item = item
        // Overwritten on each bind so clicks on a recycled row use the current item's action.
        navAction = item.navAction
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.SL -> navAction?.let { navActionHandler?.handle(it) }
            R.id.pM -> navAction?.let { navActionHandler?.handle(it) }
        }
    }
}
