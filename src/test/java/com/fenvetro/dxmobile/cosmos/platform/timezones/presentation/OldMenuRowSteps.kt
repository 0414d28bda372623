package com.fenvetro.dxmobile.cosmos.platform.timezones.presentation

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.position.history.PositionHistoryFragment
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialog
import com.ralmetro.android.databinding.BetListItemBinding
import com.ralmetro.android.databinding.PartialCloseConfirmationDialogBinding
import com.ralmetro.android.databinding.PositionsTourPopupBinding
import ua.gartevan.cosmos.ui.bet.positions.PositionsListFragment
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.chat.LiveChatFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.ChangePasswordFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.NotificationSettingsFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.SpreadRebateFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.AccountClassificationFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.ElectiveProfessionalDescFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.ElectiveProfessionalLastPageFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountsFragment
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireFragment
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.livechatinc.inappchat.ChatWindowFragment
import com.ralmetro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.gartevan.cosmos.CosmosMainActivity
import ua.gartevan.cosmos.ui.funnel.web.pick
import ua.gartevan.cosmos.ui.menu.MenuFragment
import ua.gartevan.cosmos.ui.search.SearchFragment
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentFragment
import com.ralmetro.android.databinding.FragmentDepositSuccessBinding
import ua.ralnorex.cosmos.ui.payment.credit.PaymentCreditFragment
import ua.ralnorex.cosmos.ui.payment.credit.openCardForm
import ua.ralnorex.cosmos.ui.payment.result.DepositSuccessFragment
import ua.ralnorex.cosmos.ui.payment.wiretransfer.tapWhenEnabled
import ua.ralnorex.cosmos.ui.web.safecharge.DepositSafechargeWebFragment
import ua.ralnorex.cosmos.ui.web.safecharge.SafechargeWebFragment
import ua.ralnorex.cosmos.ui.payment.result.answerPaymentPage
import ua.ralnorex.cosmos.ui.payment.web.sendThroughWebPayment
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.PASSWORD
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.row
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.type
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** Taps the account settings' row [row] (the support's with [support]) and returns the screen it starts. */
private fun CosmosMainActivity.openRow(row: Int, support: Boolean = false): FragmentActivity {
    if (support) tapMenuRow(R.string.fI) else openAccountSettings()
    tapMenuRow(row)
    return startedActivity(this) as FragmentActivity
}

