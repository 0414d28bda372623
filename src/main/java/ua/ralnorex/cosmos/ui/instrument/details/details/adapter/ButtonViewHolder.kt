/*
 * Generic button row that binds the text, text color, backgrounds and enabled flag from a
 * ButtonItem, each under its own payload key, and passes the bound item's action to actionHandler
 * on tap. The last bound item is kept in item so that the click listener, attached once in init,
 * uses the row data bound most recently.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.ralmetro.android.databinding.DetailsButtonItemLayoutBinding
import ua.ralnorex.cosmos.base.setTextColorAttr
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.items.ButtonItem

class ButtonViewHolder<A, R, Handler : ActionHandler<A, R>>(
    private val actionHandler: Handler?,
    binding: DetailsButtonItemLayoutBinding
) : DetailsBaseViewHolder<ButtonItem, DetailsButtonItemLayoutBinding?>(binding) {
    var item: ButtonItem? = null
        private set

    init {
        binding.buttonComponent.root.setOnClickListener { v -> onButtonClick(v) }
    }

    private fun onButtonClick(v: View) {
        // A is erased, so this cast is unchecked; before the first bindItem, item is null and null
        // is handed to the handler.
        actionHandler?.handle((if (item != null) item!!.action else null) as A)
    }

    override fun bindItem(item: ButtonItem, changePayload: ChangePayload) {
        this.item = item
        if (changePayload.isUnchanged("BACKGROUND_KEY")) {
            binding!!.background = item.background
        }
        if (changePayload.isUnchanged("TEXT_KEY")) {
            binding!!.setTextRes(item.textRes)
        }
        if (changePayload.isUnchanged("TEXT_COLOR_KEY")) {
            setTextColorAttr(binding!!.buttonComponent.labelView, item.textColor)
        }
        if (changePayload.isUnchanged("BUTTON_BACKGROUND_KEY")) {
            // item.buttonBackground is used as a drawable resource id and resolved against the
            // holder's context.
            binding!!.buttonComponent.root.setBackground(
                ContextCompat.getDrawable(
                    context,
                    item.buttonBackground
                )
            )
        }
        if (changePayload.isUnchanged("IS_ENABLED")) {
            binding!!.buttonComponent.setEnabledFlag(item.isEnabled)
        }
    }
}
