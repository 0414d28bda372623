/*
 * Runs one logged-in session through the payment-methods manager against the test server's broker,
 * whose saved methods are both what the list shows and what the assertions read back. The wallet
 * (the saved method whose details carry a walletAddress) is revoked first. After that only the
 * method with id 1 remains, and the test then revokes it through the reason-and-picture upload
 * form. Each pass through the manager opens the detail, taps the toolbar's revoke label and
 * confirms on the bottom sheet, which lives in the detail's child fragment manager. Every read of
 * savedMethods holds the broker's lock.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BottomSheetUploadSelectorBinding
import com.ralmetro.android.databinding.DialogCommonBottomBinding
import com.ralmetro.android.databinding.FragmentRevokePaymentMethodDetailBinding
import com.ralmetro.android.databinding.ToolbarTextButtonComponentBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton
import ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.UploadBottomDialog
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.clickRow
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.type
import ua.ralnorex.cosmos.unauthorized.ui.login.tapAccountSubMenuRow

/**
 * The payment-methods manager lists the methods the stand-in holds for the customer; revoking the crypto wallet removes it
 * there, and revoking the card with a reason and a picture leaves it pending there.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ManagePaymentMethodsTest {

    @Test
    fun listsMethodsAndRevokesWalletAndCard() {
        val broker = AppHost.server.broker()
        // Read before logging in, under the broker's lock; single fails unless exactly one saved
        // method has type 2, and the !! fails if that method has no walletAddress.
        val wallet = synchronized(broker) { broker.savedMethods.single { it.type == 2 } }.details["walletAddress"]!!
        val main = logIn() as FragmentActivity
        // The account menu's withdrawal row, then its sub-menu's payment-methods row.
        main.tapAccountSubMenuRow(AccountMenuItemsEnum.WITHDRAWAL_INPUT, AccountMenuItemsEnum.MENU_ITEM_MANAGE_PAYMENT_METHODS)
        val list = waitFor { main.shown<ManagePaymentMethodsListFragment>() }
        assertNotNull("the payment methods list did not open", list)
        // whole = false matches any shown text that contains 1111, so surrounding characters in
        // the row's label do not matter.
        assertNotNull("the list shows no card", waitFor { list!!.requireView().textView("1111", whole = false) })
        // clickRow climbs from the matched text to the nearest view with a click listener, so the
        // row's clickable root takes the click.
        waitFor { list!!.requireView().textView(wallet, whole = false) }!!.clickRow()
        val detail = waitFor { main.shown<ManagePaymentMethodDetailFragment>() }
        assertNotNull("the wallet's details did not open", detail)
        // The label is taken from LocalizationManager so the search matches the text the app
        // actually renders for this resource.
        val revoke = get<LocalizationManager>(LocalizationManager::class.java).getText(R.string.Tn0).toString()
        // The toolbar's text button: its label takes the tap.
        val button = waitFor { detail!!.requireView().textView(revoke) }!!.parent as View
        // performClick on the label calls its listener directly, with no touch dispatch and no
        // check of where the button lies on screen.
        DataBindingUtil.getBinding<ToolbarTextButtonComponentBinding>(button)!!.label.performClick()
        // The confirmation sheet is looked up by a tag equal to the detail class's simple name;
        // waitFor keeps retrying until it has a view.
        val sheet = waitFor { detail!!.childFragmentManager.findFragmentByTag(ManagePaymentMethodDetailFragment::class.java.simpleName)?.view }
        assertNotNull("no revoke confirmation", sheet)
        // The confirming action is the sheet binding's thirdButton.
        DataBindingUtil.getBinding<DialogCommonBottomBinding>(sheet!!)!!.thirdButton.performClick()
        val back = waitFor { main.shown<ManagePaymentMethodsListFragment>() }
        assertNotNull("the list did not come back", back)
        // The inner lambda yields null until exactly one method remains, so the wait retries; the
        // remaining id must then be 1.
        assertEquals(listOf(1), waitFor { synchronized(broker) { broker.savedMethods.map { it.id }.takeIf { it.size == 1 } } })
        // The card's revoke asks for a reason and a picture, and sends the picture's document id with it.
        waitFor { back!!.requireView().textView("1111", whole = false) }!!.clickRow()
        val card = waitFor { main.shown<ManagePaymentMethodDetailFragment>() }!!
        val cardButton = waitFor { card.requireView().textView(revoke) }!!.parent as View
        DataBindingUtil.getBinding<ToolbarTextButtonComponentBinding>(cardButton)!!.label.performClick()
        val cardSheet = waitFor { card.childFragmentManager.findFragmentByTag(ManagePaymentMethodDetailFragment::class.java.simpleName)?.view }!!
        DataBindingUtil.getBinding<DialogCommonBottomBinding>(cardSheet)!!.thirdButton.performClick()
        // The star projection lets shown match the upload fragment whatever its type argument is.
        val form = DataBindingUtil.getBinding<FragmentRevokePaymentMethodDetailBinding>(waitFor { main.shown<CommonBaseUploadFragment<*>>() }!!.requireView())!!
        form.inputField.type("lost card")
        // Tapping the content area opens the upload picker sheet.
        form.contentLayout.tap()
        // allFragments also covers fragments that are not resumed, so the picker is found as soon
        // as it has a view.
        val picker = waitFor { main.allFragments().firstOrNull { it is UploadBottomDialog }?.view }!!
        DataBindingUtil.getBinding<BottomSheetUploadSelectorBinding>(picker)!!.subtitleView.tap()
        // The gallery answers the app's pick request with a picture that a content provider serves.
        val request = waitFor { shadowOf(main).nextStartedActivityForResult }!!
        // A 40x30 PNG written to the cache directory; FileProvider must be able to serve this path
        // for the URI below to be built.
        val file = File(main.cacheDir, "card-letter.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result goes back to the recorded pick request, and the picked URI uses the
        // packageName.fileprovider authority.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(main, "${main.packageName}.fileprovider", file)))
        // The submit button takes taps on its container, once the reason and the picture are there.
        waitFor { form.submitButton.takeIf { it.layoutEnabled } }
        // layoutEnabled becomes true only once both the reason and the picture are present; the
        // tap is then sent to the button's container.
        MaskLoadingButton.getBinding(form.submitButton).container.tap()
        assertNotNull("the revoke did not end pending", waitFor { main.shown<RevokePaymentMethodPendingFragment>() })
        // The status is polled until it equals 2, which is what the test counts as pending.
        assertEquals(2, waitFor { synchronized(broker) { broker.savedMethods.single().status.takeIf { it == 2 } } })
        assertEquals("lost card", synchronized(broker) { broker.savedMethods.single().revokeReason })
    }
}
