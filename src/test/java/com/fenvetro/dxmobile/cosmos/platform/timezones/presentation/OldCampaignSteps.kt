package com.fenvetro.dxmobile.cosmos.platform.timezones.presentation

import android.view.View
import android.widget.ImageView
import com.ralmetro.android.R
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import ua.gartevan.cosmos.CosmosMainActivity
import ua.ralnorex.cosmos.ui.web.base.BaseWebFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.EMAIL
import ua.ralnorex.cosmos.unauthorized.ui.login.PASSWORD
import ua.ralnorex.cosmos.unauthorized.ui.login.openLogInForm
import ua.ralnorex.cosmos.unauthorized.ui.login.openLoggedOutScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.DesignSelectorDialog
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.type

/** Old Design picked on the log-in form and the stand-in's customer (who has made a deposit), or another of its customers, logged in. */
internal fun oldDesignLogIn(email: String = EMAIL, password: String = PASSWORD): CosmosMainActivity {
    val auth = openLoggedOutScreen()
    val form = openLogInForm(auth)
    form.designSelectorView!!.tap()
    waitFor {
        (form.childFragmentManager.findFragmentByTag("DESIGN_SELECTOR_DIALOG") as? DesignSelectorDialog)
            ?.binding?.recyclerView?.takeIf { it.childCount == 3 }?.getChildAt(1)
    }!!.tap()
    form.emailLayout!!.editText!!.type(email)
    form.passwordLayout!!.editText!!.type(password)
    form.loginButton!!.tap()
    val main = startedActivity(auth, 60) as CosmosMainActivity
    // The after-log-in setup (OldAuthorizedUserViewModel.onUserInfoReady) runs once the customer's details come.
    assertNotNull("the after-log-in setup did not run: the main screen got no user info",
        waitFor(60) { main.getMainViewModel().getUserInfoEvent().value?.peekContent()?.customerId?.takeIf { it.isNotEmpty() } })
    return main
}

/**
 * The campaign service's popup that the old main screen shows once a log-in's customer is known: it shows the
 * stand-in's campaign picture; a tap on the picture follows the campaign's link (the web screen opens its page; its
 * up arrow leaves it), or, with [close], its close button closes it. The stand-in
 * records either.
 */
internal fun CosmosMainActivity.campaignPopup(close: Boolean = false) {
    val campaign = AppHost.server.broker().campaigns.first()
    val popup = waitFor(90) {
        shadowOf(application).latestPopupWindow?.takeIf { it.isShowing && it.contentView.findViewById<ImageView>(R.id.popup_image).drawable != null }
    }
    assertNotNull("the campaign popup did not show", popup)
    val interaction = if (close) "CLOSE_BUTTON" else "CLICK_IMAGE"
    popup!!.contentView.findViewById<View>(if (close) R.id.popup_close_button else R.id.popup_clickable_area).tap()
    assertNotNull("the popup stayed open", waitFor { (!popup.isShowing).takeIf { it } })
    if (!close) {
        val page = waitFor { shown<BaseWebFragment>() }
        assertNotNull("the tap opened no web screen", page)
        assertTrue("the web screen opened no campaign page", page!!.requireArguments().getString("url")!!.endsWith("/page/${campaign.id}"))
        page.toolbar!!.tapUpArrow()
        assertNotNull("the up arrow left the web screen open", waitFor { true.takeIf { shown<BaseWebFragment>() == null } })
    }
    assertNotNull("the stand-in recorded no $interaction", waitFor { synchronized(AppHost.server.broker()) { campaign.interactions.takeIf { interaction in it } } })
}
