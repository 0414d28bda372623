package ua.ralnorex.cosmos.ui.account.status.sumsub

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ixrevan.sns.core.SNSCompletionResult
import com.ixrevan.sns.core.SNSMobileSDK
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentMyProfileBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.ui.menu.myprofile.MyProfileFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.clickRow
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView

/** The account tab's menu, whose customer name opens the profile. */
fun FragmentActivity.openProfile(): MyProfileFragment {
    findViewById<View>(R.id.Tl).performClick()
    val menu = waitFor { shown<AccountFragment>() }!!
    val customer = AppHost.server.broker().customer
    waitFor { menu.view?.textView("${customer.firstName} ${customer.lastName}") }!!.clickRow()
    return waitFor { shown<MyProfileFragment>() }!!
}

/** The profile's verification tab and its identity row, which asks for the proof of identity (the app's "POI"), or another [row]. */
fun MyProfileFragment.tapIdentityRow(row: Int = R.string.my_profile_identity) {
    val binding = DataBindingUtil.getBinding<FragmentMyProfileBinding>(requireView())!!
    binding.profileTabs.getTabAt(1)!!.view.tap()
    val shown = waitFor { binding.rewardsList.textView(getString(row)) }
    assertNotNull("the profile's verification tab shows no ${getString(row)} row", shown)
    shown!!.tap()
}

/** The profile's identity row gets an access token from the stand-in and hands it to the identity SDK. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class IdentityVerificationTest {

    @Test
    fun sdkGetsTheServersToken() {
        val broker = AppHost.server.broker()
        SNSMobileSDK.result = SNSCompletionResult.SuccessTermination
        (logIn() as FragmentActivity).openProfile().tapIdentityRow()
        val token = waitFor { SNSMobileSDK.launchedAccessToken }
        assertNotNull("the identity SDK was not launched", token)
        assertEquals("POI", broker.identityTokens[token])
    }
}
