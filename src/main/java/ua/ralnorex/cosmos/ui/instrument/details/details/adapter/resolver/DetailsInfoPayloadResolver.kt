/*
 * Builds a change payload for a pair of detail-screen list items by comparing the old item with
 * the new one field by field. resolve checks that both items are the same concrete item type,
 * smart-casts them, and hands them to the private diff function for that type. Each diff function
 * starts a fresh ChangePayload and calls recordChange once per tracked field, passing a string key
 * and whether that field differs between the two items. Pairs of different types, and types that
 * have no branch, get ChangePayload.empty. No state is kept between calls, so one instance can
 * compare any number of pairs in any order.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter.resolver

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.ui.instrument.details.items.AdvancedQuantityFootItem
import ua.ralnorex.cosmos.ui.instrument.details.items.ButtonItem
import ua.ralnorex.cosmos.ui.instrument.details.items.ClosedMarketItem
import ua.ralnorex.cosmos.ui.instrument.details.items.GapItem
import ua.ralnorex.cosmos.ui.instrument.details.items.GroupInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.GroupTextPairInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.HeaderInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.OvernightFeeInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.OvernightTierHeadInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.OvernightTierItemInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.QuantityItem
import ua.ralnorex.cosmos.ui.instrument.details.items.RelatedProductItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TextInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TextPairInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TradeButtonsItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TrendsChartInfoItem
import ua.ralnorex.cosmos.ui.order.advanced.items.ClickableTitleItem
import ua.ralnorex.cosmos.ui.order.advanced.items.OrderDottedDividerItem
import ua.ralnorex.cosmos.ui.order.advanced.items.OrderPaddingItem
import ua.ralnorex.cosmos.ui.order.advanced.items.SLTPItem
import ua.ralnorex.cosmos.ui.order.advanced.items.StepperItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeCouponItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingHeaderItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingInfoItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingPnLItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingSimpleTextPairItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingTextPairItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TwoButtonsHeaderItem
import ua.ralnorex.cosmos.ui.utils.hasSameElements

/**
 * Stateless ChangePayloadResolver over CosmosInfoItem. Supporting a new item type takes two steps:
 * a diff function for it and a matching branch in resolve. Without the branch, that type always
 * falls through to the empty payload, even when its fields change.
 */
class DetailsInfoPayloadResolver : ChangePayloadResolver<CosmosInfoItem> {

    /**
     * Title and value are compared by their resolve() results rather than as wrapper objects. Two
     * distinct wrappers that both resolve to "Price" therefore give false for TITLE, and
     * background is compared directly. The plain keys TITLE, VALUE and BACKGROUND, without a _KEY
     * suffix, are reused by diffStepper, and TITLE and VALUE also by diffTradeEditingPnL.
     */
    private fun diffSimpleTextPair(
        oldItem: TradeEditingSimpleTextPairItem,
        newItem: TradeEditingSimpleTextPairItem,
    ) = ChangePayload().apply {
        recordChange("TITLE", oldItem.title.resolve() != newItem.title.resolve())
        recordChange("VALUE", oldItem.value.resolve() != newItem.value.resolve())
        recordChange("BACKGROUND", oldItem.background != newItem.background)
    }

    /**
     * Records seven keys, one per field. Only title and value go through resolve(); the rest are
     * compared with plain !=, so their own equals decides what counts as a change.
     */
    private fun diffTradeEditingTextPair(
        oldItem: TradeEditingTextPairItem,
        newItem: TradeEditingTextPairItem,
    ) = ChangePayload().apply {
        recordChange("TITLE", oldItem.title.resolve() != newItem.title.resolve())
        recordChange("VALUE", oldItem.value.resolve() != newItem.value.resolve())
        recordChange(
            "SHOW_TOOL_TIP",
            oldItem.showToolTip != newItem.showToolTip,
        )
        recordChange(
            "SHOW_DIVIDER",
            oldItem.showDivider != newItem.showDivider,
        )
        recordChange(
            "BACKGROUND_RES_ID",
            oldItem.backgroundResId != newItem.backgroundResId,
        )
        // The key is named WRAP_CONTENT_HEIGHT, but the flag follows itemContentHeight. Whatever
        // reads the payload has to look for this key string, not the field name.
        recordChange(
            "WRAP_CONTENT_HEIGHT",
            oldItem.itemContentHeight != newItem.itemContentHeight,
        )
        recordChange(
            "VALUE_TEXT_DIRECTION_KEY",
            oldItem.valueTextDirection != newItem.valueTextDirection,
        )
    }