/** The shown dialog's window, once a dialog shows. */
private fun shownDialog(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

/**
 * The old menu's rows that the stand-in's switches show, each followed to its result: the password is changed, a
 * notification setting and the marketing consent kept, the spread rebate's programme shown and left, an elective
 * professional application sent from the classification and shown in review, the chat window opened, the complaint's
 * words and the announcements' link shown.
 */
internal fun CosmosMainActivity.oldMenuRows() {
    val broker = AppHost.server.broker()
    val words = get<LocalizationManager>(LocalizationManager::class.java)
    findViewById<View>(R.id.menuFragment).tap()
    // Live chat: the chat window opens once the stand-in has named the customer.
    val chat = openRow(R.string.VH, support = true)
    waitFor { chat.shown<LiveChatFragment>() }
    @Suppress("DEPRECATION")
    assertNotNull("the chat window did not open", waitFor { (chat.fragmentManager.findFragmentByTag(".live_chat") as? ChatWindowFragment)?.takeIf { it.isVisible } })
    chat.finish()
    // How to file a complaint: a dialog gives the words, not a blank.
    tapMenuRow(R.string.RH)
    val complaint = words.getTextForKey("how_to_file_a_complaint_a").toString()
    assertNotNull("the complaint's words did not show", waitFor { shownDialog()?.withDescendants()?.firstOrNull { it is TextView && it.text.isNotBlank() && it.text.toString() == complaint } })
    shownDialog()!!.withDescendants().first { it is Button && it.isShown }.tap()
    // Trading announcements open their link.
    tapMenuRow(R.string.jI)
    val link = waitFor { shadowOf(this).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
    assertEquals("trading announcements did not open their link", (application as CosmosApplication).linksProvider.tradingAnnouncement, link?.dataString)
    // Change password: the stand-in holds the new password afterwards.
    val password = openRow(R.string.EH)
    val form = waitFor { password.shown<ChangePasswordFragment>()?.view }!!
    // The three fields mask what is typed, and a send with them empty tells each one's error right under it.
    val fields = listOf(R.id.r4, R.id.t4, R.id.p4).map { form.findViewById<TextView>(it) }
    assertTrue("the password fields show what is typed", fields.all { it.transformationMethod is PasswordTransformationMethod })
    form.findViewById<View>(R.id.c).tap()
    val errors = waitFor { listOf(R.id.s4, R.id.u4, R.id.q4).map { form.findViewById<TextView>(it) }.takeIf { all -> all.all { it.isShown && it.height > 0 } } }!!
    val topOf = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
    val order = listOf(fields[0], errors[0], fields[1], errors[1], fields[2], errors[2])
    assertTrue("an error line is not right under its field: ${order.map { topOf(it) to it.height }}", order.zipWithNext().all { (a, b) -> topOf(a) + a.height == topOf(b) })
    form.findViewById<TextView>(R.id.r4).type(PASSWORD)
    // A new password the stand-in refuses (too short) shows its error words; the next send, accepted, says it is saved and the error goes.
    form.findViewById<TextView>(R.id.t4).type("Short1")
    form.findViewById<TextView>(R.id.p4).type("Short1")
    form.findViewById<View>(R.id.c).tap()
    val refused = waitFor { form.findViewById<TextView>(R.id.HL).takeIf { it.isShown && it.height > 0 && it.text.isNotBlank() } }
    assertNotNull("a refused change shows no error words", refused)
    form.findViewById<TextView>(R.id.t4).type("Standin-Pass3")
    form.findViewById<TextView>(R.id.p4).type("Standin-Pass3")
    form.findViewById<View>(R.id.c).tap()
    assertNotNull("the stand-in does not hold the new password", waitFor { synchronized(broker) { broker.checkPassword("Standin-Pass3").takeIf { it } } })
    val saved = waitFor { form.findViewById<TextView>(R.id.xs)?.takeIf { it.isShown && it.height > 0 } }
    assertEquals("an accepted change does not say it is saved", words.getText(R.string.S9), saved?.text?.toString())
    assertTrue("the refused change's error words stay after the accepted one", !refused!!.isShown)
    leaveByUpArrow(password)
    // Notification settings: a push of platform updates turned on and saved is kept at the stand-in.
    val notifications = openRow(R.string.ZH)
    val push = waitFor { notifications.shown<NotificationSettingsFragment>()?.view?.findViewById<CheckBox>(R.id.jp)?.takeIf { it.isShown } }
    assertNotNull("the notification settings show no platform-updates push", push)
    // Each switch shown has words: its group's label, shown above it; the switch is a finger's size.
    val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
    val channels = HashSet<Pair<View, String>>()
    for (box in push!!.rootView.withDescendants().filter { it is CheckBox && it.isShown && it.id != R.id.Kk }) {
        val group = generateSequence(box) { it.parent as? View }.firstOrNull { it.id in listOf(R.id.Gk, R.id.vq, R.id.hp, R.id.Ck, R.id.L8, R.id.wm) }
        val label = group?.withDescendants()?.firstOrNull { it is TextView && it !is CompoundButton && it.isShown } as TextView?
        assertTrue("a notification switch has no words above it", label != null && label.height > 0 && label.text.isNotBlank() && top(label) + label.height <= top(box))
        assertTrue("a notification switch is not a finger's size", box.height >= 24 * box.resources.displayMetrics.density)
        // Each switch names its channel (e-mail, SMS or push), its own word or the one over its column (L8), unlike its row's others.
        val row = box.parent as ViewGroup
        val over = (row.parent as ViewGroup).run { getChildAt(indexOfChild(row) - 1) as? ViewGroup }
        val channel = (box as CheckBox).text.ifBlank { (over?.getChildAt(row.indexOfChild(box)) as? TextView)?.text ?: "" }.toString()
        assertTrue("a notification switch names no channel of its own", channel.isNotBlank() && channels.add(row to channel))
    }
    push.tap()
    // So is the marketing programme's consent, given on its row (short.registration.marketing.program).
    notifications.findViewById<CheckBox>(R.id.Kk).tap()
    notifications.findViewById<View>(R.id.c).tap()
    assertNotNull("the stand-in did not keep the setting", waitFor { synchronized(broker) { broker.customer.subscriptions["platform-updates-push"]?.takeIf { it } } })
    assertNotNull("the stand-in did not keep the consent", waitFor { synchronized(broker) { broker.customer.marketingConsent.takeIf { it } } })
    leaveByUpArrow(notifications)
    // Spread rebate: the programme shows the day the account joined; leaving it (confirmed) takes the account out.
    val rebate = openRow(R.string.eI)
    val joined = SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault()).format(Date(broker.real.spreadRebateJoined))
    val page = waitFor { rebate.shown<SpreadRebateFragment>()?.view?.takeIf { it.textView(joined) != null } }
    assertNotNull("the spread rebate does not show the day $joined", page)
    page!!.findViewById<TextView>(R.id.tA).tapWords()
    val confirm = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
    confirm.window!!.decorView.textView(words.getText(R.string.HN).toString())!!.tap()
    assertNotNull("the stand-in kept the account in the programme", waitFor { (broker.real.spreadRebateJoined == 0L).takeIf { it } })
    waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== confirm && it.isShowing } }!!.window!!.decorView.textView(words.getText(R.string.HN).toString())!!.tap()
    // Account classification: the stand-in's customer is retail.
    var classification = openRow(R.string.HH)
    val type = waitFor { classification.shown<AccountClassificationFragment>()?.view?.textView(words.getText(R.string.F).toString()) }
    assertNotNull("the classification does not show the retail type", type)
    // Apply opens the elective professional page, whose button opens the questionnaire; each page is sent with its
    // questions' first answers picked (a reopened page shows the answers kept).
    fun apply() {
        classification.findViewById<Button>(R.id.m).tap()
        val desc = waitFor { classification.shown<ElectiveProfessionalDescFragment>()?.view }
        assertNotNull("apply did not open the elective professional page", desc)
        desc!!.findViewById<Button>(R.id.X8).tap()
    }
    fun sendPage(page: Int, kept: Int = 0) {
        val questions = waitFor { classification.shown<QuestionnaireFragment>()?.view?.withDescendants()?.takeIf { v -> v.any { it is RadioGroup } && v.count { it is RadioButton && it.isChecked } == kept } }
        assertNotNull("the questionnaire shows no page $page with $kept answers kept", questions)
        questions!!.filterIsInstance<RadioGroup>().forEach { it.getChildAt(0).tap() }
        questions.first { it.id == R.id.Lq }.tap()
    }
    apply()
    // Sent with no answer, the first page (its button named) asks for each answer, scrolling to the first one asked for;
    // an answer picked takes its ask away.
    val unanswered = waitFor { classification.shown<QuestionnaireFragment>()?.view?.withDescendants()?.takeIf { v -> v.count { it is RadioGroup } == 2 } }!!
    val send = unanswered.first { it.id == R.id.Lq } as Button
    assertEquals("the first page's button shows no word", classification.getString(R.string.QW), send.text.toString())
    send.tap()
    val asks = unanswered.filter { it.id == R.id.questionnaire_error }.map { it as TextView }
    assertNotNull("the first page does not ask for each answer", waitFor { asks.takeIf { a -> a.all { it.isShown && it.text.isNotEmpty() } } })
    // The user reads the asks while the page scrolls to the first (a touch during the scroll only stops it).
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    unanswered.filterIsInstance<RadioGroup>().forEach { it.getChildAt(0).tap() }
    assertTrue("an answered question still asks for its answer", asks.none { it.isShown })
    sendPage(1, kept = 2)
    // Left after its first page by the up arrow (back through its pages and screens), the classification reopened shows
    // the application in progress (application_status.in_progress); apply again shows the first page's answers kept.
    waitFor { classification.shown<QuestionnaireFragment>()?.view?.withDescendants()?.takeIf { v -> v.any { it is RadioGroup } && v.none { it is RadioButton && it.isChecked } } }
    repeat(3) { classification.findViewById<Toolbar>(R.id.toolbar).tapUpArrow() }
    leaveByUpArrow(classification)
    classification = openRow(R.string.HH)
    assertNotNull("the classification does not show the application in progress", waitFor { classification.shown<AccountClassificationFragment>()?.view?.textView(words.getText(R.string.u).toString()) })
    apply()
    sendPage(1, kept = 2)
    // The last page sent, the stand-in holds the application in review, and its button leads to the main screen.
    sendPage(2)
    assertNotNull("the stand-in holds no application", waitFor { synchronized(broker) { broker.customer.classificationApplication.takeIf { it == "IN_REVIEW" } } })
    assertEquals("the stand-in did not keep each answer", 3, broker.customer.classificationAnswers.size)
    waitFor { classification.shown<ElectiveProfessionalLastPageFragment>()?.view }!!.findViewById<Button>(R.id.h9).tap()
    assertTrue("the last page did not close its screen", classification.isFinishing)
    shadowOf(this).receiveResult(classification.intent, shadowOf(classification).resultCode, shadowOf(classification).resultIntent)
    // The classification then shows the application in review.
    findViewById<View>(R.id.menuFragment).tap()
    val review = openRow(R.string.HH)
    assertNotNull("the classification does not show the application in review", waitFor { review.shown<AccountClassificationFragment>()?.view?.textView(review.getString(R.string.v)) })
    leaveByUpArrow(review)
}

