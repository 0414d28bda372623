/*
 * Renders a referral history screen from a ReferralHistoryResponse: nothing while the response is
 * null, an image and message when its referee list is empty, and otherwise a lazy list. That list
 * has a summary row of total and qualified counts, a two-column header, and one RefereeRow per
 * referee. ReferralHistoryContent passes the caller's strings, title, onClick and theme flag down
 * to QualifiedRefereesTitle. That title holds the only state here, a saveable flag that opens an
 * explanatory bottom sheet. RefereeRow turns each referee's numeric status into a label and draws
 * the qualified badge when it applies.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.compose.ApplyCustomBottomSheetTheme
import ua.ralnorex.cosmos.ui.compose.fontFamilyC
import ua.ralnorex.cosmos.ui.compose.fontFamilyD
import ua.ralnorex.cosmos.ui.compose.fontFamilyE

/**
 * Draws the qualified-referees label with a small tappable image beside it. While a local flag is
 * true, it also shows a modal bottom sheet with the label, the caller's title text, a clickable
 * line that calls onClick, and a button. The image sets the flag, and either the button or the
 * sheet's dismiss request clears it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QualifiedRefereesTitle(strings: MyReferralStrings, title: AnnotatedString, onClick: () -> Unit, isDarkTheme: Boolean) {
    // rememberSaveable keeps the flag through configuration changes, so a sheet that was open
    // comes back open after, for example, a rotation.
    val isBottomSheetShow = rememberSaveable { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = strings.qualifiedReferees,
            fontSize = 14.sp,
            color = colorResource(R.color.N1),
            fontFamily = fontFamilyC
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Passing indication = null removes the ripple on tap. The remembered
        // MutableInteractionSource keeps the same source across recompositions.
        Image(
            painter = painterResource(R.drawable.ob),
            contentDescription = null,
            modifier = Modifier
                .size(14.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { isBottomSheetShow.value = true },
                )
        )
    }
    // The sheet is in the composition only while the flag is true, and dropping it from the
    // composition is what hides it. So a new sheetState is created each time the sheet opens.
    if (isBottomSheetShow.value) {
        // skipPartiallyExpanded = true opens the sheet straight to its expanded height, with no
        // half-open stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The default drag handle is removed, and window insets are zeroed here. The inner Column
        // handles the bottom inset with navigationBarsPadding instead. onDismissRequest clears the
        // flag so a scrim tap, back press or swipe-down leaves the state matching what is on
        // screen.
        ModalBottomSheet(
            onDismissRequest = { isBottomSheetShow.value = false },
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            containerColor = colorResource(id = R.color.x),
            dragHandle = null,
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) {
            ApplyCustomBottomSheetTheme(isDarkTheme = isDarkTheme)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = strings.qualifiedReferees,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 30.dp),
                    color = colorResource(R.color.H1),
                    fontSize = 20.sp,
                    fontFamily = fontFamilyE,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 12.dp),
                    color = colorResource(R.color.H1),
                    fontSize = 14.sp,
                    fontFamily = fontFamilyC
                )
                // Tapping this line only calls onClick and leaves the flag set, so the sheet stays
                // open unless the caller's action removes this composable.
                Text(
                    text = strings.qualifiedRefereesClick,
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp, top = 12.dp)
                        .clickable { onClick() },
                    color = colorResource(R.color.n),
                    fontSize = 14.sp,
                    fontFamily = fontFamilyC
                )
                // The button is a Text. Padding is applied first, so the 30 dp outer margin is
                // neither coloured nor clickable. The 48 dp height and background come next.
                // wrapContentHeight comes last, so the single text line is centred vertically
                // inside that 48 dp box.
                Text(
                    text = strings.gotIt,
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 30.dp)
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(colorResource(R.color.F0), RoundedCornerShape(8.dp))
                        .clickable { isBottomSheetShow.value = false }
                        .wrapContentHeight(align = Alignment.CenterVertically),
                    color = colorResource(R.color.I1),
                    fontSize = 16.sp,
                    fontFamily = fontFamilyE,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Picks one of three states from response. Null composes nothing. An empty refereeList shows a
 * centred image and the no-history text filling the given size. Any other list shows the
 * LazyColumn of summary, header and referee rows.
 */
