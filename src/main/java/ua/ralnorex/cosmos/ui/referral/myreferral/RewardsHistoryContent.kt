/*
 * Renders a referral rewards history screen with Compose: nothing while the response is null, an
 * empty-state message when it has no records, and otherwise a lazy list. The list holds a summary
 * header, then a labelled section per month with one row per reward. Two remembered MutableStates
 * in RewardsHistoryContent hold the committed time range and the bottom sheet's visibility, and
 * small private helpers read and write them. Tapping the range chip shows
 * TimeRangeSelectionBottomSheet, which edits a separate working copy. Confirm commits that copy
 * and reports its timeRange code to the caller, while cancel or dismiss only hides the sheet.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralmetro.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.collections.first
import ua.ralnorex.cosmos.ui.compose.ApplyCustomBottomSheetTheme
import ua.ralnorex.cosmos.ui.compose.bodyFontFamily
import ua.ralnorex.cosmos.ui.compose.headlineFontFamily
import ua.ralnorex.cosmos.ui.compose.secondaryFontFamily
import ua.ralnorex.cosmos.ui.compose.titleFontFamily
import ua.ralnorex.cosmos.ui.utils.formatDecimal

/**
 * Writes the sheet's working selection; any composable that read this state during composition is
 * recomposed after the write.
 */
private fun assignRangeState(
    state: MutableState<TimeRangeSelectionState>,
    value: TimeRangeSelectionState,
) {
    state.value = value
}

/**
 * Reading state.value inside a composable subscribes that composable, so the summary header
 * recomposes when the committed range changes.
 */
private fun getRangeState(state: MutableState<TimeRangeSelectionState>): TimeRangeSelectionState {
    return state.value
}

/**
 * Writes the committed range and is called only from the sheet's apply callback, so the header
 * chip shows a new option only after confirm.
 */
private fun setRangeState(
    state: MutableState<TimeRangeSelectionState>,
    value: TimeRangeSelectionState,
) {
    state.value = value
}

/**
 * Toggles whether the sheet is composed at all, because the caller wraps the sheet in an if on
 * this flag.
 */
private fun setSheetVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

private fun isSheetVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Reads the working copy held while the sheet is open, which can differ from the committed range
 * until apply.
 */
private fun getSheetRangeState(state: MutableState<TimeRangeSelectionState>): TimeRangeSelectionState {
    return state.value
}

/**
 * monthRecords pairs each month's records with its display label and is rendered in list order.
 * onTimeRangeApplied receives the chosen option's timeRange code, and isLoading is only forwarded
 * to the sheet.
 */
@Composable
fun RewardsHistoryContent(
    modifier: Modifier = Modifier,
    strings: MyReferralStrings,
    response: RewardHistoryResponse?,
    monthRecords: List<Pair<RewardHistoryResponse.MonthlyRecords, String>>,
    onTimeRangeChanged: (Long, Long, (Long, Long) -> Unit) -> Unit = { _, _, _ -> },
    onTimeRangeApplied: (Int) -> Unit = {},
    isLoading: Boolean,
) {
    // A null response renders nothing at all, with no placeholder or empty-state message.
    if (response == null) return
    // The chip lives only in the summary header of the non-empty branch, so with zero records the
    // user has no control here for changing the range.
    if (response.records.isEmpty()) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.lb),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(14.dp))
            Text(
                text = strings.noRecords,
                color = colorResource(id = R.color.H1),
                fontSize = 14.sp,
                fontFamily = bodyFontFamily,
            )
        }
    } else {
        val typedResponse: RewardHistoryResponse = response

        // Seeds the committed selection from the first time range option. first() throws
        // NoSuchElementException if timeRangeOptions is empty. Because remember has no keys, the
        // seed is not recomputed if strings later changes.
        val timeRangeState =
            remember {
                mutableStateOf(
                    TimeRangeSelectionState(
                        selectedOption = strings.timeRangeOptions.first().name,
                        customStartDate = strings.timeRangeOptions.first().startTimeMillis,
                        customEndDate = strings.timeRangeOptions.first().endTimeMillis,
                        timeRange = strings.timeRangeOptions.first().timeRange,
                    )
                )
            }
        val showTimeRangeSheet = remember { mutableStateOf(false) }

        // The header, month headers and record rows all share one LazyColumn, so they scroll
        // together.
        LazyColumn(modifier = modifier.fillMaxSize()) {
            item {
                // This item reads timeRangeState through getRangeState, so it recomposes when
                // apply commits a new range.
                RewardsSummaryHeader(
                    strings = strings,
                    response = typedResponse,
                    selectedTimeRange = getRangeState(timeRangeState),
                    onTimeRangeClick = { setSheetVisible(showTimeRangeSheet, true) }
                )
            }

            // Lazy keys must be unique across the whole list. A repeated month value or a repeated
            // record id, even in different months, makes LazyColumn throw.
            monthRecords.forEach { pair ->
                val records = pair.first
                val monthLabel = pair.second
                // The "header_" prefix keeps month header keys apart from record keys. For
                // example, month 3 gets the key "header_3".
                item(key = "header_${records.month}") {
                    SectionHeader(monthLabel)
                }

                items(
                    records.rewardHistoryInfos,
                    key = { it.id },
                ) { record ->
                    RewardRecordItem(strings, record)
                }
            }
        }

        // The sheet leaves composition when hidden, and its remembered working copy goes with it.
        // Each reopening therefore starts from the committed range, and choices made without
        // confirm are discarded.
        if (isSheetVisible(showTimeRangeSheet)) {
            // Selection inside the sheet; committed to timeRangeState only on apply
            val sheetRangeState = remember { mutableStateOf(getRangeState(timeRangeState)) }
            // On apply the order is: commit the range, notify the caller with the int code, then
            // hide the sheet. The chip and the caller's reload therefore see the same selection.
            TimeRangeSelectionBottomSheet(
                strings = strings,
                selectedRange = getSheetRangeState(sheetRangeState),
                onRangeSelected = { assignRangeState(sheetRangeState, it) },
                onApply = {
                    setRangeState(timeRangeState, it)
                    onTimeRangeApplied(it.timeRange)
                    setSheetVisible(showTimeRangeSheet, false)
                },
                onDismiss = { setSheetVisible(showTimeRangeSheet, false) },
                onTimeRangeChanged = onTimeRangeChanged,
                isLoading = isLoading,
            )
        }
    }
}