    /**
     * Each of the six keys follows exactly one field of the chart item, and they are compared with
     * plain !=. The bought side and the sold side are tracked separately, so a new boughtValue
     * with an unchanged soldValue sets only BOUGHT_VALUE_KEY to true.
     */
    private fun diffTrendsChart(
        oldItem: TrendsChartInfoItem,
        newItem: TrendsChartInfoItem,
    ) = ChangePayload().apply {
        recordChange("BACKGROUND_KEY", oldItem.background != newItem.background)
        recordChange(
            "BOUGHT_VALUE_KEY",
            oldItem.boughtValue != newItem.boughtValue,
        )
        recordChange(
            "BOUGHT_DESCRIPTION_KEY",
            oldItem.boughtDescRes != newItem.boughtDescRes,
        )
        recordChange("SOLD_VALUE_KEY", oldItem.soldValue != newItem.soldValue)
        recordChange(
            "SOLD_DESCRIPTION_KEY",
            oldItem.soldDescRes != newItem.soldDescRes,
        )
        recordChange(
            "PROGRESS_VALUE_KEY",
            oldItem.progressValue != newItem.progressValue,
        )
    }

    /**
     * Button colours are read from the nested tradeAmountValues of both items. Here
     * BUY_BTN_TEXT_KEY and SELL_BTN_TEXT_KEY follow the text colour fields, while diffTradeButtons
     * uses the same key names for the button text itself. What a key means therefore depends on
     * the item type that produced the payload.
     */
    private fun diffTwoButtonsHeader(
        oldItem: TwoButtonsHeaderItem,
        newItem: TwoButtonsHeaderItem,
    ) = ChangePayload().apply {
        recordChange("BACKGROUND_KEY", oldItem.background != newItem.background)
        recordChange(
            "BUY_BTN_BG_KEY",
            oldItem.tradeAmountValues.tradeBuyBtnBg != newItem.tradeAmountValues.tradeBuyBtnBg
        )
        recordChange(
            "BUY_BTN_TEXT_KEY",
            oldItem.tradeAmountValues.tradeBuyBtnTxtColor != newItem.tradeAmountValues.tradeBuyBtnTxtColor
        )
        recordChange(
            "SELL_BTN_BG_KEY",
            oldItem.tradeAmountValues.tradeSellBtnBg != newItem.tradeAmountValues.tradeSellBtnBg
        )
        recordChange(
            "SELL_BTN_TEXT_KEY",
            oldItem.tradeAmountValues.tradeSellBtnTxtColor != newItem.tradeAmountValues.tradeSellBtnTxtColor
        )
        // isBuy and isUp get separate keys. Flipping only the direction, for example isUp going
        // from true to false, leaves IS_BUY false.
        recordChange("IS_BUY", oldItem.isBuy != newItem.isBuy)
        recordChange("IS_UP", oldItem.isUp != newItem.isUp)
    }

    private fun diffAdvancedQuantityFoot(
        oldItem: AdvancedQuantityFootItem,
        newItem: AdvancedQuantityFootItem,
    ) = ChangePayload().apply {
        // Unlike most item types, this one records its background under its own key name rather
        // than BACKGROUND_KEY.
        recordChange("AdvancedQuantityFootBackgroundRes", oldItem.background != newItem.background)
    }

