package ua.ralnorex.cosmos.ui.pagedlist

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import ua.ralnorex.cosmos.ui.pagedlist.items.DateHeader
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import java.text.SimpleDateFormat

/**
 * Adds date headers for every day.
 * Headers belong to newItems on which the call is made.
 * There are two sets of items which the function takes as params:
 * - newItems
 * - currentItems
 *
 * Items in newItems set are grouped by day and mapped into their corresponding UI models;
 * each group is preceded by a date header in the returned list.
 *
 * Both sets will be put into a single combined list, so that:
 * - The first new date header is dropped if it equals the latest date header kept from currentItems
 * - Only date headers and domain items of currentItems are kept
 */
class PagedItemsWithDateHeadersMapper {

    /**
     * The same pattern is used for grouping and passed to every DateHeader.
     */
    private val dateFormatPattern = "EEEE • dd MMM yyyy"

    /**
     * @param newItems Domain items to turn into UI items.
     *
     * @param currentItems Items currently present. Only date headers and the items accepted by
     * [isDomainItem] are kept; the first new header is discarded if it matches the latest kept header.
     *
     * @param mapItem Transforms a domain object to the UI model.
     * Timestamp will be extracted from the domain object instead of the UI one.
     *
     * @param isDomainItem Tells which items of [currentItems], besides date headers, are kept.
     *
     * @param onClick Passed to [mapItem] for every new item.
     */
    fun groupWithDateHeaders(
        localizationManager: LocalizationManager,
        newItems: List<Any>,
        timestamp: (Any) -> Long,
        mapItem: (Any, (Any) -> Unit) -> PagedListItem,
        currentItems: List<PagedListItem>,
        onClick: (Any) -> Unit = {},
        isDomainItem: (PagedListItem) -> Boolean,
        headerVerticalPadding: Float = 0f
    ): List<PagedListItem> {
        // Items share a group exactly when their timestamps format to the same day text in the
        // current format locale.
        val dateFormat = SimpleDateFormat(dateFormatPattern, localizationManager.getCurrentFormatLocale())
        //group new items by date
        val grouped = newItems.groupBy { dateFormat.format(timestamp(it)) }
            .map { (date, models) ->
                val headerTimestamp = timestamp(models.first())
                // groupBy keeps first-appearance order, so each header takes its group's first
                // timestamp. Four new items over two days give six entries.
                val header = DateHeader(date, headerVerticalPadding, headerTimestamp, dateFormatPattern)
                listOf(header) + models.map {
                    mapItem(it, onClick)
                }
            }
            .flatten()

        val currentItemsWithoutNewItems = currentItems
            //keep only date headers and domain items
            .filter { it is DateHeader || isDomainItem(it) }
        // If the last kept current header equals a new header, the first new element is dropped so
        // the day is not shown twice. The six entries then become five.
        val currentItemsWithoutNewItemsAndMatchingDateHeader = currentItemsWithoutNewItems
            .findLast { it is DateHeader }
            ?.takeIf { grouped.contains(it) }
            ?.let {///Remove date if it matches currently first in the list date
                grouped.drop(1)//remove first date to prevent adding same ones into the view
            }
            ?: grouped

        // Kept current items always come first, and the new items follow them.
        val itemsWithDateAndNewItemsWithoutDate = currentItemsWithoutNewItems + currentItemsWithoutNewItemsAndMatchingDateHeader

        return itemsWithDateAndNewItemsWithoutDate
    }
}
