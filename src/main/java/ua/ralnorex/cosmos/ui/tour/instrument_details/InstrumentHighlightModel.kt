/*
 * Groups the ten instrument detail steps, from alerts through trading conditions, into one
 * multi-step model. The list order is the order in which the steps are passed to
 * TourMultiHighlightModel.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details

internal object InstrumentHighlightModel : TourMultiHighlightModel(
        listOf(
                AlertsHighlightModel,
                FavoritesHighlightModel,
                ChartCurrentPriceHighlightModel,
                ChartPeriodsHighlightModel,
                TradeButtonsHighlightModel,
                QuantityHighlightModel,
                MarginAndValueHighlightModel,
                AdvancedOrderButtonHighlightModel,
                TrendsHighlightModel,
                TradingConditionsHighlightModel,
        )
)
