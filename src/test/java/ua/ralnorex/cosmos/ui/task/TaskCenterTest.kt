package ua.ralnorex.cosmos.ui.task

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFullSignUpFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AccountMenuItemReferralBinding
import com.ralmetro.android.databinding.FragmentAccountBinding
import com.ralmetro.android.databinding.FragmentHomeBinding
import com.ralmetro.android.databinding.FragmentTaskCenterBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ua.gartevan.cosmos.old.features.connectors.CosmosDefaultFeaturesActivity
import ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.ConfirmationBottomDialog
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.bonuses.container.toolbarBack
import ua.ralnorex.cosmos.ui.home.HomeFragment
import ua.ralnorex.cosmos.ui.task.coupon.presentation.CouponFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.resumed
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.startedScreens
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants

/** This view once the list, scrolled toward it as the customer does, shows its centre; null while it scrolls. */
fun View.scrolledInto(list: RecyclerView): View? {
    val at = IntArray(2).also { getLocationInWindow(it) }
    val shown = IntArray(2).also { list.getLocationInWindow(it) }
    val dy = at[1] + height / 2 - (shown[1] + list.height / 2)
    return if (at[1] + height / 2 in shown[1] until shown[1] + list.height) this else null.also { list.scrollBy(0, dy) }
}

/** The account menu's rewards card among the rows the list has laid out; null while it has none. */
fun RecyclerView.rewardsCard(): AccountMenuItemReferralBinding? =
    (0 until childCount).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(getChildAt(it)) as? AccountMenuItemReferralBinding }

/** Account tab → the rewards card's task-centre half; returns the task centre once it lists the stand-in's open tasks. */
fun FragmentActivity.openTaskCenter(): TaskCenterFragment {
    findViewById<View>(R.id.Tl).performClick()
    val account = waitFor { shown<AccountFragment>() }!!
    val menu: RecyclerView = DataBindingUtil.getBinding<FragmentAccountBinding>(account.requireView())!!.recyclerView
    val card = waitFor { menu.rewardsCard() ?: null.also { menu.scrollBy(0, -200) } }!!
    // The card half takes a finger's tap, scrolled into the menu's shown part.
    waitFor { card.lowerCard.scrolledInto(menu) }!!.tap()
    val center = waitFor { shown<TaskCenterFragment>() }
    assertNotNull("the task centre did not open", center)
    val titles = AppHost.server.broker().tasks.map { it.title }
    assertNotNull("the task centre does not list $titles: ${center!!.requireView().texts()}", waitFor { center!!.requireView().texts().takeIf { it.any { t -> t.trim() in titles } } })
    return center!!
}

/** A customer with the registration unfinished: account tab → task centre → a task's row, which the task centre maps to the registration. */
fun FragmentActivity.openRegistrationFromTaskCenter() {
    val center = openTaskCenter()
    val row = waitFor { center.requireView().withDescendants().firstOrNull { it.id == R.id.fL && it.isShown } }
    assertNotNull("the task centre shows no task row", row)
    // The row's button shows the task's word from the stand-in.
    assertTrue("the task row's button shows '${(row as TextView).text}'", row.text.toString() in AppHost.server.broker().tasks.map { it.buttonText })
    row!!.tap()
}