    /**
     * couponPref is compared directly, while couponEnd is compared through resolve(), so only the
     * resolved end value counts for that field.
     */
    private fun diffTradeCoupon(oldItem: TradeCouponItem, newItem: TradeCouponItem) =
        ChangePayload().apply {
            recordChange("couponPref", oldItem.couponPref != newItem.couponPref)
            recordChange("couponEnd", oldItem.couponEnd.resolve() != newItem.couponEnd.resolve())
        }

    /**
     * Six independent keys. action is compared with !=, so its type's equals decides whether a
     * replaced action counts as a change.
     */
    private fun diffButton(oldItem: ButtonItem, newItem: ButtonItem) =
        ChangePayload().apply {
            recordChange("BACKGROUND_KEY", oldItem.background != newItem.background)
            recordChange("TEXT_KEY", oldItem.textRes != newItem.textRes)
            recordChange("ACTION_KEY", oldItem.action != newItem.action)
            recordChange("BUTTON_BACKGROUND_KEY", oldItem.buttonBackground != newItem.buttonBackground)
            recordChange("IS_ENABLED", oldItem.isEnabled != newItem.isEnabled)
            recordChange("TEXT_COLOR_KEY", oldItem.textColor != newItem.textColor)
        }

    /**
     * The title field is recorded under TITLE_RES, and background under the shared BACKGROUND_KEY.
     */
    private fun diffClickableTitle(oldItem: ClickableTitleItem, newItem: ClickableTitleItem) =
        ChangePayload().apply {
            recordChange("BACKGROUND_KEY", oldItem.background != newItem.background)
            recordChange("TITLE_RES", oldItem.title != newItem.title)
        }

    /**
     * Tracks the background, the out-of-trading-hours availability and the market hours, each
     * under its own key.
     */
    private fun diffClosedMarket(oldItem: ClosedMarketItem, newItem: ClosedMarketItem) =
        ChangePayload().apply {
            recordChange("BACKGROUND_KEY", oldItem.background != newItem.background)
            recordChange(
                "OUT_OF_TRADING_KEY",
                oldItem.availableOutOfTradingHours != newItem.availableOutOfTradingHours,
            )
            recordChange(
                "OPEN_HOURS_KEY",
                oldItem.marketOpenHours != newItem.marketOpenHours,
            )
        }

    /**
     * Only the background is compared. Any other change to this item produces no true entry from
     * this function.
     */
    private fun diffOrderDottedDivider(
        oldItem: OrderDottedDividerItem,
        newItem: OrderDottedDividerItem,
    ) = ChangePayload().apply {
        recordChange("BACKGROUND_KEY", oldItem.background != newItem.background)
    }

    /**
     * A change to spaceDimenRes is reported under SPACE_RES, separately from the background.
     */
    private fun diffGap(oldItem: GapItem, newItem: GapItem) = ChangePayload().apply {
        recordChange("BACKGROUND_KEY", oldItem.background != newItem.background)
        recordChange("SPACE_RES", oldItem.spaceDimenRes != newItem.spaceDimenRes)
    }

    private fun diffGroupInfo(oldItem: GroupInfoItem, newItem: GroupInfoItem) =
        ChangePayload().apply {
            recordChange("BACKGROUND_KEY", oldItem.background != newItem.background)
            // The flag is the negation of hasSameElements on the two gridItems collections.
            // ITEMS_KEY is true exactly when that helper reports that the collections differ.
            recordChange(
                "ITEMS_KEY", !oldItem.gridItems.hasSameElements(
                    newItem.gridItems,
                )
            )
        }

    /**
     * Tracks background, description, value and the value's text direction as four separate keys.
     */
    private fun diffGroupTextPair(oldItem: GroupTextPairInfoItem, newItem: GroupTextPairInfoItem) =
        ChangePayload().apply {
            recordChange("BACKGROUND_KEY", oldItem.background != newItem.background)
            recordChange(
                "DESCRIPTION_KEY",
                oldItem.descRes != newItem.descRes,
            )
            recordChange("VALUE_KEY", oldItem.value != newItem.value)
            recordChange(
                "TEXT_DIRECTION_KEY",
                oldItem.valueTextDirection != newItem.valueTextDirection
            )
        }

