/*
 * Computes partial-rebind payloads for portfolio list rows by comparing an old and a new version
 * of a row. resolve looks at the runtime class of both items and hands them to the private diff
 * function for that row kind. Each diff function builds a fresh ChangePayload and calls
 * recordChange once per tracked field, passing a string key and a flag that tells whether that
 * field differs between the two items. Items whose classes match no branch get
 * ChangePayload.EMPTY. The only shared data is the set of private key constants in the companion
 * object; the resolver has no fields, so no state carries over from one call to the next.
 */
package ua.ralnorex.cosmos.ui.portfolio.common

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.ui.portfolio.items.AlertPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.CloseAllItem
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.HeaderPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.InstrumentDetailPositionChildGapItem
import ua.ralnorex.cosmos.ui.portfolio.items.InstrumentDetailPositionHeaderGapItem
import ua.ralnorex.cosmos.ui.portfolio.items.OrderPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.OrdersPortfolioInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.PortfolioGapItem
import ua.ralnorex.cosmos.ui.portfolio.items.PositionHeaderInfoItem
import ua.ralnorex.cosmos.ui.portfolio.items.PositionsInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.SingleOrderInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.SinglePositionInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.TotalPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.TradePortfolioItem

/**
 * Implements ChangePayloadResolver for CosmosPortfolioItem. The returned payload names, by key,
 * which fields differ between the two items passed in.
 */
class PortfolioPayloadResolver : ChangePayloadResolver<CosmosPortfolioItem> {

    /**
     * These are the payload keys. Within any one diff function each key appears at most once.
     * Several keys, such as INSTRUMENT_NAME and AVAILABILITY_STATUS, are shared between row kinds,
     * because one payload only ever describes one kind of row.
     */
    companion object {
        private const val ITEM_OPEN_RATE_VALUE_PAYLOAD = "item_open_rate_value_payload"
        private const val ITEM_SOLD_BOUGHT_VALUE_PAYLOAD = "item_sold_bought_value_payload"
        private const val ITEM_TOP_MARGIN_VALUE_PAYLOAD = "item_top_margin_value_payload"
        /**
         * The value starts with total_ even though the constant name starts with ITEM_. When
         * searching for where this key is read, use the string value rather than the constant
         * name.
         */
        private const val ITEM_SUMM_DIFF_VALUE_PAYLOAD = "total_summ_diff_value_payload"
        private const val ITEM_SUMM_VALUE_PAYLOAD = "total_summ_value_payload"
        private const val ITEM_PRICE_VALUE_PAYLOAD = "item_price_value_payload"
        private const val ITEM_AMOUNT_VALUE_PAYLOAD = "item_amount_value_payload"
        private const val ITEM_PRICE_DIFF_VALUE_PAYLOAD = "item_price_diff_value_payload"
        private const val ITEM_AVAILABILITY_CHANGED = "item_availability_changed"
        private const val ITEM_IS_SELL_VALUE_PAYLOAD = "item_is_sell_value_payload"
        private const val ITEM_IS_TAKE_PROFIT_ENABLED_PAYLOAD =
            "item_is_take_profit_enabled_payload"
        private const val ITEM_IS_STOP_LOSS_ENABLED_PAYLOAD =
            "item_is_stop_loss_enabled_payload"
        /**
         * Every diff that uses ITEM_TYPE (trade, total and order rows) sets it from
         * availabilityStatus, not from any type field.
         */
        private const val ITEM_TYPE = "item_type"
        private const val ITEM_PORTFOLIO_SOURCE_PAYLOAD =
            "item_portfolio_source_payload"
        private const val HEADER_NAME_VALUE_PAYLOAD =
            "header_name_value_payload"
        private const val HEADER_PRICE_VALUE_PAYLOAD =
            "header_price_value_payload"

        private const val INSTRUMENT_NAME =
            "instrument_name"
        private const val CURRENT_PRICE =
            "current_price"
        private const val TARGET_PRICE =
            "target_price"
        private const val ORDERS_COUNT =
            "orders_count"
        private const val IS_BUY =
            "is_buy"
        private const val POSITIVE_PNL =
            "pnl_positive"
        private const val TOTAL_PNL_AMOUNT =
            "total_pnl_amount"
        private const val NET_AMOUNT =
            "net_amount"
        private const val INSTRUMENT_PRICE =
            "instrument_price"
        private const val PORTFOLIO_ITEM_SOURCE =
            "portfolio_item_source"
        private const val EXPANDED =
            "expanded"
        private const val HEADER_PRICE_COLOR =
            "header_price_color"
        private const val AVAILABILITY_STATUS =
            "availability_status"
        /**
         * The name refers to availability status, but the string is header_item_type. Only
         * diffHeaderItem uses this key, and it sets it from availabilityStatus.
         */
        private const val HEADER_AVAILABILITY_STATUS_CHANGE =
            "header_item_type"
        private const val HEADER_ICON_URL =
            "header_item_icon"
        private const val OPEN_PRICE =
            "open_price"
        /**
         * Each of the two background-colour keys belongs to one header kind. The single-position
         * header and the grouped positions header never share a background key.
         */
        private const val SINGLE_POSITION_ROOT_VIEW_BG_COLOR =
            "SINGLE_POSITION_ROOT_VIEW_BG_COLOR"

        private const val POSITIONS_INSTRUMENT_ROOT_VIEW_BG_COLOR =
            "POSITIONS_INSTRUMENT_ROOT_VIEW_BG_COLOR"
        private const val BOTH_BUY_AND_SELL_EXIST =
            "bothBuyAndSellExist"

        /**
         * Only diffCloseAllItem uses this key, for portfolioItemSource. Other row kinds track the
         * same field under PORTFOLIO_ITEM_SOURCE or ITEM_PORTFOLIO_SOURCE_PAYLOAD.
         */
        private const val PORTFOLIO_SOURCE_KEY =
            "portfolio_source_key"
        private const val INSTRUMENT_SYMBOL =
            "instrument_symbol"

        private const val TITLE_RES = "title_res"
        private const val DESCRIPTION_RES_KEY = "Position_Header_DESCRIPTION_RES_KEY"
        /**
         * Each gap row kind reports spaceDimenRes under its own key, so the three gap diffs never
         * share a key.
         */
        private const val PORTFOLIO_SPACE_RES_KEY = "Portfolio_SPACE_RES"
        private const val POSITION_HEADER_SPACE_RES_KEY = "InstrumentDetailPositionHeaderGap"
        private const val CHILD_SPACE_RES_KEY = "InstrumentDetailChildGap_SPACE_RES"

        private const val PORTFOLIO_CHILD_ITEM_BG_RES = "PORTFOLIO_CHILD_ITEM_BG_RES"
    }

