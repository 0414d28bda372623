/*
 * Turns a fund-history response into the flat list shown by the paged list. Funds are bucketed by
 * calendar day, and each day adds a header row followed by one row per fund. Rows get a localized
 * title and status, a two-decimal amount string and a colour picked from the status. The page type
 * decides whether the rows are fund entries or withdrawal-request entries.
 */
package ua.ralnorex.cosmos.ui.account.history.data

import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.blankj.utilcode.util.TimeUtils
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import java.math.BigDecimal
import ua.ralnorex.cosmos.ui.account.history.presentation.request.dto.HistoryFundDto
import ua.ralnorex.cosmos.ui.account.history.presentation.request.dto.HistoryFundResponse
import ua.ralnorex.cosmos.ui.pagedlist.items.HistoryFundHeadModel
import ua.ralnorex.cosmos.ui.pagedlist.items.HistoryFundModel
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.pagedlist.items.WithdrawalRequestModel

@StabilityInferred(parameters = 1)
class HistoryFundMapper {

    fun buildItems(localizationManager: LocalizationManager, pageType: String, dto: HistoryFundResponse?): MutableList<PagedListItem> {
        val items = mutableListOf<PagedListItem>()
        // A null response yields an empty list, with no headers.
        if (dto != null) {
            // Group funds by day, keeping the order in which they arrive
            val sortedMap = mutableMapOf<String, MutableList<HistoryFundDto>>()
            // Day keys are formatted date strings, so days appear in first-seen order, not sorted.
            // For example, funds on days A, B, A give header A, both A funds, then header B.
            dto.funds.forEach {
                val key = TimeUtils.millis2String(it.timestamp, "dd/MM/yyyy")
                if (sortedMap.containsKey(key)) {
                    sortedMap[key]?.add(it)
                } else {
                    sortedMap[key] = mutableListOf(it)
                }
            }
            // Each day's header comes before its funds, so the list size counts headers too.
            sortedMap.forEach { item ->
                items.add(HistoryFundHeadModel(item.key))
                item.value.forEach {
                    items.add(toListItem(localizationManager, pageType, it))

                }
            }
        }
        return items
    }

    /**
     * No-op actions used as row click handlers, so tapping a row does nothing.
     */
    private fun emptyActionFunds() = Unit
    private fun emptyActionRequest() = Unit

    fun toListItem(localizationManager: LocalizationManager, pageType: String, dto: HistoryFundDto): PagedListItem {
        val type = dto.typeName.key?.let { localizationManager.getTextForKey(it) } ?: ""
        // Rounded half-up to two places, so 12.345 becomes 12.35 and 7 becomes 7.00. toPlainString
        // keeps it out of exponent notation.
        var amount = BigDecimal(dto.amount).setScale(2, BigDecimal.ROUND_HALF_UP)
        // Sign, currency, then amount, with no separators: "+", "$" and 12.35 give "+$12.35".
        val amountString = StringBuilder().apply {
            append(dto.sign)
            append(dto.currency)
            append(amount.toPlainString())
        }.toString()
        // Unknown status values fall back to the same colour as Canceled.
        val statusColor = when (dto.status.value) {
            "Processed", "Partial success" -> R.color.J0
            "Pending" -> R.color.j
            "Failed" -> R.color.C1
            "Canceled" -> R.color.M1
            else -> R.color.M1
        }
        // Null and empty account IDs both become an empty string.
        val toAccount = if (TextUtils.isEmpty(dto.accountId)) "" else dto.accountId
        // Only the exact value TYPE_FUNDS yields a fund row. Any other page type yields a
        // withdrawal-request row with the same fields.
        if (pageType == "TYPE_FUNDS") {
            return HistoryFundModel(
                id = dto.id,
                type = dto.type,
                title = type,
                account = toAccount,
                amount = amountString,
                dateTime = TimeUtils.millis2String(dto.timestamp, "dd/MM/yyyy"),
                status = dto.status.key?.let { localizationManager.getTextForKey(it) } ?: "",
                statusColor = statusColor,
                onClick = { emptyActionFunds() }
            )
        } else {
            return WithdrawalRequestModel(
                id = dto.id,
                type = dto.type,
                title = type,
                account = toAccount,
                amount = amountString,
                dateTime = TimeUtils.millis2String(dto.timestamp, "dd/MM/yyyy"),
                status = dto.status.key?.let { localizationManager.getTextForKey(it) } ?: "",
                statusColor = statusColor,
                onClick = { emptyActionRequest() }
            )
        }
    }
}
