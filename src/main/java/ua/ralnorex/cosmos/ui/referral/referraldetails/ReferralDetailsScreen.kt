/*
 * Shows the referral details page by loading the referrer configuration and the reward ticker
 * once, then passing their latest values to a screen composable that holds no data of its own.
 * That screen derives the formatted reward and deposit strings from the configuration, then stacks
 * four sections in one scrolling column: rewards, tiers, leaderboard and sharing. Each section
 * reads only the configuration, plus the ticker for the leaderboard, and hands clicks back up
 * through callbacks with the values they need already filled in. The small composables at the end
 * keep the card, row, title and link styling the same across all the sections.
 */
package ua.ralnorex.cosmos.ui.referral.referraldetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.utils.formatDecimal

/**
 * Refer-a-friend details. Loads the referrer configuration and the reward ticker once, then shows
 * the rewards, the tiers, the top three of the pool, and the code and link to share. Nothing but
 * the top bar is drawn until the configuration has loaded.
 */
@Composable
fun ReferralDetailsRoute(
    viewModel: ReferralDetailsViewModel,
    localizationManager: LocalizationManager,
    onBackClick: () -> Unit = {},
    onTermsConditionsClick: () -> Unit = {},
    onDepositClick: (depositAmount: String) -> Unit = {},
    onTrackRewardsClick: (url: String, tabIndex: Int) -> Unit = { _, _ -> },
    onViewLeaderboardClick: () -> Unit = {},
    onPlayStoreClick: (url: String) -> Unit = {},
    onAppStoreClick: (url: String) -> Unit = {},
    onShowReferralClick: (refCode: String, reward: String, url: String, isSafeCap: Boolean) -> Unit =
        { _, _, _, _ -> }
) {
    // Keyed on Unit, this runs once when the route enters composition and not on recomposition;
    // both loads are started in this order from the same coroutine, and run again only if the
    // route leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.loadReferralDetailsData()
        viewModel.loadReferrerScrollInfoData()
    }

    // The configuration stays null until it has loaded, which is what keeps the screen down to its
    // top bar.
    val configuration by viewModel.referrerConfiguration.collectAsState()
    val scrollInfo by viewModel.referrerScrollInfo.collectAsState()
    // The strings object is kept across recompositions and is rebuilt only when a different
    // localizationManager instance is passed in.
    val strings = remember(localizationManager) { ReferralDetailsStrings() }

    // A ticker that has not loaded becomes an empty list, so the leaderboard section only has to
    // check for emptiness.
    ReferralDetailsScreen(
        strings = strings,
        configuration = configuration,
        scrollInfo = scrollInfo.orEmpty(),
        onBackClick = onBackClick,
        onTermsConditionsClick = onTermsConditionsClick,
        onDepositClick = onDepositClick,
        onTrackRewardsClick = onTrackRewardsClick,
        onViewLeaderboardClick = onViewLeaderboardClick,
        onPlayStoreClick = onPlayStoreClick,
        onAppStoreClick = onAppStoreClick,
        onShowReferralClick = onShowReferralClick
    )
}

/**
 * Draws from its parameters alone, so the same configuration and ticker always give the same
 * layout; a null configuration leaves only the top bar.
 */
