/*
 * Saves two MoEngage cards into the card repository after login, then goes Home, opens the message
 * center and selects its INBOX tab, where the resumed CardFragment must show both card headers. A
 * tap on one card sets only that card's clicked flag, and the center's right icon then sets the
 * other's. The cards page must then show no unread indicator and must place its tab layout above
 * the category container. Last, the unread indicator's private path is read after draws at two
 * sizes, and only the later size may remain.
 */
package ua.ralnorex.cosmos.ui.message

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.moengage.cards.core.internal.CardInstanceProvider
import com.moengage.cards.core.internal.model.CardPayload
import com.moengage.cards.core.internal.model.GlobalCampaignState
import com.moengage.cards.core.internal.repository.CardParser
import com.moengage.cards.core.model.DisplayControl
import com.moengage.cards.core.model.Showtime
import com.moengage.cards.ui.CardFragment
import com.moengage.cards.ui.widgets.MoEUnClickedIndicator
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.utils.currentSeconds
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentHomeBinding
import com.ralmetro.android.databinding.FragmentMessageCenterBinding
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.home.HomeFragment
import ua.ralnorex.cosmos.ui.message.model.MessageTab
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants

/**
 * The MoEngage cards that the stand-in storage holds (put there as a sync stores them) are listed in the message
 * center's INBOX page, opened from Home's message button; tapping one marks it read (clicked) in the storage, and the
 * center's mark-all action marks the others read, on the cards page too, whose category tabs stand above the cards.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CardsInboxTest {

    /**
     * Builds a payload whose template holds one basic container with one text widget showing
     * header, in category News; header is spliced into the JSON text unescaped, so it must not
     * contain a double quote or backslash.
     */
    private fun card(id: String, header: String) = CardPayload(
        id, GlobalCampaignState(emptyMap(), false, -1, -1), DisplayControl(-1, -1, -1, -1, false, Showtime("", "")),
        JSONObject("""{"category":"News","displayControl":{},"template":{"type":"basic","containers":[{"id":0,
            "type":"basic","widgets":[{"id":1,"type":"text","content":"$header"}]}]}}""")
    )

    @Test
    fun inboxListsTheStoredCardsAndMarksOneRead() {
        val main = logIn() as FragmentActivity
        val sdkInstance = SdkInstanceManager.getDefaultInstance()!!
        val cards = CardInstanceProvider.getCardRepository(main, sdkInstance)
        // Parses both payloads with the current time in seconds and saves them, so the repository
        // holds c1 and c2 unclicked.
        cards.saveCards(CardParser(sdkInstance.logger)
            .toCardEntityList(listOf(card("c1", "Bonus week"), card("c2", "Webinar")), currentSeconds()), emptyList())

        val home = waitFor { main.allFragments().firstOrNull { it is HomeFragment && it.isResumed } }!!
        DataBindingUtil.getBinding<FragmentHomeBinding>(home.requireView())!!.constraintContainer.tap()
        val center = waitFor { main.allFragments().firstOrNull { it is MessageCenterFragment && it.isResumed } }!!
        val centerBinding = DataBindingUtil.getBinding<FragmentMessageCenterBinding>(center.requireView())!!
        centerBinding.tabLayout.getTabAt(MessageTab.INBOX.ordinal)!!.select()
        // Polls until exactly two shown headers exist, so a half-laid-out page with one row is not
        // accepted.
        val headers = waitFor {
            main.allFragments().firstOrNull { it is CardFragment && it.isResumed }?.view?.let { headersUnder(it) }
                ?.takeIf { it.size == 2 }
        }
        // If the wait gave up, headers is null and the comparison fails against null instead of
        // throwing.
        assertEquals(setOf("Bonus week", "Webinar"), headers?.map { it.text.toString() }?.toSet())

        (headers!!.first { it.text.toString() == "Bonus week" }.parent as View).performClick()
        // takeIf turns a false flag into null, so waitFor keeps polling until c1 is stored as
        // clicked.
        waitFor { cards.getCardById("c1")?.campaignState?.clicked?.takeIf { it } }
        assertEquals(true, cards.getCardById("c1")?.campaignState?.clicked)
        assertFalse(cards.getCardById("c2")!!.campaignState.clicked)
        // The message center's mark-all action marks the rest read too, and the cards page shows them read.
        centerBinding.rightIcon.tap()
        assertEquals(true, waitFor { cards.getCardById("c2")?.campaignState?.clicked?.takeIf { it } })
        val page = main.allFragments().first { it is CardFragment && it.isResumed }.requireView()
        // true.takeIf turns the condition into a nullable value, so the wait ends only once no
        // unread indicator is shown.
        assertEquals(true, waitFor { true.takeIf { page.withDescendants().none { it.id == R.id.unclicked_indicator && it.isShown } } })
        // Its category tabs stand above the cards.
        val at = { id: Int -> IntArray(2).also { page.findViewById<View>(id).getLocationOnScreen(it) }[1] }
        // The lambda returns the view's on-screen y, so a smaller value means higher up.
        assertTrue("the category tabs are below the cards", at(R.id.tab_layout) < at(R.id.category_container))
        // Redrawn after a resize, an unread mark is one triangle of the new size, not the old one as well.
        val mark = page.withDescendants().first { it.id == R.id.unclicked_indicator }
        // A 64 by 64 bitmap is large enough for both the 40 and the 20 layouts.
        val canvas = Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888))
        mark.layout(0, 0, 40, 40)
        mark.draw(canvas)
        mark.layout(0, 0, 20, 20)
        mark.draw(canvas)
        // The private path field is read by reflection, since the test checks the drawn shape
        // directly.
        val path = MoEUnClickedIndicator::class.java.getDeclaredField("path").apply { isAccessible = true }.get(mark) as Path
        // A right bound of 20 means only the 20-pixel triangle remains; leftover segments from the
        // 40-pixel draw would push it to 40.
        assertEquals(20f, RectF().also { path.computeBounds(it, true) }.right)
    }

    /**
     * Walks the tree depth-first in child order and keeps only shown TextViews with the
     * card_header id.
     */
    private fun headersUnder(view: View): List<TextView> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { headersUnder(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.id == R.id.card_header && it.isShown })
}
