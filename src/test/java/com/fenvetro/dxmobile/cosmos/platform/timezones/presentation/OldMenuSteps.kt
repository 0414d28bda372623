package com.fenvetro.dxmobile.cosmos.platform.timezones.presentation

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosPendingBonusFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosSmsVerificationFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosSpecialOffersFragment
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpSMSVerificationFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentFeedDetailsBinding
import com.ralmetro.android.databinding.FragmentFeedsBinding
import com.ralmetro.android.databinding.FragmentTimezoneSettingsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.gartevan.cosmos.CosmosMainActivity
import ua.gartevan.cosmos.old.features.connectors.CosmosDefaultFeaturesActivity
import ua.gartevan.cosmos.ui.feeds.FeedDetailsFragment
import ua.gartevan.cosmos.ui.feeds.FeedsFragment
import ua.gartevan.cosmos.ui.home.OldHomeFragment
import ua.gartevan.cosmos.ui.menu.MenuFragment
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.unauthorized.UnauthorizedUserActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.EMAIL
import ua.ralnorex.cosmos.unauthorized.ui.login.LogInFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.PASSWORD
import ua.ralnorex.cosmos.unauthorized.ui.login.shownFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.startedScreens
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.type
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants
import ua.ralnorex.cosmos.utils.TimeZoneUtils

/**
 * Taps the toolbar's up arrow of a menu screen that the main screen started; the screen finishes, and its result
 * reaches the main screen, which Android does when a screen started for a result ends (Robolectric does not).
 */
internal fun CosmosMainActivity.leaveByUpArrow(screen: FragmentActivity) {
    screen.findViewById<Toolbar>(R.id.toolbar).tapUpArrow()
    assertTrue("the up arrow did not leave ${screen.javaClass.simpleName}", screen.isFinishing)
    shadowOf(this).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
}

/** Taps the toolbar's up arrow, the button that shows its navigation icon. */
internal fun Toolbar.tapUpArrow() = withDescendants().first { it is ImageButton && it.drawable === navigationIcon }.tap()

/** The title the toolbar shows: its first shown text. */
internal fun Toolbar.shownTitle() = withDescendants().filterIsInstance<TextView>().firstOrNull { it.isShown }?.text?.toString()

/** Opens the old menu's account settings: a tap on its row, again if it was open already (the tap closed it). */
internal fun CosmosMainActivity.openAccountSettings() {
    tapMenuRow(R.string.BH)
    val list = shown<MenuFragment>()!!.requireView().findViewById<RecyclerView>(R.id.jl)
    if (waitFor(3) { list.textView(menuLabel(R.string.iI)) ?: null.also { list.scrollBy(0, 200) } } == null) tapMenuRow(R.string.BH)
}