@Composable
fun ReferralDetailsScreen(
    strings: ReferralDetailsStrings,
    configuration: ReferrerConfigurationResponse?,
    scrollInfo: List<ReferrerScrollInfoResponse>,
    onBackClick: () -> Unit,
    onTermsConditionsClick: () -> Unit,
    onDepositClick: (depositAmount: String) -> Unit,
    onTrackRewardsClick: (url: String, tabIndex: Int) -> Unit,
    onViewLeaderboardClick: () -> Unit,
    onPlayStoreClick: (url: String) -> Unit,
    onAppStoreClick: (url: String) -> Unit,
    onShowReferralClick: (refCode: String, reward: String, url: String, isSafeCap: Boolean) -> Unit
) {
    // Both font families are passed down to every section, so all text on the page uses one of
    // these two.
    val titleFont = FontFamily(Font(resId = R.font.e))
    val bodyFont = FontFamily(Font(resId = R.font.c))
    // The source is remembered so the back icon keeps the same one across recompositions; with
    // indication set to null below, tapping it shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // safeDrawingPadding keeps the whole page, top bar included, clear of the system bars and
    // cutouts.
    Column(modifier = Modifier.fillMaxSize().safeDrawingPadding()) {
        // The title and the back icon share one Box: the title is centred and the icon is pinned
        // to the start, so a long title can run under the icon.
        Box(
            modifier = Modifier.fillMaxWidth().height(44.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = strings.referralRewards,
                color = colorResource(R.color.H1),
                fontSize = 18.sp,
                fontFamily = titleFont,
                maxLines = 1
            )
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

        // return@Column leaves only the outer Column's lambda, so the top bar above stays composed
        // and nothing below it is emitted; when the flow delivers a configuration, recomposition
        // draws the rest.
        val config = configuration ?: return@Column
        // The currency sign comes straight before the number with no space, so a sign of "$" gives
        // "$" followed by the formatted maximum; this text is used in the headline and also passed
        // to onShowReferralClick.
        val reward = "${config.currencySign}${config.referrerMaxReward.formatDecimal()}"
        // Handed to onDepositClick as display text, not as a number.
        val depositAmount = "${config.currencySign}${config.depositAmount.formatDecimal()}"

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
        ) {
            // Headline: a fully claimed pool gets its own message instead of the "earn up to" one.
            Text(
                text = if (config.rewardReachedLimit) {
                    strings.referralFullyClaimed
                } else {
                    // format puts the formatted reward into the placeholder of the localized
                    // template.
                    strings.referralEarnUpToInvite.format(reward)
                },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                color = colorResource(R.color.H1),
                fontSize = 22.sp,
                fontFamily = titleFont,
                textAlign = TextAlign.Center
            )
            // The whole width of the line is clickable, not just the words.
            Text(
                text = strings.termsConditionsApply,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .clickable { onTermsConditionsClick() },
                color = colorResource(R.color.n),
                fontSize = 12.sp,
                fontFamily = bodyFont,
                textAlign = TextAlign.Center
            )

            // The sections are siblings in the same scrolling column, so the order of these calls
            // is the order on screen.
            RewardsSection(strings, config, titleFont, bodyFont, onDepositClick, depositAmount)

            TiersSection(strings, config, titleFont, bodyFont) {
                // A missing rule link becomes an empty string, and the tab index is always 1 from
                // this entry point.
                onTrackRewardsClick(config.referralRuleLink.orEmpty(), 1)
            }

            LeaderboardSection(strings, config, scrollInfo, titleFont, bodyFont, onViewLeaderboardClick)

            ShareSection(strings, config, titleFont, bodyFont, onPlayStoreClick, onAppStoreClick) {
                // Passes the code, the reward text built above, the link and the isSafeCap flag,
                // all taken from the configuration at click time.
                onShowReferralClick(config.referralCode, reward, config.referralUrl, config.isSafeCap)
            }
        }
    }
}

/**
 * Shows what the referrer and the referee each get, side by side, followed by the trading
 * requirement text, which opens the deposit flow with the amount already formatted.
 */
@Composable
private fun RewardsSection(
    strings: ReferralDetailsStrings,
    config: ReferrerConfigurationResponse,
    titleFont: FontFamily,
    bodyFont: FontFamily,
    onDepositClick: (depositAmount: String) -> Unit,
    depositAmount: String
) {
    SectionTitle(strings.referralNewUserRewards, titleFont)
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Both cards take weight 1f, so each gets half of the row width left after the 12dp gap.
        RewardCard(
            modifier = Modifier.weight(1f),
            title = strings.referralForYou,
            value = "${config.currencySign}${config.eachReferrerReward.formatDecimal()}",
            titleFont = titleFont,
            bodyFont = bodyFont
        )
        RewardCard(
            modifier = Modifier.weight(1f),
            title = strings.referralForReferee,
            value = "${config.currencySign}${config.refereeReward.formatDecimal()}",
            titleFont = titleFont,
            bodyFont = bodyFont
        )
    }
    Text(
        text = strings.refereeCompleteTheTradingRequirement,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .clickable { onDepositClick(depositAmount) },
        color = colorResource(R.color.n),
        fontSize = 14.sp,
        fontFamily = bodyFont
    )
}

