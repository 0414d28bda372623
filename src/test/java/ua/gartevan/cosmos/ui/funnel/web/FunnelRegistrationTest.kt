package ua.gartevan.cosmos.ui.funnel.web

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.colourBehind
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.oldDesignLogIn
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.tapUpArrow
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.tapWords
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpLeverageFragment
import standin.Broker
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.util.Countries
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFullSignUpFragment
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixrevan.sns.core.SNSMobileSDK
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentSignUpBinding
import com.ralmetro.android.databinding.FragmentStartupBinding
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import ua.gartevan.cosmos.old.features.connectors.CosmosDefaultFeaturesActivity
import ua.gartevan.cosmos.ui.unauthorized.signup.SignUpFragment
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.ui.home.HomeFragment
import ua.ralnorex.cosmos.ui.onboarding.steps.start.OnboardingStartFragment
import ua.ralnorex.cosmos.ui.task.openRegistrationFromTaskCenter
import ua.ralnorex.cosmos.ui.tour.bottomsheet.start_tour.StartTourBottomDialog
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.openLoggedOutScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.shownFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.startedScreens
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.type
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants
import ua.ralnorex.cosmos.unauthorized.ui.registration.startup.StartupFragment

/** A customer who has just signed up is taken to the registration funnel page at the address the stand-in gives; the full sign-up form takes its answers to the stand-in. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class FunnelRegistrationTest {

    @Test
    fun newCustomerOpensTheServersFunnelPage() {
        val auth = openLoggedOutScreen()
        waitFor { auth.unauthorizedUserViewModel.loadingLiveData.value?.takeIf { it.peekContent() == false } }
        val startup = waitFor { auth.shownFragment() as? StartupFragment }!!
        DataBindingUtil.getBinding<FragmentStartupBinding>(startup.requireView())!!.actionButton.tap()
        val form = DataBindingUtil.getBinding<FragmentSignUpBinding>(waitFor { auth.shownFragment() as? SignUpFragment }!!.requireView())!!
        // The terms' link words read at 4.5:1 at least on the form's background, in a colour apart from the words before them.
        val terms = form.bottomLabel!!
        val link = TextPaint().apply { set(terms.paint) }.also { (terms.text as Spanned).getSpans(0, terms.length(), ClickableSpan::class.java).single().updateDrawState(it) }.color
        val back = terms.colourBehind()
        assertTrue("the link reads at ${ColorUtils.calculateContrast(link, back)}:1", terms.isShown && link != terms.currentTextColor && ColorUtils.calculateContrast(link, back) >= 4.5)
        // A finger on the link shows the promo-code field, laid out, with its hint's words.
        terms.tapWords(link = true)
        assertNotNull("the terms link showed no promo-code field with its hint", waitFor { form.nameLayout.takeIf { it.isShown && it.height > 0 && !it.hint.isNullOrEmpty() } })
        form.emailLayout.editText!!.type("funnel.trader@standin.test")
        form.phoneLayout.editText!!.type("Standin-New1")
        form.signUpButton.tap()
        val main = startedActivity(auth, 60) as FragmentActivity
        val funnel = waitFor { main.allFragments().firstOrNull { it is FunnelWebFragment && it.isResumed } as FunnelWebFragment? }
        assertNotNull("the funnel page did not open", funnel)
        val customer = synchronized(AppHost.server.broker()) { AppHost.server.broker().customer("funnel.trader@standin.test") }!!
        // The app adds its own query parameters (language, theme, brand...) to the page's address.
        val loaded = shadowOf(funnel!!.webView).lastLoadedUrl
        assertTrue("loaded $loaded", loaded.startsWith(AppHost.server.registrationPageUrl(customer.id) + "&"))
        // The customer taps the page's "Complete registration". Robolectric's WebView loads nothing, so the test plays the
        // browser: it submits the page's form and hands the address the browser ends on to the app's web client.
        val submit = AppHost.server.registrationPageUrl(customer.id) + "&action=submit"
        val answer = URL(submit).openConnection() as HttpURLConnection
        answer.instanceFollowRedirects = false
        shadowOf(funnel.webView).webViewClient.doUpdateVisitedHistory(funnel.webView, answer.getHeaderField("Location") ?: submit, false)
        assertTrue("the stand-in holds the registration unfinished", synchronized(AppHost.server.broker()) { customer.registrationCompleted })
        // The fresh user info (registration complete, no score, no signature, no documents banner) takes the new customer
        // home, offered the guided tour.
        assertNotNull("the funnel page stays shown", waitFor(30) { main.shown<HomeFragment>()?.takeIf { main.shown<FunnelWebFragment>() == null && main.shown<StartTourBottomDialog>() != null } })
    }

    /**
     * Full sign-up (task centre, default brand): the stand-in's details fill the first page; typed answers, the picked
     * countries and each list's first choice take the form through its four pages to the stand-in, which records them.
     * Each page shows one Next and says what its choices and fields are; the finished sign-up leads on to the verification centre.
     */
    @Test
    fun fullSignUpReachesTheServer() {
        // Start settings: the customer, who lives in Spain, has neither finished the registration nor proved the identity (POI INIT).
        val customer = AppHost.server.broker().customer.also { it.registrationCompleted = false; it.poiStatus = 0; it.country = "ES" }
        // Start setting: the customer's country belongs to another company than the one the customer chose, a change the server puts to the customer.
        val change = AppHost.server.broker().setCompanyChange("Standin Markets UK", "FCA", "Standin Markets Global", "FSC").also { it.customerSelected = true }
        val main = logIn() as FragmentActivity
        main.openRegistrationFromTaskCenter()
        val registration = waitFor(60) { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } }!!
        val screen = Robolectric.buildActivity(CosmosDefaultFeaturesActivity::class.java, registration).also { startedScreens += it }.setup().get()
        fillFullSignUp(screen, customer, change)
        // The finished form ends its screen, and its result reaches the main screen, as Android hands it (Robolectric does not).
        assertTrue("the sign-up screen stays", waitFor { screen.isFinishing.takeIf { it } } == true)
        shadowOf(main).receiveResult(registration, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // The step after a finished sign-up, the proof of identity not verified yet: the verification centre (on the account screen) in place of the onboarding start, which hands the identity SDK the stand-in's POI token.
        assertNotNull("the verification centre did not open", waitFor(30) { main.shown<AccountFragment>() })
        assertEquals("the identity SDK got no POI token", "POI", AppHost.server.broker().identityTokens[waitFor(20) { SNSMobileSDK.launchedAccessToken }])
        assertNull("the onboarding start stays", main.shown<OnboardingStartFragment>())
    }

    /** Sign-up left half way: page 1 filled, the toolbar's up arrow on page 2 closes the sign-up unfinished, and the account screen the task was tapped from shows again with the bottom bar. */
    @Test
    fun signUpLeftHalfWayReturnsToTheAccountScreen() {
        // Start settings as the full sign-up's: the app keeps the first allowed countries it gets for the process (Countries.ALLOWED_COUNTRIES), so both tests' customer lives in Spain.
        val customer = AppHost.server.broker().customer.also { it.registrationCompleted = false; it.country = "ES" }
        val main = logIn() as FragmentActivity
        main.openRegistrationFromTaskCenter()
        val registration = waitFor(60) { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } }!!
        val screen = Robolectric.buildActivity(CosmosDefaultFeaturesActivity::class.java, registration).also { startedScreens += it }.setup().get()
        fillFullSignUp(screen, customer, firstPageOnly = true)
        screen.findViewById<Toolbar>(R.id.toolbar).tapUpArrow()
        // The closed form's result reaches the main screen, as Android hands it (Robolectric does not).
        assertTrue("the sign-up screen stays", waitFor { screen.isFinishing.takeIf { it } } == true)
        shadowOf(main).receiveResult(registration, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertNotNull("the account screen did not show again", waitFor(30) { main.shown<AccountFragment>()?.takeIf { main.shown<OnboardingStartFragment>() == null } })
        assertTrue("the bottom bar is hidden", main.window.decorView.withDescendants().filterIsInstance<BottomNavigationView>().single().isShown)
        assertFalse("the registration was finished", customer.registrationCompleted)
    }
}

