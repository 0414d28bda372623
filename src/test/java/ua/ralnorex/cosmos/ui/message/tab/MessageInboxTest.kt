package ua.ralnorex.cosmos.ui.message.tab

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentHomeBinding
import com.ralmetro.android.databinding.FragmentMessageListBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.home.HomeFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap

/**
 * From Home's message button the customer opens the inbox, which lists the stand-in's site messages; the messages read
 * there (plain ones are read by being shown) are marked read on the stand-in when the inbox is left.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MessageInboxTest {

    @Test
    fun inboxListsSiteMessagesAndMarksThemRead() {
        // Added last but the oldest: the inbox lists by time, newest first.
        AppHost.server.broker().message("Archive", "An older notice.", System.currentTimeMillis() - 30 * 86400000L)
        val main = logIn() as FragmentActivity
        val home = waitFor { main.shown<HomeFragment>() }!!
        DataBindingUtil.getBinding<FragmentHomeBinding>(home.requireView())!!.constraintContainer.tap()
        val inbox = waitFor { main.shown<MessageListFragment>() }!!
        val list = DataBindingUtil.getBinding<FragmentMessageListBinding>(inbox.requireView())!!.messageList
        val titles = AppHost.server.broker().messages.sortedByDescending { it.time }.map { it.title }
        // The customer scrolls the inbox to its end, in steps short enough that each row is once wholly shown (and so read);
        // its titles are gathered in the order they are seen.
        val seen = linkedSetOf<String>()
        val shown = waitFor {
            seen.apply { (0 until list.childCount).forEach { add(list.getChildAt(it).findViewById<TextView>(R.id.time_text).text.toString()) } }
                .takeIf { it.size == titles.size && !list.canScrollVertically(1) }?.toList() ?: null.also { list.scrollBy(0, 50) }
        }
        assertEquals("the inbox is not newest first (seen $seen)", titles, shown)
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, waitFor { AppHost.server.broker().unreadMessages().takeIf { it == 0 } })
    }
}
