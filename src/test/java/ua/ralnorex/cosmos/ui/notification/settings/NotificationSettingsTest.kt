package ua.ralnorex.cosmos.ui.notification.settings

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.provider.Settings
import android.view.View
import androidx.databinding.DataBindingUtil
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ConfirmationBottomDialogContentBinding
import com.ralmetro.android.databinding.NotificationSettingsFeatureItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.menu.theme.openProfileSetting
import ua.ralnorex.cosmos.ui.menu.theme.row
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap

/** The colour the row's background draws for its present state (on, off, locked). */
private fun View.drawnColour() = (background.current as GradientDrawable).color!!.defaultColor

/**
 * The notification settings show the subscriptions the server holds; switching one on is stored on the server. With the
 * phone's notifications off, switching a push choice on offers a sheet whose button opens the system's notification
 * settings for the app, and the page stays. Drawn
 * as on a device (text has its width), so the rows are found only when the list gets room below the toolbar.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationSettingsTest {

    @Test
    fun settingsShowAndStoreSubscriptions() {
        val held = AppHost.server.broker().customer.subscriptions
        val main = openProfileSetting(R.string.my_profile_notifications)
        val texts = (main.application as CosmosApplication).localizationManager
        val screen = waitFor { main.shown<NotificationSettingsFragment>() }!!
        // The platform updates row, with its e-mail choice on and its push choice off, as the server holds them.
        val feature = waitFor { screen.requireView().row(texts.getText(R.string.ZM)) }!!
        val methods = DataBindingUtil.getBinding<NotificationSettingsFeatureItemBinding>(feature)!!.recyclerView
        val email = waitFor { methods.row(texts.getText(R.string.wM)) }!!
        val push = methods.row(texts.getText(R.string.xM))!!
        assertEquals(listOf(true, false), listOf(email.isSelected, push.isSelected))
        // A choice that is on is drawn in another colour than one that is off.
        val off = push.drawnColour()
        assertNotEquals(email.drawnColour(), off)
        // The phone's notifications are off.
        shadowOf(main.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        push.tap()
        val sheet = waitFor { screen.childFragmentManager.findFragmentByTag("CONFIRMATION_BOTTOM_DIALOG_TAG")?.view }
        assertTrue("no sheet about the phone's notifications", sheet != null)
        // The sheet lies at the bottom of its window, which draws nothing over the page above it.
        val window = waitFor { sheet!!.rootView.takeIf { it.height > 0 } }!!
        val drawn = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        assertEquals("the sheet's window covers the page", 0, Color.alpha(drawn.getPixel(window.width / 2, window.height / 4)))
        DataBindingUtil.getBinding<ConfirmationBottomDialogContentBinding>(sheet!!)!!.buttonsSection.buttonComponent!!.root.tap()
        val settings = waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS } }
        assertEquals(main.packageName, settings?.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertNull("the page was left", waitFor(3) { true.takeIf { main.shown<NotificationSettingsFragment>() == null } })
        assertEquals(true, waitFor { held["platform-updates-push"]?.takeIf { it } })
        val on = waitFor { methods.row(texts.getText(R.string.xM))?.takeIf { it.isSelected } }
        assertTrue("push not shown as on", on != null)
        assertNotEquals("push still drawn as off", off, on!!.drawnColour())
        // With the phone's notifications still off, the sheet's "not now" closes the sheet only.
        on.tap()
        waitFor { methods.row(texts.getText(R.string.xM))?.takeIf { !it.isSelected } }!!.tap()
        val again = waitFor { screen.childFragmentManager.findFragmentByTag("CONFIRMATION_BOTTOM_DIALOG_TAG")?.view?.takeIf { it !== sheet } }!!
        DataBindingUtil.getBinding<ConfirmationBottomDialogContentBinding>(again)!!.buttonsSection.button.tap()
        assertNull("not now left the page", waitFor(3) { true.takeIf { main.shown<NotificationSettingsFragment>() == null } })
    }
}
