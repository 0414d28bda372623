/*
 * Sealed highlight model whose items are a list of simple highlight models.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details

sealed class TourMultiHighlightModel(val items: List<SimpleTourHighlightModel>) :
    TourHighlightModel()
