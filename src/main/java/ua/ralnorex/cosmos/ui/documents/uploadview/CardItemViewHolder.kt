package ua.ralnorex.cosmos.ui.documents.uploadview

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import com.ralmetro.android.databinding.CardItemLayoutBinding
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.CardItem
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsBaseViewHolder

@StabilityInferred(parameters = 0)
class CardItemViewHolder(
    binding: CardItemLayoutBinding,
    private val navActionHandler: NavActionHandler?,
) : DetailsBaseViewHolder<CardItem, CardItemLayoutBinding>(binding), View.OnClickListener {

    /**
     * Replaced on every bind, so a recycled row acts on the item it currently shows.
     */
    private var navAction: NavAction? = null

    /**
     * Binds a CardItem by setting the title text from itemTitle and the status text from the icon
     * resource. It also passes the verify status to the binding and keeps the item's navigation
     * action for clicks. The holder itself is handed to the binding as its click target.
     */
    override fun bindItem(item: CardItem, changePayload: ChangePayload) {
        binding.cardHolder = this
        binding.titleText.setText(item.itemTitle)
        binding.statusText.setText(item.icon)
        binding.verifyStatus = item.verifyStatus
        navAction = item.navAction
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Clicks on any other view id are ignored, and nothing happens when the item has no
            // action or the holder has no handler.
            R.id.SL -> navAction?.let { navActionHandler?.handle(it) }
        }
    }
}