    /**
     * A branch matches only when both items are the same concrete kind. Branches are tried top to
     * bottom, so a class that satisfied two checks would take the earlier branch. For example, a
     * TradePortfolioItem compared with an OrderPortfolioItem falls through every branch and gets
     * ChangePayload.EMPTY.
     */
    override fun resolve(
        oldItem: CosmosPortfolioItem,
        newItem: CosmosPortfolioItem
    ): ChangePayload {
        return when {
            oldItem is HeaderPortfolioItem && newItem is HeaderPortfolioItem -> {
                diffHeaderItem(oldItem, newItem)
            }
            oldItem is TotalPortfolioItem && newItem is TotalPortfolioItem -> {
                diffTotalItem(oldItem, newItem)
            }
            oldItem is TradePortfolioItem && newItem is TradePortfolioItem -> {
                diffTradeItem(oldItem, newItem)
            }
            oldItem is OrderPortfolioItem && newItem is OrderPortfolioItem -> {
                diffOrderItem(oldItem, newItem)
            }
            oldItem is AlertPortfolioItem && newItem is AlertPortfolioItem -> {
                diffAlertItem(oldItem, newItem)
            }
            oldItem is PositionsInstrumentHeaderItem && newItem is PositionsInstrumentHeaderItem -> {
                diffPositionsInstrumentHeaderItem(oldItem, newItem)
            }
            oldItem is OrdersPortfolioInstrumentHeaderItem &&
                    newItem is OrdersPortfolioInstrumentHeaderItem -> {
                diffOrdersInstrumentHeaderItem(oldItem, newItem)
            }
            oldItem is SinglePositionInstrumentHeaderItem &&
                    newItem is SinglePositionInstrumentHeaderItem -> {
                diffSinglePositionInstrumentHeaderItem(oldItem, newItem)
            }
            oldItem is SingleOrderInstrumentHeaderItem &&
                    newItem is SingleOrderInstrumentHeaderItem -> {
                diffSingleOrderInstrumentHeaderItem(oldItem = oldItem, newItem = newItem)
            }
            oldItem is CloseAllItem && newItem is CloseAllItem -> {
                diffCloseAllItem(oldItem = oldItem, newItem = newItem)
            }
            oldItem is PositionHeaderInfoItem && newItem is PositionHeaderInfoItem -> {
                diffPositionHeaderInfoItem(oldItem = oldItem, newItem = newItem)
            }
            oldItem is PortfolioGapItem && newItem is PortfolioGapItem -> {
                diffPortfolioGapItem(oldItem = oldItem, newItem = newItem)
            }
            oldItem is InstrumentDetailPositionHeaderGapItem && newItem is InstrumentDetailPositionHeaderGapItem -> {
                diffInstrumentDetailPositionHeaderGapItem(oldItem = oldItem, newItem = newItem)
            }
            oldItem is InstrumentDetailPositionChildGapItem && newItem is InstrumentDetailPositionChildGapItem -> {
                diffInstrumentDetailPositionChildGapItem(oldItem = oldItem, newItem = newItem)
            }
            else -> ChangePayload.EMPTY
        }
    }

