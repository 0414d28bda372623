package ua.ralnorex.cosmos.ui.insights

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAnalysisDetailsBinding
import com.ralmetro.android.databinding.FragmentTcArticleBinding
import com.ralmetro.android.databinding.FragmentTcEventsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.bonuses.container.toolbarBack
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.details.AnalysisDetailsFragment
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.AnalysisFragment
import ua.ralnorex.cosmos.ui.insights.calendar.TCEventsFragment
import ua.ralnorex.cosmos.ui.insights.news.TCArticleFragment
import ua.ralnorex.cosmos.ui.insights.news.TCNewsFragment
import ua.ralnorex.cosmos.ui.order.advanced.AdvancedOrderFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.clickRow
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.textView

/** The customer opens the Messages tab, whose Insights pages (news, analysis, calendar) list what the stand-in publishes; a news article or an analysis opens on a tap. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as on a device: the trade buttons' texts give them their height
class InsightsTest {

    @Test
    fun newsPageListsPublishedArticles() {
        val main = logIn() as FragmentActivity
        waitFor { main.findViewById<View>(R.id.dm) }!!.performClick()
        val news = waitFor {
            main.shown<TCNewsFragment>()
        }!!
        val titles = AppHost.server.broker().articles.map { it.title }
        val shown = waitFor { news.requireView().texts().takeIf { it.containsAll(titles) } }
        assertTrue("news page shows ${news.requireView().texts()}, not $titles", shown != null)
        // Tapping an article opens it, with its text, and its trade panel offers the instrument it is about with its prices.
        val article = AppHost.server.broker().articles.first()
        news.requireView().textView(article.title)!!.clickRow()
        val opened = waitFor { main.shown<TCArticleFragment>() }
        assertNotNull("tapping the article opened nothing", opened)
        assertNotNull("the article shows ${opened!!.requireView().texts()}",
            waitFor { opened.requireView().texts().takeIf { texts -> texts.any { it.contains(article.content) } } })
        // The pager counts each article once: the newest is "1 / n".
        val count = AppHost.server.broker().articles.size
        val binding = DataBindingUtil.getBinding<FragmentTcArticleBinding>(opened.requireView())!!
        assertEquals("1 / $count", binding.pagingSection.pageLabel.text.toString())
        val name = AppHost.server.broker().instruments.getValue(article.symbol).name
        assertNotNull("the trade panel shows ${binding.tradePanel.root.texts(true)}", waitFor { binding.tradePanel.titleText.takeIf { it.isShown && it.text == name && binding.tradePanel.buyButton.texts(true).any { t -> t.toDoubleOrNull() != null } } })
        main.toolbarBack().tap()
        assertNotNull("the toolbar's back left the article shown", waitFor { true.takeIf { !opened.isResumed } })
    }

    /** The customer opens the Insights analysis tab, whose header shows the newest analysis the stand-in publishes; it opens on a tap, with its details. */
    @Test
    fun analysisPageListsPublishedAnalyses() {
        val page = openTab<AnalysisFragment>(1)
        val analysis = AppHost.server.broker().analyses.first()
        assertListed(page, listOf(analysis.title, analysis.summary))
        page.requireView().textView(analysis.title)!!.clickRow()
        val details = waitFor { page.requireActivity().shown<AnalysisDetailsFragment>() }
        assertNotNull("tapping the analysis opened nothing", details)
        assertNotNull("the analysis details show ${details!!.requireView().texts()}",
            waitFor { details.requireView().texts().takeIf { it.contains(analysis.preference) } })
        page.requireActivity().toolbarBack().tap()
        assertNotNull("the toolbar's back left the analysis shown", waitFor { true.takeIf { !details.isResumed } })
        // Opened again, its trade panel names the analysis's instrument with its prices; buy opens the order for it.
        page.requireView().textView(analysis.title)!!.clickRow()
        val again = waitFor { page.requireActivity().shown<AnalysisDetailsFragment>() }!!
        val panel = DataBindingUtil.getBinding<FragmentAnalysisDetailsBinding>(again.requireView())!!.tradePanel
        val name = AppHost.server.broker().instruments.getValue(analysis.symbol).name
        assertNotNull("the trade panel shows ${panel.root.texts(true)}", waitFor { panel.titleText.takeIf { it.isShown && it.text == name && panel.buyButton.texts(true).any { t -> t.toDoubleOrNull() != null } } })
        panel.buyButton.tap()
        assertNotNull("buy opened no order for ${analysis.symbol}", waitFor { page.requireActivity().shown<AdvancedOrderFragment>()?.takeIf { analysis.symbol in it.requireView().texts() } })
    }

    /** The customer opens the Insights calendar tab, which lists the economic events the stand-in publishes. */
    @Test
    fun calendarPageListsPublishedEvents() {
        val page = openTab<TCEventsFragment>(2)
        val list = DataBindingUtil.getBinding<FragmentTcEventsBinding>(page.requireView())!!.resultsSection.list
        assertListed(page, AppHost.server.broker().economicEvents.map { it.title }, list)
    }

    /** Logs in, opens the Messages tab and taps the Insights tab at the given place; the page shown there. */
    private inline fun <reified T : Fragment> openTab(place: Int): Fragment {
        val main = logIn() as FragmentActivity
        waitFor { main.findViewById<View>(R.id.dm) }!!.performClick()
        waitFor { main.findViewById<TabLayout>(R.id.tab_layout)?.takeIf { it.tabCount == 3 } }!!.getTabAt(place)!!.view.performClick()
        return waitFor { main.shown<T>() }!!
    }

    /** Waits until the page shows all [titles] at once; with a [list], the customer scrolls it down and the texts seen on the way count. */
    private fun assertListed(page: Fragment, titles: List<String>, list: RecyclerView? = null) {
        val seen = mutableSetOf<String>()
        val shown = waitFor {
            page.requireView().texts().let { if (list == null) it else seen.apply { addAll(it) } }.takeIf { it.containsAll(titles) }
                ?: null.also { list?.scrollBy(0, 200) }
        }
        assertTrue("${page.javaClass.simpleName} shows ${page.requireView().texts()} (seen while scrolling: $seen), not $titles", shown != null)
    }
}