/**
 * The old menu's deposit row (the stand-in's DEPOSIT menu action) opens the cashier, which goes on to the screen of the
 * payment method that the stand-in recommends (its first), named on that screen.
 */
internal fun CosmosMainActivity.oldMenuDeposit() {
    tapMenuRow(R.string.MH)
    val method = AppHost.server.broker().paymentMethods.first().name
    assertNotNull("the deposit row opened no cashier on $method", waitFor { shown<BasePaymentFragment<*, *>>()?.methodBinding?.statusView?.takeIf { it.isShown && it.text.toString() == method } })
}

/**
 * A card deposit paid on the provider's page (the stand-in's issuer pays) shows the success result with its amount.
 */
internal fun CosmosMainActivity.oldCardDepositPaid() {
    val broker = AppHost.server.broker()
    synchronized(broker) { broker.cardPaid = true }
    val card = shown<PaymentCreditFragment>()!!.openCardForm("235")
    card.bankNumberInput.type("4111 1111 1111 1111")
    card.cardNumberInput.type("12/30") // the expiry field
    card.expiryInput.type("123") // the CVV field
    card.loadingButton.button.tapWhenEnabled()
    val page = waitFor { shown<DepositSafechargeWebFragment>() }
    assertNotNull("the payment page did not open", page)
    // The page starts loading the provider's result address; Robolectric's web view tells its client nothing, so the test does.
    shadowOf(page!!.webView).webViewClient.onPageStarted(page.webView, shadowOf(page.webView).lastLoadedUrl, null)
    assertNotNull("the success result with the amount 235 is not shown",
        waitFor { shown<DepositSuccessFragment>()?.view?.texts(shownOnly = true)?.takeIf { texts -> texts.any { "235" in it } } })
    // Its trades button leaves the cashier for the bar's Trade tab.
    DataBindingUtil.getBinding<FragmentDepositSuccessBinding>(shown<DepositSuccessFragment>()!!.requireView())!!.kycSuccessBinding.tradesButton.tap()
    assertNotNull("the trades button did not open the Trade tab", waitFor { shown<SearchFragment>() })
}

