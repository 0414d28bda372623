/*
 * Shows a bottom-sheet dialog with a title, a message and one button that closes it. onCreate
 * applies the sheet theme and onCreateView inflates the binding. onViewCreated then sets each text
 * whose field is non-null, wires the button and schedules a single layout pass that sizes and
 * expands the sheet. Closing dismisses the dialog first and then runs the optional dismiss
 * callback.
 */
package ua.ralnorex.cosmos.ui.payment.common

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.viewModels

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.databinding.FragmentPaymentInputErrorDialogBinding

import org.koin.android.ext.android.inject

class PaymentInputErrorDialogFragment : BottomSheetDialogFragment() {

    companion object

    private var binding: FragmentPaymentInputErrorDialogBinding? = null
    private val viewModel by viewModels<PaymentCommonDialogViewModel>()
    private val localizationManager by inject<LocalizationManager>()

    private var title: String? = null
    private var message: String? = null
    private var dismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, or the theme does not reach
        // it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, com.ralmetro.android.R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaymentInputErrorDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
    }

    private fun bindViews() {
        // The !! relies on bindViews being called only from onViewCreated, after onCreateView has
        // set binding.
        binding!!.actionButton.setOnClickListener {
            onCloseClicked()
        }
        title?.let {  binding!!.messageText.text =it }
        message?.let {  binding!!.titleText.text =it }
        expandBottomSheet()
    }

    private fun onCloseClicked() {
        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved.
        // The callback runs only after the dismiss is requested.
        dismissAllowingStateLoss()
        dismissCallback?.invoke()
    }
    private fun expandBottomSheet() {
        view?.let { rootView ->
            rootView.viewTreeObserver?.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener {
               override fun onGlobalLayout() {
                   // This lookup runs inside the layout callback so that the sheet already has a
                   // measured height to read.
                   dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                       val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

                       // Peek height is the sheet's height, capped at 90% of the screen height
                       val maxPeekHeight = ((Resources.getSystem().displayMetrics.heightPixels *0.9)).toInt()
                       // For example, a 2000 px screen caps the peek at 1800. A 1200 px sheet then
                       // peeks at 1200, and a 2400 px sheet at 1800.
                       bottomSheetBehavior.peekHeight =maxPeekHeight.coerceAtMost(bottomSheet.height)

                       bottomSheetBehavior.state =BottomSheetBehavior.STATE_EXPANDED
                   }

                   //Remove listener to prevent repeated calls
                   view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
               }
           })
        }
    }
}