    /**
     * Checks eleven fields of a trade row. availabilityStatus is compared twice, under ITEM_TYPE
     * and under AVAILABILITY_STATUS, so a status change sets both keys.
     */
    private fun diffTradeItem(
        oldItem: TradePortfolioItem,
        newItem: TradePortfolioItem
    ): ChangePayload {
        // apply runs every recordChange call on the new payload and then returns that payload.
        // Every key is therefore checked, even after an earlier field has been found to differ.
        return ChangePayload().apply {
            recordChange(ITEM_IS_SELL_VALUE_PAYLOAD, oldItem.isSell != newItem.isSell)
            recordChange(ITEM_OPEN_RATE_VALUE_PAYLOAD, oldItem.openRate != newItem.openRate)
            recordChange(ITEM_SOLD_BOUGHT_VALUE_PAYLOAD, oldItem.soldBought != newItem.soldBought)
            // price and priceDiff have separate keys. A new price with an unchanged difference
            // sets only ITEM_PRICE_VALUE_PAYLOAD.
            recordChange(ITEM_PRICE_VALUE_PAYLOAD, oldItem.price != newItem.price)
            recordChange(ITEM_PRICE_DIFF_VALUE_PAYLOAD, oldItem.priceDiff != newItem.priceDiff)
            recordChange(
                ITEM_IS_TAKE_PROFIT_ENABLED_PAYLOAD,
                oldItem.isTakeProfitEnabled != newItem.isTakeProfitEnabled
            )
            recordChange(
                ITEM_IS_STOP_LOSS_ENABLED_PAYLOAD,
                oldItem.isStopLossEnabled != newItem.isStopLossEnabled
            )
            recordChange(
                ITEM_TYPE,
                oldItem.availabilityStatus != newItem.availabilityStatus
            )
            recordChange(
                ITEM_PORTFOLIO_SOURCE_PAYLOAD,
                oldItem.portfolioItemSource != newItem.portfolioItemSource
            )
            recordChange(
                AVAILABILITY_STATUS,
                oldItem.availabilityStatus != newItem.availabilityStatus
            )
            recordChange(
                PORTFOLIO_CHILD_ITEM_BG_RES,
                oldItem.childItemBgRes != newItem.childItemBgRes
            )
        }
    }

    /**
     * Only headDescRes is compared here, so a change to any other field of this row sets no key.
     */
    private fun diffPositionHeaderInfoItem(
        oldItem: PositionHeaderInfoItem,
        newItem: PositionHeaderInfoItem
    ): ChangePayload {
        return ChangePayload().apply {
            recordChange(
                DESCRIPTION_RES_KEY,
                oldItem.headDescRes != newItem.headDescRes
            )
        }
    }

