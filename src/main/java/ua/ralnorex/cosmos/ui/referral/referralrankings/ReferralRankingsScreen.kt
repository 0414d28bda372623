/*
 * Renders a monthly referral leaderboard with Compose. ReferralRankingsScreen collects the view
 * model's state, turns the month number into a localized name and builds the screen strings once
 * per response. It then hands the ranking list to RankingsList. RankingsList shows a top bar with
 * a back button, kept outside the scrolling area, above a lazy column. The column holds a gradient
 * header, a gap and up to ten rows: the first three use TopRankingRow and the rest use RankingRow.
 * The top bar's overlay alpha comes from the scroll position.
 */
package ua.ralnorex.cosmos.ui.referral.referralrankings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R

import ua.ralnorex.cosmos.ui.compose.bodyFontFamily
import ua.ralnorex.cosmos.ui.compose.captionFontFamily
import ua.ralnorex.cosmos.ui.compose.titleFontFamily
import ua.ralnorex.cosmos.ui.utils.formatDecimal

// Highlighted row for the first three places, including the reward amount.
@Composable
fun TopRankingRow(item: RankingItem, strings: ReferralRankingsStrings) {
    // The gradient is chosen by item.ranking, not by the row's place in the list. A ranking
    // outside 1..3 gets two stops of the same color, which gives a flat fill.
    val brush = when (item.ranking) {
        1 -> Brush.linearGradient(
            listOf(
                colorResource(R.color.i0),
                colorResource(R.color.j0)
            )
        )

        2 -> Brush.linearGradient(
            listOf(
                colorResource(R.color.l0),
                colorResource(R.color.m0)
            )
        )

        3 -> Brush.linearGradient(
            listOf(
                colorResource(R.color.o0),
                colorResource(R.color.p0)
            )
        )

        else -> Brush.linearGradient(
            listOf(
                colorResource(R.color.x),
                colorResource(R.color.x)
            )
        )
    }
    // Rank 3 falls into the else branch, so every ranking other than 1 or 2 gets the same badge.
    val imageRes = when (item.ranking) {
        1 -> R.drawable.t8
        2 -> R.drawable.v8
        else -> R.drawable.w8
    }

    // The accent color for the reward figures follows the same 1, 2, else split as the badge.
    val color = when (item.ranking) {
        1 -> colorResource(R.color.h0)
        2 -> colorResource(R.color.k0)
        else -> colorResource(R.color.n0)
    }

    // Padding before background insets the colored card 20dp from the screen edges. The vertical
    // padding after background lies inside the card.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .background(
                brush, shape = RoundedCornerShape(8.dp)
            )
            .padding(vertical = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Weights 1:2:2:2 split the row width into sevenths, and the badge box takes one seventh.
        Box(
            Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painterResource(imageRes),
                contentDescription = null
            )
        }

        Text(
            text = item.email,
            modifier = Modifier.weight(2f),
            color = colorResource(R.color.H1),
            fontSize = 14.sp,
            fontFamily = bodyFontFamily
        )

        Column(
            modifier = Modifier.weight(2f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Text(
                text = "${item.refereeNumber}",
                color = colorResource(R.color.H1),
                fontSize = 14.sp,
                fontFamily = bodyFontFamily
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = strings.referralReferrals,
                color = colorResource(R.color.H1),
                fontSize = 12.sp,
                fontFamily = bodyFontFamily
            )
        }

        Column(
            modifier = Modifier.weight(2f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The reward amount appears only in the top rows, in the accent color chosen above.
            Text(
                text = item.totalReferrerAmount.formatDecimal(),
                color = color,
                fontSize = 14.sp,
                fontFamily = titleFontFamily
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = strings.referralRankingsRewards,
                color = color,
                fontSize = 12.sp,
                fontFamily = bodyFontFamily
            )
        }
    }
}

/**
 * Row for places after the top three. It has no rewards column, so the email takes weight 4 and
 * the split becomes 1:4:2.
 */
@Composable
fun RankingRow(item: RankingItem, strings: ReferralRankingsStrings) {

    // Each ranking from 4 through 9 has its own badge. Any other ranking, 10 included, uses the
    // else drawable.
    val imageRes = when (item.ranking) {
        4 -> R.drawable.x8
        5 -> R.drawable.y8
        6 -> R.drawable.z8
        7 -> R.drawable.A8
        8 -> R.drawable.B8
        9 -> R.drawable.C8
        else -> R.drawable.u8
    }

    // The background here is a single color with no rounded shape, unlike the top rows.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .background(
                colorResource(R.color.x)
            )
            .padding(vertical = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Box(
            Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painterResource(imageRes),
                contentDescription = null
            )
        }

        Text(
            text = item.email,
            modifier = Modifier.weight(4f),
            color = colorResource(R.color.H1),
            fontSize = 14.sp,
            fontFamily = bodyFontFamily
        )

        Column(
            modifier = Modifier.weight(2f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Text(
                text = "${item.refereeNumber}",
                color = colorResource(R.color.H1),
                fontSize = 14.sp,
                fontFamily = bodyFontFamily
            )

            Spacer(modifier = Modifier.height(4.dp))

            // This label uses captionFontFamily, while the same label in TopRankingRow uses
            // bodyFontFamily.
            Text(
                text = strings.referralReferrals,
                color = colorResource(R.color.H1),
                fontSize = 12.sp,
                fontFamily = captionFontFamily
            )
        }
    }
}

/**
 * The header box is as tall as the given height. RankingsList passes the same 120dp it uses as the
 * fade distance.
 */
