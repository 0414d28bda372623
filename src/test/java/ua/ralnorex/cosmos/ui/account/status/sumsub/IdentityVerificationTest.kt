package ua.ralnorex.cosmos.ui.account.status.sumsub

import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ixrevan.sns.core.SNSCompletionResult
import com.ixrevan.sns.core.SNSMobileSDK
import com.ralmetro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn

/** J12: the account menu's identity check gets an access token from the stand-in and hands it to the identity SDK. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class IdentityVerificationTest {

    @Test
    fun sdkGetsTheServersToken() {
        val broker = AppHost.server.broker()
        SNSMobileSDK.result = SNSCompletionResult.SuccessTermination
        val main = logIn() as FragmentActivity
        main.findViewById<android.view.View>(R.id.Tl).performClick()
        // The account menu's identity entry hands the menu this action.
        waitFor { main.allFragments().firstOrNull { it is AccountFragment && it.isResumed } as AccountFragment? }!!
            .handle(OpenVerificationCenter("POI"))
        val token = waitFor { SNSMobileSDK.launchedAccessToken }
        assertNotNull("the identity SDK was not launched", token)
        assertEquals("POI", broker.identityTokens[token])
    }
}