/**
 * The full sign-up form's four pages, filled as the customer does, to the stand-in: with a company change put to the
 * customer it is confirmed after the first page, and a Spanish customer's fifth page, the risk warning, is accepted.
 * The [citizenship] picked is Italian unless the customer keeps the one held (the customer's country). With [firstPageOnly]
 * it stops as the second page (the tax page) shows.
 */
internal fun fillFullSignUp(screen: FragmentActivity, customer: Broker.Customer, change: Broker.CompanyChange? = null, citizenship: MarketsCountryEnum = MarketsCountryEnum.ITALY, firstPageOnly: Boolean = false) {
    val country = customer.country
    val page = waitFor { screen.shown<CosmosFullSignUpFragment>()?.view?.takeIf { it.findViewById<EditText>(R.id.Sv)?.text?.isNotEmpty() == true } }!!
    assertFalse("the progress stays over the form", page.findViewById<View>(R.id.Fb).isShown)
    // The stand-in's phone shows as the app holds it: its calling code in the code field, the number after it in the phone field.
    assertEquals(listOf("44", "7400123456"), listOf(R.id.Dx, R.id.Cx).map { page.findViewById<EditText>(it).text.toString() })
    assertEquals(emptyList<View>(), page.unnamed())
    val typed = listOf(R.id.Sv to "Anna", R.id.Aw to "Standin", R.id.uu to "1 Standin Street", R.id.Ez to "SW1A 1AA", R.id.Pu to "London")
    typed.forEach { (id, text) -> page.findViewById<EditText>(id).type(text) }
    // The birth date comes from its picker, taken as it opens.
    page.findViewById<View>(R.id.mv).tap()
    (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DatePickerDialog.BUTTON_POSITIVE).tap()
    // The country of residence (the one the stand-in allows) and the citizenship are picked from their lists;
    // an Italian citizen is asked for the national identifier (the fiscal code), which is typed.
    val countries = listOf(R.id.kv to null, R.id.Nu to screen.getString(Countries.COUNTRIES[citizenship]!!.titleId)).map { (id, name) -> page.findViewById<Spinner>(id).pick(name) }
    val identifier = if (citizenship == MarketsCountryEnum.ITALY) "RSSMRA85T10A562S" else ""
    if (identifier.isNotEmpty()) waitFor { page.findViewById<EditText>(R.id.xw)?.takeIf { it.isShown } }!!.type(identifier)
    val holder = DataHolderHelper.getOrCreateFullSignUpDataHolder(screen.application as CosmosApplication)
    val model = holder.registrationModel
    assertEquals(typed.map { it.second }, listOf(model.firstName, model.lastName, model.address, model.zipCode, model.city))
    assertEquals(countries, listOf(model.country, model.citizenship).map { screen.getString(Countries.COUNTRIES[it]!!.titleId) })
    assertNoSecondNext(page)
    page.findViewById<View>(R.id.Uv).tap()
    // The first page's Next asks the customer to confirm the change from the chosen company; confirming reaches the stand-in and the sign-up goes on.
    if (change != null) {
        val confirm = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        assertTrue(confirm.findViewById<TextView>(android.R.id.message)!!.text.contains("You chose Standin Markets UK (FCA)"))
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        assertEquals("CONFIRMED", waitFor { change.answer })
    }
    // The tax page: as it opens, each shown field, line and list says what it is (no error line, no field or list of an answer not given).
    val haveTin = waitFor { page.findViewById<View>(R.id.Sw)?.takeIf { it.isShown } }!!
    if (firstPageOnly) return
    assertEquals(emptyList<View>(), page.unnamed() + listOf(R.id.Yx, R.id.mw, R.id.ux).map { page.findViewById<View>(it) }.filter { it?.isShown == true })
    // The TIN question stands above its choices, beside its help mark's picture; "no TIN" shows the reasons' list, which says what it asks, and the last reason (not required) its line.
    fun View.screenY() = IntArray(2).also { getLocationOnScreen(it) }[1]
    assertTrue("the TIN question stands under its choices or its help mark has no picture", page.findViewById<View>(R.id.Uw).screenY() < page.findViewById<View>(R.id.Tw).screenY() && (page.findViewById<View>(R.id.Qw) as? ImageView)?.drawable != null)
    page.findViewById<View>(R.id.Rw).tap()
    page.findViewById<Spinner>(R.id.ux).pick(last = true)
    assertEquals(emptyList<View>(), page.unnamed())
    // A TIN is kept, its number typed; not taxable in the US. Its choices, box, headings and field say what they are.
    haveTin.tap()
    page.findViewById<EditText>(R.id.Yx).type(if (country == "ES") "12345678Z" else "AB123456C")
    page.findViewById<View>(R.id.Sy).tap()
    assertEquals(emptyList<View>(), page.unnamed() + listOf(R.id.Uw, R.id.Qy).map { page.findViewById<TextView>(it) }.filter { it.text.isEmpty() })
    assertFalse("an answer's error line shows", page.findViewById<View>(R.id.Pw).isShown || page.findViewById<View>(R.id.Ry).isShown)
    assertNoSecondNext(page)
    page.findViewById<View>(R.id.Uv).tap()
    // The financial and trading-experience pages: each list that shows (some show as others are answered) takes its first choice.
    for (step in 2..3) {
        waitFor { holder.signUpStep.takeIf { it == step } }
        // The trading-experience page shows the brand's low-score disclaimer.
        if (step == 3) assertTrue("no low-score disclaimer shows", page.findViewById<TextView>(R.id.qy)?.run { isShown && text.isNotEmpty() } == true)
        // Each list's last (lowest) answer scores LOW at the stand-in: the app's low-score popup shows, and its first button leaves the customer on the page to answer again.
        val low = HashSet<Spinner>()
        if (step == 3) {
            while (true) (page.withDescendants().filterIsInstance<Spinner>().firstOrNull { it.isShown && it !in low } ?: break).also { low += it }.pick(last = true)
            page.findViewById<View>(R.id.Uv).tap()
            waitFor(30) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        }
        while (true) (page.withDescendants().filterIsInstance<Spinner>().firstOrNull { it.isShown && (it.selectedItem == null || low.remove(it)) } ?: break).pick()
        // Each list that an answer shows stays under the list that asked for it: education, field of study, forex volume, forex leverage, past two years.
        if (step == 3) assertEquals(listOf(R.id.Dw, R.id.Rv, R.id.Yv, R.id.bw, R.id.xx), page.withDescendants().filter { it is Spinner && it.isShown }.map { it.id })
        assertEquals(emptyList<View>(), page.unnamed())
        assertNoSecondNext(page)
        page.findViewById<View>(R.id.Uv).tap()
    }
    // A Spanish customer's fifth page, the risk warning: as it opens, its field and lines say what they are (the box's word is
    // the text beside it); its box ticked and its statement copied into its field take the sign-up on.
    if (country == "ES") {
        waitFor { holder.signUpStep.takeIf { it == 4 } }
        assertNotNull("no risk warning shows", waitFor { page.findViewById<TextView>(R.id.ly)?.takeIf { it.isShown && it.text.isNotEmpty() } })
        assertEquals(emptyList<View>(), page.unnamed() - page.findViewById<View>(R.id.Ix))
        listOf(R.id.Ix, R.id.ky).forEach { page.findViewById<View>(it).tap() }
        assertTrue("the warning is not accepted", holder.isRiskWarningPolicyAccepted)
        assertEquals(page.findViewById<TextView>(R.id.oy).text.toString(), page.findViewById<EditText>(R.id.ny).text.toString())
        page.findViewById<View>(R.id.Uv).tap()
    }
    assertTrue("the stand-in kept no full registration", waitFor(30) { synchronized(AppHost.server.broker()) { customer.registrationCompleted.takeIf { it } } } == true)
    assertEquals(listOf("Anna", "Standin", "+447400123456", country, identifier),
        listOf(customer.firstName, customer.lastName, customer.phone, customer.country, customer.nationalCountryIdentifier))
}