    /**
     * Compares the header's background, its three description fields, the help-button flag and the
     * navigation action.
     */
    private fun diffHeader(oldItem: HeaderInfoItem, newItem: HeaderInfoItem) =
        ChangePayload().apply {
            recordChange("BACKGROUND_KEY", oldItem.background != newItem.background)
            recordChange(
                "HEAD_DESCRIPTION_RES_KEY",
                oldItem.headDescRes != newItem.headDescRes
            )
            recordChange(
                "HINT_DESCRIPTION_RES_KEY",
                oldItem.hintDescRes != newItem.hintDescRes
            )
            recordChange(
                "NAV_DESCRIPTION_RES_KEY",
                oldItem.navDescRes != newItem.navDescRes
            )
            recordChange(
                "NAV_DESCRIPTION_RES_KEY",
                oldItem.showHelpButton != newItem.showHelpButton
            )
            // navAction is compared with plain !=, so its type's equals decides whether a new
            // action is flagged.
            recordChange("NAV_ACTION_KEY", oldItem.navAction != newItem.navAction)
        }

    /**
     * The short, long and time values each get their own key, so one changed rate does not flag
     * the others.
     */
    private fun diffOvernightFee(oldItem: OvernightFeeInfoItem, newItem: OvernightFeeInfoItem) =
        ChangePayload().apply {
            recordChange(
                "BACKGROUND_KEY",
                oldItem.background != newItem.background
            )
            recordChange(
                "SHORT_VALUE_KEY",
                oldItem.shortValue != newItem.shortValue
            )
            recordChange(
                "LONG_VALUE_KEY",
                oldItem.longValue != newItem.longValue
            )
            recordChange("TIME_VALUE_KEY", oldItem.timeValue != newItem.timeValue)
        }

    /**
     * Tracks background, title and description of the tier header, all with plain !=.
     */
    private fun diffOvernightTierHead(
        oldItem: OvernightTierHeadInfoItem,
        newItem: OvernightTierHeadInfoItem,
    ) = ChangePayload().apply {
        recordChange(
            "BACKGROUND_KEY",
            oldItem.background != newItem.background
        )
        recordChange(
            "TITLE_RES_KEY",
            oldItem.titleRes != newItem.titleRes
        )
        recordChange("DESC_RES_KEY", oldItem.descRes != newItem.descRes)
    }

    /**
     * One key per tier row field. The long and short values are flagged independently of the level
     * and holding-days texts.
     */
    private fun diffOvernightTierItem(
        oldItem: OvernightTierItemInfoItem,
        newItem: OvernightTierItemInfoItem,
    ) = ChangePayload().apply {
        recordChange(
            "BACKGROUND_KEY",
            oldItem.background != newItem.background
        )
        recordChange(
            "LEVEL_TEXT_VALUE",
            oldItem.levelText != newItem.levelText
        )
        // This key is mixed-case, and the string must match exactly wherever it is read.
        recordChange(
            "holding_Days_Text_VALUE",
            oldItem.holdingDaysText != newItem.holdingDaysText
        )
        recordChange(
            "LONG_VALUE",
            oldItem.longValue != newItem.longValue
        )
        recordChange(
            "SHORT_VALUE",
            oldItem.shortValue != newItem.shortValue
        )
    }

    /**
     * Like the dotted divider, only the background is compared.
     */
    private fun diffOrderPadding(oldItem: OrderPaddingItem, newItem: OrderPaddingItem) =
        ChangePayload().apply {
            recordChange("BACKGROUND_KEY", oldItem.background != newItem.background)
        }

