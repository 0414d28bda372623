package ua.ralnorex.cosmos.ui.account.dialog

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogMultipleChatBinding
import com.ralmetro.android.databinding.ToolbarImageButtonComponentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.ui.payment.MultipleChatDialog
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/** J58: the account menu's chat button offers the support channels the server gives; live chat opens the chat screen. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SupportChatTest {

    private fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    @Test
    fun chatButtonOpensLiveChat() {
        val main = logIn() as FragmentActivity
        main.findViewById<View>(R.id.Tl).performClick()
        val account = waitFor { main.shown<AccountFragment>() }!!
        waitFor { account.view?.all()?.firstOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) is ToolbarImageButtonComponentBinding } }!!.performClick()
        val dialog = waitFor { account.childFragmentManager.findFragmentByTag(MultipleChatDialog::class.java.simpleName)?.view }!!
        val channels = DataBindingUtil.getBinding<DialogMultipleChatBinding>(dialog)!!
        // The server gives a phone line and a live chat group, and no WhatsApp number.
        assertEquals(listOf(true, true, false), listOf(channels.firstChatLayout, channels.secondChatLayout, channels.thirdChatLayout).map { it.isShown })
        channels.firstChatLayout.performClick()
        assertTrue(startedActivity(main) is MessagingActivity)
    }
}
