/*
 * Binds a trade panel view binding to a stream of panel models for as long as the fragment's view
 * lives. Each non-null model sets up the sell and buy buttons from the same TradeAmountValues,
 * choosing text colour, background and label by TradeSide, and sends clicks to the supplied
 * navigation handler. Clicking a button whose action is a CreateOrder puts that button into a
 * loading state. Each emission of the stop-loading stream clears the loading state on both
 * buttons.
 */
package ua.ralnorex.cosmos.ui.insights.tradepanel

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.ralmetro.android.databinding.TcArticleTradePanelBinding
import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.core.action.navigation.CreateOrder
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.TradeAmountValues
import ua.ralnorex.cosmos.ui.instrument.details.helpers.TradeButton
import ua.gartevan.cosmos.utils.getDrawable
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

fun <M : TradePanelModel?> Fragment.bindTradePanel(
    binding: TcArticleTradePanelBinding,
    modelStream: LiveData<M>,
    handleNavAction: (action: NavAction) -> Unit,
    stopOrderLoadingLiveData: LiveData<Unit>
) {
    // Both observers use viewLifecycleOwner, so they stop when the view is destroyed. This
    // function must be called only once the fragment's view exists, because Fragment throws when
    // viewLifecycleOwner is read without a view.
    stopOrderLoadingLiveData.observe(viewLifecycleOwner) { binding.hideOrderLoading(it) }
    // A null model (nothing loaded yet) leaves the panel as it is.
    modelStream.observe(viewLifecycleOwner) { model -> model?.let { binding.bindModel(handleNavAction, it) } }
}

/**
 * The emission does not say which side started loading, so loading is turned off on both buttons.
 */
private fun TcArticleTradePanelBinding.hideOrderLoading(ignored: Unit) {
    buyButton.setLoading(false)
    sellButton.setLoading(false)
}

private fun TcArticleTradePanelBinding.bindModel(
    handleNavAction: (action: NavAction) -> Unit,
    model: TradePanelModel
) {
    val buttonsItem = model.tradeButtonsItem
    sellButton.bindTradeButton(
        buttonsItem.tradeAmountValues,
        TradeSide.SELL,
        buttonsItem.sellAction,
        handleNavAction
    )
    buyButton.bindTradeButton(
        buttonsItem.tradeAmountValues,
        TradeSide.BUY,
        buttonsItem.buyAction,
        handleNavAction
    )
    tradeEnabled = model.shouldShow
    priceText = model.instrumentName
    // The percent text is resolved again on every emission, so it always shows the latest price
    // data.
    subtitleText.text = model.priceData.percentChangeLazy.resolve()
    subtitleText.setPriceChangeColor(model.priceData.direction)
    // The listener is replaced on each bind, so a click always navigates with the most recent
    // model's instrumentAction.
    actionContainer.setOnClickListener {
        handleNavAction(model.instrumentAction)
    }
}

fun TradeButton.bindTradeButton(
    tradeAmountValues: TradeAmountValues,
    tradeSide: TradeSide,
    tradeAction: NavAction?,
    handleNavAction: (action: NavAction) -> Unit
) {
    setTextColor(getTradeTextColor(tradeAmountValues, tradeSide))
    background = getTradeBackground(tradeAmountValues, context, tradeSide)
    setValue(getTradeValue(tradeAmountValues, tradeSide))
    // A null action makes the click do nothing. Only a CreateOrder turns the loading state on, and
    // it does so before the handler runs; any other action navigates without it.
    setOnSingleClickListener {
        tradeAction?.run {
            if (this is CreateOrder) {
                setLoading(true)
            }
            handleNavAction(this)
        }
    }
}

@ColorInt
private fun getTradeTextColor(tradeAmountValues: TradeAmountValues, tradeSide: TradeSide) =
    when (tradeSide) {
        TradeSide.BUY -> tradeAmountValues.tradeBuyBtnTxtColor
        TradeSide.SELL -> tradeAmountValues.tradeSellBtnTxtColor
    }.resolve()

private fun getTradeValue(tradeAmountValues: TradeAmountValues, tradeSide: TradeSide) =
    when (tradeSide) {
        TradeSide.BUY -> tradeAmountValues.tradeBuyBtnTxt
        TradeSide.SELL -> tradeAmountValues.tradeSellBtnTxt
    }.resolve()

private fun getTradeBackground(
    tradeAmountValues: TradeAmountValues,
    context: Context?,
    tradeSide: TradeSide
): Drawable? {
    val drawableRes = when (tradeSide) {
        TradeSide.BUY -> tradeAmountValues.tradeBuyBtnBg
        TradeSide.SELL -> tradeAmountValues.tradeSellBtnBg
    }.resolve()
    // With no context, no drawable is loaded and the button's background is set to null.
    return context?.let { getDrawable(it, drawableRes) }
}