    /**
     * Eight keys cover the quantity field's text, hint, error state, title visibility and
     * focus-change value. A new error with an unchanged errorTag sets only QUANTITY_ERROR_KEY.
     */
    private fun diffQuantity(oldItem: QuantityItem, newItem: QuantityItem) = ChangePayload().apply {
        recordChange("BACKGROUND_KEY", oldItem.background != newItem.background)
        recordChange("LOT_NAME_KEY", oldItem.lotName != newItem.lotName)
        recordChange("QUANTITY_HINT_KEY", oldItem.quantityHint != newItem.quantityHint)
        recordChange("QUANTITY_KEY", oldItem.quantity != newItem.quantity)
        recordChange("QUANTITY_ERROR_KEY", oldItem.error != newItem.error)
        recordChange("QUANTITY_ERROR_TAG_KEY", oldItem.errorTag != newItem.errorTag)
        recordChange("QUANTITY_SHOW_TITLE_KEY", oldItem.showTitle != newItem.showTitle)
        // tradeSumEtFocusChange is compared with !=, so its equality decides whether this key is
        // set.
        recordChange("TradeSumEtFocusChange", oldItem.tradeSumEtFocusChange != newItem.tradeSumEtFocusChange)
    }

    /**
     * Background, tag, name and price are tracked one field per key, while the change figure
     * combines two fields under one key.
     */
    private fun diffRelatedProduct(oldItem: RelatedProductItem, newItem: RelatedProductItem) =
        ChangePayload().apply {
            recordChange(
                "BACKGROUND_KEY",
                oldItem.background != newItem.background
            )
            recordChange("TAG_KEY", oldItem.tagText != newItem.tagText)
            recordChange("NAME_KEY", oldItem.name != newItem.name)
            recordChange("PRICE_KEY", oldItem.priceText != newItem.priceText)
            // Text and direction share CHANGE_KEY. If changeText stays "+1.2%" but changeDirection
            // flips, the or-expression is still true.
            recordChange(
                "CHANGE_KEY",
                oldItem.changeText != newItem.changeText
                        || oldItem.changeDirection != newItem.changeDirection
            )
        }

    /**
     * Mixes three ways of comparing. Some fields use resolve(), some compare the inner .value of a
     * wrapper, and the rest use plain !=.
     */
    private fun diffSltp(oldItem: SLTPItem, newItem: SLTPItem) = ChangePayload().apply {
        recordChange("BACKGROUND_KEY", oldItem.background != newItem.background)
        // Both flags are compared by their resolved values, so a new wrapper holding the same
        // value is not a change.
        recordChange("IS_ENABLED_KEY", oldItem.isEnabled.resolve() != newItem.isEnabled.resolve())
        recordChange("IS_ACTIVE_KEY", oldItem.isActive.resolve() != newItem.isActive.resolve())
        // PRICE_KEY follows the inner value of the value field, and VALUE_KEY on the next line
        // follows bottomValue. The key names do not match the field names.
        recordChange("PRICE_KEY", oldItem.value.value != newItem.value.value)
        recordChange("VALUE_KEY", oldItem.bottomValue.value != newItem.bottomValue.value)
        recordChange(
            "MAX_FRACTIONAL_LENGTH_KEY",
            oldItem.maxFractionalLength != newItem.maxFractionalLength
        )
        // Only the inner value of error is compared. errorTag is tracked separately under
        // ERROR_TAG.
        recordChange("ERROR_KEY", oldItem.error.value != newItem.error.value)
        recordChange("DROPDOWN_TITLE", oldItem.dropdownTitle != newItem.dropdownTitle)
        recordChange("ERROR_TAG", oldItem.errorTag != newItem.errorTag)
        recordChange("FieldEtFocusChange", oldItem.fieldEtFocusChange != newItem.fieldEtFocusChange)
    }