/**
 * Lists every reward tier and highlights the one flagged as current.
 */
@Composable
private fun TiersSection(
    strings: ReferralDetailsStrings,
    config: ReferrerConfigurationResponse,
    titleFont: FontFamily,
    bodyFont: FontFamily,
    onTrackRewardsClick: () -> Unit
) {
    val tiers = config.tieredStep.orEmpty()
    // When tieredStep is null or empty, the section returns before drawing anything, so there is
    // no title and no link.
    if (tiers.isEmpty()) return
    SectionTitle(strings.referralCurrentReward, titleFont)
    Text(
        text = strings.referralTheMoreTheMore,
        modifier = Modifier.padding(top = 8.dp),
        color = colorResource(R.color.G1),
        fontSize = 12.sp,
        fontFamily = bodyFont
    )
    // For example, a tier with refereeNumber 3, sign "$" and rewardAmount 10 shows "3" on the left
    // and, on the right, "$", the formatted 10, a space and the per-referee text; only the
    // background colour depends on currentReward.
    tiers.forEach { tier ->
        ValueRow(
            left = "${tier.refereeNumber}",
            right = "${tier.currencySign}${tier.rewardAmount.formatDecimal()} ${strings.referralPerReferee}",
            titleFont = titleFont,
            bodyFont = bodyFont,
            modifier = Modifier
                .background(
                    colorResource(if (tier.currentReward) R.color.n else R.color.card_background),
                    RoundedCornerShape(8.dp)
                )
                .padding(12.dp)
        )
    }
    LinkText(strings.referralRewards, bodyFont) { onTrackRewardsClick() }
}

/**
 * Shows the total pool, the best three ranked steps of the pool and the ticker of recent earnings,
 * followed by a link to the full leaderboard.
 */
@Composable
private fun LeaderboardSection(
    strings: ReferralDetailsStrings,
    config: ReferrerConfigurationResponse,
    scrollInfo: List<ReferrerScrollInfoResponse>,
    titleFont: FontFamily,
    bodyFont: FontFamily,
    onViewLeaderboardClick: () -> Unit
) {
    // The pool is sorted by ranking in ascending order before it is cut to three, so rankings 5,
    // 1, 3 and 2 show as 1, 2 and 3.
    val pool = config.poolStep.orEmpty().sortedBy { it.ranking }.take(3)
    // The section is drawn when either the pool or the ticker has entries, and it is skipped only
    // when both are empty.
    if (pool.isEmpty() && scrollInfo.isEmpty()) return
    // The section title is the total pool amount itself rather than a label.
    SectionTitle("${config.currencySign}${config.totalPoolReward.formatDecimal()}", titleFont)
    pool.forEach { step ->
        ValueRow(
            left = "${step.ranking}",
            right = "${step.currencySign}${step.rewardAmount.formatDecimal()}",
            titleFont = titleFont,
            bodyFont = bodyFont
        )
    }
    // The ticker shows who has earned lately, e.g. "a***@mail.com 25 USD".
    scrollInfo.forEach { info ->
        Text(
            text = "${info.email} ${info.rewardAmount.formatDecimal()} ${info.currency}",
            modifier = Modifier.padding(top = 4.dp),
            color = colorResource(R.color.G1),
            fontSize = 12.sp,
            fontFamily = bodyFont
        )
    }
    LinkText(strings.referralRewards, bodyFont) { onViewLeaderboardClick() }
}

/**
 * Explains the steps, shows the code and link, offers the invite button and the two store badges.
 */
