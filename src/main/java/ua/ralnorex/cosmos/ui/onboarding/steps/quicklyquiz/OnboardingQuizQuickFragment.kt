/*
 * Shows the quick quiz as a horizontal, paged RecyclerView with one question page at a time.
 * Scroll-state changes feed updateProgress, which stores the page index in prefs and updates the
 * page counter and the back and forward buttons. The buttons and the adapter's answer callback
 * move between pages through changePosition, which clamps the index and smooth-scrolls to it. The
 * submit button opens a confirm dialog and watches requestInProgress to drive its loading state
 * and close it. A soft-keyboard listener, active from onResume to onPause, changes the selection
 * of the visible page's items around the free-text "other" answer.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz

import android.annotation.SuppressLint
import ua.ralnorex.cosmos.ui.loading.widget.base.MaskLoadingTickView
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboardingQuizQuickBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.events.FullStoryEvent
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingQuizQuickModel
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingFragment
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@SuppressLint("ALL")
class OnboardingQuizQuickFragment :
    BaseOnboardingFragment<OnboardingQuizQuickBinding, OnboardingQuizQuickViewModel>(R.layout.onboarding_quiz_quick),
    KeyboardUtils.OnSoftInputChangedListener {

    /**
     * The same instance goes to the base class through createViewModel and to the adapter.
     */
    val quizViewModel by viewModel<OnboardingQuizQuickViewModel>()
    private lateinit var quizAdapter: OnboardingQuizQuickAdapter
    /**
     * Current page index. It is saved to prefs on every change and read back in onViewCreated, so
     * the quiz reopens on the last page shown.
     */
    private var position = 0

    /**
     * Returns RecyclerView.NO_POSITION (-1) when no page fits fully, for example mid-swipe, and
     * every caller checks for it.
     */
    private fun getLastCompletelyVisibleItemPosition(): Int {
        val layoutManager = (binding.answersList.layoutManager as LinearLayoutManager)
        return layoutManager.findLastCompletelyVisibleItemPosition()
    }

    // Shrinks pages vertically by up to 8% the further they are from the list's center.
    private fun updatePagerItemsScale() {
        // The width is 0 before the first layout, and returning early avoids dividing by a zero
        // center.
        val center = (binding.answersList.width / 2f).takeIf { it != 0f } ?: return
        (0 until binding.answersList.childCount).forEach { i ->
            val child = binding.answersList.getChildAt(i)
            val childCenter = (child.left + child.right) / 2f
            // For example, a list width of 1000 gives a center of 500. A child centred at 750 gets
            // 250/500*0.08 = 0.04, so scaleY is 0.96. Any child half a width or more away gets the
            // floor of 0.92.
            val factor = (abs(childCenter - center) / center).coerceAtMost(1f) * 0.08f
            child.scaleY = 1f - factor
        }
    }

    /**
     * Shows a 1-based counter against the total: index 2 of 5 items shows "3" and "5".
     */
    private fun updateProgress(position: Int) {
        this.position = position
        prefs.setQuizQuickIndex(this.position.toLong())
        binding.questionText.text = "${this.position + 1}"
        binding.hintText.text = "${quizAdapter.itemCount}"
        // Back is enabled after the first page. Forward is enabled only while the two counter
        // texts differ, which means not on the last page.
        binding.answerButton3.isEnabled = this.position > 0
        binding.answerButton2.isEnabled = binding.questionText.text != binding.hintText.text
        // The active font follows the back button's state, so the first page shows the regular
        // font.
        binding.questionText.typeface =
            ResourcesCompat.getFont(
                binding.questionText.context,
                if (binding.answerButton3.isEnabled) R.font.quiz_progress_active else R.font.quiz_progress_regular
            )
        binding.hintText.typeface = ResourcesCompat.getFont(binding.hintText.context, R.font.quiz_progress_regular)
    }

    /**
     * Runs after an answer is given. When the counter texts match (last page), it starts the
     * submit flow by clicking the submit button. Otherwise it moves forward one page after a delay
     * of 1000 ms.
     */
    private fun nextQuestionOrNext() {
        if (binding.questionText.text == binding.hintText.text) {
            binding.answerButton1.performClick()
        } else {
            ThreadUtils.runOnUiThreadDelayed(Runnable {
                // Skips the move if the view was destroyed during the delay.
                bindingOrNull?.let {
                    changePosition(1)
                }
            }, 1000)
        }
    }

    /**
     * Does not call updateProgress itself. The counter changes through the scroll listener once
     * the scroll settles.
     */
    fun changePosition(change: Int) {
        val binding = bindingOrNull ?: return
        if (quizAdapter.itemCount > 0) {
            position += change
            position = max(position, 0)
            // Clamps to [0, itemCount-1]. With 5 items, position 4 and a change of +1 stay at 4,
            // and position 0 with -1 stays at 0.
            position = min(position, quizAdapter.itemCount - 1)
            prefs.setQuizQuickIndex(position.toLong())
            try {
                binding.answersList.post {
                    // The range is checked again because the list can change before the posted
                    // block runs.
                    if (position >= 0 && position < quizAdapter.itemCount)
                        binding.answersList.smoothScrollToPosition(position)
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun createViewModel(): OnboardingQuizQuickViewModel = quizViewModel

    /**
     * Rebinds one page, then rescales once after the next layout pass, when the rebound view has
     * been placed. The listener removes itself so it fires only once.
     */
    fun onItemChanged(position: Int) {
        quizAdapter.notifyItemChanged(position)
        binding.answersList.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.answersList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                updatePagerItemsScale()
            }
        })
    }

    override fun onBindingCreated(binding: OnboardingQuizQuickBinding, bundle: Bundle?) {
        binding.viewModel = quizViewModel
        quizAdapter = OnboardingQuizQuickAdapter(quizViewModel) {
            nextQuestionOrNext()
        }
        binding.stepHeader.titleView.text = localizationManager.getText(R.string.onboarding_quiz_quick_title)
        with(binding.answersList) {
            adapter = quizAdapter
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // Snapping makes each fling settle on exactly one page.
            val snapHelper: SnapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    updatePagerItemsScale()
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Progress follows the fully visible page on each state change, and -1 between
                    // pages is ignored.
                    val currentItem = getLastCompletelyVisibleItemPosition()
                    if (currentItem > -1) {
                        updateProgress(currentItem)
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updatePagerItemsScale()
                    }
                }
            })
        }
        binding.answerButton2.setOnClickListener { changePosition(1) }
        binding.answerButton3.setOnClickListener { changePosition(-1) }
        binding.answerButton1.setOnClickListener {
            baseAnalyticsManager.logEvent(FullStoryEvent("questionnaires_submit", prefs.getMediaSource()))
            QuizQuickConfirmDialog.show(this) { dialog, button ->
                var started = false
                // The started flag stops a false value, delivered on observe before the request
                // begins, from closing the dialog early.
                val progressObserver = object : Observer<Boolean> {
                    override fun onChanged(value: Boolean) {
                        if (value) started = true
                        // If the button is not a MaskLoadingTickView, a null is passed.
                        maskLoadingHelper.setLoading(value, button as? MaskLoadingTickView)
                        // The dialog closes only once this submit request has started and is
                        // no longer in progress.
                        if (!value && started) {
                            dialog.dismissAllowingStateLoss()
                            quizViewModel.requestInProgress.removeObserver(this)
                        }
                    }
                }
                quizViewModel.requestInProgress.observe(viewLifecycleOwner, progressObserver)
                baseAnalyticsManager.logEvent(FullStoryEvent("questionnaires_confirm_submit", prefs.getMediaSource()))
                quizViewModel.submitQuiz()
            }
        }
        // Each new list hides the loading state and refreshes the counters for the restored
        // position. After layout, changePosition(0) scrolls to that position, clamped to the new
        // list size.
        quizViewModel.items.observe(viewLifecycleOwner) {
            quizViewModel.showLoading.postValue(false)
            quizAdapter.submitList(it)
            updateProgress(position)
            binding.answersList.post {
                if (bindingOrNull != null) {
                    if (ObjectUtils.isNotEmpty(it)) {
                        changePosition(0)
                    }
                }
            }
        }
    }

    /**
     * Edits the visible page's item models in place, then rebinds that page through onItemChanged.
     */
    override fun onSoftInputChanged(height: Int) {
        val currentPosition = getLastCompletelyVisibleItemPosition()
        if (currentPosition == RecyclerView.NO_POSITION) return
        val currentActivity = activity ?: return
        val isKeyBoardOpen = KeyboardUtils.isSoftInputVisible(currentActivity)
        val items =
            quizAdapter.getItem(currentPosition)
        // Every item gets the keyboard state, and only the first item is checked for a Header
        // whose image is hidden while the keyboard is open.
        items?.forEach {
            it.keyboardOpen = isKeyBoardOpen
        }
        (items?.get(0) as? OnboardingQuizQuickModel.Header)?.showImage =
            if (isKeyBoardOpen) View.GONE else View.VISIBLE
        val opened =
            items?.firstOrNull { it is OnboardingQuizQuickModel.ItemOther } as? OnboardingQuizQuickModel.ItemOther
        // Only pages that have an ItemOther are changed. On other pages only the keyboard flags
        // above change.
        if (items != null && opened != null) {
            if (opened.select) {
                if (!isKeyBoardOpen) {
                    // When the keyboard closes with "other" selected but empty, the selection goes
                    // back to the ItemClick whose answer name was remembered in
                    // defaultAnswerWhenEmpty. If none matches, nothing is selected.
                    if (TextUtils.isEmpty(opened.inputAnswer)) {
                        items.forEach {
                            it.select =
                                it is OnboardingQuizQuickModel.ItemClick && it.answer.name == opened.defaultAnswerWhenEmpty
                        }
                    } else {
                        // When there is typed text, only the "other" item stays selected, and its
                        // text is saved as the answer.
                        items.forEach {
                            it.select = it == opened
                        }
                        quizViewModel.saveAnswer(
                            opened.question,
                            opened.answer,
                            opened.inputAnswer
                        )
                    }
                }
            } else {
                // When the keyboard opens before "other" is selected, the selected click answer is
                // remembered so it can be restored if the input is left empty.
                if (isKeyBoardOpen) {
                    items.forEach {
                        if (it.select && it is OnboardingQuizQuickModel.ItemClick) {
                            opened.defaultAnswerWhenEmpty = it.answer.name
                        }
                    }
                }
                // Whether the keyboard is open or closed, this branch selects only the "other"
                // item.
                items.forEach {
                    it.select = it == opened
                }
            }
        }
        onItemChanged(currentPosition)
    }

    /**
     * Back first hides the keyboard, and only a press with the keyboard hidden navigates.
     */
    override fun closeOnboarding() {
        if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
            KeyboardUtils.hideSoftInput(requireActivity())
        } else {
            navigateCustomBack()
        }
    }

    /**
     * Leaves onboarding only from the first page and otherwise steps back one page. Mid-swipe,
     * when no page is fully visible, it does nothing.
     */
    override fun navigateCustomBack() {
        val currentItem = getLastCompletelyVisibleItemPosition()
        if (currentItem == RecyclerView.NO_POSITION) return
        if (currentItem == 0)
            super.closeOnboarding()
        else
            changePosition(-1)
    }

    override fun onPause() {
        super.onPause()
        // The listener is active only between onResume and onPause, so a paused fragment does not
        // react to the keyboard.
        activity?.let { KeyboardUtils.unregisterSoftInputChangedListener(it.window) }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            KeyboardUtils.registerSoftInputChangedListener(
                it,
                this
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the saved page, which the items observer and the first changePosition then use.
        position = prefs.getQuizQuickIndex().toInt()
        binding.root.setBackgroundColor(ContextCompat.getColor(view.context, R.color.onboarding_background))
    }
}
