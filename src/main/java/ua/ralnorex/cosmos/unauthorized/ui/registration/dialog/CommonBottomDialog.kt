/*
 * Bottom-sheet dialog that is configured through chained setters and then shown through showIn.
 * The setters only store texts and callbacks in fields. onViewCreated copies those fields into the
 * inflated binding. A tap on either action button runs its callback and then dismisses the sheet.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogCommonBottomBinding
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults

class CommonBottomDialog : BottomSheetDialogFragment() {
    /**
     * The configuration lives only in these fields, not in arguments, so a recreated instance
     * starts from these empty defaults.
     */
    private var title = ""
    private var message: CharSequence = ""
    private var primaryText = ""
    private var secondaryText = ""
    private var primaryListener: (() -> Unit)? = null
    private var secondaryListener: (() -> Unit)? = null

    private var binding: DialogCommonBottomBinding? = null

    /**
     * Each setter returns this dialog through apply so that calls can be chained. The stored
     * values reach the views only in onViewCreated, so the setters must be called before the sheet
     * is shown.
     */
    fun setTitle(title: String) = apply {
        this.title = title
    }

    fun setMessage(message: CharSequence) = apply {
        this.message = message
    }

    fun setPrimaryButton(buttonText: String, listener: () -> Unit) = apply {
        primaryText = buttonText
        primaryListener = listener
    }

    fun setSecondaryButton(buttonText: String, listener: () -> Unit) = apply {
        secondaryText = buttonText
        secondaryListener = listener
    }

    fun showIn(fragment: Fragment, tag: String) {
        val childFragmentManager = fragment.childFragmentManager
        val otherFragment = childFragmentManager.findFragmentByTag(tag)
        // This skips showing when a fragment with the same tag is already added, which avoids
        // stacking duplicate sheets.
        if (otherFragment != null && otherFragment.isAdded) return
        // Calling show after the state is saved would throw IllegalStateException, so the call is
        // dropped instead.
        if (childFragmentManager.isStateSaved) return
        show(childFragmentManager, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCommonBottomBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults(false, true)
        binding?.run {
            fourthButton.text = title
            firstButton.text = message
            thirdButton.text = primaryText
            secondButton.text = secondaryText
            // The message view stays hidden unless setMessage supplied non-empty text.
            firstButton.isVisible = message.isNotEmpty()
            thirdButton.setOnClickListener(::onPrimaryClick)
            secondButton.setOnClickListener(::onSecondaryClick)
        }
    }

    /**
     * The callback runs before dismissing, and with no callback set the tap still closes the
     * sheet.
     */
    private fun onPrimaryClick(view: View) {
        primaryListener?.invoke()
        dismiss()
    }

    private fun onSecondaryClick(view: View) {
        secondaryListener?.invoke()
        dismiss()
    }
}
