/*
 * Shows a bottom sheet with two caller-given messages and two localized texts. A confirm callback
 * runs when the price text is tapped. Callers chain setMessages and setConfirmListener on a new
 * instance, then call showIfNotShown. The binding is created in onCreateView, and all values are
 * applied in onViewCreated.
 */
package ua.ralnorex.cosmos.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogTradeShareBinding
import org.koin.android.ext.android.inject
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults

class TradeShareDialog : BottomSheetDialogFragment() {

    private var binding: DialogTradeShareBinding? = null
    private val localizationManager: LocalizationManager by inject()
    private var confirmListener: (() -> Unit)? = null
    private var messageTop: CharSequence = ""
    private var messageBottom: CharSequence = ""

    /**
     * Returns the dialog itself so calls can be chained. The messages are read only in
     * onViewCreated, so they must be set before the view is created.
     */
    fun setMessages(messageTop: CharSequence, messageBottom: CharSequence) = this.apply {
        this.messageTop = messageTop
        this.messageBottom = messageBottom
    }

    fun setConfirmListener(action: () -> Unit) = this.apply {
        confirmListener = action
    }

    /**
     * Does nothing if a fragment under the tag is already added, or if the manager has saved its
     * state, where show would throw IllegalStateException.
     */
    fun showIfNotShown(fragmentManager: FragmentManager, tag: String) {
        val existingDialog = fragmentManager.findFragmentByTag(tag)
        if (existingDialog != null && existingDialog.isAdded) return
        if (fragmentManager.isStateSaved) return

        show(fragmentManager, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.i
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogTradeShareBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyWindowInsetsPaddingDefaults(false, true)

        // The binding was assigned in onCreateView, which always runs before this method, so the
        // non-null assertion holds here.
        binding!!.run {
            profitText.text = localizationManager.getText(R.string.md0)
            dateText.text = messageTop
            symbolText.text = messageBottom
            priceText.text = localizationManager.getText(R.string.ld0)
            // The callback runs before the sheet closes. With no callback set, the tap only
            // dismisses.
            priceText.setOnClickListener {
                confirmListener?.invoke()
                dismiss()
            }
            shareIcon.setOnClickListener {
                dismiss()
            }
        }
    }
}
