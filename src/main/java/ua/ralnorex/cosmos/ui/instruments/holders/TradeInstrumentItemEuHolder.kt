/*
 * Shows an instrument row with sell and buy buttons, price change texts, a chart, an icon and a
 * separator, and sends taps to the item's detail, buy or sell navigation actions. init wires every
 * listener once, and each listener reads currentItem, which bind sets and onDetached clears. When
 * an InstrumentsViewState is given, a tapped trade button enters its loading state, and each
 * emission of instrumentsLiveData stops loading on both buttons. bind redraws most fields only
 * when changePayload.isUnchanged returns true for their key, but it reapplies the sell and buy
 * rate effects on every call. The class is open, and subclasses can override applyPriceChange.
 */
package ua.ralnorex.cosmos.ui.instruments.holders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.ralmetro.android.R
import com.ralmetro.android.databinding.TradeInstrumentItemEuBinding
import ua.ralnorex.cosmos.base.setBackgroundTintAttr
import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsViewState
import ua.ralnorex.cosmos.ui.instrument.details.helpers.AnimatedButton
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItem
import ua.ralnorex.cosmos.ui.instruments.getDirectionColorAttr
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils
import ua.gartevan.cosmos.utils.loadBitmap
import ua.gartevan.cosmos.utils.loadImageWithError
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

