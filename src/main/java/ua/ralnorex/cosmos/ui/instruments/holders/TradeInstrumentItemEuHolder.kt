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

/**
 * This class is open. applyPriceChange is its only overridable step.
 */
open class TradeInstrumentItemEuHolder(
    binding: TradeInstrumentItemEuBinding,
    private val navActionHandler: NavActionHandler?,
    viewState: InstrumentsViewState? = null
) : CosmosViewHolder<InstrumentItem, TradeInstrumentItemEuBinding>(binding) {

    private var currentItem: InstrumentInfoItem? = null

    /**
     * The observer is registered once per holder and never removed in this class. Each emission
     * resets both buttons, whichever item is bound at the time.
     */
    init {
        // Any update of the instruments list ends the buttons' loading state
        viewState?.instrumentsLiveData?.observeForever {
            binding.stopLoading()
        }
        // These handlers read currentItem when tapped, so navigation always follows the item last
        // bound. The action is null before the first bind and after detach.
        binding.rootLayout.setOnSingleClickListener {
            navActionHandler?.handle(currentItem?.navActionDetail)
        }
        binding.rootLayout.setTag("keep_onclick_listeners")

        binding.tradeButton.apply {
            titleTv.typeface = ResourcesCompat.getFont(context, R.font.d)
            setTextRes(R.string.ve)
            setOnSingleClickListener { onSellClick(this, viewState)}
        }

        binding.favoriteButton.apply {
            titleTv.typeface = ResourcesCompat.getFont(context, R.font.d)
            setTextRes(R.string.Kc)
            setOnSingleClickListener { onBuyClick(this, viewState)}
        }

        binding.nameText.setTag("InstrumentTitleLabel")
    }

    override fun onDetached() {
        super.onDetached()
        currentItem = null
        binding.changeIcon.setImageURI(null)
    }

    override fun bind(item: InstrumentItem, changePayload: ChangePayload) {
        item as InstrumentInfoItem
        currentItem = item
        binding.apply {
            instrumentItem = item
            if (changePayload.isUnchanged("sell_text_payload"))
                priceText.text = item.tradeSellBtnTxt

            if (changePayload.isUnchanged("buy_text_payload"))
                symbolText.text = item.tradeBuyBtnTxt

            if (changePayload.isUnchanged("sell_bg_payload"))
                tradeButton.background = item.tradeSellBtnBg

            if (changePayload.isUnchanged("buy_bg_payload"))
                favoriteButton.background = item.tradeBuyBtnBg

            if (changePayload.isUnchanged("buy_txt_color_payload"))
                favoriteButton.setTextColor(item.tradeBuyBtnTxtColor)

            if (changePayload.isUnchanged("sell_txt_color_payload"))
                tradeButton.setTextColor(item.tradeSellBtnTxtColor)

            if (changePayload.isUnchanged("diff_value_payload")) {
                setPriceChangeColor(askText, item.diff)
            }

            if (changePayload.isUnchanged("absolute_to_percent_payload")) {
                askText.text = item.diffText
                bidText.text = item.diffText
            }


            // The enabled state depends on three keys, so it is recomputed when the check passes
            // for any one of them.
            if (changePayload.isUnchanged("can_sell_payload") || changePayload.isUnchanged(
                    "is_opened"
                ) || changePayload.isUnchanged("is_trade_time")
            ) {
                tradeButton.disabled = item.canSell.not() && item.isTradingOpened.not()
            }
            if (changePayload.isUnchanged("can_buy_payload") || changePayload.isUnchanged(
                    "is_opened"
                ) || changePayload.isUnchanged("is_trade_time")
            ) {
                favoriteButton.disabled = item.canSell.not() && item.isTradingOpened.not()
            }
            // Unlike the fields above, the price flashes have no payload key guarding them and run
            // on every bind.
            applyPriceChange(highlightView, item.sellRateDirection)
            applyPriceChange(background, item.buyRateDirection)

            if (changePayload.isUnchanged("is_trade_time")) {
                expanded = item.isTradingHours
            }

            if (changePayload.isUnchanged("is_opened")) {
                highlighted = item.isTradingOpened
            }

            if (changePayload.isUnchanged("chart_image_payload") || changePayload.isUnchanged("chart_color_payload")) {
                changeIcon.loadBitmap(
                    item.chartImage,
                    item.chartPlaceholder,
                    colorTintRes = item.diff.getDirectionColorAttr()
                )
            }

            if (changePayload.isUnchanged("availability_changed")) {
                muted = item.availabilityStatus == AvailabilityStatus.AVAILABLE
            }

            if (changePayload.isUnchanged("add_separator"))
                divider.visibility = if(!item.isAddSeparator) View.GONE else View.VISIBLE

            if (changePayload.isUnchanged("icon_url")) {
                arrowImage.loadImageWithError(item.iconUrl, item.defaultIconResId)
            }
        }
    }

    /**
     * The view is shown at full opacity with the direction's tint, fades to transparent over 400
     * ms, and then gets the NONE tint. Alpha stays at 0 afterwards, and only the next flash raises
     * it back to 1.
     */
    private fun priceBackgroundAnimation(view: View, direction: PriceChangeDirection) {
        view.setBackgroundTintAttr(InstrumentUtils.backgroundAttrFor(direction))
        view.alpha = 1f
        view.animate()
            .alpha(0f)
            .setDuration(400)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    view.setBackgroundTintAttr(
                        InstrumentUtils.backgroundAttrFor(PriceChangeDirection.NONE)
                    )
                }
            })
    }

    /**
     * UP and DOWN start a flash. Any other direction only sets the NONE tint and leaves alpha as
     * it is, so a view faded out by a finished flash stays transparent.
     */
    protected open fun applyPriceChange(view: View, direction: PriceChangeDirection) {
        when (direction){
            PriceChangeDirection.UP, PriceChangeDirection.DOWN -> priceBackgroundAnimation(view, direction)
            else -> {
                view.setBackgroundTintAttr(InstrumentUtils.backgroundAttrFor(PriceChangeDirection.NONE))
            }
        }
    }

    /**
     * Loading is shown only when viewState exists, because only then does the observer in init
     * exist to switch it off.
     */
    private fun onBuyClick(saveAnimatedButton: AnimatedButton, viewState: InstrumentsViewState?) {
        navActionHandler?.handle(currentItem?.navActionBuy)
        viewState?.let { saveAnimatedButton.setLoading(true) }
    }

    private fun onSellClick(saveAnimatedButton: AnimatedButton, viewState: InstrumentsViewState?) {
        navActionHandler?.handle(currentItem?.navActionSell)
        viewState?.let { saveAnimatedButton.setLoading(true) }
    }

    /**
     * Both buttons are reset, whichever one was tapped.
     */
    private fun TradeInstrumentItemEuBinding.stopLoading() {
        tradeButton.setLoading(false)
        favoriteButton.setLoading(false)
    }
}