    /**
     * Shares TITLE, VALUE and BACKGROUND with diffSimpleTextPair, and adds the stepper type and
     * errorTag.
     */
    private fun diffStepper(oldItem: StepperItem, newItem: StepperItem) = ChangePayload().apply {
        recordChange("TITLE", oldItem.title.resolve() != newItem.title.resolve())
        recordChange("VALUE", oldItem.value.resolve() != newItem.value.resolve())
        recordChange("BACKGROUND", oldItem.background != newItem.background)
        recordChange("STEPPER_ITEM_TYPE", oldItem.stepperItemType != newItem.stepperItemType)
        recordChange("ERROR_TAG", oldItem.errorTag != newItem.errorTag)
    }

    /**
     * text and maxLength are flagged separately, so a new length limit with the same text sets
     * only LENGTH_KEY.
     */
    private fun diffText(oldItem: TextInfoItem, newItem: TextInfoItem) = ChangePayload().apply {
        recordChange("BACKGROUND_KEY", oldItem.background != newItem.background)
        recordChange("TEXT_KEY", oldItem.text != newItem.text)
        recordChange("LENGTH_KEY", oldItem.maxLength != newItem.maxLength)
    }

    private fun diffTextPair(oldItem: TextPairInfoItem, newItem: TextPairInfoItem) =
        ChangePayload().apply {
            recordChange("BACKGROUND_KEY", oldItem.background != newItem.background)
            // The title field is recorded under DESCRIPTION_RES_KEY, and value under
            // LAZY_VALUE_KEY on the next line. Readers of the payload use these key strings, not
            // the field names.
            recordChange("DESCRIPTION_RES_KEY", oldItem.title != newItem.title)
            recordChange("LAZY_VALUE_KEY", oldItem.value != newItem.value)
            recordChange(
                "SHOW_DIVIDER_KEY",
                oldItem.showDivider != newItem.showDivider
            )
            recordChange(
                "SHOW_TOOL_TIP_KEY",
                oldItem.showToolTip != newItem.showToolTip
            )
            recordChange(
                "VALUE_TEXT_DIRECTION_KEY",
                oldItem.valueTextDirection != newItem.valueTextDirection
            )
            recordChange(
                "SHOW_CONTENT_IN_CENTER_KEY",
                oldItem.showContentInCenter != newItem.showContentInCenter
            )

            // The colour-related fields follow, each under its own key, including the mixed-case
            // keys below whose exact spelling has to match wherever they are read.
            recordChange(
                "VALUE_COLOR_KEY",
                oldItem.valueColorAttrRes != newItem.valueColorAttrRes
            )
            recordChange(
                "TextPairInfo_Title_Text_Color",
                oldItem.titleTextColor != newItem.titleTextColor
            )
            recordChange(
                "TextPairInfo_valueTextColor",
                oldItem.valueTextColor != newItem.valueTextColor
            )
            recordChange(
                "TextPairInfo_enbaleValueRedGreen",
                oldItem.enbaleValueRedGreen != newItem.enbaleValueRedGreen
            )
        }

    /**
     * The button texts (prices) and backgrounds are read from the nested tradeAmountValues one
     * field at a time. Buy and sell enabled states are tracked separately, so disabling one side
     * marks only that side's key.
     */
    private fun diffTradeButtons(oldItem: TradeButtonsItem, newItem: TradeButtonsItem) =
        ChangePayload().apply {
            // Here the BUY/SELL _TEXT keys compare tradeBuyBtnTxt and tradeSellBtnTxt. In
            // diffTwoButtonsHeader the same key names compare text colours instead.
            recordChange("BACKGROUND_KEY", oldItem.background != newItem.background)
            recordChange(
                "BUY_BTN_BG_KEY",
                oldItem.tradeAmountValues.tradeBuyBtnBg != newItem.tradeAmountValues.tradeBuyBtnBg
            )
            recordChange(
                "BUY_BTN_TEXT_KEY",
                oldItem.tradeAmountValues.tradeBuyBtnTxt != newItem.tradeAmountValues.tradeBuyBtnTxt
            )
            recordChange(
                "SELL_BTN_BG_KEY",
                oldItem.tradeAmountValues.tradeSellBtnBg != newItem.tradeAmountValues.tradeSellBtnBg
            )
            recordChange(
                "SELL_BTN_TEXT_KEY",
                oldItem.tradeAmountValues.tradeSellBtnTxt != newItem.tradeAmountValues.tradeSellBtnTxt
            )
            recordChange(
                "IS_SELL_ENABLED_KEY",
                oldItem.sellEnabled != newItem.sellEnabled
            )
            recordChange(
                "IS_BUY_ENABLED_KEY",
                oldItem.buyEnabled != newItem.buyEnabled
            )
        }

