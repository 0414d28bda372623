/*
 * Carousel entries: either a recommended instrument row or the single view-more entry.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem

internal sealed class RecommendedCarouselItem {

    data class RecommendInstrument(val item: InstrumentsCategoryListItem) : RecommendedCarouselItem()

    object ViewMore : RecommendedCarouselItem()

}