/**
 * The menu's deposit row, the method picker's web payment and 95 sent from it, paid on the provider's page, shows the
 * success result with its amount.
 */
internal fun CosmosMainActivity.oldWebDepositPaid() {
    findViewById<View>(R.id.menuFragment).tap()
    tapMenuRow(R.string.MH)
    sendThroughWebPayment(waitFor { shown<BasePaymentFragment<*, *>>() }!!, "95")
    val page = waitFor { shown<SafechargeWebFragment>() }
    assertNotNull("the payment page did not open", page)
    answerPaymentPage(page!!, "pay")
    assertNotNull("the success result with the amount 95 is not shown",
        waitFor { shown<DepositSuccessFragment>()?.view?.texts(shownOnly = true)?.takeIf { texts -> texts.any { "95" in it } } })
}

/**
 * Manage accounts names each of the stand-in's accounts (its type and id) on a group that opens to the account's figures
 * with their info icons (only the demo account has nothing to withdraw). The real account's add funds opens the cashier
 * for it on the main screen; the demo account's switch makes it the app's account, and so does a further real account's.
 */
internal fun CosmosMainActivity.oldManageAccounts() {
    val broker = AppHost.server.broker()
    // The customer has a further real account (opened earlier, as the create-account form does).
    val further = broker.openAccount()
    fun open(): Pair<FragmentActivity, RecyclerView> {
        findViewById<View>(R.id.menuFragment).tap()
        // A cashier left open on the menu (by a deposit) shows no back control: system Back leaves it.
        repeat(3) { if (waitFor(3) { shown<MenuFragment>() } == null) onBackPressedDispatcher.onBackPressed() }
        tapMenuRow(R.string.XH)
        val accounts = startedActivity(this) as FragmentActivity
        val list = waitFor { accounts.shown<ManageAccountsFragment>()?.view?.withDescendants()?.filterIsInstance<RecyclerView>()?.singleOrNull()?.takeIf { it.childCount == broker.tradingAccounts().size } }
        assertNotNull("manage accounts does not list the stand-in's accounts", list)
        return accounts to list!!
    }
    fun RecyclerView.group(code: String) = waitFor { textView(menuLabel(R.string.PF) + " - " + code)?.row() }
    var (accounts, list) = open()
    val withdrawable = broker.tradingAccounts().map { account ->
        val group = list.group(account.code)
        assertNotNull("manage accounts names no account ${account.code}", group)
        group!!.tap()
        val figures = waitFor { list.getChildAt(list.indexOfChild(group) + 1)?.takeIf { it.findViewById<View>(R.id.FJ) != null } }
        assertNotNull("the group of ${account.code} does not open to its figures", figures)
        assertTrue("the figures' info icons are not shown", listOf(R.id.pk, R.id.mk, R.id.nk, R.id.qk, R.id.ok, R.id.kk)
            .all { figures!!.findViewById<View>(it).let { icon -> icon.isShown && icon.width > 0 && icon.height > 0 } })
        figures!!.findViewById<TextView>(R.id.FJ).text.toString().also { group.tap() }
    }
    assertEquals("not only the demo account has nothing to withdraw", broker.tradingAccounts().map { it.demo }, withdrawable.map { it == "N/A" })
    // Add funds on the real account: the screen closes and the main screen opens the cashier.
    list.group(broker.real.code)!!.findViewById<View>(R.id.mc).tap()
    assertTrue("add funds did not leave manage accounts", accounts.isFinishing)
    shadowOf(this).receiveResult(accounts.intent, shadowOf(accounts).resultCode, shadowOf(accounts).resultIntent)
    val method = broker.paymentMethods.first().name
    assertNotNull("add funds opened no cashier", waitFor { shown<BasePaymentFragment<*, *>>()?.methodBinding?.statusView?.takeIf { it.isShown && it.text.toString() == method } })
    // The demo account's switch makes the demo account the app's.
    open().let { accounts = it.first; list = it.second }
    list.group(broker.demo.code)!!.findViewById<View>(R.id.oc).tap()
    val app = application as CosmosApplication
    assertEquals(broker.demo.code, waitFor(120) { app.account?.accountCode?.takeIf { it == broker.demo.code } })
    // The further real account's switch makes that account the app's, not the first real one.
    open().let { accounts = it.first; list = it.second }
    list.group(further.code)!!.findViewById<View>(R.id.oc).tap()
    assertEquals(further.code, waitFor(120) { app.account?.accountCode?.takeIf { it.isNotEmpty() && it != broker.demo.code } })
}

