/*
 * Shows a bottom sheet that reports a failed bonus claim, with a localized title and either the
 * caller's message or a localized fallback. The companion show() creates the fragment with its
 * text, or reuses one already attached under the class-name tag, and shows it only if it has no
 * dialog yet. Once the view exists, a one-shot layout listener expands the sheet and populateViews
 * fills the views. Tapping titleView closes the sheet.
 */
package ua.ralnorex.cosmos.ui.task.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogBonusClaimResultErrorBinding
import org.koin.android.ext.android.inject
import ua.gartevan.cosmos.utils.applyWindowInsetsPadding

class DialogBonusClaimResultError : BottomSheetDialogFragment() {
    private val localizationManager: LocalizationManager by inject()

    private var titleResId = R.string.bonus_claim_error_title
    private var emptyTextResId = R.string.bonus_claim_error_message
    private var binding: DialogBonusClaimResultErrorBinding? = null
    /**
     * Set only by show() on a newly created instance and not kept in arguments, so a fragment
     * restored by the system starts blank and shows the fallback message.
     */
    private var contentText: CharSequence = ""

    private val dismissOnClick: (View) -> Unit get() = { dismissAllowingStateLoss() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBonusClaimResultErrorBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPadding(false, true)
        // Ties the binding to the view's lifecycle, which ends in onDestroyView, rather than to
        // the fragment's lifecycle.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        setupBottomSheet(view)
        populateViews()
    }

    // Expands the sheet once laid out, capped at 90% of the screen height
    private fun setupBottomSheet(view: View) {
        val observer = view.viewTreeObserver
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // Example: on a 2400 px tall screen maxHeight is 2160, so a 1500 px sheet
                    // peeks at 1500 px while a 2600 px sheet is held to 2160 px.
                    val maxHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
                    behavior.peekHeight = minOf(it.height, maxHeight)
                    behavior.skipCollapsed = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // Removing the listener after the first pass applies the sizing once, and later
                // layouts leave the behavior alone.
                if (view.viewTreeObserver.isAlive) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun populateViews() {
        binding!!.apply {
            actionView.text = localizationManager.getText(titleResId)
            // Blank includes whitespace-only text, so a message of only spaces also falls back to
            // the localized text.
            messageView.text = contentText.ifBlank { localizationManager.getText(emptyTextResId) }
            titleView.setOnClickListener(dismissOnClick)
        }
    }

    companion object {
        fun show(fragment: Fragment, contentText: CharSequence) {
            val fragmentTag = DialogBonusClaimResultError::class.java.simpleName
            val dialogFragment = fragment.childFragmentManager
                .findFragmentByTag(fragmentTag) as? DialogBonusClaimResultError
                ?: DialogBonusClaimResultError().apply {
                    this.contentText = contentText
                }

            // A reused fragment keeps its first text and ignores the new contentText, and it is
            // only shown when it has no dialog yet.
            if (dialogFragment.dialog == null) {
                dialogFragment.show(fragment.childFragmentManager, fragmentTag)
            }
        }
    }
}