    /**
     * The total row tracks summ and summDiff separately. It puts availabilityStatus under
     * ITEM_TYPE alone, as the order row does, without the AVAILABILITY_STATUS key that the trade
     * row also sets.
     */
    private fun diffTotalItem(
        oldItem: TotalPortfolioItem,
        newItem: TotalPortfolioItem
    ): ChangePayload {
        return ChangePayload().apply {
            recordChange(ITEM_SUMM_VALUE_PAYLOAD, oldItem.summ != newItem.summ)
            recordChange(ITEM_SUMM_DIFF_VALUE_PAYLOAD, oldItem.summDiff != newItem.summDiff)
            recordChange(
                ITEM_TYPE,
                oldItem.availabilityStatus != newItem.availabilityStatus
            )
        }
    }

    /**
     * The header row compares display name, price, price colour, availability and icon URL.
     * Because price and priceColor have separate keys, a price that changes while keeping its
     * colour sets only HEADER_PRICE_VALUE_PAYLOAD.
     */
    private fun diffHeaderItem(
        oldItem: HeaderPortfolioItem,
        newItem: HeaderPortfolioItem
    ): ChangePayload {
        return ChangePayload().apply {
            recordChange(
                HEADER_NAME_VALUE_PAYLOAD,
                oldItem.instrumentDisplayName != newItem.instrumentDisplayName
            )
            recordChange(
                HEADER_PRICE_VALUE_PAYLOAD,
                oldItem.price != newItem.price
            )
            recordChange(
                HEADER_PRICE_COLOR,
                oldItem.priceColor != newItem.priceColor
            )
            recordChange(
                HEADER_AVAILABILITY_STATUS_CHANGE,
                oldItem.availabilityStatus != newItem.availabilityStatus
            )
            // The icon URL is compared as a whole value, so any change to the URL string sets
            // HEADER_ICON_URL.
            recordChange(
                HEADER_ICON_URL,
                oldItem.instrumentIconUrl != newItem.instrumentIconUrl
            )
        }
    }

    /**
     * The order row repeats the trade row's side, rate, amount, take-profit and stop-loss checks.
     * It has no price, priceDiff, source or background keys, and it adds paddingTop under
     * ITEM_TOP_MARGIN_VALUE_PAYLOAD.
     */
    private fun diffOrderItem(
        oldItem: OrderPortfolioItem,
        newItem: OrderPortfolioItem,
    ): ChangePayload {
        return ChangePayload().apply {
            recordChange(ITEM_IS_SELL_VALUE_PAYLOAD, oldItem.isSell != newItem.isSell)
            recordChange(ITEM_OPEN_RATE_VALUE_PAYLOAD, oldItem.openRate != newItem.openRate)
            recordChange(ITEM_SOLD_BOUGHT_VALUE_PAYLOAD, oldItem.soldBought != newItem.soldBought)
            recordChange(ITEM_TOP_MARGIN_VALUE_PAYLOAD, oldItem.paddingTop != newItem.paddingTop)
            recordChange(
                ITEM_IS_TAKE_PROFIT_ENABLED_PAYLOAD,
                oldItem.isTakeProfitEnabled != newItem.isTakeProfitEnabled
            )
            recordChange(
                ITEM_IS_STOP_LOSS_ENABLED_PAYLOAD,
                oldItem.isStopLossEnabled != newItem.isStopLossEnabled
            )
            recordChange(
                ITEM_TYPE,
                oldItem.availabilityStatus != newItem.availabilityStatus
            )
        }
    }

    /**
     * The alert row reports availabilityStatus under ITEM_AVAILABILITY_CHANGED, a key that no
     * other row kind uses.
     */
    private fun diffAlertItem(
        oldItem: AlertPortfolioItem,
        newItem: AlertPortfolioItem
    ): ChangePayload {
        return ChangePayload().apply {
            recordChange(
                ITEM_AMOUNT_VALUE_PAYLOAD,
                oldItem.amount != newItem.amount
            )
            recordChange(
                ITEM_AVAILABILITY_CHANGED,
                oldItem.availabilityStatus != newItem.availabilityStatus
            )
        }
    }

