/*
 * Shows caller-supplied text in a themed bottom sheet, makes links in styled text tappable, and
 * closes when the icon is tapped.
 */
package ua.ralnorex.cosmos.ui.task.dialog

import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogEventDetailsBinding
import ua.gartevan.cosmos.utils.applyWindowInsetsPadding

class EventDetailsDialog : BottomSheetDialogFragment() {

    private var binding: DialogEventDetailsBinding? = null
    /**
     * Starts empty, and onViewCreated writes whatever is held here into titleText.
     */
    private var contentText: CharSequence = ""

    private val dismissOnClick: (View) -> Unit get() = { dismiss() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogEventDetailsBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPadding(false, true)

        binding!!.apply {
            titleText.text = contentText
            // Only Spanned text can carry link spans, and LinkMovementMethod is what makes those
            // spans react to taps, so plain strings keep the default.
            if (contentText is Spanned) {
                titleText.movementMethod = LinkMovementMethod.getInstance()
            }
            // The icon closes the sheet with dismiss(), which, unlike dismissAllowingStateLoss,
            // throws if the host state is already saved.
            icon.setOnClickListener(dismissOnClick)
        }
    }
}
