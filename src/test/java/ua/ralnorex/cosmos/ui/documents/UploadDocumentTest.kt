package ua.ralnorex.cosmos.ui.documents

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.ListView
import androidx.core.content.FileProvider
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.colourBehind
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.tapUpArrow
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.tapWords
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BottomSheetUploadSelectorBinding
import com.ralmetro.android.databinding.FragmentDocumentSampleBinding
import com.ralmetro.android.databinding.FragmentUploadAddressBinding
import com.ralmetro.android.databinding.FragmentUploadDocumentBinding
import com.ralmetro.android.databinding.FragmentUploadOtherDocumentBinding
import com.ralmetro.android.databinding.FragmentUploadPhotoBinding
import com.ralmetro.android.databinding.UploadContainerBinding
import com.ralmetro.android.databinding.UploadOtherDocumentSelectorsItemBinding
import com.ralmetro.android.databinding.FragmentVerificationCenterBinding
import com.ralmetro.android.databinding.UploadPassportContainerBinding
import com.ralmetro.android.databinding.ValidAddressDialogBinding
import com.ralmetro.android.databinding.ValidCopyDialogBinding
import java.io.ByteArrayInputStream
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.gartevan.cosmos.ui.documents.DocumentProvider
import ua.gartevan.cosmos.ui.documents.VerificationCenterFragment
import ua.gartevan.cosmos.ui.documents.id.UploadIdFragment
import ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentFragment
import ua.gartevan.cosmos.ui.documents.residence.UploadAddressFragment
import ua.gartevan.cosmos.ui.documents.residence.UploadResidenceIdFragment
import ua.gartevan.cosmos.ui.documents.sample.DocumentSampleFragment
import ua.gartevan.cosmos.ui.documents.sample.ValidAddressCopyDialog
import ua.gartevan.cosmos.ui.documents.sample.ValidCopyDialog
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.ui.account.status.sumsub.openProfile
import ua.ralnorex.cosmos.ui.account.status.sumsub.tapIdentityRow
import ua.ralnorex.cosmos.ui.feedback.clickAccountMenuRow
import ua.ralnorex.cosmos.ui.menu.myprofile.MyProfileFragment
import ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.DocumentUploadBottomDialog
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants

