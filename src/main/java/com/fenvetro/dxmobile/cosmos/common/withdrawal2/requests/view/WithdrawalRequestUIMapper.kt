/*
 * Turns withdrawal request models into paged list rows grouped under date headers. map hands new
 * models to the shared date-header grouper, which uses each model's creation date as its timestamp
 * and mapItem to build each row. mapItem converts the raw status string, formats the amount with a
 * currency symbol and wires the cancel callback. Only in-progress requests show the cancel action.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.view

import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.dpToPx
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.domain.WithdrawalRequestModel
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.domain.WithdrawalRequestStatus
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.pagedlist.PagedItemsWithDateHeadersMapper
import ua.ralnorex.cosmos.ui.pagedlist.PagedListItemMapper
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.pagedlist.items.WithdrawalRequestItemModel
import ua.gartevan.cosmos.ui.bet.utils.formatDouble
import java.util.Currency

internal class WithdrawalRequestUIMapper(
    private val localizationManager: LocalizationManager,
    private val pagedItemsWithDateHeadersMapper: PagedItemsWithDateHeadersMapper,
    private val onCancelRequest: (requestID: Long, text: String) -> Unit,
    private val app: CosmosApplication,
) : PagedListItemMapper<WithdrawalRequestModel> {
    override fun map(
        newItems: List<WithdrawalRequestModel>,
        currentItems: List<PagedListItem>,
        onClick: (id: Any) -> Unit
    ): List<PagedListItem> {
        // isDomainItem lets the grouper tell request rows from header rows already in
        // currentItems; the 8 dp header padding is converted to pixels through the application
        // context.
        return pagedItemsWithDateHeadersMapper.groupWithDateHeaders(
            localizationManager = localizationManager,
            newItems = newItems,
            timestamp = { (it as WithdrawalRequestModel).creationDate },
            mapItem = { item, onItemClick -> mapItem(item as WithdrawalRequestModel, onItemClick) },
            currentItems = currentItems,
            isDomainItem = { item -> item is WithdrawalRequestItemModel },
            headerVerticalPadding = 8.dpToPx(app.applicationContext).toFloat()
        )
    }

    private fun mapItem(model: WithdrawalRequestModel, onClick: (Any) -> Unit): PagedListItem {
        // mapStatus throws for any status string it does not list, so a single unknown status
        // fails the mapping of the whole page.
        val status = model.status.mapStatus()

        // The currency code must be a valid ISO 4217 code or Currency.getInstance throws; the
        // symbol comes from the default locale, followed by the amount formatted to two decimals.
        val amount = buildString {
            append(Currency.getInstance(model.currency).symbol)
            append(ValueFormatUtils.formatDouble(model.amount, 2))
        }

        return WithdrawalRequestItemModel(
            id = model.requestId,
            title = model.completeMethodDescription,
            status = localizationManager.getText(status.textResId),
            amount = amount,
            account = "${model.instrumentType} - ${model.currency} - ${model.platformAccountId}",
            isCancelVisible = status == WithdrawalRequestStatus.IN_PROGRESS,
            onCancelRequest = { onCancelRequest(model.requestId, localizationManager.getText(R.string.withdrawal_request_cancel_message, amount, model.completeMethodDescription)) },
            statusDrawable = status.iconResId
        )
    }

    /**
     * Matching is exact and case-sensitive, so "processed" falls to the error branch.
     */
    private fun String.mapStatus() = when (this) {
        "PROCESSED" -> WithdrawalRequestStatus.PROCESSED
        "IN_PROGRESS" -> WithdrawalRequestStatus.IN_PROGRESS
        "CANCELLING" -> WithdrawalRequestStatus.CANCELLING
        "CANCELED" -> WithdrawalRequestStatus.CANCELED
        "COMPLETED" -> WithdrawalRequestStatus.COMPLETED
        "REJECTED" -> WithdrawalRequestStatus.REJECTED
        else -> error("Unknown status")
    }
}