@Composable
fun RankingsHeader(
    strings: ReferralRankingsStrings,
    height: Dp
) {

    Box(
        Modifier
            .fillMaxWidth()
            .height(height)
            .background(
                Brush.verticalGradient(
                    listOf(
                        colorResource(R.color.e0),
                        colorResource(R.color.d0)
                    )
                )
            )
    ) {

        // Aligning to BottomCenter keeps the title row on the lower edge of the box whatever
        // height is passed.
        Row(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) lets the title take the remaining width, which pushes the image to the
            // end of the row.
            Column(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Text(
                    text = strings.referralReferralLeaderboard,
                    color = colorResource(R.color.n),
                    fontSize = 20.sp,
                    fontFamily = titleFontFamily
                )
            }

            Image(
                painterResource(R.drawable.kb),
                contentDescription = null
            )
        }
    }
}

@Composable
fun ReferralRankingsScreen(
    model: ReferralRankingsViewModel,
    manager: LocalizationManager,
    toBack: () -> Unit = {}
) {
    val state by model.state.collectAsState()
    // Nothing is drawn while the state is still null, so the screen stays empty until the first
    // response arrives.
    state?.let { response ->

        val month = when (response.month) {
            1 -> manager.getText(R.string.JC)
            2 -> manager.getText(R.string.xx)
            3 -> manager.getText(R.string.TG)
            4 -> manager.getText(R.string.W4)
            5 -> manager.getText(R.string.qH)
            6 -> manager.getText(R.string.LC)
            7 -> manager.getText(R.string.KC)
            8 -> manager.getText(R.string.n5)
            9 -> manager.getText(R.string.O30)
            10 -> manager.getText(R.string.lN)
            11 -> manager.getText(R.string.kN)
            12 -> manager.getText(R.string.Dq)
            else -> ""
        }

        // Keyed on response, so the strings are rebuilt only when a new response arrives. The
        // month name comes from the same response, so it stays in step. The second string receives
        // the month as a format argument.
        val strings = remember(response) {
            ReferralRankingsStrings(
                manager.getText(R.string.c00),
                manager.getText(R.string.f00, month),
                manager.getText(R.string.d00),
                manager.getText(R.string.YZ),
            )
        }

        // Only monthlyRankingList goes on to the list. Apart from month, no other response field
        // is read here.
        RankingsList(
            strings = strings,
            list = response.monthlyRankingList,
            toBack = toBack
        )
    }
}

/**
 * Every parameter has a default, so the list can be composed with no arguments and then shows no
 * rows.
 */
@Composable
fun RankingsList(
    strings: ReferralRankingsStrings = ReferralRankingsStrings(),
    list: List<RankingItem> = emptyList(),
    toBack: () -> Unit = {}
) {

    // The top bar gradient ends in e0, which is also the first stop of the header gradient below
    // it.
    val brush = Brush.verticalGradient(
        listOf(
            colorResource(R.color.f0),
            colorResource(R.color.e0)
        )
    )

    val state = rememberLazyListState()

    // 120dp serves both as the header height and as the scroll distance over which the bar overlay
    // fades in.
    val paddingValue = 120.dp

    // Converted to pixels because firstVisibleItemScrollOffset is measured in pixels.
    val paddingPx = with(LocalDensity.current) {
        paddingValue.toPx()
    }

    // Toolbar background becomes opaque while the header scrolls out of view.
    val alpha by remember {
        // Example at density 2: paddingPx is 240. A scroll offset of 60 gives alpha 0.25, and an
        // offset of 300 is clamped to 1. Once the header is no longer the first visible item,
        // alpha stays at 1.
        derivedStateOf {
            if (state.firstVisibleItemIndex == 0) {
                (state.firstVisibleItemScrollOffset / paddingPx).coerceIn(0f, 1f)
            } else {
                1f
            }
        }
    }

    // Remembered so the same source lives across recompositions. With indication = null, tapping
    // back shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The two backgrounds stack: the gradient first, then color x at the computed alpha.
        // statusBarsPadding comes before height, so the bar is the status inset plus 40dp of
        // content.
        Box(
            Modifier
                .fillMaxWidth()
                .background(brush)
                .background(colorResource(R.color.x).copy(alpha = alpha))
                .statusBarsPadding()
                .height(40.dp),
            contentAlignment = Alignment.TopStart,
        ) {

            Image(
                painterResource(R.drawable.Q1),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        toBack()
                    }
            )
        }

        // Inside the Column, fillMaxSize takes the height left below the top bar, so only this
        // part scrolls.
        LazyColumn(
            Modifier.fillMaxSize(),
            state = state
        ) {
            item {
                RankingsHeader(strings, paddingValue)
            }

            // A fixed 135dp gap separates the header from the first ranking row.
            item {
                Spacer(Modifier.height(135.dp))
            }

            item {
                // All rows sit in one lazy item, so they are composed together rather than one by
                // one as they scroll in.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.x)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // take(10) caps the board at ten rows. A shorter list shows fewer rows, and an
                    // empty list leaves this column empty.
                    list.take(10).forEachIndexed { index, item ->

                        Box(
                            Modifier
                                .fillMaxWidth()
                                .padding(bottom = 10.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // index + 1 is the place on screen: indices 0..2 use TopRankingRow.
                            // Each row still styles itself from item.ranking, so a ranking that
                            // differs from its place decides the badge and colors.
                            if (index + 1 <= 3) {
                                TopRankingRow(item, strings)
                            } else {
                                RankingRow(item, strings)
                            }
                        }
                    }
                }
            }

            // The trailing 86dp spacer leaves room below the last row at the end of the scroll.
            item {
                Spacer(Modifier.height(86.dp))
            }
        }
    }
}