    /**
     * The positions header tracks twelve keys. EXPANDED is the only one set by something other
     * than a plain inequality between the old and new field.
     */
    private fun diffPositionsInstrumentHeaderItem(
        oldItem: PositionsInstrumentHeaderItem,
        newItem: PositionsInstrumentHeaderItem
    ): ChangePayload {
        return ChangePayload().apply {
            recordChange(
                INSTRUMENT_NAME,
                oldItem.instrumentName != newItem.instrumentName
            )
            // An expanded header is always rebound, even if its state did not change
            recordChange(
                EXPANDED,
                oldItem.expanded != newItem.expanded || newItem.expanded.value
            )
            recordChange(
                IS_BUY,
                oldItem.isBuy != newItem.isBuy
            )
            recordChange(
                POSITIVE_PNL,
                oldItem.pnlPositive != newItem.pnlPositive
            )
            recordChange(
                TOTAL_PNL_AMOUNT,
                oldItem.totalPnlAmount != newItem.totalPnlAmount
            )
            recordChange(
                NET_AMOUNT,
                oldItem.netAmount != newItem.netAmount
            )
            recordChange(
                INSTRUMENT_PRICE,
                oldItem.instrumentPrice != newItem.instrumentPrice
            )
            recordChange(
                PORTFOLIO_ITEM_SOURCE,
                oldItem.portfolioItemSource != newItem.portfolioItemSource
            )
            recordChange(
                AVAILABILITY_STATUS,
                oldItem.availabilityStatus != newItem.availabilityStatus
            )
            recordChange(
                HEADER_ICON_URL,
                oldItem.instrumentIconUrl != newItem.instrumentIconUrl
            )
            recordChange(
                POSITIONS_INSTRUMENT_ROOT_VIEW_BG_COLOR,
                oldItem.rootViewBgColor != newItem.rootViewBgColor
            )
            recordChange(
                BOTH_BUY_AND_SELL_EXIST,
                oldItem.bothBuyAndSellExist != newItem.bothBuyAndSellExist
            )
        }
    }

    /**
     * The orders header shares INSTRUMENT_NAME, INSTRUMENT_PRICE, PORTFOLIO_ITEM_SOURCE, EXPANDED,
     * AVAILABILITY_STATUS and HEADER_ICON_URL with the positions header, and adds ORDERS_COUNT.
     */
    private fun diffOrdersInstrumentHeaderItem(
        oldItem: OrdersPortfolioInstrumentHeaderItem,
        newItem: OrdersPortfolioInstrumentHeaderItem,
    ): ChangePayload {
        return ChangePayload().apply {
            recordChange(
                INSTRUMENT_NAME,
                oldItem.instrumentName != newItem.instrumentName
            )
            recordChange(
                ORDERS_COUNT,
                oldItem.ordersCount != newItem.ordersCount
            )
            recordChange(
                INSTRUMENT_PRICE,
                oldItem.instrumentPrice != newItem.instrumentPrice
            )
            recordChange(
                PORTFOLIO_ITEM_SOURCE,
                oldItem.portfolioItemSource != newItem.portfolioItemSource
            )
            // The flag is set whenever expanded differs between the two items, and also whenever
            // the new item's expanded.value is true. It stays clear only when both are equal and
            // the new value is false. For example, both collapsed gives false, while both expanded
            // still gives true.
            recordChange(
                EXPANDED,
                oldItem.expanded != newItem.expanded || newItem.expanded.value
            )
            recordChange(
                AVAILABILITY_STATUS,
                oldItem.availabilityStatus != newItem.availabilityStatus
            )
            recordChange(
                HEADER_ICON_URL,
                oldItem.instrumentIconUrl != newItem.instrumentIconUrl
            )
        }
    }

