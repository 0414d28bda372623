package ua.ralnorex.cosmos.ui.referral.referraldetails

import android.content.ClipboardManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.tapUpArrow
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AccountMenuItemReferralBinding
import com.ralmetro.android.databinding.DialogReferralBinding
import com.ralmetro.android.databinding.FragmentAccountBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.ui.referral.dialog.ReferralDialog
import ua.ralnorex.cosmos.ui.web.broswer.AppBrowserCommonWebFragment
import ua.ralnorex.cosmos.ui.web.broswer.AppBrowserCommonWebFragmentArgs
import ua.ralnorex.cosmos.ui.task.scrolledInto
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants

/** The semantics nodes of the compose views under this view, depth first. */
fun View.composeNodes(): List<SemanticsNode> {
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    return when (this) {
        is ComposeView -> if (childCount > 0) (getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.all() else emptyList()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeNodes() }
        else -> emptyList()
    }
}

/** The texts a compose view shows, read from its semantics tree. */
fun View.composeTexts(): List<String> = composeNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

/** A finger's tap at the centre of the compose node under this view that [find] picks; its page is first scrolled to it as the customer scrolls. */
fun View.tapCompose(find: (SemanticsNode) -> Boolean) {
    // The compose view lays out its content as a screen does before it draws.
    val node = { waitFor { withDescendants().filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }; composeNodes().firstOrNull { find(it) && it.layoutInfo.isPlaced } }!! }
    val page = generateSequence(node().parent) { it.parent }.first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
    page.config[SemanticsActions.ScrollBy].action!!.invoke(0f, node().let { it.positionInWindow.y + it.size.height / 2 } - page.boundsInWindow.center.y)
    val at = node().boundsInWindow.center
    val time = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { MotionEvent.obtain(time, time, it, at.x, at.y, 0).also { e -> rootView.dispatchTouchEvent(e) }.recycle() }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The account tab's refer-a-friend card opens the referral details with the customer's own code and link; Invite Now opens the share sheet, whose copy-link option puts the message with the reward and the link on the clipboard; its leaderboard link opens the leaderboard page, which its up arrow leaves. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReferFriendTest {

    @Test
    fun referralShowsCustomersCodeAndLink() {
        val code = AppHost.server.broker().customer.referralCode
        // A friend who signed up with the code: the details then show the leaderboard with its link.
        synchronized(AppHost.server.broker()) { AppHost.server.broker().customer.referredFriends.add("friend1@standin.test") }
        val main = logIn() as FragmentActivity
        main.findViewById<View>(R.id.Tl).performClick()
        val account = waitFor { (main.shownScreen() as? AccountFragment)?.takeIf { it.isResumed } }!!
        // The rewards card's refer-a-friend half, shown once the bonus-task answer names a referral reward.
        val card = waitFor {
            account.view?.withDescendants()?.firstNotNullOfOrNull { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? AccountMenuItemReferralBinding)?.upperCard?.takeIf { c -> c.isShown } }
        }
        assertNotNull("the account menu shows no refer-a-friend card", card)
        val menu = DataBindingUtil.getBinding<FragmentAccountBinding>(account.requireView())!!.recyclerView
        waitFor { card!!.scrolledInto(menu) }!!.tap()
        val referral = waitFor { (main.shownScreen() as? ReferralDetailsFragment)?.takeIf { it.isResumed } }
        assertNotNull("the referral screen did not open", referral)
        assertNotNull("the referral screen shows no code", waitFor { referral!!.requireView().composeTexts().takeIf { code in it } })
        assertNotNull("the referral screen shows no link",
            waitFor { referral!!.requireView().composeTexts().firstOrNull { it.endsWith("code=$code") } })
        // Invite Now opens the share sheet; its copy-link option puts the customer's link on the clipboard, its close icon closes it.
        referral!!.requireView().tapCompose { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == ReferralDetailsStrings().referralInviteNow } == true }
        val sheet = waitFor { referral!!.childFragmentManager.fragments.firstOrNull { it is ReferralDialog && it.isResumed } as ReferralDialog? }
        assertNotNull("Invite Now opened no share sheet", sheet)
        val options = DataBindingUtil.getBinding<DialogReferralBinding>(sheet!!.requireView())!!
        waitFor { options.referralList.getChildAt(1) }!!.tap()
        val clip = sheet.requireContext().getSystemService(ClipboardManager::class.java).primaryClip
        // The message (b40) names the reward, then the link with the customer's code.
        val words = clip?.getItemAt(0)?.text?.split(' ').orEmpty()
        assertTrue("the clipboard holds $words", words.size == 3 && words[1].startsWith("$") && words[2].endsWith("code=$code"))
        options.iconImage.tap()
        assertTrue("the share sheet did not close", waitFor { true.takeIf { !sheet.isAdded } } == true)
        // The leaderboard's link is the last of the page's "Referral Rewards" links.
        val link = referral!!.requireView().composeNodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == ReferralDetailsStrings().referralRewards } == true }
        link.config[SemanticsActions.OnClick].action!!.invoke()
        val page = waitFor { (main.shownScreen() as? AppBrowserCommonWebFragment)?.takeIf { it.isResumed } }
        assertNotNull("the leaderboard page did not open", page)
        assertTrue(AppBrowserCommonWebFragmentArgs.fromBundle(page!!.requireArguments()).url.contains("referral-leaderboard"))
        // The page's up arrow leads back to the referral details.
        page.toolbar!!.tapUpArrow()
        assertNotNull("the page's up arrow did not lead back", waitFor { (main.shownScreen() as? ReferralDetailsFragment)?.takeIf { it.isResumed } })
    }
}
