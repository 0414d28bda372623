/*
 * Builds the referral screen from view-model data. MyReferralRoute starts the reward and referral
 * history loads and collects their results. It turns localized texts and reward records into
 * display-ready values and hands them to MyReferralScreen. MyReferralScreen draws a header, a tab
 * row and a pager whose pages show reward history and referral history. The selected time range
 * lives in route state: picking a range in the screen writes that state, which restarts the
 * reward-history load. createTimeRangeOptions supplies the selectable ranges, and every range ends
 * at the same end-of-day timestamp.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import ua.ralnorex.cosmos.ui.filter.setEndOfDay
import ua.ralnorex.cosmos.ui.filter.setStartOfDay
import ua.gartevan.cosmos.utils.resolveCurrentTimeZone

import kotlinx.coroutines.launch

@Composable
fun MyReferralRoute(
    application: CosmosApplication,
    highlightedText: String,
    localizationManager: LocalizationManager,
    viewModel: MyReferralViewModel,
    onBackClick: () -> Unit = {},
    onQualifiedRefereesClick: () -> Unit = {}
) {
    // Starts at 1, the same value the first option from createTimeRangeOptions carries as its last
    // argument, so the first reward load uses it. Being remembered, it survives recomposition but
    // resets when the route leaves composition.
    val selectedTimeRangeIndex = remember { mutableIntStateOf(1) }

    // Keyed on the index, so each change cancels the running effect and starts it again with the
    // new value. Only the latest selection's load stays active.
    LaunchedEffect(selectedTimeRangeIndex.intValue) {
        viewModel.loadRewardHistory(selectedTimeRangeIndex.intValue)
    }
    // The Unit key runs this once per entry into composition, because the referral history does
    // not depend on the selected time range.
    LaunchedEffect(Unit) {
        viewModel.loadReferralHistory()
    }

    // Each new value from these flows recomposes the route and re-runs the derivations keyed on
    // rewardResponse below.
    val rewardResponse by viewModel.rewardHistory.collectAsState()
    val referralResponse by viewModel.referralHistory.collectAsState()

    // Rebuilt only when the manager instance changes. As a result, the timestamps inside
    // timeRangeOptions are fixed when this runs and do not move forward while the route stays
    // composed.
    val copy = remember(localizationManager) {
        MyReferralStrings(
            myReferralTitle = localizationManager.getText(R.string.PZ),
            referralsList = listOf(localizationManager.getText(R.string.h00), localizationManager.getText(R.string.b00)),
            earnedRewards = localizationManager.getText(R.string.Kz),
            timeRangeOptions = createTimeRangeOptions(application, localizationManager),
            youHaveNotEarnedAnyReward = localizationManager.getText(R.string.p00),
            viewAll = localizationManager.getText(R.string.Q8),
            withdraw = localizationManager.getText(R.string.Fx),
            noRewardHistory = localizationManager.getText(R.string.Gx),
            seeYouAround = localizationManager.getText(R.string.n00),
            completed = localizationManager.getText(R.string.XZ),
            inProgress = localizationManager.getText(R.string.KZ),
            qualified = localizationManager.getText(R.string.Iz),
            notQualified = localizationManager.getText(R.string.WZ),
            registeredOn = localizationManager.getText(R.string.e00),
            completedOn = localizationManager.getText(R.string.sZ),
            waitingForMargin = localizationManager.getText(R.string.oi0),
            dateFormatMonth = localizationManager.getText(R.string.o00),
            seeQualifiedReferees = localizationManager.getText(R.string.Ps),
            rewardsHaveNotYetBeenAwarded = localizationManager.getText(R.string.ga0),
            thisIsHowRewardsBreak = localizationManager.getText(R.string.RZ),
            rewardHistory = localizationManager.getText(R.string.IW),
            allRewardTimes = localizationManager.getText(R.string.qb0)
        )
    }

    // The inserted value is highlighted inside the localized text
    val earnedRewardsText = localizationManager.getText(R.string.JW, highlightedText)
    // Rebuilt on every recomposition. Only the first occurrence of highlightedText gets the colour
    // span. For example, a match at index 10 of length 3 colours characters 10 to 12. If the
    // localized text does not contain it, the text stays plain.
    val earnedRewards = buildAnnotatedString {
        append(earnedRewardsText)
        val startIndex = earnedRewardsText.indexOf(highlightedText)
        if (startIndex != -1) {
            addStyle(
                style = SpanStyle(color = colorResource(R.color.n)),
                start = startIndex,
                end = startIndex + highlightedText.length
            )
        }
    }

    // Remembered so one formatter is reused across recompositions. The pattern gives a two-digit
    // month, a slash and a four-digit year, and Locale.ENGLISH keeps the output the same whatever
    // the device language.
    val dateFormat = remember { SimpleDateFormat("MM/yyyy", Locale.ENGLISH) }
    // Recomputed only when the response or the manager changes. A null response or a null record
    // list yields an empty list. The month field is read as epoch milliseconds for the label.
    val rewardsList = remember(rewardResponse, localizationManager) {
        rewardResponse?.records?.map { monthlyRecord ->
            val formattedDate = dateFormat.format(Date(monthlyRecord.month))
            val seenRecords = monthlyRecord.rewardHistoryInfos.map { record ->
                // The source text replaces the record's details line shown by RewardRecordItem.
                record.copy(
                    details = if (record.source == 1) {
                        /**
                         * Source 1 inserts inviteeInfo into the localized text. Every other source
                         * value, including ones not listed here, gets the same fixed text.
                         */
                        localizationManager.getText(R.string.LZ, record.inviteeInfo)
                    } else {
                        localizationManager.getText(R.string.NZ)
                    }
                )
            }
            // Each month keeps all its fields except the rewritten records, and it is paired with
            // its formatted label so the screen does no date work.
            Pair(monthlyRecord.copy(rewardHistoryInfos = seenRecords), formattedDate)
        } ?: emptyList()
    }

    // Picking a range only writes selectedTimeRangeIndex, and the effect keyed on it then reloads.
    // Date-range picks get an empty handler here, so nothing happens for them.
    MyReferralScreen(
        strings = copy,
        rewardHistory = rewardResponse,
        referralHistory = referralResponse,
        referralText = earnedRewards,
        rewardRecords = rewardsList,
        onBackClick = onBackClick,
        onDateRangeSelected = { _, _, _ -> },
        onTimeRangeSelected = { selectedTimeRangeIndex.intValue = it },
        onQualifiedRefereesClick = onQualifiedRefereesClick,
        isDarkTheme = application.uiConfigManager.isDarkTheme()
    )
}