/** A customer with the registration unfinished opens the task centre from the account screen, sees the stand-in's open tasks and reaches the registration from a task. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TaskCenterTest {

    @Test
    fun taskCenterTaskOpensTheRegistration() {
        AppHost.server.broker().customer.registrationCompleted = false
        val main = logIn() as FragmentActivity
        main.openRegistrationFromTaskCenter()
        // Without the native onboarding or a dynamic registration, the onboarding start opens the full sign-up form.
        val registration = waitFor(60) { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(CosmosDefaultFeaturesActivity::class.java.name, registration?.component?.className)
        assertEquals("FULL_REGISTRATION", registration!!.getStringExtra("default_fragment_key"))
        val screen = Robolectric.buildActivity(CosmosDefaultFeaturesActivity::class.java, registration).also { startedScreens += it }.setup().get()
        val form = waitFor { screen.shown<CosmosFullSignUpFragment>()?.takeIf { it.requireView().findViewById<ViewGroup>(R.id.kz).childCount > 0 } }
        assertNotNull("the full sign-up form shows no page", form)
    }

    /** For a customer who signed up (a start setting at the stand-in) and has not finished the registration, while the main customer has: the task opens the full sign-up. */
    @Test
    fun signedUpCustomerTaskOpensTheRegistration() {
        val broker = AppHost.server.broker()
        synchronized(broker) { broker.customer.registrationCompleted = true; broker.signUp("newcomer@standin.test", "Newcomer-Pass1") }
        val main = logIn("newcomer@standin.test", "Newcomer-Pass1") as FragmentActivity
        main.openRegistrationFromTaskCenter()
        val registration = waitFor(60) { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals("FULL_REGISTRATION", registration?.getStringExtra("default_fragment_key"))
        val screen = Robolectric.buildActivity(CosmosDefaultFeaturesActivity::class.java, registration).also { startedScreens += it }.setup().get()
        assertNotNull("the full sign-up form shows no page", waitFor { screen.shown<CosmosFullSignUpFragment>()?.takeIf { it.requireView().findViewById<ViewGroup>(R.id.kz).childCount > 0 } })
    }

    /** On the demo account: the task's button first asks to switch, over the account menu; Tc lands on the real account and runs the task. */
    @Test
    fun demoTaskSwitchesToRealFirst() {
        val broker = AppHost.server.broker().apply { customer.registrationCompleted = false }
        val main = logIn() as FragmentActivity
        fun switchButton() = waitFor { main.allFragments().filterIsInstance<ConfirmationBottomDialog>().firstOrNull { it.isResumed }?.view?.textView(menuLabel(R.string.Tc)) }
        fun onAccount(code: String) = waitFor(120) { (main.application as CosmosApplication).account?.accountCode?.takeIf { it == code } }
        main.findViewById<View>(R.id.Tl).tap()
        val menu = DataBindingUtil.getBinding<FragmentAccountBinding>(waitFor { main.shown<AccountFragment>() }!!.requireView())!!.recyclerView
        // The rewards card shows first (its tasks arrive on the real account), then the customer switches to demo.
        assertNotNull("the account menu shows no rewards card", waitFor { menu.rewardsCard() })
        // The row is tapped once scrolled into the menu's shown part, not where it lies under the bottom bar.
        waitFor { (menu.textView(menuLabel(AccountMenuItemsEnum.SWITCH_TO_DEMO)) ?: null.also { menu.scrollBy(0, 200) })?.scrolledInto(menu) }!!.tap()
        switchButton()!!.tap()
        assertNotNull("not on the demo account", onAccount(broker.demo.code))
        main.openRegistrationFromTaskCenter()
        val sheet = switchButton()?.takeIf { main.shown<AccountFragment>() != null }
        assertNotNull("the demo account's task shows no switch sheet over the account menu", sheet)
        sheet!!.tap()
        assertNotNull("not back on the real account", onAccount(broker.real.code))
        assertEquals("FULL_REGISTRATION", waitFor(60) { shadowOf(main).nextStartedActivity?.getStringExtra("default_fragment_key") })
    }

    /** Home's task-centre button opens the task centre; its history, coupon count and cash and bonus rewards each open their screen; the cash rewards, none earned, say so. */
    @Test
    fun taskCenterLinksOpenTheirScreens() {
        val main = logIn() as FragmentActivity
        DataBindingUtil.getBinding<FragmentHomeBinding>(waitFor { main.shown<HomeFragment>() }!!.requireView())!!.firstImage.tap()
        val links = listOf<Pair<(FragmentTaskCenterBinding) -> View, Class<*>>>(
            FragmentTaskCenterBinding::imageLeft to TaskHistoryFragment::class.java, FragmentTaskCenterBinding::captionText to CouponFragment::class.java,
            FragmentTaskCenterBinding::secondaryText to MyRewardsFragment::class.java, FragmentTaskCenterBinding::titleText to MyRewardsFragment::class.java)
        for ((link, screen) in links) {
            val center = waitFor { main.shown<TaskCenterFragment>() }
            assertNotNull("the task centre is not shown", center)
            link(DataBindingUtil.getBinding(center!!.requireView())!!).tap()
            val opened = waitFor { main.resumed().firstOrNull { screen.isInstance(it) } }
            assertNotNull("${screen.simpleName} did not open", opened)
            // The customer has earned no cash reward: the list says so.
            if (link == FragmentTaskCenterBinding::secondaryText) assertNotNull("the empty cash rewards show no text",
                waitFor { opened!!.requireView().findViewById<TextView>(R.id.empty_text)?.takeIf { it.isShown && it.text.isNotBlank() } })
            // Back by the screen's own arrow: the history's, or the common toolbar's.
            (if (screen == TaskHistoryFragment::class.java) main.findViewById(R.id.image_icon) else main.toolbarBack()).tap()
        }
    }
}
