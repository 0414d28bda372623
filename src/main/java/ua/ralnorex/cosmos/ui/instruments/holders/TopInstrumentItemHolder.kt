/*
 * Shows an InstrumentItem row with text, price change and a chart image, and opens the item's
 * detail action when the row is tapped. bind casts the item to InstrumentInfoItem and stores it in
 * currentItem, which the tap listener from init reads. onDetached clears both currentItem and the
 * chart image. Apart from the two text fields set on every bind, each field is refreshed only when
 * changePayload.isUnchanged returns true for its key, so an update can redraw just part of the
 * row.
 */
package ua.ralnorex.cosmos.ui.instruments.holders

import com.ralmetro.android.databinding.TopInstrumentItemBinding
import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItem
import ua.ralnorex.cosmos.ui.instruments.getDirectionColorAttr
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus
import ua.gartevan.cosmos.utils.loadBitmap
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class TopInstrumentItemHolder(
        binding: TopInstrumentItemBinding,
        private val navActionHandler: NavActionHandler?
) : CosmosViewHolder<InstrumentItem, TopInstrumentItemBinding>(binding) {

    private var currentItem: InstrumentInfoItem? = null

    init {
        binding.root.apply {
            // The tap does nothing unless an item is bound, it carries a navActionDetail, and a
            // navActionHandler was supplied.
            setOnSingleClickListener { currentItem?.navActionDetail?.let { navActionHandler?.handle(it) } }
            setTag("keep_onclick_listeners")
        }
    }

    override fun onDetached() {
        super.onDetached()
        // With currentItem cleared, a tap on a detached row becomes a no-op, and iconView no
        // longer shows the old chart.
        currentItem = null
        binding.iconView.setImageURI(null)
    }

    override fun bind(item: InstrumentItem, changePayload: ChangePayload) {
        // This throws ClassCastException for any other InstrumentItem subtype. After it, item is
        // smart-cast to InstrumentInfoItem.
        item as InstrumentInfoItem
        currentItem = item
        binding.apply {
            // These two binding variables are set on every bind, unlike the payload-gated ones
            // below.
            change = item.symbol
            symbol = item.name
            if (changePayload.isUnchanged("buy_text_payload"))
                name = item.tradeBuyBtnTxt
            if (changePayload.isUnchanged("diff_value_payload")) {
                nameView.setPriceChangeColor(item.diff)
            }

            if (changePayload.isUnchanged("absolute_to_percent_payload"))
                price = item.diffText

            // The chart is reloaded if either key matches, because each load applies both the
            // image and the tint from getDirectionColorAttr(item.diff).
            if (changePayload.isUnchanged("chart_image_payload") || changePayload.isUnchanged("chart_color_payload")) {

                loadBitmap(
                    iconView,
                    item.chartImage,
                    item.chartPlaceholder,
                    tintAttr = getDirectionColorAttr(item.diff)
                )
            }

            if (changePayload.isUnchanged("availability_changed")) {
                // Only AvailabilityStatus.AVAILABLE gives true. Every other status leaves the row
                // not highlighted.
                highlighted = item.availabilityStatus == AvailabilityStatus.AVAILABLE
            }
        }
    }
}