    //Trade editing items
    private fun diffTradeEditingHeader(
        oldItem: TradeEditingHeaderItem,
        newItem: TradeEditingHeaderItem,
    ) = ChangePayload().apply {
        // The amount and its direction share one TITLE key. An unchanged amount whose amountDirect
        // changes still gives true through the or-expression.
        recordChange("TITLE",
            oldItem.amount != newItem.amount
                    || oldItem.amountDirect != newItem.amountDirect
        )
        // buttonTitle is compared by its resolve() result, and backgroundResId by plain != under
        // TITLE_BACKGROUND.
        recordChange(
            "BUTTON_TITLE",
            oldItem.buttonTitle.resolve() != newItem.buttonTitle.resolve()
        )
        recordChange(
            "TITLE_BACKGROUND",
            oldItem.backgroundResId != newItem.backgroundResId
        )
    }

    /**
     * The four titles and values are compared by their resolve() results. The two drawable
     * resources are compared directly, and each side gets its own keys.
     */
    private fun diffTradeEditingInfo(oldItem: TradeEditingInfoItem, newItem: TradeEditingInfoItem) =
        ChangePayload().apply {
            recordChange(
                "LEFT_TITLE",
                oldItem.leftTitle.resolve() != newItem.leftTitle.resolve()
            )
            recordChange(
                "RIGHT_TITLE",
                oldItem.rightTitle.resolve() != newItem.rightTitle.resolve()
            )
            recordChange(
                "LEFT_VALUE",
                oldItem.leftValue.resolve() != newItem.leftValue.resolve()
            )
            recordChange(
                "RIGHT_VALUE",
                oldItem.rightValue.resolve() != newItem.rightValue.resolve()
            )
            recordChange(
                "LEFT_DRAWABLE_RES",
                oldItem.leftDrawableRes != newItem.leftDrawableRes
            )
            recordChange(
                "RIGHT_DRAWABLE_RES",
                oldItem.rightDrawableRes != newItem.rightDrawableRes
            )
        }

    /**
     * Title and value are compared after resolve(), and the value's text colour resource with
     * plain !=.
     */
    private fun diffTradeEditingPnL(oldItem: TradeEditingPnLItem, newItem: TradeEditingPnLItem) =
        ChangePayload().apply {
            recordChange("TITLE", oldItem.title.resolve() != newItem.title.resolve())
            recordChange("VALUE", oldItem.value.resolve() != newItem.value.resolve())
            recordChange(
                "PNL_VALUE_TEXT_COLOR",
                oldItem.pnlValueTextColorRes != newItem.pnlValueTextColorRes
            )
        }

