package ua.ralnorex.cosmos.ui.payment.start

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.navigation.navGraphViewModels
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCouponDialogListBinding
import com.ralmetro.android.databinding.FragmentPaymentProviderListBinding
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.unauthorized.ui.login.tapAccountMenuRow
import standin.Broker
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.ui.payment.CashierShareViewModel
import ua.ralnorex.cosmos.ui.payment.createPaymentViewModelFactory
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentFragment
import ua.ralnorex.cosmos.ui.payment.coupon.CouponListDialogFragment
import ua.ralnorex.cosmos.ui.payment.credit.DepositDiffAdapter
import ua.ralnorex.cosmos.ui.payment.method.PaymentProviderDialogFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.row
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.ui.payment.wiretransfer.typeAmount
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.databinding.MyAccountsDepositItemBinding
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import ua.gartevan.cosmos.ui.funnel.web.FunnelWebFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.openMyAccounts
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.UnauthorizedUserActivity

/** The account menu's deposit opens the cashier, which lists the payment methods that the stand-in offers and opens the chosen one, with its rewards countdown, amount tiers with their merged coupon and activity rewards, and the coupon row. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class CashierStartTest {

    @Test
    fun cashierListsStandInMethods() {
        val main = logIn() as FragmentActivity
        main.tapAccountMenuRow(R.string.es) // the account menu's deposit row
        // The cashier goes on to the screen of the method it chose; the methods stay in the cashier graph's shared model.
        val method = waitFor { main.shownScreen()?.takeIf { it is BasePaymentFragment<*, *> && it.isResumed } }
        assertNotNull("no method screen followed", method)
        val shared by method!!.navGraphViewModels<CashierShareViewModel>(R.id.d4) { method.createPaymentViewModelFactory() }
        assertEquals(AppHost.server.broker().paymentMethods.map { it.name }, shared.getPaymentMethods().map { it.name })
        // The method's screen counts down to the stand-in's rewards expiry.
        val countdown = (method as BasePaymentFragment<*, *>).bottomBinding.titleText
        val first = waitFor { countdown.takeIf { it.visibility == View.VISIBLE }?.text?.toString()?.takeIf { it.isNotBlank() } }
        assertNotNull("the rewards countdown is not shown", first)
        assertNotNull("the rewards countdown does not run", waitFor { countdown.text.toString().takeIf { it != first } })
        // The amount tiers come through the merge of their coupon and activity rewards.
        val tiers = method.createViewModel().depositItemsFlow.value.orEmpty()
        assertNotNull("the amount tiers are not shown", waitFor { method.amountBinding.methodsList.takeIf { tiers.isNotEmpty() && it.childCount == tiers.size } })
        // Each tier's rewards are the stand-in's deposit coupon and deposit activity bonus.
        val broker = AppHost.server.broker()
        val coupon = broker.coupons.first { it.condition == 5 }
        val reward = BigDecimal.valueOf(coupon.amount + broker.depositActivities.first().bonus)
        val merged = waitFor { (method.amountBinding.methodsList.adapter as DepositDiffAdapter).items.takeIf { items -> items.isNotEmpty() && items.all { it.totalCashBonus.compareTo(reward) == 0 } } }
        assertNotNull("the tiers' merged rewards are not $reward", merged)
        // Typing a tier's amount shows the deposit coupon it gets in the coupon row, whose tap opens the coupon list.
        method.typeAmount(tiers.first().depositAmount)
        val couponReward = "≈" + BigDecimal.valueOf(coupon.amount).stripTrailingZeros().toPlainString() + " " + Broker.CURRENCY
        assertNotNull("the coupon row shows ${method.couponBinding.valueText.text}, not $couponReward",
            waitFor { method.couponBinding.valueText.takeIf { it.text.toString() == couponReward } })
        method.couponBinding.rootLayout.tap()
        val list = waitFor { method.childFragmentManager.fragments.firstOrNull { it is CouponListDialogFragment && it.isResumed } }
        assertNotNull("the coupon list did not open", list)
        assertNotNull("the coupon list does not show ${coupon.name}", waitFor { list!!.requireView().textView(coupon.name) })
        // Its button carries its icon before its word (the icon was bound as the button's colour).
        assertNotNull("the coupon list's button shows no icon",
            DataBindingUtil.getBinding<FragmentCouponDialogListBinding>(list!!.requireView())!!.buttonComponent.labelView.compoundDrawablesRelative[0])
    }

    @Test
    fun eachMethodPickedInTurnShowsItsTiers() {
        val main = logIn() as FragmentActivity
        main.tapAccountMenuRow(R.string.es) // the account menu's deposit row
        var screen = waitFor { main.shownScreen()?.takeIf { it is BasePaymentFragment<*, *> && it.isResumed } } as BasePaymentFragment<*, *>?
        assertNotNull("no method screen followed", screen)
        // The method picker's rows, each in turn, back to the first method.
        val methods = AppHost.server.broker().paymentMethods
        (methods.drop(1) + methods.first()).forEach { method ->
            val from = screen!!
            from.providerBinding.rootLayout.tap()
            val picker = waitFor { from.childFragmentManager.fragments.firstOrNull { it is PaymentProviderDialogFragment && it.isResumed } }
            assertNotNull("the method picker did not open", picker)
            val list = DataBindingUtil.getBinding<FragmentPaymentProviderListBinding>(picker!!.requireView())!!.providersList
            val row = waitFor { list.textView(method.name) ?: null.also { list.scrollBy(0, 200) } }
            assertNotNull("the picker does not list ${method.name}", row)
            row!!.row().tap()
            screen = waitFor { (main.shownScreen() as? BasePaymentFragment<*, *>)?.takeIf { it !== from && it.isResumed } }
            assertNotNull("no screen followed the choice of ${method.name}", screen)
            // Its method block names the method chosen.
            assertNotNull("${method.name}'s screen does not name it", waitFor { screen!!.methodBinding.statusView.takeIf { it.isShown && it.text.toString() == method.name } })
            val tiers = waitFor { screen!!.createViewModel().depositItemsFlow.value?.takeIf { it.isNotEmpty() } }
            assertNotNull("${method.name} has no amount tiers", tiers)
            assertNotNull("${method.name}'s tiers are not shown", waitFor { screen!!.amountBinding.methodsList.takeIf { it.childCount == tiers!!.size } })
        }
    }

    /**
     * With the brand's economic-profile switch on and the customer's profile expired (a start setting), My Accounts'
     * deposit button first opens the stand-in's economic profile page; once it is saved, the deposit goes on.
     */
    @Test
    fun economicProfileBeforeDeposit() {
        val broker = AppHost.server.broker()
        val funnel = openEconomicProfile()
        val main = funnel.requireActivity()
        val page = AppHost.server.formPageUrl("economic_profile", broker.customer.id)
        // The customer saves the page; Robolectric's WebView loads no page, so its redirect is handed to the app's web client.
        val answer = URL("$page&action=submit").openConnection() as HttpURLConnection
        answer.instanceFollowRedirects = false
        shadowOf(funnel.webView).webViewClient.doUpdateVisitedHistory(funnel.webView, answer.getHeaderField("Location"), false)
        assertEquals(0, broker.customer.amlQuestionnaireStatus)
        assertNotNull("the deposit did not go on", waitFor { main.shownScreen()?.takeIf { it is BasePaymentFragment<*, *> && it.isResumed } })
    }

    /** The economic profile page that opens before the deposit asks the app to log out: the customer is logged out, and the deposit does not go on. */
    @Test
    fun economicProfileLogOutLogsOut() {
        val funnel = openEconomicProfile()
        val webView = funnel.webView
        // As the page reports its results: an address whose fragment carries the request.
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, shadowOf(webView).lastLoadedUrl.substringBefore('#') + "#" +
            URLEncoder.encode("""{"type":"REGISTRATION","action":"logout"}""", "UTF-8").replace("+", "%20"), false)
        assertEquals(UnauthorizedUserActivity::class.java, startedActivity(funnel.requireActivity()).javaClass)
    }

    private fun openEconomicProfile(): FunnelWebFragment {
        val broker = AppHost.server.broker()
        broker.customer.amlQuestionnaireStatus = 2
        val main = logIn() as FragmentActivity
        // My Accounts' deposit button, scrolled into the window.
        val list = main.openMyAccounts().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val row = waitFor {
            (0 until list.childCount).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? MyAccountsDepositItemBinding }
                ?.takeIf { b -> IntArray(2).also(b.depositButton::getLocationInWindow)[1] + b.depositButton.height <= list.rootView.height }
                ?: null.also { list.scrollBy(0, 200) }
        }
        assertNotNull("My Accounts shows no deposit button", row)
        row!!.depositButton.tap()
        val funnel = waitFor { main.allFragments().firstOrNull { it is FunnelWebFragment && it.isResumed } as FunnelWebFragment? }
        assertNotNull("the economic profile page did not open", funnel)
        val page = AppHost.server.formPageUrl("economic_profile", broker.customer.id)
        assertTrue("loaded ${shadowOf(funnel!!.webView).lastLoadedUrl}", shadowOf(funnel.webView).lastLoadedUrl.startsWith(page))
        return funnel
    }
}
