package ua.ralnorex.cosmos.ui.bonuses.container

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ToolbarBackButtonComponentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants

/** The common toolbar's back arrow shown on this screen. */
fun FragmentActivity.toolbarBack(): View = window.decorView.withDescendants().firstNotNullOf {
    (DataBindingUtil.getBinding<ViewDataBinding>(it) as? ToolbarBackButtonComponentBinding)?.backButton?.takeIf { b -> b.isShown }
}

/**
 * The app's bonus link opens the Bonuses screen, whose live page lists the customer's bonuses on the stand-in (each with
 * the amount it earns; the bonus progress the app reads carries no bonus name).
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BonusesTest {

    @Test
    fun bonusLinkOpensBonusesListingTheCustomersBonuses() {
        val main = logIn() as FragmentActivity
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(main.getString(R.string.qr) + "://bonus"))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link)
        val bonuses = waitFor { main.allFragments().firstOrNull { it is BonusesFragment && it.isResumed } }!!
        val amounts = AppHost.server.broker().bonuses.map { it.amount.toInt().toString() }
        val shown = waitFor { bonuses.requireView().texts().takeIf { texts -> amounts.all { a -> texts.any { it.endsWith("$$a") } } } }
        assertTrue("bonuses screen shows ${bonuses.requireView().texts()}, not the amounts $amounts", amounts.isNotEmpty() && shown != null)
        // Each bonus row's bar shows its bonus's progress (share of its target), not a spinner.
        val bars = bonuses.requireView().withDescendants().filter { it.id == R.id.bonus_progress }.map { it as ProgressBar }
        assertEquals(AppHost.server.broker().bonuses.map { (it.progress * 100 / it.target).toInt() }, bars.map { if (it.isIndeterminate) null else it.progress })
        // The toolbar's arrow takes the customer back.
        main.toolbarBack().tap()
        assertNotNull("the toolbar's back left the bonuses shown", waitFor { true.takeIf { !bonuses.isResumed } })
    }
}
