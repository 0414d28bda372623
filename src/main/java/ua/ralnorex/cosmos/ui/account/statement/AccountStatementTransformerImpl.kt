/*
 * Builds the period-picker rows for the account statement screen and answers period questions for
 * the view model. createPeriodList emits six fixed periods in a set order, then one custom-period
 * row. Each row is marked selected against the current choice and given the action a tap should
 * dispatch. A custom range counts as usable only when both GMT bounds are non-negative, and that
 * one isValidDate check drives the custom row's date text, its actions and isPeriodAvailable.
 * Labels come from the application's localization manager, and navigationAction supplies the error
 * dialog shown when no statement link comes back.
 */
package ua.ralnorex.cosmos.ui.account.statement

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ua.ralnorex.cosmos.common.format.DateFormatPattern
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavBack
import ua.ralnorex.cosmos.core.action.navigation.OpenAlertDialog
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto
import ua.ralnorex.cosmos.core.dialog.dto.InfoDialogType
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.core.type.transformer.StringTransformation
import ua.ralnorex.cosmos.ui.account.statement.adapter.CustomPeriodItem
import ua.ralnorex.cosmos.ui.account.statement.adapter.FixedPeriodItem
import ua.ralnorex.cosmos.ui.account.statement.adapter.PeriodItem

