/*
 * Shows a bottom-sheet dialog where the user picks feedback options and may type a free-text
 * reason. The companion's show creates or reuses the fragment and hands it data and callbacks.
 * onViewCreated then registers keyboard tracking, fills the adapter, binds the click handlers and
 * sizes the sheet, in that order. The adapter's callbacks keep inputText and the submit button's
 * enabled state in step. Submitting passes the chosen options plus any typed text to
 * submitListener and dismisses the dialog.
 */
package ua.ralnorex.cosmos.ui.feedback

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.databinding.DialogFeedbackOptionsBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.ui.feedback.adapter.FeedbackOptionsAdapter
import ua.ralnorex.cosmos.ui.feedback.data.DepositFeedbackResponse
import ua.ralnorex.cosmos.ui.feedback.data.Option
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.dpToPx

class FeedbackOptionsDialog : BottomSheetDialogFragment(), KeyboardUtils.OnSoftInputChangedListener {

    companion object {
        /**
         * Caps the list height in rows: with 12 items the list is 8 × 52dp tall, and with 5 items
         * it is 5 × 52dp.
         */
        private const val maxVisibleItems = 8

        fun show(
            fragment: Fragment,
            feedbackData: DepositFeedbackResponse,
            submitListener: ((selectedOptions: List<Option?>, inputText: CharSequence) -> Unit)?,
            dismissListener: (() -> Unit)?
        ) {
            val tag = FeedbackOptionsDialog::class.java.simpleName
            // Looks the dialog up by class name in the child manager, so repeated calls reuse an
            // instance that is already attached.
            var dialog = fragment.childFragmentManager.findFragmentByTag(tag) as? FeedbackOptionsDialog

            // Only a newly created instance receives the listeners and data; an instance found by
            // tag keeps whatever it already holds.
            if (dialog == null) {
                dialog = FeedbackOptionsDialog()
                dialog.submitListener = submitListener
                dialog.dismissListener = dismissListener
                dialog.feedbackData = feedbackData
            }

            // A null inner dialog means the fragment has not been shown yet, which keeps repeated
            // calls from showing it twice.
            if (dialog.dialog == null)
                dialog.show(fragment.childFragmentManager, tag)
        }

        private fun onSubmitClicked(dialog: FeedbackOptionsDialog, view: View) {
            val selectedReasons = ArrayList<Option?>(dialog.adapter.getSelectedOptions())
            val customReason = dialog.adapter.findFooterOption()
            // Typed text counts only while the footer option is selected; otherwise it is dropped
            // and an empty string is sent.
            val inputText: CharSequence = if (customReason?.isSelected == true) dialog.inputText else ""
            // With nothing selected and no text, the click does nothing and the dialog stays open.
            if (selectedReasons.isEmpty() && inputText.isEmpty())
                return

            if (inputText.isNotEmpty())
                // The footer option is appended so the listener gets it alongside the text; it may
                // be null, which is why the list holds Option?.
                selectedReasons.add(dialog.adapter.findFooterOption())
            dialog.submitListener?.invoke(selectedReasons, inputText)
            dialog.dismissAllowingStateLoss()
        }

        /**
         * Reached from a tap on the title text; dismissListener runs before the dismiss.
         */
        private fun onCloseClicked(dialog: FeedbackOptionsDialog, view: View) {
            dialog.dismissListener?.invoke()
            dialog.dismissAllowingStateLoss()
        }
    }

    private lateinit var binding: DialogFeedbackOptionsBinding
    private lateinit var adapter: FeedbackOptionsAdapter

    private lateinit var feedbackData: DepositFeedbackResponse
    private var submitListener: ((selectedOptions: List<Option?>, inputText: CharSequence) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    /**
     * Resolved lazily through Koin, so the application is first fetched when setupAdapter builds
     * the bonus option and measures rows.
     */
    private val appLazy = inject<CosmosApplication>()
    private val app get() = appLazy.value

    /**
     * Written by the footer input callback and read by the enabled check, the keyboard callback
     * and submit.
     */
    private var inputText: String = ""

    private fun setupBottomSheet(rootView: View) {
        val viewTreeObserver = rootView.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val dialog = dialog
                val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    // Caps the peek height at 90% of the screen: on a 2000 px screen a 2400 px
                    // sheet peeks at 1800 px.
                    val screenHeightMax = (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
                    bottomSheetBehavior.peekHeight = Math.min(bottomSheet.height, screenHeightMax)
                    bottomSheetBehavior.skipCollapsed = true
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetBehavior.isHideable = false
                }
                // Removing the listener after the first layout applies the sizing once. The
                // isAlive check is needed because removing a listener from a dead observer throws.
                if (!viewTreeObserver.isAlive)
                    return
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun setupAdapter() {
        adapter = FeedbackOptionsAdapter(object : FeedbackOptionsAdapter.FeedbackSelectListener {
            override fun onSelectionChanged() {
                // The button named cancelButton acts as submit. It is enabled when any option is
                // selected, or when the footer option is selected and text has been typed.
                binding.cancelButton.isEnabled = adapter.getSelectedOptions().isNotEmpty() ||
                    adapter.findFooterOption()?.let { it.isSelected && inputText.isNotEmpty() } ?: false
            }
        }, object : FeedbackOptionsAdapter.FeedbackFooterInputListener {
            override fun onFooterTextChanged(value: String) {
                inputText = value
            }
        })
        binding.optionsList.let { list ->
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = adapter
        }
        val items = ArrayList<Option>()
        // 2 marks the option with a free-text reason, 1 a plain option
        feedbackData.question?.options?.forEach { it.itemType = if (it.hasOtherOption) 2 else 1 }
        items.addAll(feedbackData.question?.options.orEmpty())

        //add the first option
        items.add(0, Option.createBonusOption(feedbackData.question?.shortName.orEmpty(), feedbackData.bonusAllocation, app))

        //set height ensuring it doesn't exceed maxVisibleItems
        binding.optionsList.layoutParams = binding.optionsList.layoutParams.apply {
            // The height is the row count, capped at maxVisibleItems, times 52dp. It is set before
            // the list is submitted, so the height is fixed from the start.
            height = items.size.coerceAtMost(maxVisibleItems) * 52.dpToPx(
                app
            )
        }

        adapter.submitList(items)
    }

    private fun setupClickListeners() {
        binding.cancelButton.setOnClickListener { onSubmitClicked(this, it) }
        binding.titleText.setOnClickListener { onCloseClicked(this, it) }
    }

    override fun onSoftInputChanged(height: Int) {
        val activity = activity ?: return
        // When the keyboard closes with no text typed, the footer selection is cleared, so an
        // empty free-text choice is not left selected.
        if (inputText.isEmpty() && !KeyboardUtils.isSoftInputVisible(activity)) {
            adapter.clearFooterSelection()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, com.ralmetro.android.R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFeedbackOptionsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so the callback does not outlive the view.
        activity?.let { KeyboardUtils.unregisterSoftInputChangedListener(it.window) }
        activity?.let { KeyboardUtils.hideSoftInput(it.window) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyWindowInsetsPaddingDefaults(false, true)
        binding.setLifecycleOwner(viewLifecycleOwner)

        activity?.let { KeyboardUtils.registerSoftInputChangedListener(it, this) }
        // Runs after the binding is ready because setupAdapter writes to binding.optionsList and
        // needs feedbackData to already be set.
        setupAdapter()
        setupClickListeners()
        setupBottomSheet(view)
    }
}