    /**
     * Branches are tried top to bottom, and the first one where both is-checks pass wins. Each
     * check smart-casts both items, so the diff functions receive concrete types. Listing order
     * would only matter for an item that passed more than one check.
     */
    override fun resolve(oldItem: CosmosInfoItem, newItem: CosmosInfoItem): ChangePayload =
        when {
            // Both items must be the same type. A header paired with a text item fails every check
            // and ends in the else branch.
            oldItem is HeaderInfoItem && newItem is HeaderInfoItem -> diffHeader(oldItem, newItem)
            oldItem is TextInfoItem && newItem is TextInfoItem -> diffText(oldItem, newItem)
            oldItem is TextPairInfoItem && newItem is TextPairInfoItem -> diffTextPair(
                oldItem,
                newItem
            )

            oldItem is ButtonItem && newItem is ButtonItem -> diffButton(oldItem, newItem)
            oldItem is GapItem && newItem is GapItem -> diffGap(oldItem, newItem)
            oldItem is TradeButtonsItem && newItem is TradeButtonsItem -> diffTradeButtons(
                oldItem,
                newItem
            )

            oldItem is ClosedMarketItem && newItem is ClosedMarketItem -> diffClosedMarket(
                oldItem,
                newItem
            )

            oldItem is RelatedProductItem && newItem is RelatedProductItem -> diffRelatedProduct(
                oldItem,
                newItem
            )

            // Quantity items reach diffQuantity only when both the old and the new item are
            // QuantityItem instances.
            oldItem is QuantityItem && newItem is QuantityItem -> diffQuantity(oldItem, newItem)
            oldItem is TrendsChartInfoItem && newItem is TrendsChartInfoItem -> diffTrendsChart(
                oldItem,
                newItem
            )

            oldItem is GroupInfoItem && newItem is GroupInfoItem -> diffGroupInfo(oldItem, newItem)
            oldItem is GroupTextPairInfoItem && newItem is GroupTextPairInfoItem -> diffGroupTextPair(
                oldItem,
                newItem
            )

            oldItem is OvernightFeeInfoItem && newItem is OvernightFeeInfoItem -> diffOvernightFee(
                oldItem,
                newItem
            )

            oldItem is OvernightTierHeadInfoItem && newItem is OvernightTierHeadInfoItem -> diffOvernightTierHead(
                oldItem,
                newItem
            )

            oldItem is OvernightTierItemInfoItem && newItem is OvernightTierItemInfoItem -> diffOvernightTierItem(
                oldItem,
                newItem
            )

            oldItem is TwoButtonsHeaderItem && newItem is TwoButtonsHeaderItem -> diffTwoButtonsHeader(
                oldItem,
                newItem
            )

            // SLTP pairs are routed here, and the trade-editing branches follow.
            oldItem is SLTPItem && newItem is SLTPItem -> diffSltp(oldItem, newItem)
            oldItem is TradeEditingHeaderItem && newItem is TradeEditingHeaderItem -> diffTradeEditingHeader(
                oldItem,
                newItem
            )

            oldItem is TradeEditingInfoItem && newItem is TradeEditingInfoItem -> diffTradeEditingInfo(
                oldItem,
                newItem
            )

            oldItem is TradeEditingTextPairItem && newItem is TradeEditingTextPairItem -> diffTradeEditingTextPair(
                oldItem,
                newItem
            )

            oldItem is TradeEditingSimpleTextPairItem && newItem is TradeEditingSimpleTextPairItem -> diffSimpleTextPair(
                oldItem,
                newItem
            )

            oldItem is TradeEditingPnLItem && newItem is TradeEditingPnLItem -> diffTradeEditingPnL(
                oldItem,
                newItem
            )

            oldItem is StepperItem && newItem is StepperItem -> diffStepper(oldItem, newItem)
            oldItem is OrderPaddingItem && newItem is OrderPaddingItem -> diffOrderPadding(
                oldItem,
                newItem
            )

            oldItem is OrderDottedDividerItem && newItem is OrderDottedDividerItem -> diffOrderDottedDivider(
                oldItem,
                newItem
            )

            oldItem is ClickableTitleItem && newItem is ClickableTitleItem -> diffClickableTitle(
                oldItem,
                newItem
            )

            oldItem is AdvancedQuantityFootItem && newItem is AdvancedQuantityFootItem -> diffAdvancedQuantityFoot(
                oldItem,
                newItem
            )

            // Last typed branch. Any pair that reaches the else after it, including mixed-type
            // pairs, gets ChangePayload.empty instead of a computed payload.
            oldItem is TradeCouponItem && newItem is TradeCouponItem -> diffTradeCoupon(
                oldItem,
                newItem
            )

            else -> ChangePayload.empty
        }
}
