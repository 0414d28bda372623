/*
 * Shows one tradable instrument as a list row with price, change, chart, logo and separate buy and
 * sell buttons, and sends taps to a navigation handler. The holder wires its click listeners and
 * loading-state observer once in init. After that, bind copies fields from an InstrumentInfoItem
 * into the views, one change-payload key at a time. Price moves flash a divider's tint and fade it
 * out. onDetached drops the held item and clears both Glide image targets, so a reused row does
 * not keep stale data or pending loads.
 */
package ua.ralnorex.cosmos.ui.instruments.holders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.ralmetro.android.R
import com.ralmetro.android.databinding.TradeInstrumentItemBinding
import ua.ralnorex.cosmos.base.setBackgroundTintAttr
import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsViewState
import ua.ralnorex.cosmos.ui.instruments.getDirectionColorAttr
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItem
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils
import ua.gartevan.cosmos.utils.loadBitmap
import ua.gartevan.cosmos.utils.loadImageWithError
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

/**
 * Open so subclasses can override updatePriceBackground. viewState is optional; when it is null
 * the buttons never show a loading state.
 */
open class TradeInstrumentItemHolder(
    binding: TradeInstrumentItemBinding,
    private val navActionHandler: NavActionHandler?,
    private val lifecycleOwner: LifecycleOwner,
    viewState: InstrumentsViewState? = null
) : CosmosViewHolder<InstrumentItem, TradeInstrumentItemBinding>(binding) {


    companion object {

        /**
         * Duration in milliseconds of the divider fade started by animatePriceBackground.
         */
        private const val PRICE_CHANGE_ANIM_TIME = 400L
    }

    /**
     * Set in bind and cleared in onDetached; the three click handlers read it, so a tap after
     * detach does nothing.
     */
    private var instrumentItem: InstrumentInfoItem? = null

    init {
        // Any emission ends loading on both buttons, whatever the content. The observer follows
        // lifecycleOwner, not the holder's bind and detach cycle.
        viewState?.instrumentsLiveData?.observe(lifecycleOwner) {
            binding.secondaryButton.setLoading(false)
            binding.actionButton.setLoading(false)
        }

        binding.rootLayout.setOnSingleClickListener { onPriceClick() }
        binding.rootLayout.tag = "keep_onclick_listeners" // keeps this click listener from being cleared

        binding.secondaryButton.apply {
            titleTv.typeface = ResourcesCompat.getFont(context, R.font.d)
            setTextRes(R.string.ve)
            setOnSingleClickListener {
                onSellClick()
                // Loading is turned on only when viewState exists, because only its observer above
                // ever turns it off again.
                viewState?.also { setLoading(true) }
            }
        }
        binding.actionButton.apply {
            titleTv.typeface = ResourcesCompat.getFont(context, R.font.d)
            setTextRes(R.string.Kc)
            setOnSingleClickListener {
                onBuyClick()
                viewState?.also { setLoading(true) }
            }
        }
        binding.priceText.tag = "InstrumentTitleLabel"
    }

    /**
     * Both image views get a null URI and a Glide clear, so a recycled row does not finish loading
     * the previous instrument's images.
     */
    override fun onDetached() {
        super.onDetached()
        instrumentItem = null
        binding.logoImage.setImageURI(null)
        Glide.with(binding.logoImage)
            .clear(binding.logoImage)
        binding.arrowIcon.setImageURI(null)
        Glide.with(binding.arrowIcon)
            .clear(binding.arrowIcon)
    }


    /**
     * The item is cast unchecked, so any other InstrumentItem subtype throws here. Each block
     * below runs only when changePayload.isUnchanged returns true for its key.
     */
    override fun bind(item: InstrumentItem, changePayload: ChangePayload) {
        (item as InstrumentInfoItem).also {
            instrumentItem = it
            binding.instrumentInfo = it

            // The sell price goes to subtitleText and flashes bottomDivider; the buy price below
            // uses titleText and divider.
            if (changePayload.isUnchanged("sell_text_payload")) {
                binding.subtitleText.text = it.tradeSellBtnTxt
                updatePriceBackground(binding.bottomDivider, it.sellRateDirection)
            }

            if (changePayload.isUnchanged("buy_text_payload")) {
                binding.titleText.text = it.tradeBuyBtnTxt
                updatePriceBackground(binding.divider, it.buyRateDirection)
            }

            if (changePayload.isUnchanged("sell_bg_payload")) {
                binding.secondaryButton.setBackgroundResource(it.tradeSellBtnBg)
            }

            if (changePayload.isUnchanged("buy_bg_payload")) {
                binding.actionButton.setBackgroundResource(it.tradeBuyBtnBg)
            }

            if (changePayload.isUnchanged("buy_txt_color_payload")) {
                binding.actionButton.setTextColor(it.tradeBuyBtnTxtColor)
            }
            if (changePayload.isUnchanged("sell_txt_color_payload")) {
                binding.secondaryButton.setTextColor(it.tradeSellBtnTxtColor)
            }
            if (changePayload.isUnchanged("diff_value_payload")) {
                binding.volumeText.setPriceChangeColor(it.diff)
            }

            // The same diffText fills both volumeText and valueText.
            if (changePayload.isUnchanged("absolute_to_percent_payload")) {
                binding.volumeText.text = it.diffText
                binding.valueText.text = it.diffText
            }

            // The button is disabled only when selling is not allowed and trading is not open. For
            // example, canSell false with isTradingOpened true leaves it enabled. Any of the three
            // keys triggers the update.
            if (changePayload.isUnchanged("can_sell_payload")
                    || changePayload.isUnchanged("is_opened")
                    || changePayload.isUnchanged("is_trade_time")){
                binding.secondaryButton.setDisabled(!it.canSell && !it.isTradingOpened)
            }
            if (changePayload.isUnchanged("can_buy_payload")
                    || changePayload.isUnchanged("is_opened")
                    || changePayload.isUnchanged("is_trade_time")){
                binding.actionButton.setDisabled(!it.canBuy && !it.isTradingOpened)
            }

            // These flags are binding variables, so their visual effect lives in the layout
            // expressions.
            if (changePayload.isUnchanged("is_trade_time")) {
                binding.secondFlag = it.isTradingHours
            }
            if (changePayload.isUnchanged("is_opened")) {
                binding.thirdFlag = it.isTradingOpened
            }
            // Either chart key reloads the bitmap. The tint attribute is taken from diff, so the
            // chart colour follows the change sign.
            if (changePayload.isUnchanged("chart_image_payload")
                    || changePayload.isUnchanged("chart_color_payload")) {
                loadBitmap(
                    binding.logoImage,
                    it.chartImage,
                    it.chartPlaceholder,
                    tintAttr = getDirectionColorAttr(it.diff)
                )
            }

            // firstFlag is true only for AVAILABLE; every other status gives false.
            if (changePayload.isUnchanged("availability_changed"))
                binding.firstFlag = it.availabilityStatus == AvailabilityStatus.AVAILABLE

            if (changePayload.isUnchanged("add_separator"))
                // INVISIBLE rather than GONE keeps the separator's space, so row height does not
                // change.
                binding.separator.visibility = if (it.addSeparator) View.VISIBLE else View.INVISIBLE

            if (changePayload.isUnchanged("icon_url")){
                binding.arrowIcon.loadImageWithError(it.iconUrl, it.defaultIconResId)
            }

            // "Trending" shows only statusIcon. Any other non-blank tag shows highlightedValueText
            // with that text. A blank tag hides both. The text is written only when shown, so a
            // hidden view may keep old text.
            if (changePayload.isUnchanged("instrumentTag")) {
                val instrumentTag = it.instrumentTag
                binding.statusIcon.visibility = if (instrumentTag == "Trending") View.VISIBLE else View.GONE
                binding.highlightedValueText.visibility =
                    if (instrumentTag.isNotBlank() && instrumentTag != "Trending") View.VISIBLE else View.GONE
                if (instrumentTag.isNotBlank() && instrumentTag != "Trending") {
                    binding.highlightedValueText.text = instrumentTag
                }
            }
        }
    }

    /**
     * Sets the direction tint at full opacity and fades it to 0 over PRICE_CHANGE_ANIM_TIME. On
     * end the tint resets to the NONE attribute, while alpha stays at 0 until the next call sets
     * it back to 1.
     */
    private fun animatePriceBackground(view: View, direction: PriceChangeDirection) {
        setBackgroundTintAttr(view, InstrumentUtils.backgroundAttrFor(direction))
        view.alpha = 1f
        view.animate()
            .alpha(0f)
            .setDuration(PRICE_CHANGE_ANIM_TIME)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    setBackgroundTintAttr(view, InstrumentUtils.backgroundAttrFor(PriceChangeDirection.NONE))
                }
            })
    }

    /**
     * Only UP and DOWN animate. Every other direction resets the tint at once and leaves alpha
     * untouched.
     */
    protected open fun updatePriceBackground(view: View, direction: PriceChangeDirection) {
        when (direction) {
            PriceChangeDirection.UP, PriceChangeDirection.DOWN -> {
                animatePriceBackground(view, direction)
            }
            else -> {
                setBackgroundTintAttr(view, InstrumentUtils.backgroundAttrFor(PriceChangeDirection.NONE))
            }
        }
    }

    /**
     * Nothing happens if the item, its action or the handler is null. onBuyClick and onSellClick
     * follow the same rule.
     */
    private fun onPriceClick() {
        instrumentItem?.navActionDetail?.let { navActionHandler?.handle(it) }
    }

    private fun onBuyClick() {
        instrumentItem?.navActionBuy?.let { navActionHandler?.handle(it) }
    }

    private fun onSellClick() {
        instrumentItem?.navActionSell?.let { navActionHandler?.handle(it) }
    }
}