/**
 * Stateless sheet: the highlighted row comes only from selectedRange. A tap reports a new state
 * through onRangeSelected, and the row changes only when the caller passes that state back as
 * selectedRange.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeRangeSelectionBottomSheet(
    strings: MyReferralStrings,
    selectedRange: TimeRangeSelectionState = TimeRangeSelectionState(),
    onRangeSelected: (TimeRangeSelectionState) -> Unit = {},
    onApply: (TimeRangeSelectionState) -> Unit = {},
    onDismiss: () -> Unit = {},
    onTimeRangeChanged: (Long, Long, (Long, Long) -> Unit) -> Unit = { _, _, _ -> },
    isLoading: Boolean,
) {
    // skipPartiallyExpanded opens the sheet straight to its full height, with no half-expanded
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Window insets are zeroed and there is no drag handle. The inner Column's
    // navigationBarsPadding alone keeps the buttons clear of the navigation bar.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        containerColor = colorResource(id = R.color.x),
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        ApplyCustomBottomSheetTheme(isLoading)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
        ) {
            Text(
                text = strings.selectTimeRange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 10.dp),
                color = colorResource(id = R.color.H1),
                fontSize = 18.sp,
                fontFamily = titleFontFamily,
                textAlign = TextAlign.Center,
            )
            // Builds one selectable row per configured option, in the order given by
            // timeRangeOptions.
            for (option in strings.timeRangeOptions) {
                val name = option.name
                // Selection is matched by display name, so two options sharing a name would both
                // show as selected.
                val isSelected = selectedRange.selectedOption == name
                // The click copies selectedRange and replaces its name, start, end and timeRange
                // with the option's values. Any other fields of TimeRangeSelectionState carry over
                // unchanged.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .selectable(
                            selected = isSelected,
                            onClick = {
                                onRangeSelected(
                                    selectedRange.copy(
                                        selectedOption = name,
                                        customStartDate = option.startTimeMillis,
                                        customEndDate = option.endTimeMillis,
                                        timeRange = option.timeRange,
                                    )
                                )
                            }
                        )
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The drawable switches between rd and sd to mark the chosen row.
                    Image(
                        painter = painterResource(id = if (isSelected) R.drawable.rd else R.drawable.sd),
                        contentDescription = null,
                        modifier = Modifier,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = name,
                        color = colorResource(id = R.color.H1),
                        fontSize = 14.sp,
                        fontFamily = bodyFontFamily,
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Applies whatever selectedRange was last passed in. With the default callbacks, taps
            // never change it, and confirm returns the initial value.
            Button(
                onClick = { onApply(selectedRange) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .height(48.dp)
                    .background(colorResource(id = R.color.F0), RoundedCornerShape(8.dp)),
            ) {
                Text(
                    text = strings.confirm,
                    color = colorResource(id = R.color.E0),
                    fontSize = 16.sp,
                    fontFamily = titleFontFamily,
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Cancel calls the same onDismiss used for swipe-down and outside taps, so no
            // selection is reported.
            Button(
                onClick = onDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .height(48.dp),
            ) {
                Text(
                    text = strings.cancel,
                    color = colorResource(id = R.color.F0),
                    fontSize = 16.sp,
                    fontFamily = titleFontFamily,
                )
            }
        }
    }
}

/**
 * Full-width outlined row: a leading icon, then text that fills the remaining width on one line
 * with an ellipsis, then a trailing icon. The whole row is the touch target.
 */