/**
 * The customer picks a passport photo, or the front and back of a national ID and of a driving licence, in the app's
 * upload screens (a picked picture's delete mark removes it) and sends them; the stand-in keeps the documents.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class UploadDocumentTest {

    private fun RecyclerView.row(index: Int): View? = waitFor { findViewHolderForAdapterPosition(index)?.itemView }

    /** Each view is shown whole inside its window, and no two of them lie over one another. */
    private fun assertInView(vararg views: View) {
        val places = views.map { view ->
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            Rect(at[0], at[1], at[0] + view.width, at[1] + view.height).also {
                assertTrue("$view is not shown whole in its window: $it", view.isShown && !it.isEmpty && it.top >= 0 && it.bottom <= view.rootView.height)
            }
        }
        for (i in places.indices) for (j in i + 1 until places.size)
            assertFalse("${views[i]} and ${views[j]} lie over one another", Rect.intersects(places[i], places[j]))
    }

    @Test
    fun passportPhotoReachesTheServer() {
        val broker = AppHost.server.broker()
        val main = logIn() as FragmentActivity
        // The profile's identity row; the identity SDK ends without a result (the test set none), so the app's own upload opens.
        main.openProfile().tapIdentityRow()
        val choose = waitFor { main.shown<UploadDocumentFragment>() }
        assertNotNull("the document choice did not open", choose)
        val page = DataBindingUtil.getBinding<FragmentUploadDocumentBinding>(choose!!.requireView())!!
        // It reads top down: its title, its subtitle over the four notes, the documents, its submit button.
        val tops = waitFor { listOf(page.titleText, page.subtitleText, page.recyclerView, page.submitButton).map { IntArray(2).also(it::getLocationInWindow)[1] }.takeIf { page.recyclerView.height > 0 } }!!
        assertTrue("the choice screen reads out of order: $tops", tops.zipWithNext().all { (a, b) -> a < b })
        page.recyclerView.row(0)!!.tap()
        val upload = waitFor { main.shown<UploadPhotoFragment>() }
        assertNotNull("the passport upload did not open", upload)
        val form = DataBindingUtil.getBinding<FragmentUploadPhotoBinding>(upload!!.requireView())!!
        // The valid-copy link opens a sheet that says what a valid copy is, over a button with a word, which closes it.
        form.titleText.tapWords(link = true)
        val copy = waitFor { upload.childFragmentManager.fragments.firstOrNull { it is ValidCopyDialog }?.view }!!
        val close = DataBindingUtil.getBinding<ValidCopyDialogBinding>(copy)!!.buttonComponent
        assertTrue("the valid-copy sheet shows ${copy.texts(true)}", copy.texts(true).count { it.isNotBlank() } >= 2 && close.labelView.text.isNotBlank())
        close.root.tap()
        assertNotNull("the valid-copy sheet stays", waitFor { upload.childFragmentManager.fragments.none { it is ValidCopyDialog }.takeIf { it } })
        val send = form.buttonComponent.root
        assertFalse("send is on with no picture", send.isEnabled)
        // Send carries its icon before its word (the icon was bound as the button's colour).
        assertNotNull("send shows no icon", form.buttonComponent.labelView.compoundDrawablesRelative[0])
        DataBindingUtil.getBinding<UploadPassportContainerBinding>(form.recyclerView.row(0)!!)!!.uploadButton.tap()
        val sheet = waitFor { upload.childFragmentManager.fragments.firstOrNull { it is DocumentUploadBottomDialog }?.view }!!
        DataBindingUtil.getBinding<BottomSheetUploadSelectorBinding>(sheet)!!.subtitleView.tap()
        // The gallery answers the app's pick request with a picture that a content provider serves.
        pick(main, "passport-scan.png")
        assertNotNull("the picked picture did not fill the passport slot", waitFor { form.viewModel?.readyState?.get()?.takeIf { it } })
        // The picture in its slot, below the instructions, and send, each in view.
        val slot = waitFor { DataBindingUtil.getBinding<UploadPassportContainerBinding>(form.recyclerView.row(0)!!)!!.previewImage.takeIf { it.isShown && it.drawable != null } }
        assertNotNull("the passport slot shows no picture", slot)
        assertInView(form.firstTextView, form.titleText, slot!!, send)
        assertTrue("send is off with the picture picked", send.isEnabled)
        send.tap()
        val kept = waitFor { broker.documents.firstOrNull { it.name == "passport-scan.png" } }
        assertNotNull("the stand-in holds no uploaded passport", kept)
        assertEquals("POI", kept!!.type)
    }

    @Test
    fun nationalIdAndDrivingLicenceReachTheServer() {
        val broker = AppHost.server.broker()
        val main = logIn() as FragmentActivity
        var profile = main.openProfile()
        for ((row, name) in listOf(1 to "national-id", 2 to "driving-licence")) {
            // As above: the profile's identity row.
            profile.tapIdentityRow()
            val choose = waitFor { main.shown<UploadDocumentFragment>() }!!
            DataBindingUtil.getBinding<FragmentUploadDocumentBinding>(choose.requireView())!!.recyclerView.row(row)!!.tap()
            val upload = waitFor { main.shown<UploadPhotoFragment>() }!!
            val form = DataBindingUtil.getBinding<FragmentUploadPhotoBinding>(upload.requireView())!!
            var sheet: Fragment? = null
            // The national ID's front is first a file over 10 MiB, then the picture: the slot tells the too large file
            // under it, and the picture picked next takes that warning away.
            val slots = (if (row == 1) listOf(Triple(0, "front", 11L shl 20)) else emptyList()) +
                listOf(Triple(0, "front", 0L), Triple(1, "back", 0L)) + if (row == 1) listOf(Triple(0, "front", 0L)) else emptyList()
            for ((slot, side, size) in slots) {
                val binding = DataBindingUtil.getBinding<UploadContainerBinding>(form.recyclerView.row(slot)!!)!!
                if (binding.photoView.isShown) {
                    // A finger on the picked picture's delete mark removes it: the slot offers its upload button again.
                    waitFor { binding.deleteIcon.takeIf { it.isShown } }!!.tap()
                    assertNotNull("the delete mark did not remove the $side picture", waitFor { binding.actionButton.takeIf { it.isShown && !binding.photoView.isShown } })
                }
                // The slot's own upload button, then the gallery in the sheet that it opens.
                binding.actionButton.tap()
                val previous = sheet
                sheet = waitFor { upload.childFragmentManager.fragments.firstOrNull { it is DocumentUploadBottomDialog && it !== previous && it.view != null } }!!
                DataBindingUtil.getBinding<BottomSheetUploadSelectorBinding>(sheet.requireView())!!.subtitleView.tap()
                pick(main, "$name-$side.png", size)
                val warning = { DataBindingUtil.getBinding<UploadContainerBinding>(form.recyclerView.row(slot)!!)!!.root.textView(main.getString(R.string.rj0)) }
                if (size > 0) assertNotNull("the too large $side file was not told in its slot", waitFor(probe = warning))
                else assertNotNull("the too large file's warning stayed under the $side picture",
                    waitFor { DataBindingUtil.getBinding<UploadContainerBinding>(form.recyclerView.row(slot)!!)!!.photoView.takeIf { it.isShown && warning() == null } })
            }
            assertNotNull("the picked pictures did not fill both $name slots", waitFor { form.viewModel?.readyState?.get()?.takeIf { it } })
            // Both pictures in their slots, below the instructions, and send, each in view.
            val pictures = (0..1).map { slot -> waitFor { DataBindingUtil.getBinding<UploadContainerBinding>(form.recyclerView.row(slot)!!)!!.photoView.takeIf { it.isShown && it.drawable != null } } }
            assertTrue("the $name slots show no pictures", pictures.all { it != null })
            assertInView(form.firstTextView, form.titleText, *pictures.requireNoNulls().toTypedArray(), form.buttonComponent.root)
            form.buttonComponent.root.tap()
            assertNotNull("the stand-in holds no $name", waitFor { broker.documents.takeIf { docs -> docs.count { it.name.startsWith(name) } == 2 } })
            // After the send the app is back on the profile, where the upload began.
            profile = waitFor { main.shown<MyProfileFragment>() } ?: throw AssertionError("sending the $name did not return to the profile")
        }
        // The address row's intro leads to the residence upload, whose valid-copy link opens the residence sheet: its
        // words over a button whose word reads at 4.5:1 on its colour, and which closes it.
        profile.tapIdentityRow(R.string.my_profile_address)
        val address = DataBindingUtil.getBinding<FragmentUploadAddressBinding>(waitFor { main.shown<UploadAddressFragment>() }!!.requireView())!!
        // Out of the onboarding the screen shows no submit button, which only the onboarding gives a listener.
        assertFalse("the address screen shows a submit button outside the onboarding", address.submitButton.isShown)
        // The intro picture that the binding tints shows (it had no drawable: 0 px high).
        assertNotNull("the address screen's intro picture does not show", waitFor { address.imageView.takeIf { it.isShown && it.width > 0 && it.height > 0 && it.drawable != null } })
        address.buttonComponent.root.tap()
        val residence = waitFor { main.shown<UploadPhotoFragment>() }!!
        DataBindingUtil.getBinding<FragmentUploadPhotoBinding>(residence.requireView())!!.titleText.tapWords(link = true)
        val sheet = waitFor { residence.childFragmentManager.fragments.firstOrNull { it is ValidAddressCopyDialog }?.view }!!
        val parts = DataBindingUtil.getBinding<ValidAddressDialogBinding>(sheet)!!
        // Its close, back, help and info icons and its picture show (each was 0 px).
        val pictures = listOf(parts.closeIcon, parts.backIcon, parts.helpIcon, parts.infoIcon, parts.image)
        assertNotNull("the residence sheet's pictures are ${pictures.map { "${it.width}x${it.height} ${it.drawable}" }}",
            waitFor { pictures.takeIf { all -> all.all { it.isShown && it.width > 0 && it.height > 0 && it.drawable != null } } })
        val button = parts.buttonComponent
        assertFalse("the residence sheet's button shows a plain colour, not its background", button.root.background is ColorDrawable)
        val ratio = ColorUtils.calculateContrast(button.labelView.currentTextColor, button.labelView.colourBehind())
        assertTrue("the residence sheet shows ${sheet.texts(true)}, its button's word at $ratio:1",
            sheet.texts(true).count { it.isNotBlank() } >= 3 && button.labelView.text.isNotBlank() && ratio >= 4.5)
        button.root.tap()
        assertNotNull("the residence sheet stays", waitFor { residence.childFragmentManager.fragments.none { it is ValidAddressCopyDialog }.takeIf { it } })
    }

    @Test
    fun aFileWhoseSizeIsNoMultipleOfThreeIsSentWhole() {
        // The upload sends the picked file base64-encoded in chunks; their text, joined, decodes to every byte of it.
        val file = ByteArray(1000) { it.toByte() }
        val provider = DocumentProvider(ByteArrayInputStream(file), file.size.toLong())
        val sent = (0 until provider.chunksAmount).joinToString("") { provider.nextChunk() }
        provider.clear()
        assertEquals(file.size, Base64.decode(sent, Base64.DEFAULT).size)
        assertTrue("the sent file differs from the picked one", file.contentEquals(Base64.decode(sent, Base64.DEFAULT)))
    }

    /** The gallery answers the app's pick request with a picture named [name] (or, given a [size], a file of that size) that a content provider serves. */
    private fun pick(main: FragmentActivity, name: String, size: Long = 0) {
        val request = waitFor { shadowOf(main).nextStartedActivityForResult }!!
        val file = File(main.cacheDir, name)
        if (size > 0) RandomAccessFile(file, "rw").use { it.setLength(size) }
        else file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picked = FileProvider.getUriForFile(main, "${main.packageName}.fileprovider", file)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
    }

    @Test
    fun verificationCentreOffersDocumentSample() {
        // A start setting: the brand asks for a proof of residence (its step would stop the other jobs' withdrawals).
        AppHost.server.broker().properties["verification.document.por.enabled"] = "true"
        val main = logIn() as FragmentActivity
        main.clickAccountMenuRow(OpenVerificationCenter())
        val centre = waitFor { main.shown<VerificationCenterFragment>() }
        assertNotNull("the verification centre did not open", centre)
        val toolbar = DataBindingUtil.getBinding<FragmentVerificationCenterBinding>(centre!!.requireView())!!.toolbar
        // The ID tab opens first and offers the document sample item.
        assertNotNull("the ID tab was not shown", waitFor { main.shown<UploadIdFragment>() })
        val sample = waitFor { toolbar.menu.findItem(R.id.C0)?.takeIf { it.isVisible } }
        assertNotNull("the ID tab offers no document sample", sample)
        // The toolbar's overflow lists it under its word; a finger on that row opens the sample.
        toolbar.withDescendants().first { it.javaClass.simpleName == "OverflowMenuButton" }.tap()
        val word = main.getString(R.string.document_sample_title)
        val row = waitFor { ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").firstNotNullOfOrNull { it.textView(word) } }
        assertNotNull("the overflow shows no row with the word $word", row)
        row!!.tap()
        val shownSample = waitFor { main.shown<DocumentSampleFragment>() }
        assertNotNull("the document sample did not open", shownSample)
        // Each screen's up arrow leaves it: the sample's for the centre, the centre's for the account menu.
        DataBindingUtil.getBinding<FragmentDocumentSampleBinding>(shownSample!!.requireView())!!.toolbar.tapUpArrow()
        val again = waitFor { main.shown<VerificationCenterFragment>() }
        assertNotNull("the sample's up arrow did not lead back to the centre", again)
        // The residence tab's upload button takes a picked file to the stand-in as a proof of residence; a file over
        // 10 MiB is told to the user and not sent.
        DataBindingUtil.getBinding<FragmentVerificationCenterBinding>(again!!.requireView())!!.tabs.getTabAt(1)!!.view.tap()
        val upload = waitFor { main.shown<UploadResidenceIdFragment>()?.view?.findViewById<View>(R.id.EB)?.takeIf { it.isShown } }!!
        upload.tap()
        pick(main, "residence-statement.pdf", 11L shl 20)
        assertNotNull("the too large file was not told", waitFor { main.window.decorView.textView(main.getString(R.string.rj0)) })
        assertTrue("the too large file was sent", AppHost.server.broker().documents.none { it.name == "residence-statement.pdf" })
        upload.tap()
        pick(main, "residence-bill.png")
        assertNotNull("the stand-in holds no proof of residence", waitFor { AppHost.server.broker().documents.firstOrNull { it.name == "residence-bill.png" && it.type == "POR" } })
        // The other-documents tab: a typed slot with a picked file, then a second slot whose type is picked and whose
        // file pick is cancelled; the cancelled slot stays.
        DataBindingUtil.getBinding<FragmentVerificationCenterBinding>(again.requireView())!!.tabs.getTabAt(2)!!.view.tap()
        val other = DataBindingUtil.getBinding<FragmentUploadOtherDocumentBinding>(waitFor { main.shown<UploadOtherDocumentFragment>()?.view }!!)!!
        for (slot in 1..2) {
            if (slot == 2) waitFor { other.button.takeIf { it.isEnabled } }!!.tap()
            DataBindingUtil.getBinding<UploadOtherDocumentSelectorsItemBinding>(other.documentsList.row(slot)!!)!!.actionButton.tap()
            waitFor { ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").last().withDescendants().filterIsInstance<ListView>().firstOrNull()?.getChildAt(0) }!!.tap()
            waitFor { other.documentsList.row(slot)!!.findViewById<View>(R.id.EB).takeIf { it.isShown && it.isEnabled } }!!.tap()
            if (slot == 1) pick(main, "other-statement.png")
            else shadowOf(main).receiveResult(waitFor { shadowOf(main).nextStartedActivityForResult }!!.intent, Activity.RESULT_CANCELED, null)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("the cancelled pick dropped its slot", 3, other.documentsList.adapter!!.itemCount)
        DataBindingUtil.getBinding<FragmentVerificationCenterBinding>(again!!.requireView())!!.toolbar.tapUpArrow()
        assertNotNull("the centre's up arrow did not lead back to the account menu", waitFor { main.shown<AccountFragment>() })
    }
}
