/*
 * Draws a four-step progress bar: each step's icon, label text and label color, plus a track whose
 * highlighted part runs up to the current step. applyTo sets the icons, labels and colors right
 * away. It then shades the track in applyWhenLaidOut, which needs real view positions. If the root
 * is not laid out yet, that work waits for one layout pass through a listener that removes itself.
 * The instance methods only forward to the companion with the stored binding and
 * LocalizationManager, so code without an instance can call applyTo directly.
 */
package ua.ralnorex.cosmos.ui.portfolio.empty

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fullstory.FS
import com.ralmetro.android.R
import com.ralmetro.android.databinding.LayoutTaskProgressBarBinding

internal class TaskProgressViewController(
    private val binding: LayoutTaskProgressBarBinding,
    private val localizationManager: LocalizationManager,
) {

    fun hide() {
        binding.root.isVisible = false
    }

    /**
     * Shows the bar again even after hide(), because applyTo always makes the root visible.
     */
    fun setTaskProgress(taskId: Int) {
        applyTo(binding, taskId, localizationManager)
    }

    companion object {

        /**
         * Steps are 1-based; a taskId of 0 or less leaves every step pending and inactive, and any
         * value above 4 marks all four steps done.
         */
        fun applyTo(binding: LayoutTaskProgressBarBinding, taskId: Int, localizationManager: LocalizationManager): Unit = with(binding) {
            root.isVisible = true

            val context = root.context

            setLabels(binding, localizationManager)

            // Step k is done when taskId > k, current when taskId == k, and pending otherwise; for
            // example, taskId 3 gives done, done, current, pending.
            FS.Resources_setImageResource(firstIcon, when {
                taskId > 1 -> R.drawable.ic_task_done
                taskId == 1 -> R.drawable.ic_task_current
                else -> R.drawable.ic_task_pending
            })

            FS.Resources_setImageResource(secondIcon, when {
                taskId > 2 -> R.drawable.ic_task_done
                taskId == 2 -> R.drawable.ic_task_current
                else -> R.drawable.ic_task_pending
            })

            FS.Resources_setImageResource(thirdIcon, when {
                taskId > 3 -> R.drawable.ic_task_done
                taskId == 3 -> R.drawable.ic_task_current
                else -> R.drawable.ic_task_pending
            })

            FS.Resources_setImageResource(fourthIcon, when {
                taskId > 4 -> R.drawable.ic_task_done
                taskId == 4 -> R.drawable.ic_task_current
                else -> R.drawable.ic_task_pending
            })

            // A label is active for its own step and every earlier one, so it matches the icons
            // that are done or current.
            firstLabel.setTextColor(ContextCompat.getColor(context, if (taskId >= 1) R.color.task_progress_active else R.color.task_progress_inactive))
            secondLabel.setTextColor(ContextCompat.getColor(context, if (taskId >= 2) R.color.task_progress_active else R.color.task_progress_inactive))
            thirdLabel.setTextColor(ContextCompat.getColor(context, if (taskId >= 3) R.color.task_progress_active else R.color.task_progress_inactive))
            fourthLabel.setTextColor(ContextCompat.getColor(context, if (taskId >= 4) R.color.task_progress_active else R.color.task_progress_inactive))

            // Icon and track positions are only valid after a finished layout, so the track is
            // drawn now only when no new layout is pending.
            if (root.isLaidOut && !root.isLayoutRequested) {
                applyWhenLaidOut(binding, taskId)
                return
            }

            // The listener captures this taskId, so a later call that arrives before layout adds a
            // second listener with its own value.
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removing the listener first makes it run only once; otherwise every later
                    // relayout would redraw the track with this stale taskId.
                    v?.removeOnLayoutChangeListener(this)
                    applyWhenLaidOut(binding, taskId)
                }
            })
        }

        private fun setLabels(binding: LayoutTaskProgressBarBinding, localizationManager: LocalizationManager) {
            binding.firstLabel.text = localizationManager.getText(R.string.task_progress_step_1)
            binding.secondLabel.text = localizationManager.getText(R.string.task_progress_step_2)
            binding.thirdLabel.text = localizationManager.getText(R.string.task_progress_step_3)
            binding.fourthLabel.text = localizationManager.getText(R.string.task_progress_step_4)
        }

        /**
         * Returns the x position where the highlighted part of the track ends for [taskId]:
         * halfway between the last passed icon and the current one, or the last icon's center
         * once every task is passed. For [taskId] below 2 it is the first icon's center.
         */
        private fun getSegmentCenter(dictCenterCenters: List<Int>, taskId: Int): Int {
            if (taskId < 2) {
                return dictCenterCenters[0]
            }

            // Example with centers 40, 120, 200, 280: taskId 2 gives 80, taskId 3 moves result to
            // 120 and then returns 160, taskId 4 returns 240, and taskId 5 ends the loop at 280.
            var result = dictCenterCenters[0]
            for (iconIndex in 0 until 3) {
                if (taskId > iconIndex + 2) {
                    // The task lies past the next icon, so the segment reaches its center.
                    result = dictCenterCenters[iconIndex + 1]
                    continue
                }

                if (taskId == iconIndex + 2) {
                    // The next icon is the current task: stop halfway to it.
                    val left = dictCenterCenters[iconIndex]
                    val right = dictCenterCenters[iconIndex + 1]
                    result = (left + right) / 2
                    return result
                }
                return result
            }
            return result
        }

        /**
         * Always replaces the track background, either with a plain track color or with a
         * two-layer drawable that has an accent segment.
         */
        private fun applyWhenLaidOut(binding: LayoutTaskProgressBarBinding, taskId: Int): Unit = with(binding) {
            val backgroundProgressBar = progressTrack
            val diceIcons = listOf(firstIcon, secondIcon, thirdIcon, fourthIcon)
            val context = backgroundProgressBar.context
            val backgroundColor = ContextCompat.getColor(context, R.color.task_progress_track)
            val accentColor = ContextCompat.getColor(context, R.color.task_progress_active)

            // Becomes true as soon as any icon has both zero width and zero height, meaning it has
            // no measured size.
            var hasLaidOutDice = false
            diceIcons.forEach { view ->
                if (view.width == 0 && view.height == 0) {
                    hasLaidOutDice = true
                }
            }

            if (hasLaidOutDice) {
                backgroundProgressBar.background = ColorDrawable(backgroundColor)
                return
            }

            // Horizontal center of each icon, taken from its left and right in its parent's
            // coordinates.
            val dictCenterCenters = diceIcons.map { (it.left + it.right) / 2 }
            val backgroundProgressBarWidth = backgroundProgressBar.width
            if (backgroundProgressBarWidth <= 0) {
                backgroundProgressBar.background = ColorDrawable(backgroundColor)
                return
            }

            // With taskId below 2 no step has been passed yet, so no accent is drawn.
            if (taskId < 2) {
                backgroundProgressBar.background = ColorDrawable(backgroundColor)
                return
            }

            val progressBarWidth = backgroundProgressBarWidth
            // Subtracting the track's left turns the icon centers into x positions inside the
            // track.
            val segmentStart = dictCenterCenters[0] - backgroundProgressBar.left
            val segmentEnd = getSegmentCenter(dictCenterCenters, taskId) - backgroundProgressBar.left
            // Guards against an empty or reversed segment, which would make the inset maths
            // meaningless.
            if (segmentEnd - segmentStart <= 0) {
                backgroundProgressBar.background = ColorDrawable(backgroundColor)
                return
            }

            // Layer 0 fills the whole track; layer 1, the accent, is narrowed by its left and
            // right insets to span only the segment.
            val drawable = LayerDrawable(arrayOf(ColorDrawable(backgroundColor), ColorDrawable(accentColor)))
            // Example: track left 16, width 300, centers 40, 120, 200, 280, taskId 3: start 24,
            // end 144, right inset 156, so the accent covers x 24 to 144.
            val insetRight = (progressBarWidth - segmentEnd).coerceAtLeast(0)
            drawable.setLayerInset(1, segmentStart.coerceAtLeast(0), 0, insetRight, 0)
            backgroundProgressBar.background = drawable
        }
    }
}