@Composable
private fun ShareSection(
    strings: ReferralDetailsStrings,
    config: ReferrerConfigurationResponse,
    titleFont: FontFamily,
    bodyFont: FontFamily,
    onPlayStoreClick: (url: String) -> Unit,
    onAppStoreClick: (url: String) -> Unit,
    onInviteClick: () -> Unit
) {
    SectionTitle(strings.referralGetRewardedEasySteps, titleFont)
    // forEachIndexed numbers the steps from one, so the first line reads "1. " followed by the
    // share step.
    listOf(
        strings.referralShareYourCodeAndLink,
        strings.referralRefereeTrades,
        strings.referralGetRewards
    ).forEachIndexed { index, step ->
        Text(
            text = "${index + 1}. $step",
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(R.color.H1),
            fontSize = 14.sp,
            fontFamily = bodyFont
        )
    }
    // The code and the link use the same card row, with the label at the start and the value at
    // the end.
    CodeRow(strings.referralCode, config.referralCode, titleFont, bodyFont)
    CodeRow(strings.referralLink, config.referralUrl, titleFont, bodyFont)
    // The invite button is off while the activity is closed.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
            .height(48.dp)
            .background(colorResource(R.color.n), RoundedCornerShape(24.dp))
            .clickable(enabled = config.referralActivityFlag) { onInviteClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = strings.referralInviteNow,
            color = colorResource(R.color.E0),
            fontSize = 16.sp,
            fontFamily = titleFont
        )
    }
    // Second heading of the section, over the text that introduces the store badges.
    SectionTitle(strings.refereeBringFriendsTradingExperience, titleFont)
    Text(
        text = strings.refereeStartJourneyTogether,
        modifier = Modifier.padding(top = 8.dp),
        color = colorResource(R.color.G1),
        fontSize = 12.sp,
        fontFamily = bodyFont
    )
    // Both store entries lead to the referral link, which opens the right store for the device.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 30.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_referral_google_play),
            contentDescription = null,
            modifier = Modifier.weight(1f).clickable { onPlayStoreClick(config.referralUrl) }
        )
        Image(
            painter = painterResource(id = R.drawable.ic_referral_app_store),
            contentDescription = null,
            modifier = Modifier.weight(1f).clickable { onAppStoreClick(config.referralUrl) }
        )
    }
}

/**
 * The background is drawn after the outer top padding and before the inner padding, so the 12dp
 * gap above stays clear and the text sits 12dp inside the card.
 */
@Composable
private fun CodeRow(label: String, value: String, titleFont: FontFamily, bodyFont: FontFamily) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .background(colorResource(R.color.card_background), RoundedCornerShape(8.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = label, color = colorResource(R.color.G1), fontSize = 12.sp, fontFamily = bodyFont)
        Text(text = value, color = colorResource(R.color.H1), fontSize = 14.sp, fontFamily = titleFont)
    }
}

/**
 * Every section starts with this title, and its 24dp top padding is what separates one section
 * from the next.
 */
@Composable
private fun SectionTitle(text: String, titleFont: FontFamily) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
        color = colorResource(R.color.H1),
        fontSize = 18.sp,
        fontFamily = titleFont
    )
}

/**
 * The caller's modifier is applied first, so a weight set by the row still applies, and then the
 * card background and inner padding are added.
 */
@Composable
private fun RewardCard(
    modifier: Modifier,
    title: String,
    value: String,
    titleFont: FontFamily,
    bodyFont: FontFamily
) {
    Column(
        modifier = modifier
            .background(colorResource(R.color.card_background), RoundedCornerShape(8.dp))
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = title, color = colorResource(R.color.G1), fontSize = 12.sp, fontFamily = bodyFont)
        Text(
            text = value,
            modifier = Modifier.padding(top = 4.dp),
            color = colorResource(R.color.H1),
            fontSize = 18.sp,
            fontFamily = titleFont
        )
    }
}

/**
 * A row with a bold value at the start and its detail at the end; the row starts 8dp below the
 * previous one, and modifier adds to the inside of that.
 */
@Composable
private fun ValueRow(
    left: String,
    right: String,
    titleFont: FontFamily,
    bodyFont: FontFamily,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp).then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = left, color = colorResource(R.color.H1), fontSize = 14.sp, fontFamily = titleFont)
        Text(text = right, color = colorResource(R.color.H1), fontSize = 14.sp, fontFamily = bodyFont)
    }
}

/**
 * The padding comes before clickable, so the 12dp gap above the link does not respond to taps.
 */
@Composable
private fun LinkText(text: String, bodyFont: FontFamily, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .padding(top = 12.dp)
            .clickable { onClick() },
        color = colorResource(R.color.n),
        fontSize = 14.sp,
        fontFamily = bodyFont
    )
}
