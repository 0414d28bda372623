/*
 * Shows a bottom sheet offering up to three contact routes (live chat, phone call and WhatsApp),
 * built from a ContactInfoResponse. The companion show() creates or reuses the fragment, sets its
 * contact, title and listener fields directly, then shows it. onViewCreated expands the sheet on
 * first layout and binds the rows from those fields. Choosing a row dismisses the sheet and hands
 * off to Zendesk messaging, the dialer or WhatsApp. Only the close action invokes the dismiss
 * listener.
 */
package ua.ralnorex.cosmos.ui.payment

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.chat.dto.ContactInfoResponse
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.databinding.DialogMultipleChatBinding
import java.net.URLEncoder
import ua.ralnorex.cosmos.ui.pagedlist.localizationManager
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import zendesk.android.Zendesk

class MultipleChatDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * Entry point for callers; the fields are set on the instance rather than passed as
         * fragment arguments, so they exist only in memory.
         */
        fun show(
            fragment: Fragment,
            contactInfoResponse: ContactInfoResponse,
            titleResId: Int = 0,
            dismissListener: () -> Unit,
        ) {
            val tag = MultipleChatDialog::class.java.simpleName
            // An instance already attached under the class-name tag is reused as is, so the new
            // contact, title and listener are ignored for it.
            val dialog = fragment.childFragmentManager.findFragmentByTag(tag) as? MultipleChatDialog
                ?: MultipleChatDialog().apply {
                    contact = contactInfoResponse
                    title = titleResId
                    listener = dismissListener
                }
            // Returns early only when all three values are non-null and empty; a null field does
            // not count as empty in this check.
            if (contactInfoResponse.phone?.isEmpty() == true
                && contactInfoResponse.whatsAppPhone?.isEmpty() == true
                && contactInfoResponse.liveChat?.group?.isEmpty() == true
            ) {
                return
            }
            // Shows only when the fragment has no Dialog yet, so a repeat call while it is showing
            // does nothing.
            if (dialog.dialog == null) {
                try {
                    dialog.show(fragment.childFragmentManager, tag)
                } catch (e: IllegalStateException) {
                    // show() throws IllegalStateException once the host's state is saved; adding
                    // through a state-loss commit still attaches the sheet.
                    fragment.childFragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
                }
            }
        }
    }
    /**
     * Clears earlier tags first so the conversation carries only this group; does nothing and
     * returns null when the fragment is detached.
     */
    private fun openZendeskChat(group: String) = activity?.let { activity ->
        Zendesk.instance.messaging.clearConversationTags()
        Zendesk.instance.messaging.setConversationTags(listOf(group))
        Zendesk.instance.messaging.showMessaging(activity)
    }

    private lateinit var binding: DialogMultipleChatBinding
    /**
     * Starts as EMPTY so bindViews has an object to read.
     */
    private var contact: ContactInfoResponse = ContactInfoResponse.EMPTY

    /**
     * Zero means no caller title, which selects the default text and hides closeImage in
     * bindViews.
     */
    private var title: Int = 0

    private lateinit var listener: () -> Unit

    private fun configureBottomSheet(view: View) {
        val viewTreeObserver = view.viewTreeObserver
        // Runs once after the first layout, when the sheet's real height is known, then removes
        // itself.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                    BottomSheetBehavior.from(bottomSheet).apply {
                        // Caps the peek height at 90% of the full display. For example, 2000 px
                        // gives a cap of 1800, so a 1200 px sheet peeks at 1200.
                        val screenHeight = Resources.getSystem().displayMetrics.heightPixels * 0.9
                        peekHeight = Math.min(bottomSheet.height, screenHeight.toInt())
                        skipCollapsed = true
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                // The observer captured earlier may have been replaced; removing from a dead
                // observer throws, so the check guards it.
                if (viewTreeObserver.isAlive)
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun bindViews() {
        binding.avatarImage.setOnClickListener(::onCloseClicked)
        // Each row is shown and wired only for a non-null value; a non-empty value makes it
        // visible. A null value leaves the row's layout visibility untouched and gives it no click
        // handler.
        contact.phone?.let { phone ->
            binding.secondChatLayout.isVisible = phone.isNotEmpty()
            binding.secondChatLayout.setOnClickListener { onPhoneClicked(phone, it) }
        }
        contact.liveChat?.group?.let { group ->
            binding.firstChatLayout.isVisible = group.isNotEmpty()
            binding.firstChatLayout.setOnClickListener { onLiveChatClicked(group, it) }
        }
        contact.whatsAppPhone?.let { whatsAppList ->
            binding.thirdChatLayout.isVisible = whatsAppList.isNotEmpty()
            binding.thirdChatLayout.setOnClickListener { onWhatsAppClicked(whatsAppList, it) }
        }
        // With no title, the default text wraps its content and the close icon is hidden; a given
        // title spans the full width beside the icon.
        if (title == 0) {
            binding.emptyText.text = localizationManager.getText(com.ralmetro.android.R.string.Vp)
            binding.closeImage.isVisible = false
            binding.emptyText.updateLayoutParams { width = ViewGroup.LayoutParams.WRAP_CONTENT }
        } else {
            binding.emptyText.text = localizationManager.getText(title)
            binding.closeImage.isVisible = true
            binding.emptyText.updateLayoutParams { width = ViewGroup.LayoutParams.MATCH_PARENT }
        }
    }

    private fun onCloseClicked(view: View) {
        // The listener runs before dismissal, and only on this path; the row actions dismiss
        // without invoking it.
        listener.invoke()
        dismissAllowingStateLoss()
    }

    private fun onPhoneClicked(phone: String, view: View) {
        dismissAllowingStateLoss()
        dialPhone(phone)
    }

    private fun onLiveChatClicked(liveChatList: String, view: View) {
        dismissAllowingStateLoss()
        openZendeskChat(liveChatList)
    }

    private fun onWhatsAppClicked(whatsAppList: String, view: View) {
        dismissAllowingStateLoss()
        openWhatsApp(whatsAppList, "")
    }
    fun dialPhone(phoneNumber: String) {
        activity?.run {
            // Strips spaces, e.g. " +380 44 123 " becomes "tel:+38044123"; ACTION_DIAL only opens
            // the dialer, it does not place the call.
            val uri = "tel:" + phoneNumber.trim().replace(" ", "")
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(uri))

            // Skipping the start when nothing resolves avoids ActivityNotFoundException.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }
    fun openWhatsApp(phoneNumber: String, presetMessage: String) {
        val phoneWithIntCode = phoneNumber.trim().replace(" ", "")
        val whatsappScheme = try {
            "whatsapp://send?phone=$phoneWithIntCode&text=${URLEncoder.encode(presetMessage, "UTF-8")}"
        } catch (e: Exception) {
            "https://api.whatsapp.com/send?phone=$phoneWithIntCode&text=${URLEncoder.encode(presetMessage, "UTF-8")}"
        }
        activity?.run {
            val whatsAppSchemeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(whatsappScheme))

            // Without an app to handle the link, send the user to WhatsApp's store page instead
            if (whatsAppSchemeIntent.resolveActivity(packageManager) == null) {
                val whatsAppMarketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"))
                // If neither WhatsApp nor a store app resolves, nothing is started.
                if (whatsAppMarketIntent.resolveActivity(packageManager) != null)
                    startActivity(whatsAppMarketIntent)
            } else {
                startActivity(whatsAppSchemeIntent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has no contact data or listener, so it is closed instead of shown.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // The style must be set before the Dialog is created in the fragment lifecycle.
        setStyle(STYLE_NORMAL, com.ralmetro.android.R.style.i)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit and first assigned here, so configureBottomSheet and bindViews must
        // run after this, as onViewCreated does.
        binding = DialogMultipleChatBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults(false, true)
        // Ties data-binding updates to the view lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        configureBottomSheet(view)
        bindViews()
    }
}
