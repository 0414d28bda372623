/*
 * Shows the failed-upload screen. When the binding is created, it sets a short message and a
 * longer title text in which one phrase is a link that opens live chat. The secondary button goes
 * one step back. The primary button pops the back stack to one of three destinations, chosen from
 * the navigation arguments.
 */
package ua.ralnorex.cosmos.ui.documents

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentUploadResultBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.OpenLiveChat
import ua.ralnorex.cosmos.ui.documents.id.NewUploadIdViewModel
import ua.ralnorex.cosmos.ui.toolbar.component.CloseButtonDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class UploadResultFragment : BaseVerificationCenterFragmentWithToolbar<FragmentUploadResultBinding>() {

    private val viewModel: NewUploadIdViewModel by viewModel()

    override fun getViewModel(): NewBaseVerificationViewModel = viewModel

    private val navArgs: UploadResultFragmentArgs by navArgs()

    override val layoutId: Int get() = R.layout.C7

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbar

    /**
     * The toolbar holds a single close button.
     */
    override fun getToolbarComponents(): Array<ToolbarComponent> {
        return arrayOf(ImageButton(ImageButtonType.CLOSE, CloseButtonDefaults()))
    }

    override fun onBindingCreated(binding: FragmentUploadResultBinding,
                                  savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val text = "Something went wrong. Please try one more time or chat with us. You can also upload the document later."
        val spanText = SpannableString(text)
        val spanString = "chat with us"
        // indexOf returns -1 if the phrase is missing from the text, and setSpan then throws, so
        // both strings must be edited together.
        val spanStart = spanText.toString().indexOf(spanString)
        // The phrase has 12 characters, so the span runs from its start index up to start plus 12,
        // exclusive.
        val spanEnd = spanStart + spanString.length

        spanText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                navAssistant.navigate(OpenLiveChat())
            }
        }, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        toolbarManager?.clearOutlineProvider()

        binding.resultMessage.text = "Upload failed"
        binding.viewModel = viewModel
        binding.resultTitle.text = spanText
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.resultTitle.movementMethod = LinkMovementMethod.getInstance()
        binding.secondaryButton.setOnSingleClickListener {
            findNavController().navigateUp()
        }
        // Return to the screen the upload flow was started from
        binding.primaryButton.setOnSingleClickListener {
            // The deposit flag is checked first, so it wins when both flags are true, and the
            // third destination is used when neither is set. Passing false keeps the target
            // destination on the stack and removes only what lies above it.
            if (navArgs.isFromDeposit) {
                findNavController().popBackStack(R.id.nN, false)
            } else if (navArgs.isFromVerificationCenter) {
                findNavController().popBackStack(R.id.BM, false)
            } else {
                findNavController().popBackStack(R.id.WA, false)
            }
        }
    }
}
