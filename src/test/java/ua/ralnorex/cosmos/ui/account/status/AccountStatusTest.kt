package ua.ralnorex.cosmos.ui.account.status

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AccountStatusItemBinding
import com.ralmetro.android.databinding.FragmentAccountStatusBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountStatus
import ua.ralnorex.cosmos.ui.feedback.clickAccountMenuRow
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.type

/**
 * The account menu's status row opens the account status screen with the steps that the server configures and the NPI
 * documents that it allows; the customer enters a document number and saves it at the server.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountStatusTest {

    @Test
    fun accountStatusShowsTheStepsAndSavesAnNpiDocument() {
        val broker = AppHost.server.broker()
        val main = logIn() as FragmentActivity
        main.clickAccountMenuRow(OpenAccountStatus())
        val status = waitFor { main.shown<AccountStatusFragment>() }
        assertNotNull("the account status screen did not open", status)
        val screen = DataBindingUtil.getBinding<FragmentAccountStatusBinding>(status!!.requireView())!!
        val texts = (main.application as CosmosApplication).localizationManager
        // The server's steps, each row titled by its state: registration and documents passed, a deposit to make, and
        // unlimited trading last (its proof-of-residence step is not shown: the brand does not ask for that proof).
        val rows = listOf(R.string.qO, R.string.account_status_deposit, R.string.l1, R.string.e1).map { texts.getText(it).toString() }
        // The list lays out only the rows on screen: their titles are gathered by position while it is scrolled.
        val list = screen.recyclerView
        val titles = sortedMapOf<Int, String>()
        assertEquals(rows, waitFor {
            (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildAdapterPosition(it) >= 0 }
                .forEach { titles[list.getChildAdapterPosition(it)] = DataBindingUtil.getBinding<AccountStatusItemBinding>(it)?.valueText?.text.toString() }
            titles.values.toList().takeIf { it == rows } ?: null.also { list.scrollBy(0, list.height) }
        })
        // The server allows three documents; the two of highest priority are offered.
        assertNotNull("no NPI document offered", waitFor { screen.npiFirstKey.takeIf { it.isShown } })
        assertEquals(listOf(texts.getText(R.string.Ch0), texts.getText(R.string.Bg0)),
            listOf(screen.npiFirstTitle.text.toString(), screen.npiSecondTitle.text.toString()))
        assertTrue("the second NPI document is not offered", screen.npiSecondKey.isShown)
        screen.npiFirstKey.type("P1234567")
        assertTrue("saving is not offered once a number is entered", screen.npiSendButton.isEnabled)
        screen.npiSendButton.tap()
        assertEquals("P1234567", waitFor { broker.npiDocuments["PASSPORT"] })
        assertEquals(setOf("PASSPORT"), broker.npiDocuments.keys)
    }
}