open class TradeInstrumentItemEuHolder(
    binding: TradeInstrumentItemEuBinding,
    private val navActionHandler: NavActionHandler?,
    viewState: InstrumentsViewState? = null
) : CosmosViewHolder<InstrumentItem, TradeInstrumentItemEuBinding>(binding) {

    private var currentItem: InstrumentInfoItem? = null

    init {
        // Any update of the instruments list ends the buttons' loading state
        viewState?.instrumentsLiveData?.observeForever {
            binding.stopLoading()
        }
        // Only imageView2clear opens the detail action, not the whole row, and only when an item
        // is bound with a navActionDetail.
        binding.imageView2clear.setOnSingleClickListener {
            currentItem?.navActionDetail?.let { navActionHandler?.handle(it) }
        }
        binding.imageView2clear.setTag("keep_onclick_listeners")

        // The binding field AnimatedButton is the sell button: its clicks go to onSellClick.
        // textViewParent below is the buy button.
        binding.AnimatedButton.apply {
            titleTv.typeface = ResourcesCompat.getFont(context, R.font.d)
            setTextRes(R.string.ve)
            setOnSingleClickListener { onSellClick(this, viewState)}
        }

        binding.textViewParent.apply {
            titleTv.typeface = ResourcesCompat.getFont(context, R.font.d)
            setTextRes(R.string.Kc)
            setOnSingleClickListener { onBuyClick(this, viewState)}
        }

        binding.titleText.setTag("InstrumentTitleLabel")
    }

    override fun onDetached() {
        super.onDetached()
        currentItem = null
        binding.imageView2.setImageURI(null)
    }

    override fun bind(item: InstrumentItem, changePayload: ChangePayload) {
        // This throws ClassCastException for any other InstrumentItem subtype. After it, item is
        // smart-cast to InstrumentInfoItem.
        item as InstrumentInfoItem
        currentItem = item
        binding.apply {
            // The whole item reaches the layout on every bind, before the payload-gated updates
            // below.
            setInstrumentItem(item)
            if (changePayload.isUnchanged("sell_text_payload"))
                Write.text = item.tradeSellBtnTxt

            if (changePayload.isUnchanged("buy_text_payload"))
                TextView.text = item.tradeBuyBtnTxt

            if (changePayload.isUnchanged("sell_bg_payload"))
                AnimatedButton.setBackgroundResource(item.tradeSellBtnBg)

            if (changePayload.isUnchanged("buy_bg_payload"))
                textViewParent.setBackgroundResource(item.tradeBuyBtnBg)

            if (changePayload.isUnchanged("buy_txt_color_payload"))
                textViewParent.setTextColor(item.tradeBuyBtnTxtColor)

            if (changePayload.isUnchanged("sell_txt_color_payload"))
                AnimatedButton.setTextColor(item.tradeSellBtnTxtColor)

            if (changePayload.isUnchanged("diff_value_payload")) {
                textView.setPriceChangeColor(item.diff)
            }

            if (changePayload.isUnchanged("absolute_to_percent_payload")) {
                // Both price change views get the same diffText.
                textView.text = item.diffText
                textView2.text = item.diffText
            }


            // This is refreshed if any of the three keys matches, since the state uses both
            // canSell and isTradingOpened. The button is disabled only when both are false: for
            // example, canSell=false with isTradingOpened=true keeps it enabled.
            if (changePayload.isUnchanged("can_sell_payload") || changePayload.isUnchanged(
                    "is_opened"
                ) || changePayload.isUnchanged("is_trade_time")
            ) {
                AnimatedButton.setDisabled(item.canSell.not() && item.isTradingOpened.not())
            }
            if (changePayload.isUnchanged("can_buy_payload") || changePayload.isUnchanged(
                    "is_opened"
                ) || changePayload.isUnchanged("is_trade_time")
            ) {
                // Same rule for buy: it is disabled only when canBuy and isTradingOpened are both
                // false.
                textViewParent.setDisabled(item.canBuy.not() && item.isTradingOpened.not())
            }
            // These calls are not gated by any payload key, so an UP or DOWN direction restarts
            // the flash each time the row is rebound.
            applyPriceChange(ScrollView, item.sellRateDirection)
            applyPriceChange(button, item.buyRateDirection)

            if (changePayload.isUnchanged("is_trade_time")) {
                setExpanded(item.isTradingHours)
            }

            if (changePayload.isUnchanged("is_opened")) {
                setHighlighted(item.isTradingOpened)
            }

            if (changePayload.isUnchanged("chart_image_payload") || changePayload.isUnchanged("chart_color_payload")) {
                loadBitmap(
                    imageView2,
                    item.chartImage,
                    item.chartPlaceholder,
                    tintAttr = getDirectionColorAttr(item.diff)
                )
            }

            if (changePayload.isUnchanged("availability_changed")) {
                setMuted(item.availabilityStatus == AvailabilityStatus.AVAILABLE)
            }

            if (changePayload.isUnchanged("add_separator"))
                // With addSeparator false, view is set to GONE, so it takes no layout space.
                view.visibility = if(!item.addSeparator) View.GONE else View.VISIBLE

            if (changePayload.isUnchanged("icon_url")) {
                buttonText.loadImageWithError(item.iconUrl, item.defaultIconResId)
            }
        }
    }

    /**
     * Tints the view for the direction, makes it fully opaque, then fades alpha to 0 over 400 ms,
     * and resets the tint to the NONE background when the fade ends. Alpha stays at 0 afterwards
     * until the next flash sets it back to 1.
     */
    private fun priceBackgroundAnimation(view: View, direction: PriceChangeDirection) {
        setBackgroundTintAttr(view, InstrumentUtils.backgroundAttrFor(direction))
        view.alpha = 1f
        view.animate()
            .alpha(0f)
            .setDuration(400)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    setBackgroundTintAttr(
                        view,
                        InstrumentUtils.backgroundAttrFor(PriceChangeDirection.NONE)
                    )
                }
            })
    }

    /**
     * Only UP and DOWN flash. Any other direction, NONE included, sets the NONE tint at once and
     * leaves alpha unchanged.
     */
    protected open fun applyPriceChange(view: View, direction: PriceChangeDirection) {
        when (direction){
            PriceChangeDirection.UP, PriceChangeDirection.DOWN -> priceBackgroundAnimation(view, direction)
            else -> {
                setBackgroundTintAttr(view, InstrumentUtils.backgroundAttrFor(PriceChangeDirection.NONE))
            }
        }
    }

    /**
     * Navigation runs first in every case. The loading state is turned on only when a viewState
     * exists, because only then does the observer from init exist to end it.
     */
    private fun onBuyClick(saveAnimatedButton: AnimatedButton, viewState: InstrumentsViewState?) {
        currentItem?.navActionBuy?.let { navActionHandler?.handle(it) }
        viewState?.let { saveAnimatedButton.setLoading(true) }
    }

    private fun onSellClick(saveAnimatedButton: AnimatedButton, viewState: InstrumentsViewState?) {
        currentItem?.navActionSell?.let { navActionHandler?.handle(it) }
        viewState?.let { saveAnimatedButton.setLoading(true) }
    }

    /**
     * Loading stops on both buttons together, whichever one was tapped.
     */
    private fun TradeInstrumentItemEuBinding.stopLoading() {
        AnimatedButton.setLoading(false)
        textViewParent.setLoading(false)
    }
}
