/*
 * Binds the buy and sell buttons: a click passes the item's buy or sell action to navHandler and,
 * for a CreateOrder action, puts the pressed button into a loading state. The loading state is
 * cleared by an observer on viewState.status, which is registered on the first bind only; any
 * status emission stops loading on both buttons. Text, backgrounds and text colors are each
 * refreshed only when changePayload.isUnchanged returns true for their key.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import androidx.core.content.ContextCompat
import com.ralmetro.android.databinding.DetailsTradeButtonsItemLayoutBinding
import ua.ralnorex.cosmos.core.action.navigation.CreateOrder
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.details.InstrumentDetailsViewState
import ua.ralnorex.cosmos.ui.instrument.details.items.TradeButtonsItem
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class DetailsTradeButtonsViewHolder(
    private val navHandler: NavActionHandler?,
    private val viewState: InstrumentDetailsViewState?,
    binding: DetailsTradeButtonsItemLayoutBinding
) : DetailsBaseViewHolder<TradeButtonsItem, DetailsTradeButtonsItemLayoutBinding>(binding) {

    /**
     * Keeps rebinds from adding another observer each time, which would pile up duplicate
     * callbacks.
     */
    private var isStatusObserved = false

    override fun bindItem(item: TradeButtonsItem, changePayload: ChangePayload) {
        if (!isStatusObserved) {
            // lifecycleOwner!! throws if the binding has no owner at first bind; when viewState or
            // status is null no observer is added, yet the flag is still set, so none is added on
            // later binds either.
            viewState?.status?.observe(binding.lifecycleOwner!!) {
                binding.primaryButton.setLoading(false)
                binding.secondaryButton.setLoading(false)
            }
            isStatusObserved = true
        }
        with(binding) {
            // Listeners are replaced on every bind so they capture the current item's actions; a
            // null action makes the click do nothing.
            primaryButton.setOnSingleClickListener {
                item.buyAction?.let {
                    // Only CreateOrder actions show loading; other actions are handed over without
                    // changing the button.
                    if (it is CreateOrder) {
                        primaryButton.setLoading(true)
                    }
                    navHandler?.handle(it)
                }
            }
            secondaryButton.setOnSingleClickListener {
                item.sellAction?.let {
                    if (it is CreateOrder) {
                        secondaryButton.setLoading(true)
                    }
                    navHandler?.handle(it)
                }
            }
            if (changePayload.isUnchanged("SELL_BTN_TEXT_KEY")) {
                secondaryButton.setValue(item.tradeAmountValues.tradeSellBtnTxt.resolve())
            }
            if (changePayload.isUnchanged("BUY_BTN_TEXT_KEY")) {
                primaryButton.setValue(item.tradeAmountValues.tradeBuyBtnTxt.resolve())
            }
            if (changePayload.isUnchanged("SELL_BTN_BG_KEY")) {
                secondaryButton.setBackground(
                    ContextCompat.getDrawable(context, item.tradeAmountValues.tradeSellBtnBg.resolve())
                )
            }
            if (changePayload.isUnchanged("BUY_BTN_BG_KEY")) {
                primaryButton.setBackground(
                    ContextCompat.getDrawable(context, item.tradeAmountValues.tradeBuyBtnBg.resolve())
                )
            }
            if (changePayload.isUnchanged("buy_txt_color_payload")) {
                primaryButton.setTextColor(item.tradeAmountValues.tradeBuyBtnTxtColor.resolve())
            }
            if (changePayload.isUnchanged("sell_txt_color_payload")) {
                secondaryButton.setTextColor(item.tradeAmountValues.tradeSellBtnTxtColor.resolve())
            }
        }
    }
}
