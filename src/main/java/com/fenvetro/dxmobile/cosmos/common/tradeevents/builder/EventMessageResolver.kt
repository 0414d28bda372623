/*
 * Builds localized titles and message texts for order events: position opened, position closed,
 * position rejected and a generic rejection title. Each message method first derives the quantity,
 * the instrument display name and the price from the event's order. It then picks a string
 * template by design mode, by buy or sell side and, in the new design, by instrument kind. The
 * design mode is read once, when the resolver is constructed. An instance therefore keeps the
 * templates of the mode that was active at that moment.
 */
package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder

import com.fenvetro.dxmarket.api.events.order.OrderEventTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.QuantityFormatter
import com.fenvetro.dxmarket.client.util.TextUtils
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.dxmobile.markets.model.util.PriceUtils
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.manager.ui.UIConfigManager

class EventMessageResolver(val app: CosmosApplication) {

    private val uiConfigManager: UIConfigManager by KoinJavaComponent.inject(UIConfigManager::class.java)
    private val localizationManager: LocalizationManager by KoinJavaComponent.inject(LocalizationManager::class.java)

    /**
     * Reading newDesign here forces the lazy Koin injection of uiConfigManager during
     * construction, so its definition must already be registered when the resolver is created.
     */
    private val isOldDesign: Boolean = !uiConfigManager.newDesign

    /**
     * The price comes from LongDecimal's own string conversion. Unlike the quantity, no precision
     * or quantity formatting is applied to it.
     */
    private fun getPrice(event: OrderEventTO) = LongDecimal.toString(event.order.price)

    /**
     * The lot size is multiplied as is, and the size is made absolute so
     * sells show a positive quantity. E.g. lotSize 100 and size -2.5 give 250, formatted to
     * sizePrecision digits.
     */
    private fun getQuantity(event: OrderEventTO) =
        PriceUtils.formatNumberToString(
            LongDecimal.toDouble(event.order.instrument.lotSize) *
                    LongDecimal.toDouble(LongDecimal.abs(event.order.size.toLong())),
            event.order.sizePrecision
        ).let { QuantityFormatter.formatQuantity(it) }

    /**
     * The size is signed. Only a positive size counts as a buy; zero or negative is treated as a
     * sell in every template choice below.
     */
    private fun isBuy(event: OrderEventTO) = event.order.size > 0

    /**
     * The rejection title depends neither on the event nor on the design mode.
     */
    fun getOrderRejectedTitle() =
        localizationManager.getText(R.string.rR)

    /**
     * In the old design there are only two templates, one for buy and one for sell, each filled
     * with quantity, lot name, instrument and price. The new design ignores the side and appends
     * the formatted floating profit or loss. SB instruments use the account currency code where
     * the others use the lot name, forex instruments drop the unit entirely, and every other
     * instrument keeps the lot name. The SB check runs before the forex check, so an instrument
     * matching both gets the SB template.
     */
    fun getPositionClosedMessage(event: OrderEventTO) =
        getQuantity(event).let { quantity ->
            event.order.instrument.lotName.let { lotName ->
                TextUtils.getInstrumentDisplayName(event.order.instrument).let { instrument ->
                    getPrice(event).let { price ->
                        ValueFormatUtils.formatCurrency(
                            event.order.floatingProfitLoss,
                            app.account.currencyFormatPattern,
                            ','
                        ).let { floatingProfitLoss ->
                            if (isOldDesign) {
                                localizationManager.getText(
                                    if (isBuy(event))
                                        R.string.K8
                                    else
                                        R.string.D30
                                    ,
                                    quantity, lotName, instrument, price
                                )
                            } else if (CosmosUtils.isSBInstrument(event.order.instrument)) {
                                localizationManager.getText(
                                    R.string.PV,
                                    quantity,
                                    app.account.currencyCode,
                                    instrument,
                                    price,
                                    floatingProfitLoss
                                )
                            } else if (CosmosUtils.isForexInstrument(event.order.instrument)) {
                                localizationManager.getText(
                                    R.string.DV,
                                    quantity,
                                    instrument,
                                    price,
                                    floatingProfitLoss
                                )
                            } else {
                                localizationManager.getText(
                                    R.string.pV,
                                    quantity,
                                    lotName,
                                    instrument,
                                    price,
                                    floatingProfitLoss
                                )
                            }
                        }
                    }
                }
            }
        }

    /**
     * The old design uses one fixed title for either side. The new design picks the title by side
     * and uses the same two resources as getPositionOpenedTitle, so in the new design the opened
     * and closed titles read the same.
     */
    fun getPositionClosedTitle(event: OrderEventTO): String =
        if (isOldDesign) {
            localizationManager.getText(R.string.vV)
        } else {
            if (isBuy(event)) {
                localizationManager.getText(R.string.oV)
            } else {
                localizationManager.getText(R.string.RV)
            }
        }

    /**
     * The template branching matches getPositionClosedMessage, but without the profit or loss
     * argument. For example, a new-design forex sell of 250 units yields the forex template with
     * quantity "250", the instrument and the price.
     */
    fun getPositionOpenedMessage(event: OrderEventTO) =
        getQuantity(event).let { quantity ->
            event.order.instrument.lotName.let { lotName ->
                TextUtils.getInstrumentDisplayName(event.order.instrument).let { instrument ->
                    getPrice(event).let { price ->
                        if (isOldDesign) {
                            localizationManager.getText(
                                if (isBuy(event)) {
                                    R.string.L8
                                } else {
                                    R.string.E30
                                },
                                quantity, lotName, instrument, price
                            )
                        } else if (CosmosUtils.isSBInstrument(event.order.instrument)) {
                            localizationManager.getText(
                                R.string.QV,
                                quantity,
                                app.account.currencyCode,
                                instrument,
                                price
                            )
                        } else if (CosmosUtils.isForexInstrument(event.order.instrument)) {
                            localizationManager.getText(
                                R.string.EV,
                                quantity,
                                instrument,
                                price
                            )
                        } else {
                            localizationManager.getText(
                                R.string.qV,
                                quantity,
                                lotName,
                                instrument,
                                price
                            )
                        }
                    }
                }
            }
        }

    /**
     * The old design has its own fixed opened title, a different resource from the closed title.
     * The new design shares the side-based titles.
     */
    fun getPositionOpenedTitle(event: OrderEventTO): String =
        if (isOldDesign) {
            localizationManager.getText(R.string.MV)
        } else {
            if (isBuy(event)) {
                localizationManager.getText(R.string.oV)
            } else {
                localizationManager.getText(R.string.RV)
            }
        }

    /**
     * Ignores the design mode and the lot name. The side-specific template receives only the
     * quantity and the instrument display name.
     */
    fun getPositionRejectedMessage(event: OrderEventTO) =
        getQuantity(event).let { quantity ->
            TextUtils.getInstrumentDisplayName(event.order.instrument).let { instrument ->
                localizationManager.getText(
                    if (isBuy(event))
                        R.string.J8
                    else
                        R.string.C30
                    ,
                    quantity, instrument
                )
            }
        }
}