/**
 * A position closed by finger (the bet tab's row icon, then the close dialog's confirm) shows as a row of the menu's
 * position history, named by its instrument.
 */
internal fun CosmosMainActivity.oldPositionHistory() {
    val broker = AppHost.server.broker()
    // The customer holds a position (opened earlier, as the order screen does).
    broker.marketOrder(broker.real, "EUR/USD", broker.instruments.getValue("EUR/USD").minQuantity, 0.0, 0.0)
    findViewById<View>(R.id.Tp).tap()
    // The bet tab opens on its tour, whose popup's second tap ends it.
    val tour = DataBindingUtil.getBinding<PositionsTourPopupBinding>(waitFor { shadowOf(application).latestPopupWindow?.takeIf { it.isShowing } }!!.contentView)!!
    repeat(2) { tour.messageView.tap() }
    val list = waitFor { shown<PositionsListFragment>()?.view?.withDescendants()?.firstOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) is BetListItemBinding } }
    DataBindingUtil.getBinding<BetListItemBinding>(list!!)!!.icon.tap()
    val close = waitFor { shown<PositionsListFragment>()!!.childFragmentManager.fragments.filterIsInstance<PositionCloseDialog>().firstOrNull()?.view?.takeIf { it.isShown } }
    DataBindingUtil.getBinding<PartialCloseConfirmationDialogBinding>(close!!)!!.messageView.tap()
    val closed = waitFor { synchronized(broker) { broker.closedPositions.firstOrNull() } }!!
    findViewById<View>(R.id.menuFragment).tap()
    tapMenuRow(R.string.IH)
    val history = startedActivity(this) as FragmentActivity
    val page = waitFor { history.shown<PositionHistoryFragment>()?.view?.takeIf { it.findViewById<View>(R.id.Kp).textView(closed.symbol) != null } }
    assertNotNull("the position history shows no ${closed.symbol} row", page)
    // Its toolbar names the position history, the screen that opened first in its activity.
    val words = get<LocalizationManager>(LocalizationManager::class.java)
    assertEquals("the position history's toolbar does not name it", words.getText(R.string.IH).toString(),
        history.findViewById<Toolbar>(R.id.toolbar).shownTitle())
    // The row's and the total's figures read at 4.5:1 at least on the page's colour drawn behind them.
    val back = Bitmap.createBitmap(page!!.width, page.height, Bitmap.Config.ARGB_8888).also { page.draw(Canvas(it)) }.getPixel(page.width - 2, page.height - 2)
    val figures = listOf(R.id.Fp, R.id.Pp).map { page.findViewById<TextView>(it).currentTextColor }
    assertTrue("faint figures ${figures.map(Integer::toHexString)} on ${Integer.toHexString(back)}", figures.all { ColorUtils.calculateContrast(it, back) >= 4.5 })
    // The sells of a customer who closed only a buy are none, and their total is hidden with its words.
    assertTrue("the position history shows no total", page.findViewById<View>(R.id.Pp).isShown)
    page.findViewById<Spinner>(R.id.Ip).pick(words.getText(R.string.ve).toString())
    assertNotNull("the empty sells' history still shows its total", waitFor { page.takeIf { it.findViewById<View>(R.id.Kp).textView(closed.symbol) == null && !it.findViewById<View>(R.id.Pp).isShown && !it.findViewById<View>(R.id.Op).isShown } })
    // One tap on the from date opens its picker, and the date taken there shows in the field.
    page.findViewById<View>(R.id.Jp).tap()
    val picker = (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.takeIf { it.isShowing }
    assertNotNull("one tap on the from date opened no date picker", picker)
    picker!!.datePicker.updateDate(2020, 0, 2)
    picker.getButton(DatePickerDialog.BUTTON_POSITIVE).tap()
    assertNotNull("the picked date is not shown", waitFor { page.findViewById<TextView>(R.id.Jp).takeIf { it.text.toString() == "02/01/20" } })
    leaveByUpArrow(history)
}
