package com.fenvetro.dxmobile.cosmos.platform.timezones.presentation

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateAppDisplayTimeResolver
import com.ralmetro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import ua.ralnorex.cosmos.unauthorized.ui.login.tap

/**
 * Campaign popups in the old design: a campaign is shown once a log-in (TimeZoneSettingsTest taps its picture); at this
 * log-in the customer closes it by its close button instead, which the stand-in records.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OldCampaignPopupTest {

    @Test
    fun closeButtonClosesCampaign() {
        // Start settings of the stand-in: the brand's rate-us switch is on, and the customer has taken up the welcome
        // bonus, so the equity is above the cash: the log-in asks for a rating, whose Rate button opens the store link.
        val broker = AppHost.server.broker()
        broker.properties["rate.us.enabled"] = "true"
        broker.activateBonus(broker.bonuses.first().id)
        // The customer's phone is not verified, so the home shows the SMS step's banner.
        broker.customer.phoneVerified = false
        val main = oldDesignLogIn()
        val rate = waitFor(60) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertNotNull("the log-in asked for no rating", rate)
        rate!!.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        val link = waitFor { shadowOf(main.application).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals(main.getString(R.string.bF, main.packageName), link?.dataString)
        // The dialog closes, and once rated it is not asked for again.
        assertFalse(rate.isShowing || RateAppDisplayTimeResolver(main.app).isDisplayAllowed())
        main.campaignPopup(close = true)
        main.oldBannerClose()
        main.oldBannerAfterLogInAgain()
    }
}