@Composable
fun ReferralHistoryContent(
    modifier: Modifier = Modifier,
    strings: MyReferralStrings,
    response: ReferralHistoryResponse?,
    title: AnnotatedString,
    onClick: () -> Unit,
    isDarkTheme: Boolean
) {
    // With a null response nothing is emitted at all, so the caller's modifier is never applied
    // and no space is taken.
    if (response != null) {
        if (response.refereeList.isEmpty()) {
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.lb),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(14.dp))
                Text(
                    text = strings.noHistoryFound,
                    color = colorResource(R.color.H1),
                    fontSize = 14.sp,
                    fontFamily = fontFamilyD
                )
            }
        } else {
            // The caller's modifier goes only to the LazyColumn. The items inside build their own
            // Modifier chains.
            LazyColumn(modifier = modifier) {
                item {
                    // Top padding is applied before fillMaxWidth and the horizontal padding after
                    // it. The row spans the full width, and its two columns sit 20 dp in from each
                    // edge.
                    Row(
                        modifier = Modifier
                            .padding(top = 30.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The two weight(1f) columns split the width evenly. Because
                        // QualifiedRefereesTitle sits in the right column, its bottom sheet is
                        // only reachable when the list has at least one referee.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = strings.totalReferees,
                                color = colorResource(R.color.N1),
                                fontSize = 14.sp,
                                fontFamily = fontFamilyC
                            )
                            Spacer(modifier = Modifier.height(14.dp))
                            Text(
                                text = response.totalReferees.toString(),
                                color = colorResource(R.color.H1),
                                fontSize = 22.sp,
                                fontFamily = fontFamilyE
                            )
                        }
                        Column(modifier = Modifier.weight(1f)) {
                            QualifiedRefereesTitle(
                                strings = strings,
                                title = title,
                                onClick = onClick,
                                isDarkTheme = isDarkTheme
                            )
                            Spacer(modifier = Modifier.height(14.dp))
                            Text(
                                text = response.qualifiedReferees.toString(),
                                color = colorResource(R.color.H1),
                                fontSize = 22.sp,
                                fontFamily = fontFamilyE
                            )
                        }
                    }
                }
                item {
                    // The outer 20 dp inset comes before background and the 10 dp inner padding
                    // after it. The shaded strip is therefore inset from the screen edges, with
                    // its text 10 dp inside. RefereeRow uses the same order, so the header and
                    // rows line up.
                    Row(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp, top = 30.dp)
                            .background(colorResource(R.color.y))
                            .padding(horizontal = 10.dp, vertical = 10.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = strings.invitee,
                            modifier = Modifier.weight(1f),
                            color = colorResource(R.color.H1),
                            fontSize = 14.sp,
                            fontFamily = fontFamilyD,
                            textAlign = TextAlign.Start
                        )
                        Text(
                            text = strings.status,
                            modifier = Modifier.weight(1f),
                            color = colorResource(R.color.H1),
                            fontSize = 14.sp,
                            fontFamily = fontFamilyD,
                            textAlign = TextAlign.End
                        )
                    }
                }
                // Each item is keyed by customerId, which ties per-item state to a referee rather
                // than to a position when the list changes. LazyColumn rejects duplicate keys, so
                // customerId must be unique within refereeList. A null contentType makes every row
                // share one reuse pool.
                items(
                    count = response.refereeList.size,
                    key = { index ->
                        response.refereeList[index].customerId
                    },
                    contentType = { _ ->
                        null
                    },
                    itemContent = { index ->
                        val refereeInfo = response.refereeList[index]
                        RefereeRow(
                            strings = strings,
                            refereeInfo = refereeInfo
                        )
                    }
                )
            }
        }
    }
}

/**
 * Draws one referee. The invitee text and an optional qualified badge sit on the left, the status
 * label is right-aligned, and a divider runs underneath.
 */
@Composable
fun RefereeRow(strings: MyReferralStrings, refereeInfo: ReferralHistoryResponse.RefereeInfo) {
    // Codes 0 to 3 pick a localized label. Any other value, such as 4 or -1, gives an empty
    // string: the row still draws, with a blank status column.
    val status = when (refereeInfo.status) {
        0 -> strings.registered
        1 -> strings.deposited
        2 -> strings.verified
        3 -> strings.traded
        else -> ""
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp)
                .background(colorResource(R.color.E0))
                .padding(horizontal = 10.dp, vertical = 18.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                Text(
                    text = refereeInfo.inviteeInfo,
                    color = colorResource(R.color.H1),
                    fontSize = 14.sp,
                    fontFamily = fontFamilyC
                )
                // The 6 dp spacer is inside the condition along with the badge, so unqualified
                // rows are shorter by both.
                if (refereeInfo.isQualified) {
                    Spacer(modifier = Modifier.height(6.dp))
                    // The border is applied before padding, so the outline wraps the text with 4
                    // dp of space at the sides and 2 dp above and below. The outline and the text
                    // share one colour.
                    Box(
                        modifier = Modifier
                            .border(1.dp, colorResource(id = R.color.J0), RoundedCornerShape(2.dp))
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = strings.qualified,
                            color = colorResource(R.color.J0),
                            fontSize = 10.sp,
                            fontFamily = fontFamilyD
                        )
                    }
                }
            }
            // This Text has the same weight as the left column and TextAlign.End. It lines up with
            // the header's status text, which is also end-aligned in the right half.
            Text(
                text = status,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.H1),
                fontSize = 14.sp,
                fontFamily = fontFamilyC,
                textAlign = TextAlign.End
            )
        }
        // The divider's 20 dp horizontal padding matches the row's outer inset, so the line spans
        // exactly the width of the shaded row above it.
        Divider(
            modifier = Modifier.padding(horizontal = 20.dp),
            thickness = 1.dp,
            color = colorResource(id = R.color.O0)
        )
    }
}
