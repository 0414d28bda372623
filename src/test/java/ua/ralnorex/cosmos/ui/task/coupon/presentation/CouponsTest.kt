/*
 * Logs in, sends the main activity a view intent for the rewards-hub coupons link, and checks
 * three things: the coupon screen opens, it shows by name every coupon the server's broker marks
 * AVAILABLE, and the toolbar's back closes it. Texts are gathered while the list scrolls, so rows
 * that are laid out only further down still count.
 */
package ua.ralnorex.cosmos.ui.task.coupon.presentation

import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCouponBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.bonuses.container.toolbarBack
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/** The app's rewards-hub coupons link opens the Coupons screen, which lists the coupons the customer holds on the stand-in. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CouponsTest {

    @Test
    fun couponsLinkListsTheCustomersCoupons() {
        val main = logIn() as FragmentActivity
        // The link's scheme is read from the app's string resource; only the host part,
        // rewards_hub_coupons, is fixed here.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(main.getString(R.string.qr) + "://rewards_hub_coupons"))
        // Delivering it as a new intent hands the link to the running main activity rather than
        // starting another one.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link)
        val coupons = waitFor { main.allFragments().firstOrNull { it is CouponFragment && it.isResumed } }
        assertNotNull("the coupons screen did not open", coupons)
        // Only AVAILABLE coupons are expected on screen; coupons in other states are not checked
        // either way.
        val names = AppHost.server.broker().coupons.filter { it.status == "AVAILABLE" }.map { it.name }
        // The customer scrolls the list down to its lower rows; the texts seen on the way are gathered.
        val list = DataBindingUtil.getBinding<FragmentCouponBinding>(coupons!!.requireView())!!.couponList
        // The set keeps growing across polls, so rows scrolled out of view still count once seen.
        val seen = mutableSetOf<String>()
        // Each poll adds the current texts; while a name is missing it scrolls 200 px and returns
        // null so waitFor tries again. An empty names list never passes.
        val shown = waitFor { seen.apply { addAll(coupons.requireView().texts()) }.takeIf { names.isNotEmpty() && it.containsAll(names) } ?: null.also { list.scrollBy(0, 200) } }
        assertNotNull("the coupons screen shows $seen, not $names", shown)
        main.toolbarBack().tap()
        // The lambda gives true only once the coupon fragment is no longer resumed, since a
        // non-null value ends the wait.
        assertNotNull("the toolbar's back left the coupons shown", waitFor { true.takeIf { !coupons.isResumed } })
    }
}