/**
 * Every parameter has a default, so the screen can be composed with no arguments. Apart from the
 * pager position it keeps no state of its own, and user choices leave only through the callbacks.
 */
@Composable
fun MyReferralScreen(
    strings: MyReferralStrings = MyReferralStrings(),
    rewardHistory: RewardHistoryResponse? = null,
    referralHistory: ReferralHistoryResponse? = null,
    referralText: AnnotatedString = AnnotatedString(""),
    rewardRecords: List<Pair<RewardHistoryResponse.MonthlyRecords, String>> = emptyList(),
    onBackClick: () -> Unit = {},
    onDateRangeSelected: (startDate: Long, endDate: Long, onResult: (Long, Long) -> Unit) -> Unit = { _, _, _ -> },
    onTimeRangeSelected: (selectedRangeIndex: Int) -> Unit = {},
    onQualifiedRefereesClick: () -> Unit = {},
    isDarkTheme: Boolean = false,
    localizationManager: LocalizationManager? = null
) {
    // Both font families are created on every recomposition. subtitle2 is used for the title and
    // the selected tab, body12 for unselected tabs.
    val subtitle2 = FontFamily(Font(resId = R.font.e))
    val body12 = FontFamily(Font(resId = R.font.c))
    val titles = strings.referralsList
    // The page count is read from the titles list, so the number of tabs and pages always match.
    val pagerState = rememberPagerState(pageCount = { titles.size })
    val rememberCoroutineScope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier.fillMaxSize().safeDrawingPadding(),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().height(44.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = strings.myReferralTitle,
                color = colorResource(R.color.H1),
                fontSize = 18.sp,
                fontFamily = subtitle2,
                maxLines = 1
            )
            // indication = null removes the press ripple. The remembered interaction source keeps
            // one instance across recompositions.
            Image(
                painter = painterResource(id = R.drawable.Q1),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 10.dp).clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onBackClick() }
                )
            )
        }
        // The selected tab is read from the pager's current page, so both swiping the pager and
        // tapping a tab move the highlight.
        PrimaryTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.padding(top = 10.dp).height(40.dp),
            containerColor = Color.Transparent,
            contentColor = Color.Unspecified,
            indicator = {
                Box(
                    modifier = Modifier
                        .tabIndicatorOffset(pagerState.currentPage, matchContentSize = false)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The outer box spans the whole tab because matchContentSize is false. This
                    // inner bar covers 80% of that width, is 2 dp tall and sits 6 dp above the
                    // bottom edge.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .padding(bottom = 6.dp)
                            .height(2.dp)
                            .background(colorResource(R.color.H1))
                    )
                }
            },
            divider = {}
        ) {
            titles.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        rememberCoroutineScope.launch {
                            // animateScrollToPage suspends, so it runs in the scope remembered
                            // with this composition rather than directly in the click handler.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    text = {
                        Text(
                            text = title,
                            color = if (pagerState.currentPage == index) {
                                colorResource(R.color.H1)
                            } else {
                                colorResource(R.color.G1)
                            },
                            fontSize = 14.sp,
                            fontFamily = if (pagerState.currentPage == index) subtitle2 else body12
                        )
                    }
                )
            }
        }
        // weight(1f) gives the pager all the height left after the 44 dp header and the tab row.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            pageContent = { page ->
                when (page) {
                    // Pages match tab titles by position. Any page index above 1 matches no branch
                    // and renders nothing.
                    0 -> RewardsHistoryContent(
                        Modifier.fillMaxSize(),
                        strings,
                        rewardHistory,
                        rewardRecords,
                        onDateRangeSelected,
                        onTimeRangeSelected,
                        isDarkTheme
                    )
                    1 -> ReferralHistoryContent(
                        Modifier.fillMaxSize(),
                        strings,
                        referralHistory,
                        referralText,
                        onQualifiedRefereesClick,
                        isDarkTheme
                    )
                }
            }
        )
    }
}


