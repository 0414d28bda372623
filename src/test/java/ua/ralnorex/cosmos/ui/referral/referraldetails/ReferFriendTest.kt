package ua.ralnorex.cosmos.ui.referral.referraldetails

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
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
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants

/** The texts a compose view shows, read from its semantics tree. */
fun View.composeTexts(): List<String> {
    fun ComposeView.root() = (getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
    return when (this) {
        is ComposeView -> if (childCount > 0) root().texts() else emptyList()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeTexts() }
        else -> emptyList()
    }
}

/** J48: the account tab's refer-a-friend card opens the referral details with the customer's own code and link. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReferFriendTest {

    @Test
    fun referralShowsCustomersCodeAndLink() {
        val code = AppHost.server.broker().customer.referralCode
        val main = logIn() as FragmentActivity
        main.findViewById<View>(R.id.Tl).performClick()
        val account = waitFor { (main.shownScreen() as? AccountFragment)?.takeIf { it.isResumed } }!!
        // The rewards card's refer-a-friend half, shown once the bonus-task answer names a referral reward.
        val card = waitFor {
            account.view?.withDescendants()?.firstNotNullOfOrNull { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? AccountMenuItemReferralBinding)?.upperCard?.takeIf { c -> c.isShown } }
        }
        assertNotNull("the account menu shows no refer-a-friend card", card)
        card!!.performClick()
        val referral = waitFor { (main.shownScreen() as? ReferralDetailsFragment)?.takeIf { it.isResumed } }
        assertNotNull("the referral screen did not open", referral)
        assertNotNull("the referral screen shows no code", waitFor { referral!!.requireView().composeTexts().takeIf { code in it } })
        assertNotNull("the referral screen shows no link",
            waitFor { referral!!.requireView().composeTexts().firstOrNull { it.endsWith("code=$code") } })
    }
}
