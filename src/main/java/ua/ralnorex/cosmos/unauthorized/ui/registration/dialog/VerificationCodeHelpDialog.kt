/*
 * Shows a bottom sheet with help text for the verification code, a clickable support link and a
 * close control. The companion show method reuses a dialog already attached under the class-name
 * tag, and it sets or replaces its support callback. It only shows the dialog when the dialog has
 * not yet been created. Once laid out, the sheet expands fully, with its peek height capped at 90%
 * of the screen height.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmarket.client.util.TextViewUtil
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.databinding.DialogVerificationCodeHelpBinding

import org.koin.android.ext.android.inject

import ua.ralnorex.cosmos.ui.pagedlist.localizationManager
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults

class VerificationCodeHelpDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogVerificationCodeHelpBinding

    /**
     * Set only by the companion show method. A null value makes the support link do nothing.
     */
    private var onSupportClick: (() -> Unit)? = null

    private val application by inject<CosmosApplication>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.ralmetro.android.R.style.i)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogVerificationCodeHelpBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults(false, true)
        // Lets data binding expressions in the layout observe LiveData within the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        setupBottomSheet(view)
        bindText()
    }


    /**
     * The observer reference is captured once. isAlive is checked before removal because calling
     * methods on a dead ViewTreeObserver throws.
     */
    private fun setupBottomSheet(view: View) {
        val observer = view.viewTreeObserver
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)

                    // With a 2000 px screen the cap is 1800 px. A 1200 px sheet peeks at 1200 px,
                    // and a 2100 px sheet peeks at 1800 px.
                    val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                    val maxHeight: Int = (screenHeight * 0.9).toInt()
                    behavior.peekHeight = minOf(bottomSheet.height, maxHeight)
                    behavior.skipCollapsed = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun bindText() {
        // The title text is set first and then passed to TextViewUtil.initClickableText with a
        // second string and color. The click handler forwards to the stored callback.
        binding.titleText.text = localizationManager.getText(com.ralmetro.android.R.string.Gj0)
        TextViewUtil.initClickableText(
            binding.titleText,
            localizationManager.getText(com.ralmetro.android.R.string.Vp),
            com.ralmetro.android.R.color.n
        ) {
            onSupportClicked()
        }
        // Closing uses dismissAllowingStateLoss, so it does not throw if state was already saved.
        binding.radiusText.setOnClickListener { onCloseClicked() }
    }

    private fun onSupportClicked() {
        onSupportClick?.invoke()
    }

    private fun onCloseClicked() {
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Passing null clears the support action on a reused dialog.
         */
        fun show(fragment: Fragment, customerSupportEvent: (() -> Unit)?) {
            val tag = VerificationCodeHelpDialog::class.java.simpleName
            val dialog = fragment.childFragmentManager.findFragmentByTag(
                tag
            ) as? VerificationCodeHelpDialog ?: VerificationCodeHelpDialog()
            dialog.onSupportClick = customerSupportEvent

            // A reused dialog whose Dialog already exists only gets its callback replaced and is
            // not shown again.
            if (dialog.dialog == null) {
                dialog.show(fragment.childFragmentManager, tag)
            }
        }
    }
}