/**
 * Builds three ranges in a fixed order with final arguments 1, 2 and 3. Each start comes from a
 * fresh Calendar in the resolved time zone, moved back by its span and then passed to
 * setStartOfDay.
 */
private fun createTimeRangeOptions(application: CosmosApplication, localizationManager: LocalizationManager): List<TimeRangeOption> {
    val options = mutableListOf<TimeRangeOption>()
    val calendar = Calendar.getInstance(resolveCurrentTimeZone(application))
    // setEndOfDay changes this calendar in place. Its value is read once and shared as the end of
    // all three options.
    calendar.setEndOfDay()
    val endTimestamp = calendar.timeInMillis
    val threeMonthsAgo = Calendar.getInstance(resolveCurrentTimeZone(application)).apply {
        // Calendar clamps the day when the target month is shorter. For example, the 31st going
        // back three months into a 30-day month lands on the 30th.
        add(Calendar.MONTH, -3)
        setStartOfDay()
    }
    val threeMonths = localizationManager.getText(R.string.Kx)
    options.add(TimeRangeOption(threeMonths, threeMonthsAgo.timeInMillis, endTimestamp, 1))
    val sixMonthsAgo = Calendar.getInstance(resolveCurrentTimeZone(application)).apply {
        add(Calendar.MONTH, -6)
        setStartOfDay()
    }
    val sixMonth = localizationManager.getText(R.string.MZ)
    options.add(TimeRangeOption(sixMonth, sixMonthsAgo.timeInMillis, endTimestamp, 2))
    val oneYearAgo = Calendar.getInstance(resolveCurrentTimeZone(application)).apply {
        // Subtracting a year keeps the month and day, except that a leap-day start clamps to the
        // last day of February.
        add(Calendar.YEAR, -1)
        setStartOfDay()
    }
    val yearFrom = localizationManager.getText(R.string.Jx)
    options.add(TimeRangeOption(yearFrom, oneYearAgo.timeInMillis, endTimestamp, 3))
    return options
}