/** A finger's tap on the middle of this text view's first line of words (a link in a wide row lies there), or with [link] on the middle letter of its link's words. */
internal fun TextView.tapWords(link: Boolean = false) {
    assertTrue("$this is not shown", isShown)
    val at = IntArray(2).also { getLocationInWindow(it) }
    val middle = (text as? Spanned)?.takeIf { link }?.let { s -> s.getSpans(0, length(), ClickableSpan::class.java).single().let { (s.getSpanStart(it) + s.getSpanEnd(it)) / 2 } }
    val line = middle?.let(layout::getLineForOffset) ?: 0
    val x = at[0] + totalPaddingLeft + (middle?.let(layout::getPrimaryHorizontal) ?: (layout.getLineLeft(0) + layout.getLineWidth(0) / 2))
    val y = at[1] + totalPaddingTop + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        MotionEvent.obtain(time, time, action, x, y, 0).also { rootView.dispatchTouchEvent(it) }.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Support's legal documents: the dialog lists the documents; a tap on each document's row opens the link that the
 * app's links provider names for it; the dialog's button closes it.
 */
internal fun CosmosMainActivity.legalDocuments() {
    tapMenuRow(R.string.fI)
    tapMenuRow(R.string.TH)
    val legal = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.takeIf { it.findViewById<View>(R.id.Zi).isShown } }
    assertNotNull("the legal documents did not show", legal)
    val links = (application as CosmosApplication).linksProvider
    for ((row, link) in listOf(R.id.Zi to links.riskDisclosureStatement, R.id.Xi to links.conflictInterestPolicy,
            R.id.Yi to links.privacyPolicyStatement, R.id.aj to links.termsAndConditions, R.id.bj to links.bonusTermsAndConditions)) {
        legal!!.findViewById<TextView>(row).tapWords()
        val opened = waitFor { shadowOf(this).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("a legal document's row did not open its link", link, opened?.dataString)
    }
    legal!!.textView(menuLabel(R.string.HN))!!.tap()
}

/**
 * In the old design's menu: the pending bonus shows its words and amount and is left by its up arrow; the menu screens
 * opened before (time zone, position history, withdrawal) are left by their up arrows, the time-zone list marking the
 * saved zone first; the main screen then names that zone in its menu's header and time-zone row; log out revokes the
 * stand-in's token and opens the logged-out screen at its log-in form, where a log-in through its fields brings the old
 * main screen back.
 */
internal fun CosmosMainActivity.oldMenuAndLogOut() {
    // The pending bonus lists the stand-in's bonus (not started yet) with its title and amount.
    findViewById<View>(R.id.menuFragment).tap()
    tapMenuRow(R.string.bI)
    val bonus = startedActivity(this) as FragmentActivity
    val page = waitFor { bonus.shown<CosmosPendingBonusFragment>()?.view }!!
    val row = waitFor { page.findViewById<ListView>(R.id.Bo).takeIf { it.isShown && it.childCount > 0 }?.getChildAt(0) }
    assertNotNull("the pending bonus lists no bonus", row)
    assertNotNull("the bonus row has no title", row!!.textView(menuLabel(R.string.OG)))
    val amount = AppHost.server.broker().bonuses.single().amount.toInt().toString()
    assertNotNull("the bonus row shows no amount $amount", row.textView(amount, whole = false))
    assertTrue("the page shows no support words", page.findViewById<TextView>(R.id.Co).let { it.isShown && it.text.isNotBlank() })
    leaveByUpArrow(bonus)
    val controller = startedScreens.last { it.get() === this }
    val open = startedScreens.map { it.get() }.filterIsInstance<CosmosDefaultFeaturesActivity>().filter { !it.isFinishing }
    assertEquals("time zone, position history and withdrawal are not open", 3, open.size)
    for (screen in open.reversed()) {
        screen.shown<TimeZoneSettingsFragment>()?.let { settings ->
            DataBindingUtil.getBinding<FragmentTimezoneSettingsBinding>(settings.requireView())!!.rootLayout.tap()
            val saved = DataHolderHelper.getOrCreateTimeZonesDataHolder(application as CosmosApplication).currentTimeZone.zoneId
            val chosen = waitFor { screen.options()?.singleOrNull { it.option?.isSelected == true } }
            assertNotNull("no zone is marked as chosen", chosen)
            assertTrue("the saved zone is not marked", chosen!!.option!!.id.equals(saved, true))
            assertTrue("the chosen mark is not drawn", chosen.iconView.let { it.isShown && it.height > 0 && it.drawable != null })
            chosen.root.tap()
        }
        leaveByUpArrow(screen)
    }
    // The main screen is built again for the changed zone; its menu names the zone in the header and the time-zone row.
    val main = waitFor { (controller.get() as CosmosMainActivity).takeIf { it !== this } }!!
    val app = application as CosmosApplication
    val label = TimeZoneUtils.formatTimeZoneLabel(DataHolderHelper.getOrCreateTimeZonesDataHolder(app).currentTimeZone, app)
    main.findViewById<View>(R.id.menuFragment).tap()
    val menu = waitFor { main.shown<MenuFragment>()?.view }!!
    assertNotNull("the menu's header does not name $label", waitFor { menu.textView(label) })
    main.openAccountSettings()
    assertNotNull("the time-zone row does not name $label", waitFor { menu.withDescendants().count { it is TextView && it.isShown && it.text.toString() == label }.takeIf { it == 2 } })
    main.logOutAndLogInAgain()
}

/**
 * The shown menu's log-out row: the stand-in no longer knows the app's token, the logged-out screen opens at its log-in
 * form (the log-out destination) with its fields shown, and a log-in through them returns the old main screen.
 */
internal fun CosmosMainActivity.logOutAndLogInAgain(): CosmosMainActivity {
    val token = (application as CosmosApplication).loginInfo.authSessionToken
    tapMenuRow(R.string.WH)
    val auth = startedActivity(this) as UnauthorizedUserActivity
    assertEquals(get<UIConfigManager>(UIConfigManager::class.java).getUnauthorizedActivityClass(), auth.javaClass)
    assertNotNull("the stand-in still knows the token", waitFor { (AppHost.server.broker().byToken(token) == null).takeIf { it } })
    val form = waitFor { auth.shownFragment() as? LogInFragment }!!
    assertTrue("the log-in form shows no fields", form.emailLayout!!.isShown && form.passwordLayout!!.isShown && form.loginButton!!.isShown)
    form.emailLayout!!.editText!!.type(EMAIL)
    form.passwordLayout!!.editText!!.type(PASSWORD)
    form.loginButton!!.tap()
    val main = startedActivity(auth, 60)
    assertTrue("a log-in did not bring the old main screen back", main is CosmosMainActivity)
    return main as CosmosMainActivity
}

/**
 * The old feeds: the menu's news row opens the feeds, which list the stand-in's news; a news row opens its details,
 * whose up arrow leads back to the feeds, whose up arrow leads back to the menu.
 */
internal fun CosmosMainActivity.oldFeeds() {
    tapMenuRow(R.string.lI)
    tapMenuRow(R.string.S90)
    val feeds = waitFor { shown<FeedsFragment>() }
    assertNotNull("the news row opened no feeds", feeds)
    val title = AppHost.server.broker().articles.first().title
    val row = waitFor { feeds!!.view?.textView(title) }
    assertNotNull("the feeds list no \"$title\"", row)
    assertEquals("the feed row shows \"$title\" outside its title line", R.id.qa, row!!.id)
    row.tap()
    val details = waitFor { shown<FeedDetailsFragment>() }
    assertNotNull("the news row opened no details", details)
    DataBindingUtil.getBinding<FragmentFeedDetailsBinding>(details!!.requireView())!!.toolbar.tapUpArrow()
    val back = waitFor { shown<FeedsFragment>() }
    assertNotNull("the details' up arrow did not return to the feeds", back)
    DataBindingUtil.getBinding<FragmentFeedsBinding>(back!!.requireView())!!.toolbar.tapUpArrow()
    assertNotNull("the feeds' up arrow did not return to the menu", waitFor { shown<MenuFragment>() })
}

/**
 * The old feeds' commentary: the menu's commentary row opens the feeds at the commentary tab, which lists the stand-in's
 * commentaries; a row opens the commentary that the stand-in serves by its id, whose up arrow leads back to the feeds,
 * whose up arrow leads back to the menu.
 */
internal fun CosmosMainActivity.oldCommentary() {
    val list = shown<MenuFragment>()!!.requireView().findViewById<RecyclerView>(R.id.jl)
    tapMenuRow(R.string.lI)
    if (waitFor(3) { list.textView(menuLabel(R.string.M90)) } == null) tapMenuRow(R.string.lI)
    tapMenuRow(R.string.M90)
    val commentary = AppHost.server.broker().commentaries.first()
    val row = waitFor { shown<FeedsFragment>()?.view?.textView(commentary.title) }
    assertNotNull("the commentary row opened no commentary tab listing \"${commentary.title}\"", row)
    row!!.tap()
    val details = waitFor { shown<FeedDetailsFragment>() }
    assertNotNull("the commentary row opened no details", details)
    val binding = DataBindingUtil.getBinding<FragmentFeedDetailsBinding>(details!!.requireView())!!
    assertEquals(commentary.content, binding.content.text.toString())
    binding.toolbar.tapUpArrow()
    DataBindingUtil.getBinding<FragmentFeedsBinding>(waitFor { shown<FeedsFragment>() }!!.requireView())!!.toolbar.tapUpArrow()
    assertNotNull("the feeds' up arrow did not return to the menu", waitFor { shown<MenuFragment>() })
}

/**
 * SMS verification: with the customer's phone not verified (the stand-in's start setting), the home banner's SMS action
 * opens the sign-up's SMS page (SIGN_UP_SMS_VERIFICATION), whose button opens the SMS verification; the code that the
 * stand-in sent to the phone (read as the phone's SMS) verifies it.
 */
internal fun CosmosMainActivity.oldSmsVerification() {
    findViewById<View>(R.id.fc).tap()
    val banner = waitFor { shown<OldHomeFragment>()?.view?.findViewById<View>(R.id.banner_text)?.takeIf { it.isShown } }
    assertNotNull("the home shows no SMS verification banner", banner)
    banner!!.tap()
    val page = startedActivity(this) as FragmentActivity
    val screen = page.verifyPhoneBySms()
    // The verified phone leads to the deposit bonus offers, whose up arrow goes back to the SMS form.
    assertNotNull("the verified phone led to no deposit bonus offers", waitFor { screen.shown<CosmosSpecialOffersFragment>() })
    screen.findViewById<Toolbar>(R.id.toolbar).tapUpArrow()
    assertNotNull("the offers' up arrow did not go back to the SMS form", waitFor { screen.shown<CosmosSmsVerificationFragment>() })
    // A close on the screen's first page keeps the screen (the app's rule); the up arrows leave both screens, which
    // Android then destroys (Robolectric does not: a finished screen left resumed would take the time zone's change).
    for (left in listOf(screen, page)) {
        left.findViewById<Toolbar>(R.id.toolbar).tapUpArrow()
        assertTrue("the up arrow did not leave ${left.javaClass.simpleName}", left.isFinishing)
        startedScreens.first { it.get() === left }.pause().stop().destroy()
    }
}

/** The old home's banner (the SMS step's, the phone not verified) closes by a tap on its close mark. */
internal fun CosmosMainActivity.oldBannerClose() {
    val home = waitFor { shown<OldHomeFragment>()?.view?.takeIf { it.findViewById<View>(R.id.banner_text).isShown } }
    assertNotNull("the home shows no banner", home)
    home!!.findViewById<View>(R.id.banner_end_icon).tap()
    assertTrue("the close mark left the banner shown", !home.findViewById<View>(R.id.banner_text).isShown)
}

/** After the banner was closed, the menu's log-out row and a log-in again show the banner again on the old home. */
internal fun CosmosMainActivity.oldBannerAfterLogInAgain() {
    findViewById<View>(R.id.menuFragment).tap()
    val main = logOutAndLogInAgain()
    assertNotNull("the old home shows no banner after a log-in again", waitFor(60) { main.shown<OldHomeFragment>()?.view?.takeIf { it.findViewById<View>(R.id.banner_text).isShown } })
}

/**
 * The sign-up's SMS page (shown on this screen): its button opens the SMS verification, where the phone is typed and
 * the code that the stand-in sent to it (read as the phone's SMS) verifies it; returns the SMS verification screen.
 */
internal fun FragmentActivity.verifyPhoneBySms(): FragmentActivity {
    waitFor { shown<SignUpSMSVerificationFragment>()?.view?.findViewById<View>(R.id.zy) }!!.tap()
    val screen = startedActivity(this) as FragmentActivity
    val sms = waitFor { screen.shown<CosmosSmsVerificationFragment>()?.view }
    assertNotNull("the SMS page's button opened no SMS verification", sms)
    // The fields say what they take, and each button, with its word, stands below the fields it acts on.
    val words = { id: Int -> sms!!.findViewById<TextView>(id).let { (it.text.takeIf { t -> t.isNotEmpty() } ?: it.hint)?.toString() } }
    assertEquals(listOf(R.string.country_code, R.string.phone_number, R.string.sms_verification_send_code, R.string.sms_verification_verify).map(screen::getString),
        listOf(R.id.Oz, R.id.Rz, R.id.Tz, R.id.Uz).map(words))
    val top = { id: Int -> IntArray(2).also { sms!!.findViewById<View>(id).getLocationInWindow(it) }[1] }
    assertTrue("a button stands above its fields", top(R.id.Tz) > top(R.id.Rz) && top(R.id.Uz) > top(R.id.Nz))
    val customer = AppHost.server.broker().customer
    sms!!.findViewById<EditText>(R.id.Oz).type("44")
    sms.findViewById<EditText>(R.id.Rz).type(customer.phone.removePrefix("+44"))
    sms.findViewById<View>(R.id.Tz).tap()
    val code = waitFor { AppHost.server.broker().verificationCodes.lastOrNull { it.target == customer.phone } }
    assertNotNull("the stand-in sent no code to ${customer.phone}", code)
    val ok = { waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!.getButton(AlertDialog.BUTTON_POSITIVE).tap() }
    ok()
    sms.findViewById<EditText>(R.id.Nz).type(code!!.code)
    sms.findViewById<View>(R.id.Uz).tap()
    ok()
    assertTrue("the stand-in did not verify the phone", customer.phoneVerified)
    return screen
}
