package ua.ralnorex.cosmos.ui.referral.referraldetails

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
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AccountMenuItemReferralBinding
import com.ralmetro.android.databinding.FragmentAccountBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.account.AccountFragment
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

/** J48: the account tab's refer-a-friend card opens the referral details with the customer's own code and link; its leaderboard link opens the leaderboard page. */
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
        // The leaderboard's link is the last of the page's "Referral Rewards" links.
        val link = referral!!.requireView().composeNodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == ReferralDetailsStrings().referralRewards } == true }
        link.config[SemanticsActions.OnClick].action!!.invoke()
        val page = waitFor { (main.shownScreen() as? AppBrowserCommonWebFragment)?.takeIf { it.isResumed } }
        assertNotNull("the leaderboard page did not open", page)
        assertTrue(AppBrowserCommonWebFragmentArgs.fromBundle(page!!.requireArguments()).url.contains("referral-leaderboard"))
    }
}