    /**
     * The single-position header uses the TOTAL_PNL_AMOUNT key for pnlString. The positions header
     * uses the same key string for totalPnlAmount.
     */
    private fun diffSinglePositionInstrumentHeaderItem(
        oldItem: SinglePositionInstrumentHeaderItem,
        newItem: SinglePositionInstrumentHeaderItem,
    ): ChangePayload {
        return ChangePayload().apply {
            recordChange(
                INSTRUMENT_NAME,
                oldItem.instrumentName != newItem.instrumentName
            )
            recordChange(
                TOTAL_PNL_AMOUNT,
                oldItem.pnlString != newItem.pnlString
            )
            recordChange(
                POSITIVE_PNL,
                oldItem.pnlPositive != newItem.pnlPositive
            )
            recordChange(
                IS_BUY,
                oldItem.isBuy != newItem.isBuy
            )
            recordChange(
                NET_AMOUNT,
                oldItem.netAmount != newItem.netAmount
            )
            // OPEN_PRICE covers two fields. If openPrice is unchanged and currentPrice goes from
            // 1.10 to 1.12, the flag is still true, so a current-price tick on its own sets
            // OPEN_PRICE.
            recordChange(
                OPEN_PRICE,
                oldItem.openPrice != newItem.openPrice || oldItem.currentPrice != newItem.currentPrice
            )
            recordChange(
                ITEM_IS_TAKE_PROFIT_ENABLED_PAYLOAD,
                oldItem.isTakeProfitEnabled != newItem.isTakeProfitEnabled
            )
            recordChange(
                ITEM_IS_STOP_LOSS_ENABLED_PAYLOAD,
                oldItem.isStopLossEnabled != newItem.isStopLossEnabled
            )
            recordChange(
                AVAILABILITY_STATUS,
                oldItem.availabilityStatus != newItem.availabilityStatus
            )
            recordChange(
                SINGLE_POSITION_ROOT_VIEW_BG_COLOR,
                oldItem.rootViewBgColor != newItem.rootViewBgColor
            )
        }
    }

    /**
     * The single-order header compares current price and target price under separate keys, plus
     * name, side and availability. It has no icon, source or expanded key.
     */
    private fun diffSingleOrderInstrumentHeaderItem(
        oldItem: SingleOrderInstrumentHeaderItem,
        newItem: SingleOrderInstrumentHeaderItem,
    ): ChangePayload {
        return ChangePayload().apply {
            recordChange(
                INSTRUMENT_NAME,
                oldItem.instrumentName != newItem.instrumentName
            )
            recordChange(
                CURRENT_PRICE,
                oldItem.currentPrice != newItem.currentPrice
            )
            recordChange(
                TARGET_PRICE,
                oldItem.targetPrice != newItem.targetPrice
            )
            recordChange(
                IS_BUY,
                oldItem.isBuy != newItem.isBuy
            )
            recordChange(
                AVAILABILITY_STATUS,
                oldItem.availabilityStatus != newItem.availabilityStatus
            )
        }
    }

    /**
     * The close-all row tracks symbol, source and titleRes under keys that no other row kind uses.
     */
    private fun diffCloseAllItem(
        oldItem: CloseAllItem,
        newItem: CloseAllItem
    ): ChangePayload {
        return ChangePayload().apply {
            recordChange(
                INSTRUMENT_SYMBOL,
                oldItem.instrumentSymbol != newItem.instrumentSymbol
            )
            recordChange(
                PORTFOLIO_SOURCE_KEY,
                oldItem.portfolioItemSource != newItem.portfolioItemSource
            )
            recordChange(
                TITLE_RES,
                oldItem.titleRes != newItem.titleRes
            )
        }
    }

    /**
     * Gap rows differ only in spaceDimenRes, and this row kind reports it under
     * PORTFOLIO_SPACE_RES_KEY.
     */
    private fun diffPortfolioGapItem(
        oldItem: PortfolioGapItem,
        newItem: PortfolioGapItem
    ): ChangePayload {
        return ChangePayload().apply {
            recordChange(
                PORTFOLIO_SPACE_RES_KEY,
                oldItem.spaceDimenRes != newItem.spaceDimenRes
            )
        }
    }

    /**
     * This is the same one-field check as the other gap rows, using this gap kind's own key.
     */
    private fun diffInstrumentDetailPositionHeaderGapItem(
        oldItem: InstrumentDetailPositionHeaderGapItem,
        newItem: InstrumentDetailPositionHeaderGapItem
    ): ChangePayload {
        return ChangePayload().apply {
            recordChange(
                POSITION_HEADER_SPACE_RES_KEY,
                oldItem.spaceDimenRes != newItem.spaceDimenRes
            )
        }
    }

    /**
     * This is the same one-field check as the other gap rows, using the child-gap key.
     */
    private fun diffInstrumentDetailPositionChildGapItem(
        oldItem: InstrumentDetailPositionChildGapItem,
        newItem: InstrumentDetailPositionChildGapItem
    ): ChangePayload {
        return ChangePayload().apply {
            recordChange(
                CHILD_SPACE_RES_KEY,
                oldItem.spaceDimenRes != newItem.spaceDimenRes
            )
        }
    }
}
