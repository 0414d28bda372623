package com.fenvetro.dxmobile.cosmos.platform.timezones.presentation

import com.fenvetro.dxmobile.cosmos.AppHostRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode

/**
 * J62 in the old design: a campaign is shown once a log-in (TimeZoneSettingsTest taps its picture); at this log-in the
 * customer closes it by its close button instead, which the stand-in records.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OldCampaignPopupTest {

    @Test
    fun closeButtonClosesCampaign() {
        oldDesignLogIn().campaignPopup(close = true)
    }
}
