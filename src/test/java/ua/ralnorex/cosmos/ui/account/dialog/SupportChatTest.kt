package ua.ralnorex.cosmos.ui.account.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogMultipleChatBinding
import com.ralmetro.android.databinding.FragmentStartTourBinding
import com.ralmetro.android.databinding.ToolbarImageButtonComponentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ua.gartevan.cosmos.funnel.items.FunnelUrlType
import ua.gartevan.cosmos.ui.funnel.web.FunnelWebFragment
import ua.ralnorex.cosmos.core.action.navigation.OpenFunnel
import ua.ralnorex.cosmos.core.action.navigation.OpenInternalBrowser
import ua.ralnorex.cosmos.core.action.navigation.OpenLiveChat
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants
import ua.ralnorex.cosmos.core.action.navigation.OpenSupport
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.account.adapter.AccountAdapter
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuItem
import ua.ralnorex.cosmos.ui.account.settings.SubItemsFragment
import ua.ralnorex.cosmos.ui.account.settings.menuRow
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.ui.tour.bottomsheet.start_tour.StartTourBottomDialog
import ua.ralnorex.cosmos.ui.payment.MultipleChatDialog
import ua.ralnorex.cosmos.unauthorized.ui.login.EMAIL
import ua.ralnorex.cosmos.unauthorized.ui.login.PASSWORD
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.openLogInForm
import ua.ralnorex.cosmos.unauthorized.ui.login.openLoggedOutScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.type
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.ui.web.broswer.AppBrowserCommonWebFragment
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import java.net.HttpURLConnection
import java.net.URL