class AccountStatementTransformerImpl(
    private val cosmosApplication: CosmosApplication,
) : AccountStatementTransformer {

    /**
     * Any non-negative millisecond value passes; the Long.MIN_VALUE marker for an unchosen bound
     * and any pre-1970 time fail, e.g. -1 gives false and 0 gives true.
     */
    private fun isValidDate(dateInMillis: Long): Boolean = dateInMillis in 0..Long.MAX_VALUE

    /**
     * Builds the action for the row's calendar control: a valid bound passes through unchanged and
     * a negative one becomes Long.MIN_VALUE, so start -5 turns into Long.MIN_VALUE while end 1000
     * stays 1000.
     */
    private fun createCustomRangeAction(period: CustomPeriod): AccountStatementPeriodAction =
        SelectCustomRangeAction(
            start = if (isValidDate(period.startInGMT)) period.startInGMT else Long.MIN_VALUE,
            end = if (isValidDate(period.endInGMT)) period.endInGMT else Long.MIN_VALUE,
        )

    private fun createCustomPeriodItem(
        customPeriod: CustomPeriod,
        selectedPeriod: AccountStatementPeriod,
    ): PeriodItem {
        // The custom row is selected whenever any CustomPeriod is the current choice, whatever its
        // bounds.
        val selected = selectedPeriod is CustomPeriod

        return CustomPeriodItem(
            id = customPeriod.periodId,
            period = customPeriod,
            description = getPeriodLabel(customPeriod),
            selectedDates = LazyString(customPeriod, object : StringTransformation<CustomPeriod> {
                override fun transform(input: CustomPeriod): String {
                    // An unset or negative bound yields empty date text, so the row shows no dates
                    // until both bounds are chosen.
                    if (input == null ||
                        !isValidDate(input.startInGMT) ||
                        !isValidDate(input.endInGMT)
                    ) {
                        return ""
                    }

                    return try {
                        // A new formatter on each call, since SimpleDateFormat must not be shared
                        // across threads; it formats in GMT, matching the bounds.
                        val pattern =
                            SimpleDateFormat(DateFormatPattern.dd_MM_yyyy.pattern,
                                Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("GMT") }
                        val start = pattern.format(Date(input.startInGMT))
                        val end = pattern.format(Date(input.endInGMT))
                        "$start - $end"
                    } catch (e: Exception) {
                        // A formatting failure is logged and the row falls back to empty text
                        // instead of breaking the list.
                        ErrorLogger.logThrowable(e)
                        ""
                    }
                }
            }),
            selectAction = createCustomPeriodAction(customPeriod, selected),
            calendarActon = createCustomRangeAction(customPeriod),
            selected = selected,
            background = R.drawable.e0
        )
    }

    private fun createCustomPeriodAction(
        period: CustomPeriod,
        selected: Boolean,
    ): AccountStatementPeriodAction = when {
        // && binds tighter than ||, so a selected row, or an unselected one with both bounds
        // valid, dispatches SelectPeriodAction with this period; otherwise the raw bounds go out
        // as SelectCustomRangeAction, e.g. an untouched default period sends start and end of
        // Long.MIN_VALUE.
        selected || isValidDate(period.startInGMT) && isValidDate(period.endInGMT) ->
            SelectPeriodAction(period)

        else -> SelectCustomRangeAction(
            start = period.startInGMT, end = period.endInGMT
        )
    }

    private fun createFixedPeriodItem(
        period: AccountStatementPeriod,
        selectedPeriod: AccountStatementPeriod,
    ): PeriodItem {
        // Equality picks out the matching fixed object; the CustomPeriod clause makes any two
        // custom periods match regardless of bounds, though createPeriodList only passes fixed
        // objects here.
        val selected =
            (period is CustomPeriod && selectedPeriod is CustomPeriod) || period == selectedPeriod

        return FixedPeriodItem(
            id = period.periodId,
            period = period,
            description = getPeriodLabel(period),
            action = createFixedPeriodAction(period, selected),
            selected = selected,
            background = R.drawable.e0
        )
    }

    /**
     * Tapping the already-selected fixed row yields Empty, which the view model ignores, so
     * reselecting does nothing.
     */
    private fun createFixedPeriodAction(
        period: AccountStatementPeriod, selected: Boolean,
    ): AccountStatementPeriodAction = if (selected) Empty else SelectPeriodAction(period)

    /**
     * Non-cancelable error dialog whose positive button navigates back; the view model dispatches
     * it when the statement response has no link, and a new instance is built on each read.
     */
    override val navigationAction: NavAction
        get() = OpenAlertDialog(
            InfoAlertDto(
                titleRes = R.string.K0,
                descriptionRes = R.string.P0,
                positiveButtonRes = R.string.HN,
                type = InfoDialogType.ERROR,
                positiveResultAction = NavBack,
                isCancelable = false
            )
        )

    override fun createPeriodList(
        selectedPeriod: AccountStatementPeriod,
        customPeriod: CustomPeriod,
    ): List<PeriodItem> {
        val items = mutableListOf<PeriodItem>()

        // This order is the display order: six fixed periods, then the custom row last.
        items += createFixedPeriodItem(CurrentMonth, selectedPeriod)
        items += createFixedPeriodItem(PreviousMonth, selectedPeriod)
        items += createFixedPeriodItem(CurrentQuarter, selectedPeriod)
        items += createFixedPeriodItem(PreviousQuarter, selectedPeriod)
        items += createFixedPeriodItem(CurrentYear, selectedPeriod)
        items += createFixedPeriodItem(PreviousYear, selectedPeriod)
        // The custom row gets the stored customPeriod, not selectedPeriod, so its dates and
        // actions come from the saved range while selectedPeriod only decides whether it is
        // highlighted.
        items += createCustomPeriodItem(customPeriod, selectedPeriod)

        return items
    }

    /**
     * Fixed periods are always available; a custom one needs both bounds non-negative, so a
     * default CustomPeriod() with Long.MIN_VALUE bounds is unavailable.
     */
    override fun isPeriodAvailable(period: AccountStatementPeriod): Boolean =
        when (period) {
            is CustomPeriod -> isValidDate(period.startInGMT) && isValidDate(period.endInGMT)
            else -> true
        }

    /**
     * The when has no else branch, so every period type needs its own label resource here.
     */
    fun getPeriodLabel(period: AccountStatementPeriod): CharSequence =
        cosmosApplication.localizationManager.getText(
            when (period) {
                CurrentMonth -> R.string.Q0
                PreviousMonth -> R.string.L0
                CurrentQuarter -> R.string.R0
                PreviousQuarter -> R.string.M0
                CurrentYear -> R.string.S0
                PreviousYear -> R.string.N0
                is CustomPeriod -> R.string.J0
            }
        )
}
