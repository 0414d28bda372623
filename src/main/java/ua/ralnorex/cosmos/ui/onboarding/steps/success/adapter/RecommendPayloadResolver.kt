/*
 * Compares two list items field by field and builds a ChangePayload that flags which parts of a
 * row differ. Only pairs where both items are InstrumentInfoItem get per-field flags; any other
 * pair yields the shared empty payload.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.success.adapter

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItem

class RecommendPayloadResolver : ChangePayloadResolver<InstrumentItem> {

    override fun resolve(oldItem: InstrumentItem, newItem: InstrumentItem): ChangePayload {
        // Mixed or non-info pairs go straight to ChangePayload.empty.
        if (oldItem is InstrumentInfoItem && newItem is InstrumentInfoItem) {
            return buildChangePayload(oldItem, newItem)
        }
        return ChangePayload.empty
    }

    private fun buildChangePayload(oldItem: InstrumentInfoItem, newItem: InstrumentInfoItem): ChangePayload {
        // Each recordChange pairs a key with whether that field differs, so every key is recorded
        // whether or not it changed.
        val changePayload = ChangePayload()
        changePayload.recordChange("ITEM_NAME", oldItem.name != newItem.name)
        changePayload.recordChange("sell_text_payload", oldItem.tradeSellBtnTxt != newItem.tradeSellBtnTxt)
        changePayload.recordChange("buy_text_payload", oldItem.tradeBuyBtnTxt != newItem.tradeBuyBtnTxt)
        changePayload.recordChange("diff_value_payload", oldItem.diff != newItem.diff)
        changePayload.recordChange("absolute_to_percent_payload", oldItem.diffText != newItem.diffText)
        changePayload.recordChange("buy_bg_payload", oldItem.tradeBuyBtnBg != newItem.tradeBuyBtnBg)
        changePayload.recordChange("sell_bg_payload", oldItem.tradeSellBtnBg != newItem.tradeSellBtnBg)
        changePayload.recordChange("buy_txt_color_payload", oldItem.tradeBuyBtnTxtColor != newItem.tradeBuyBtnTxtColor)
        changePayload.recordChange("sell_txt_color_payload", oldItem.tradeSellBtnTxtColor != newItem.tradeSellBtnTxtColor)
        // The chart image is flagged only if the image and diff both change: a new image with diff
        // staying at 1.2 records false here.
        changePayload.recordChange("chart_image_payload", oldItem.chartImage != newItem.chartImage && oldItem.diff != newItem.diff)
        // Tracks the same comparison as diff_value_payload, so the chart is redrawn with a new
        // tint whenever diff changes.
        changePayload.recordChange("chart_color_payload", oldItem.diff != newItem.diff)

        return changePayload
    }
}