/**
 * The account menu's chat button offers the support channels the server gives, each named; live chat opens the chat screen.
 * The account menu's support page lists a contact row, which opens its contact page in the app's browser, also when the page
 * was opened before the customer's user info arrived; its vulnerability and cooldown rows open their form pages, which the
 * customer sends.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SupportChatTest {

    private fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    @Test
    fun chatButtonOpensLiveChat() {
        val main = logIn() as FragmentActivity
        main.findViewById<View>(R.id.Tl).tap()
        val account = waitFor { main.shown<AccountFragment>() }!!
        val sheet = { account.childFragmentManager.findFragmentByTag(MultipleChatDialog::class.java.simpleName) }
        val open = {
            waitFor { account.view?.all()?.firstOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) is ToolbarImageButtonComponentBinding } }!!.tap()
            DataBindingUtil.getBinding<DialogMultipleChatBinding>(waitFor { sheet()?.view }!!)!!
        }
        // The sheet's close icon closes it.
        open().avatarImage.tap()
        assertNotNull("the close icon left the sheet open", waitFor { true.takeIf { sheet() == null } })
        val channels = open()
        // The server gives a phone line and a live chat group, and no WhatsApp number.
        assertEquals(listOf(true, true, false), listOf(channels.firstChatLayout, channels.secondChatLayout, channels.thirdChatLayout).map { it.isShown })
        assertEquals(listOf(R.string.account_menu_live_chat, R.string.phone_number).map { main.getString(it) },
            listOf(channels.firstChatLayout, channels.secondChatLayout).flatMap { it.texts(shownOnly = true) })
        channels.firstChatLayout.tap()
        assertTrue(startedActivity(main) is MessagingActivity)
    }

    @Test
    fun supportMenuContactRowOpensContactPage() {
        // The customer reaches the support page before the user info that the main screen asks for as it starts has
        // arrived: from the log-in on, the stand-in answers nothing while its state is held, as over a slow line.
        val auth = openLoggedOutScreen()
        val form = openLogInForm(auth)
        form.emailLayout!!.editText!!.type(EMAIL)
        form.passwordLayout!!.editText!!.type(PASSWORD)
        form.loginButton!!.tap()
        waitFor { shadowOf(auth).peekNextStartedActivity()?.takeIf { it.component != null } }
        lateinit var main: FragmentActivity
        val support = synchronized(AppHost.server.broker()) {
            main = startedActivity(auth) as FragmentActivity
            main.findViewById<View>(R.id.Tl).tap()
            val account = waitFor { main.shown<AccountFragment>() }!!
            waitFor { account.requireView().findViewById<RecyclerView>(R.id.recycler_view).menuRow(OpenSupport(AccountMenuItemsEnum.SUPPORT.title)) }!!.root.tap()
            waitFor { main.shown<SubItemsFragment>() }!!
        }
        val list = support.requireView().findViewById<RecyclerView>(R.id.H)
        val contact = waitFor { (list.adapter as AccountAdapter).items.firstOrNull { (it as? AccountMenuItem)?.itemTitle == AccountMenuItemsEnum.CONTACT_US.title } as AccountMenuItem? }
        assertNotNull("no contact row on the support page", contact)
        // The row opens the contact page once the user info has arrived.
        val link = waitFor { (list.adapter as AccountAdapter).items.firstNotNullOfOrNull { (it as? AccountMenuItem)?.takeIf { row -> row.itemTitle == AccountMenuItemsEnum.CONTACT_US.title }?.navAction as? OpenInternalBrowser } }
        assertNotNull("the contact row has no page to open", link)
        waitFor { list.menuRow(link!!) }!!.root.tap()
        val page = waitFor { main.shown<AppBrowserCommonWebFragment>() }
        assertNotNull("the contact row opened no page", page)
        assertNotNull("the page did not load the contact link", waitFor { shadowOf(page!!.webView!!).lastLoadedUrl?.takeIf { it.startsWith(link!!.url) } })
        // The live chat row opens the chat, and each form row the customer's form page at the stand-in.
        val row = { action: Any -> waitFor { main.shown<SubItemsFragment>()?.view?.findViewById<RecyclerView>(R.id.H)?.menuRow(action) }!!.root }
        val back = { main.window.decorView.withDescendants().last { it is ImageButton && it.parent is Toolbar && it.isShown }.tap() }
        back()
        row(OpenLiveChat(AccountMenuItemsEnum.LIVE_CHAT.tag)).tap()
        val sheet = waitFor { main.shown<SubItemsFragment>()?.childFragmentManager?.findFragmentByTag(MultipleChatDialog::class.java.simpleName)?.view }!!
        DataBindingUtil.getBinding<DialogMultipleChatBinding>(sheet)!!.firstChatLayout.tap()
        assertTrue(startedActivity(main) is MessagingActivity)
        // The form pages leave only through their own page (the app gives them no back and no up arrow): each sent form
        // is kept and closes its page, back to the support page.
        for ((type, form) in listOf(FunnelUrlType.VULNERABILITY to "vulnerability", FunnelUrlType.COOLDOWN to "cooldown")) {
            row(OpenFunnel(type)).tap()
            val funnel = waitFor { main.shown<FunnelWebFragment>() }!!
            val url = AppHost.server.formPageUrl(form, AppHost.server.broker().customer.id)
            assertNotNull("the form row opened no page", waitFor { shadowOf(funnel.webView).lastLoadedUrl?.takeIf { it.startsWith(url) } })
            assertTrue("an up arrow shows on the form page", funnel.requireView().withDescendants().none { it is ImageButton && it.parent is Toolbar && it.isShown })
            // The page loads (its end is handed to the app's web client, as the WebView does): the form shows, no spinner over it.
            shadowOf(funnel.webView).webViewClient.onPageFinished(funnel.webView, url)
            assertNotNull("a spinner stays over the loaded form", waitFor { true.takeIf { funnel.webView.isShown && !funnel.requireView().findViewById<View>(R.id.web_progress_bar).isShown } })
            // The customer sends the form; Robolectric's WebView loads no page, so its redirect is handed to the app's web client.
            val answer = URL("$url&details=$form+details&action=submit").openConnection() as HttpURLConnection
            answer.instanceFollowRedirects = false
            shadowOf(funnel.webView).webViewClient.doUpdateVisitedHistory(funnel.webView, answer.getHeaderField("Location"), false)
            assertEquals("$form details", AppHost.server.broker().customer.supportForms[form])
            assertNotNull("the $form page stayed open", waitFor { main.shown<SubItemsFragment>()?.takeIf { main.shown<FunnelWebFragment>() == null } })
            // The closed page offers the guided tour over the support page (FunnelWebFragment.navigateHome): later closes it.
            val offer = waitFor { main.shown<StartTourBottomDialog>()?.view }!!
            DataBindingUtil.getBinding<FragmentStartTourBinding>(offer)!!.button.root.tap()
        }
    }
}
