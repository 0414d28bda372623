/*
 * Names which parts of an instrument list row differ between an old and a new version of that row.
 * resolve matches both items against five concrete row types and hands the pair to the builder for
 * that type. Each builder creates a fresh ChangePayload and calls recordChange once per key,
 * passing whether the compared field differs. The resolver keeps no state, so one instance can
 * serve any number of calls in any order.
 */
package ua.ralnorex.cosmos.ui.instruments.adapter

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver

class InstrumentPayloadResolver : ChangePayloadResolver<InstrumentItem> {

    /**
     * Only a pair where both items are the same one of the five row types gets a built payload; a
     * mixed pair, or any other InstrumentItem type, returns ChangePayload.empty. For example, an
     * old InstrumentInfoItem against a new InstrumentPositionItem falls through every branch to
     * the empty payload.
     */
    override fun resolve(oldItem: InstrumentItem, newItem: InstrumentItem): ChangePayload {
        return if (oldItem is InstrumentInfoItem && newItem is InstrumentInfoItem) {
            getInfoPayload(oldItem, newItem)
        } else if (oldItem is InstrumentMultiPositionsHeaderItem && newItem is InstrumentMultiPositionsHeaderItem) {
            getMultiPositionsHeaderPayload(oldItem, newItem)
        } else if (oldItem is InstrumentSinglePositionHeaderItem && newItem is InstrumentSinglePositionHeaderItem) {
            getSinglePositionHeaderPayload(oldItem, newItem)
        } else if (oldItem is InstrumentPositionItem && newItem is InstrumentPositionItem) {
            getPositionPayload(oldItem, newItem)
        } else if (oldItem is InstrumentCloseAllPositionsItem && newItem is InstrumentCloseAllPositionsItem) {
            getCloseAllPositionsPayload(oldItem, newItem)
        } else ChangePayload.empty
    }


    /**
     * The three keys are computed independently, so a change to the title alone passes true only
     * for title_res_key.
     */
    private fun getCloseAllPositionsPayload(
        oldItem: InstrumentCloseAllPositionsItem,
        newItem: InstrumentCloseAllPositionsItem
    ): ChangePayload {
        return ChangePayload().apply {
            recordChange("instrument_symbol", oldItem.symbol != newItem.symbol)
            recordChange("nav_action_key", oldItem.navAction != newItem.navAction)
            recordChange("title_res_key", oldItem.titleRes != newItem.titleRes)
        }
    }

    /**
     * Records twenty keys, and one field can drive several of them: a change in diff sets
     * diff_value_payload and chart_color_payload, and can also set chart_image_payload.
     */
    private fun getInfoPayload(oldItem: InstrumentInfoItem, newItem: InstrumentInfoItem): ChangePayload {
        return ChangePayload().apply {
            recordChange("sell_text_payload", oldItem.tradeSellBtnTxt != newItem.tradeSellBtnTxt)
            recordChange("buy_text_payload", oldItem.tradeBuyBtnTxt != newItem.tradeBuyBtnTxt)
            recordChange("diff_value_payload", oldItem.diff != newItem.diff)
            // This key follows diffText, not diff, so the two can report changes separately.
            recordChange("absolute_to_percent_payload", oldItem.diffText != newItem.diffText)
            recordChange("can_sell_payload", oldItem.canSell != newItem.canSell)
            recordChange("can_buy_payload", oldItem.canBuy != newItem.canBuy)
            recordChange("sell_rate_change_payload", oldItem.sellRateDirection != newItem.sellRateDirection)
            recordChange("buy_rate_change_payload", oldItem.buyRateDirection != newItem.buyRateDirection)
            recordChange("is_trade_time", oldItem.isTradingHours != newItem.isTradingHours)
            // True only when both the chart image and diff differ. With an old diff of 5, a new
            // diff of 5 and a new chartImage, this key gets false.
            recordChange(
                "chart_image_payload", oldItem.chartImage != newItem.chartImage && oldItem.diff != newItem.diff
            )
            recordChange("is_opened", oldItem.isTradingOpened != newItem.isTradingOpened)
            recordChange("buy_bg_payload", oldItem.tradeBuyBtnBg != newItem.tradeBuyBtnBg)
            recordChange("sell_bg_payload", oldItem.tradeSellBtnBg != newItem.tradeSellBtnBg)
            recordChange("buy_txt_color_payload", oldItem.tradeBuyBtnTxtColor != newItem.tradeBuyBtnTxtColor)
            recordChange("sell_txt_color_payload", oldItem.tradeSellBtnTxtColor != newItem.tradeSellBtnTxtColor)
            recordChange("chart_color_payload", oldItem.diff != newItem.diff)
            recordChange("availability_changed", oldItem.availabilityStatus != newItem.availabilityStatus)
            recordChange("add_separator", oldItem.addSeparator != newItem.addSeparator)
            recordChange("icon_url", oldItem.iconUrl != newItem.iconUrl)
            recordChange("instrumentTag", oldItem.instrumentTag != newItem.instrumentTag)
        }
    }

