package ua.ralnorex.cosmos.ui.feedback

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateAppDisplayTimeResolver
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAccountBinding
import com.ralmetro.android.databinding.FragmentRateUsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenRateUs
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.ui.account.adapter.AccountAdapter
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuItem
import ua.ralnorex.cosmos.ui.account.dialog.RateUsDialogFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.awaitVerifiedCustomer
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/** Opens the Account tab and clicks the menu row whose action is [action]; returns the menu screen. */
fun FragmentActivity.clickAccountMenuRow(action: NavAction): AccountFragment {
    findViewById<View>(R.id.Tl).performClick()
    val account = waitFor { shown<AccountFragment>() }!!
    awaitVerifiedCustomer()
    val menu: RecyclerView = DataBindingUtil.getBinding<FragmentAccountBinding>(account.requireView())!!.recyclerView
    val position = waitFor { (menu.adapter as AccountAdapter).items.indexOfFirst { (it as? AccountMenuItem)?.navAction == action }.takeIf { it >= 0 } }!!
    menu.scrollToPosition(position)
    waitFor { menu.findViewHolderForAdapterPosition(position) }!!.itemView.performClick()
    return account
}

/** The account menu's "rate us" row asks the customer to rate the app; rating opens the app's store page. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RateUsTest {

    @Test
    fun rateUsOpensStorePage() {
        // The row is offered to a verified customer of a real account.
        AppHost.server.broker().customer.apply { poiStatus = 2; porStatus = 2 }
        val main = logIn() as FragmentActivity
        val account = main.clickAccountMenuRow(OpenRateUs)
        val dialog = waitFor { account.childFragmentManager.findFragmentByTag(RateUsDialogFragment::class.java.simpleName)?.view }!!
        // Its message, its rate button and its later button, each with its words; the rate button tapped by its label.
        val words = listOf(R.string.rate_us_message, R.string.rate_us_first_button, R.string.rate_us_third_button).map { (main.application as CosmosApplication).localizationManager.getText(it) }
        assertEquals(words, dialog.texts(shownOnly = true))
        dialog.textView(words[1])!!.tap()
        val store = waitFor { shadowOf(main).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${main.packageName}", store.dataString)
    }

    @Test
    fun logInAsksForRating() {
        // Start settings of the stand-in, as in OldCampaignPopupTest: the brand's rate-us switch is on, and the
        // customer has taken up the welcome bonus, so the equity is above the cash; the log-in asks for a rating.
        val broker = AppHost.server.broker()
        broker.properties["rate.us.enabled"] = "true"
        broker.activateBonus(broker.bonuses.first().id)
        val main = logIn() as FragmentActivity
        val sheet = waitFor(60) { main.supportFragmentManager.findFragmentByTag("rate_us_dialog_tag")?.view?.takeIf { it.isShown } }
        assertNotNull("the log-in asked for no rating", sheet)
        // Its two pictures show, and its title stands above its buttons.
        val rate = DataBindingUtil.findBinding<FragmentRateUsBinding>(sheet!!)!!
        assertTrue("a picture shows nothing", listOf(rate.firstIcon, rate.secondIcon).all { it.isShown && it.width > 0 && it.height > 0 })
        assertTrue("the title is not above the buttons", rate.titleText.top < rate.firstButton.root.top)
        val app = main.application as CosmosApplication
        sheet.textView(app.localizationManager.getText(R.string.rate_us_first_button).toString())!!.tap()
        // The sheet closes, and once the customer chose to rate it is not shown again for a while.
        assertEquals(true, waitFor { (main.supportFragmentManager.findFragmentByTag("rate_us_dialog_tag") == null).takeIf { it } })
        assertFalse(RateAppDisplayTimeResolver(app).isDisplayAllowed())
    }
}
