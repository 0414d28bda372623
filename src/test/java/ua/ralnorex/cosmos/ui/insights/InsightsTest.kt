package ua.ralnorex.cosmos.ui.insights

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.insights.news.TCNewsFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.withChildren
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/** J50: the customer opens the Messages tab, whose Insights news page lists the articles the stand-in publishes. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InsightsTest {

    @Test
    fun newsPageListsPublishedArticles() {
        val main = logIn() as FragmentActivity
        waitFor { main.findViewById<View>(R.id.dm) }!!.performClick()
        val news = waitFor {
            main.supportFragmentManager.fragments.flatMap { it.withChildren() }.firstOrNull { it is TCNewsFragment && it.isResumed }
        }!!
        val titles = AppHost.server.broker().articles.map { it.title }
        val shown = waitFor { news.requireView().texts().takeIf { it.containsAll(titles) } }
        assertTrue("news page shows ${news.requireView().texts()}, not $titles", shown != null)
    }
}
