/*
 * Shows a bottom sheet where the user types, pastes or keeps a prefilled referral code, has it
 * checked by ReferralCodeViewModel, and reports the result to a ReferralCodeListener. A host calls
 * setListener and showIn, and showIn stores the code that prefillCode puts into the field during
 * onViewCreated. In onViewCreated, initColors must run before prefillCode and the listeners,
 * because the text watcher and the observer read the lateinit colors it sets. Typing, clipboard
 * pastes and the Done key all feed one field, and submitCode sends its trimmed text for
 * validation. A true result hands that text to the listener and dismisses the sheet, while a false
 * result shows the error styling.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.dialog

import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogReferralCodeBinding

import org.koin.android.viewmodel.ext.android.viewModel

import ua.ralnorex.cosmos.unauthorized.ui.registration.ReferralCodeViewModel
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class ReferralCodeDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogReferralCodeBinding

    private val viewModel: ReferralCodeViewModel by viewModel()

    /**
     * Focused colors mark the normal editing state, and unfocused colors together with errorText
     * mark a failed validation.
     */
    private lateinit var focusedHintColor: ColorStateList
    private lateinit var unfocusedHintColor: ColorStateList
    private lateinit var focusedStrokeColor: ColorStateList
    private lateinit var unfocusedStrokeColor: ColorStateList

    /**
     * True while a prefilled code was supplied and not yet cleared by confirming an empty field.
     * It keeps the submit button enabled after the user deletes the prefilled text.
     */
    private var prefilled = false
    /**
     * Set by showIn before the sheet is shown and read once by prefillCode when the view is
     * created.
     */
    private var referralCode: String = ""

    /**
     * Receives the validated trimmed code, or an empty string when a prefilled code was cleared.
     */
    private var listener: ReferralCodeListener? = null

    fun setListener(listener: ReferralCodeListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.i)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogReferralCodeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * The keyboard request is posted from onStart, after onViewCreated has given the field focus
     * in prefillCode.
     */
    override fun onStart() {
        super.onStart()
        showKeyboardDelayed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults(false, true)
        setupWindow(view)
        initColors()
        prefillCode()
        bindListeners()
        initObservers()
    }

    /**
     * The code is stored even when the method returns early. A later showIn call overwrites it.
     */
    fun showIn(
        fragment: Fragment,
        referralCode: String,
        tag: String,
    ) {
        this.referralCode = referralCode

        val fm = fragment.childFragmentManager
        // Skips showing when a fragment with this tag is already added, so no duplicate is
        // created. It also skips when the manager's state is saved, because the show transaction
        // cannot be committed then.
        if (
            fm.findFragmentByTag(tag)?.isAdded == true
            || fm.isStateSaved
        ) return

        show(fm, tag)
    }

    private fun prefillCode() {
        val code = referralCode.trim()

        // Blank input such as "   " counts as no code, so the button starts disabled and prefilled
        // stays false.
        if (code.isNotBlank()) {
            binding.codeInputLayout.editText?.apply {
                setText(code)
                // Places the caret after the text. For " AB12 " the trimmed "AB12" gives a caret
                // position of 4.
                setSelection(text?.length ?: 0)
                prefilled = true

                // setText above already ran the watcher while prefilled was still false. The
                // button is enabled there only because the text is non-empty, so it is set
                // explicitly here.
                binding.submitButton.layoutEnabled = true
                requestFocus()
            }
        } else {
            prefilled = false
            binding.submitButton.layoutEnabled = false
            binding.codeInputLayout.editText?.requestFocus()
        }
    }

    private fun bindListeners() = with(binding) {
        closeIcon.setOnClickListener { dismiss() }
        hintText.setOnClickListener {
            pasteFromClipboard()
        }

        codeInputLayout.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable leaves the button and styling unchanged.
                    val code = s?.toString()?.trim() ?: return

                    // After a prefilled code is erased the button stays enabled, so confirming can
                    // report the clearing.
                    binding.submitButton.layoutEnabled =
                        code.isNotEmpty() || prefilled

                    // Editing a focused field undoes the error styling from a false validation
                    // result.
                    if (binding.codeInputLayout.editText?.isFocused == true) {
                        binding.codeInputLayout.defaultHintTextColor = focusedHintColor
                        binding.codeInputLayout.setBoxStrokeColorStateList(focusedStrokeColor)
                        binding.errorText.isVisible = false
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            }
        )

        // Done only confirms when the button is enabled, which mirrors the click path. Returning
        // false leaves the action unconsumed, so the default IME handling still runs.
        codeInputLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.submitButton.layoutEnabled) {
                    onConfirm()
                }
            }
            false
        }

        submitButton.setOnClickListener {
            onConfirm()
        }
    }

    private fun onConfirm() {
        val code = binding.codeInputLayout.editText?.text
            .toString()
            .trim()

        // An empty field with a prefilled code skips validation and reports an empty string. Any
        // other text goes through submitCode.
        if (code.isEmpty() && prefilled) {
            listener?.onReferralCodeEntered("")
            prefilled = false
            dismiss()
            return
        }

        submitCode()
    }

    /**
     * Takes only the first clip item's text. Non-text clips and an empty clipboard leave the field
     * unchanged, and setText runs the watcher, which updates the button.
     */
    private fun pasteFromClipboard() {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val editText = binding.codeInputLayout.editText

        if (clipboard != null && editText != null) {
            if (clipboard.hasPrimaryClip()) {
                val clip = clipboard.primaryClip
                if (clip != null && clip.itemCount > 0) {
                    val text = clip.getItemAt(0).text
                    if (text != null) {
                        editText.setText(text.toString().trim())
                        editText.setSelection(editText.text?.length ?: 0)
                    }
                }
            }
        }
    }

    private fun initObservers() {
        watchInViewLifecycle(viewModel.referralCodeValidation()) { result ->
            binding.submitButton.start()
            // start() runs for every emitted result, pairing it with stop() in submitCode. A null
            // result changes nothing else.
            if (result == true) {
                // The listener gets the field's current trimmed text, which is the same text that
                // was validated unless it was edited meanwhile.
                listener?.onReferralCodeEntered(
                    binding.codeInputLayout.editText
                        ?.text
                        .toString()
                        .trim()
                )
                dismiss()
            } else if (result == false) {
                binding.codeInputLayout.defaultHintTextColor =
                    unfocusedHintColor
                binding.codeInputLayout.setBoxStrokeColorStateList(
                    unfocusedStrokeColor
                )
                binding.errorText.isVisible = true
            }
        }
    }

    /**
     * The !! makes a missing color state list fail immediately with an exception. The field starts
     * out in the focused styling.
     */
    private fun initColors() {
        focusedHintColor =
            ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.H1)
            )
        unfocusedHintColor =
            ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.C1)
            )
        focusedStrokeColor =
            ContextCompat.getColorStateList(requireContext(), R.color.l)!!
        unfocusedStrokeColor =
            ContextCompat.getColorStateList(requireContext(), R.color.m)!!

        binding.codeInputLayout.defaultHintTextColor = focusedHintColor
        binding.codeInputLayout.setBoxStrokeColorStateList(focusedStrokeColor)
    }

    /**
     * Validation is asynchronous, and its outcome arrives through the observer set up in
     * initObservers.
     */
    private fun submitCode() {
        binding.submitButton.stop()

        viewModel.validateReferralCode(
            binding.codeInputLayout.editText?.text.toString().trim()
        )
    }

    private fun setupWindow(view: View) {
        // Runs once on the first layout pass, when the dialog's sheet view exists. It expands the
        // sheet and skips the collapsed state, then removes itself so later layouts do not reset
        // the sheet's state.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheet =
                    dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.skipCollapsed = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // Keeps the content above the soft keyboard
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    private fun showKeyboardDelayed() {
        val editText = binding.codeInputLayout.editText
        // The 200 ms delay is posted on the field itself. The lambda captures the non-null local,
        // so it works on the EditText that existed when onStart ran.
        editText?.postDelayed({
            editText.showSoftKeyboard()
        }, 200)
    }

    private fun EditText.showSoftKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                as? InputMethodManager
        imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Implemented by the host and attached through setListener before the sheet reports anything.
     */
    interface ReferralCodeListener {
        fun onReferralCodeEntered(referralCode: String)
    }
}