@Composable
fun ActionChip(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // The FontFamily is rebuilt on every composition rather than remembered.
    val fontFamily = FontFamily(Font(R.font.c))
    // The border is drawn before the clip, and clickable comes after it, so the ripple stays
    // inside the rounded corners. The final padding sits inside the clickable area, so the padded
    // space also responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .height(48.dp)
            .border(1.dp, colorResource(id = R.color.J1), RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tint Unspecified keeps the drawable's own colours, while the trailing icon is tinted
        // with M1.
        Icon(
            painter = painterResource(id = R.drawable.mb),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.G1),
            fontSize = 14.sp,
            fontFamily = fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Icon(
            painter = painterResource(id = R.drawable.n2),
            contentDescription = null,
            tint = colorResource(id = R.color.M1),
        )
    }
}

@Composable
fun SectionHeader(title: String) {
    // Horizontal padding matches the 20dp used by record rows, so month labels line up with the
    // rows below.
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 10.dp),
        color = colorResource(id = R.color.Q1),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.c)),
    )
}

/**
 * Shows the total earned with the currency sign in front, then a chip labelled with the selected
 * option's name that calls onTimeRangeClick. Amount formatting is delegated to formatDecimal.
 */
@Composable
fun RewardsSummaryHeader(
    strings: MyReferralStrings,
    response: RewardHistoryResponse,
    selectedTimeRange: TimeRangeSelectionState,
    onTimeRangeClick: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(30.dp))
        Text(
            text = strings.earned,
            color = colorResource(id = R.color.N1),
            fontSize = 14.sp,
            fontFamily = secondaryFontFamily,
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "${response.currencySign}${response.totalEarned.formatDecimal()}",
            color = colorResource(id = R.color.H1),
            fontSize = 22.sp,
            fontFamily = headlineFontFamily,
        )
        Spacer(modifier = Modifier.height(32.dp))
        ActionChip(
            modifier = Modifier,
            text = selectedTimeRange.selectedOption,
            onClick = onTimeRangeClick
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}

@Composable
fun RewardRecordItem(strings: MyReferralStrings, record: RewardHistoryResponse.RewardRecord) {
    // Maps the numeric reward type to a label: 1 gives bonus, 2 gives cash, and any other value
    // leaves the title blank.
    val type = when (record.rewardType) {
        1 -> strings.bonus
        2 -> strings.cash
        else -> ""
    }

    // A new formatter is built on every composition. It uses the default time zone and prints no
    // year. For example, an issue time of the 5th of March at 14:30 local time shows as "05/03
    // 14:30".
    val dateFormat = SimpleDateFormat("dd/MM HH:mm", Locale.ENGLISH)
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, top = 15.dp, bottom = 15.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both columns have weight 1f, so the type and details side and the amount and date
            // side each take half of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = type,
                    color = colorResource(id = R.color.H1),
                    fontSize = 16.sp,
                    fontFamily = titleFontFamily,
                )
                Spacer(modifier = Modifier.height(10.dp))
                // A null details value shows an empty line, which keeps the two-line row height.
                Text(
                    text = record.details ?: "",
                    color = colorResource(id = R.color.O1),
                    fontSize = 14.sp,
                    fontFamily = secondaryFontFamily,
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End
            ) {
                // Unlike the summary header, here the currency follows the amount. For example,
                // 12.5 with the currency EUR renders as formatDecimal's output followed directly
                // by "EUR", with no space.
                Text(
                    text = "${record.rewardAmount.formatDecimal()}${record.currency}",
                    color = colorResource(id = R.color.n),
                    fontSize = 14.sp,
                    fontFamily = titleFontFamily,
                )

                Spacer(modifier = Modifier.height(10.dp))
                // issuedTime is passed to Date(Long), so it is read as epoch milliseconds.
                Text(
                    text = dateFormat.format(Date(record.issuedTime)),
                    color = colorResource(id = R.color.O1),
                    fontSize = 14.sp,
                    fontFamily = secondaryFontFamily,
                )
            }
        }
        // Each record row ends with an inset divider, including the last row of a month.
        Divider(
            modifier = Modifier.padding(horizontal = 20.dp),
            thickness = 1.dp, color = colorResource(id = R.color.O0)
        )
    }
}