/** Each page shows one Next: the page's own (sy) shows only while the keyboard is up (it is not, no key was pressed). */
private fun assertNoSecondNext(page: View) =
    assertEquals(emptyList<View>(), page.withDescendants().filter { it.id == R.id.sy && it.isShown })

/** The shown text fields without a hint, texts, choices or boxes without a word, and lists without their title above them or with it under them. */
private fun View.unnamed() = withDescendants().filter {
    it.isShown && ((it is TextView && (if (it is EditText) it.hint else it.text).isNullOrEmpty()) ||
        (it is Spinner && (it.parent as ViewGroup).run { getChildAt(indexOfChild(it) + 1).isTitle() || (0 until indexOfChild(it)).none { i -> getChildAt(i).isTitle() } }))
}

private fun View?.isTitle() = this is TextView && this !is EditText && isShown

/**
 * Picks this spinner's first choice that its open list shows whole (or the one named [name], or with [last] its last), as a finger does: a tap opens its list, a tap takes the row;
 * a named (or the last) row is first dragged into view, the list moved toward it by the rows' order. A spinner below the
 * window is first brought into view, as a swipe of the form does. Returns the row's text.
 */
fun Spinner.pick(name: String? = null, last: Boolean = false): String {
    requestRectangleOnScreen(Rect(0, 0, width, height), true)
    tap()
    val global = Class.forName("android.view.WindowManagerGlobal")
    val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
    val list = (windows.last() as View).withDescendants().filterIsInstance<ListView>().first()
    fun rows() = (0 until list.childCount).map(list::getChildAt).filter { it.top >= 0 && it.bottom <= list.height }
    while (name != null && rows().none { it.texts().joinToString() == name }) list.drag(if (name.compareTo(rows().first().texts().joinToString(), true) < 0) 1 else -1)
    while (last && list.getPositionForView(rows().last()) < list.count - 1) list.drag(-1)
    val row = if (last) rows().last() else rows().first { name == null || it.texts().joinToString() == name }
    val text = row.texts().joinToString()
    row.tap()
    waitFor(1) { null }
    return text
}

/** A finger's drag across half this view, down (1: the list moves toward its start) or up (-1), held still before it lifts so the list does not fling on. */
private fun View.drag(direction: Int) {
    val at = IntArray(2).also { getLocationInWindow(it) }
    val down = SystemClock.uptimeMillis()
    for (step in 0..9) {
        val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 9 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        val y = at[1] + height * (0.5f - direction * 0.25f + direction * minOf(step, 8) / 16f)
        MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + width / 2f, y, 0).also { rootView.dispatchTouchEvent(it) }.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (step == 8) 200 else 16))
    }
}