    /**
     * Records five keys, two of which, is_buy and net_amount, use the same names as the
     * single-position header.
     */
    private fun getMultiPositionsHeaderPayload(
        oldItem: InstrumentMultiPositionsHeaderItem,
        newItem: InstrumentMultiPositionsHeaderItem
    ): ChangePayload {
        return ChangePayload().apply {

            // True whenever the new item is expanded, even if expanded did not change. Old
            // expanded and new expanded gives true through the second check; old expanded and new
            // collapsed gives true through the first check; collapsed in both gives false.
            recordChange(
                "expanded",
                oldItem.expanded != newItem.expanded || newItem.expanded.value
            )

            recordChange("is_buy", oldItem.isBuy != newItem.isBuy)


            recordChange(
                "pnl_positive",
                oldItem.pnlPositive != newItem.pnlPositive
            )
            recordChange("total_pnl_amount", oldItem.totalPnlAmount != newItem.totalPnlAmount)
            recordChange(
                "net_amount",
                oldItem.netAmount != newItem.netAmount
            )
        }
    }

    /**
     * Records ten keys, one per compared field; symbol, navActionEdit and navActionDelete take
     * part in equality but have no key here.
     */
    private fun getPositionPayload(oldItem: InstrumentPositionItem, newItem: InstrumentPositionItem): ChangePayload {
        return ChangePayload().apply {
            recordChange("item_position_childItemBgRes", oldItem.childItemBgRes != newItem.childItemBgRes)
            recordChange("item_is_sell_value_payload", oldItem.isSell != newItem.isSell)
            recordChange("item_position_amount", oldItem.amount != newItem.amount)
            recordChange("item_open_rate_value_payload", oldItem.openRate != newItem.openRate)
            recordChange("item_sold_bought_value_payload", oldItem.soldBought != newItem.soldBought)
            recordChange("item_price_value_payload", oldItem.price != newItem.price)
            recordChange("item_price_diff_value_payload", oldItem.priceDiff != newItem.priceDiff)
            recordChange("item_is_take_profit_enabled_payload", oldItem.isTakeProfitEnabled != newItem.isTakeProfitEnabled)
            recordChange("item_is_stop_loss_enabled_payload", oldItem.isStopLossEnabled != newItem.isStopLossEnabled)
            // availabilityStatus is recorded under the key item_type.
            recordChange("item_type", oldItem.availabilityStatus != newItem.availabilityStatus)
        }
    }

    /**
     * The stop-loss and take-profit keys carry a SinglePositionHeader prefix, while
     * total_pnl_amount, pnl_positive, is_buy and net_amount share names with the multi-position
     * header.
     */
    private fun getSinglePositionHeaderPayload(
        oldItem: InstrumentSinglePositionHeaderItem,
        newItem: InstrumentSinglePositionHeaderItem
    ): ChangePayload {
        return ChangePayload().apply {
            // Here total_pnl_amount follows pnlString, whereas the multi-position header compares
            // totalPnlAmount.
            recordChange("total_pnl_amount", oldItem.pnlString != newItem.pnlString)
            recordChange("pnl_positive", oldItem.pnlPositive != newItem.pnlPositive)
            recordChange("is_buy", oldItem.isBuy != newItem.isBuy)
            recordChange("net_amount", oldItem.netAmount != newItem.netAmount)
            recordChange("SinglePositionHeader_stop_loss_enabled_payload", oldItem.isStopLossEnabled != newItem.isStopLossEnabled)
            recordChange("SinglePositionHeader_take_profit_enabled_payload", oldItem.isTakeProfitEnabled != newItem.isTakeProfitEnabled)
        }
    }
}
