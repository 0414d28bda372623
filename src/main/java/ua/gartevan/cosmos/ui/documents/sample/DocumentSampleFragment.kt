/*
 * Shows a sample of a required document and lets the user enlarge a tapped sample image with a
 * zoom animation. The view model is built from the documentTag navigation argument. It supplies
 * the texts and emits image click events. The fragment observes those events and runs
 * zoomImageFromThumb, which animates one shared enlarged view from the thumbnail's bounds to the
 * container's bounds. Tapping that view runs startZoomOut back to the same bounds. currentAnimator
 * holds the running set so each new animation first cancels the previous one. zoomActive in the
 * view model is set when an animation ends or is cancelled.
 */
package ua.gartevan.cosmos.ui.documents.sample

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentDocumentSampleBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.core.livedata.EventObserver

class DocumentSampleFragment :
    BaseBindingFragment<FragmentDocumentSampleBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_document_sample

    private val navArgs by navArgs<DocumentSampleFragmentArgs>()

    /**
     * The view model takes documentTag as its definition parameter, so navArgs must be readable
     * when viewModel is first accessed.
     */
    private val viewModel: DocumentSampleViewModel by viewModel {
        createDefinitionParameters()
    }
    private val localizationManager by inject<LocalizationManager>()

    private fun createDefinitionParameters() = parametersOf(navArgs.documentTag)

    /**
     * The running zoom animation, or null when none is running; both listeners clear it on end and
     * on cancel.
     */
    private var currentAnimator: Animator? = null
    /**
     * Animation duration in milliseconds, read from the platform short animation time in
     * onViewCreated; it stays 0 until then.
     */
    private var shortAnimTime: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        binding.toolbar.title = localizationManager.getText(R.string.document_sample_title)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime)

        // The observer is tied to viewLifecycleOwner so it is removed with the view; it.first is
        // the tapped view and it.second is its drawable.
        viewModel.imageClickEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                zoomImageFromThumb(it.first, it.second)
            }
        )
    }

    /**
     * Copies the thumbnail's drawable into the enlarged view and animates its position and scale
     * from the thumbnail to the container. It then installs a click listener that reverses the
     * zoom.
     */
    private fun zoomImageFromThumb(thumbView: View, imageResId: Drawable?) {
        // Cancelling fires the old set's onAnimationCancel, which clears currentAnimator before
        // the new set is stored.
        currentAnimator?.cancel()
        binding.shareButton.setImageDrawable(imageResId)
        val startBounds = Rect()
        val finalBounds = Rect()
        val globalOffset = Point()

        thumbView.getGlobalVisibleRect(startBounds)

        // Both rectangles start in screen coordinates; subtracting the container's global offset
        // makes them relative to the container, with its top-left at 0,0.
        binding.container.getGlobalVisibleRect(finalBounds, globalOffset)
        startBounds.offset(-globalOffset.x, -globalOffset.y)
        finalBounds.offset(-globalOffset.x, -globalOffset.y)

        val startBoundsF = RectF(startBounds)
        val finalBoundsF = RectF(finalBounds)

        // Widen the start bounds so they keep the final aspect ratio
        val startScale: Float
        // Example: the final bounds are 1000x500 (ratio 2) and the start bounds 100x100 (ratio 1).
        // Since 2 > 1, startScale = 100/500 = 0.2, startWidth = 200 and deltaWidth = 50, so the
        // start bounds become 200x100, matching the final 2:1 ratio.
        if ((finalBoundsF.width() / finalBoundsF.height() > startBoundsF.width() / startBoundsF.height())) {
            startScale = startBoundsF.height() / finalBoundsF.height()
            val startWidth: Float = startScale * finalBoundsF.width()
            val deltaWidth: Float = (startWidth - startBoundsF.width()) / 2
            startBoundsF.left -= deltaWidth.toInt()
            startBoundsF.right += deltaWidth.toInt()
        } else {
            // The start bounds are relatively wider here, so the scale comes from the widths and
            // the height is grown evenly on both sides.
            startScale = startBoundsF.width() / finalBoundsF.width()
            val startHeight: Float = startScale * finalBoundsF.height()
            val deltaHeight: Float = (startHeight - startBoundsF.height()) / 2
            startBoundsF.top -= deltaHeight.toInt()
            startBoundsF.bottom += deltaHeight.toInt()
        }

        // Hides the thumbnail so only the enlarged copy is seen moving.
        thumbView.alpha = 0f
        binding.shareButton.visibility = View.VISIBLE

        // A top-left pivot makes scaling grow from the corner set by X and Y, so the scaled view
        // stays aligned with the animated bounds.
        binding.shareButton.pivotX = 0f
        binding.shareButton.pivotY = 0f

        val set = AnimatorSet()
        set.play(
            ObjectAnimator.ofFloat(
                binding.shareButton,
                View.X,
                startBoundsF.left,
                finalBoundsF.left
            )
        )
            .with(
                ObjectAnimator.ofFloat(
                    binding.shareButton,
                    View.Y,
                    startBoundsF.top,
                    finalBoundsF.top
                )
            )
            .with(ObjectAnimator.ofFloat(binding.shareButton, View.SCALE_X, startScale, 1f))
            .with(ObjectAnimator.ofFloat(binding.shareButton, View.SCALE_Y, startScale, 1f))
        set.duration = shortAnimTime.toLong()
        set.interpolator = DecelerateInterpolator()
        set.addListener(object : AnimatorListenerAdapter() {
            // zoomActive becomes true only when the zoom-in completes; an interrupted zoom-in
            // resets it to false.
            override fun onAnimationCancel(animation: Animator) {
                currentAnimator = null
                viewModel.zoomActive.set(false)
            }

            override fun onAnimationEnd(animation: Animator) {
                currentAnimator = null
                viewModel.zoomActive.set(true)
            }
        })
        set.start()
        currentAnimator = set

        // The listener captures this call's start bounds and scale, so zoom-out returns to the
        // same thumbnail; each zoom-in replaces the listener.
        binding.shareButton.setOnClickListener {
            startZoomOut(startBoundsF, startScale, thumbView, it)
        }
    }

    /**
     * Each single-value ofFloat animates from the property's current value, so an interrupted
     * zoom-in reverses from wherever it stopped.
     */
    private fun startZoomOut(startBoundsF: RectF, startScale: Float, thumbView: View, it: View) {
        currentAnimator?.cancel()

        val set = AnimatorSet()
        set.play(
            ObjectAnimator.ofFloat(
                binding.shareButton, View.X,
                startBoundsF.left
            )
        )
            .with(
                ObjectAnimator.ofFloat(
                    binding.shareButton, View.Y,
                    startBoundsF.top
                )
            )
            .with(ObjectAnimator.ofFloat(binding.shareButton, View.SCALE_X, startScale))
            .with(ObjectAnimator.ofFloat(binding.shareButton, View.SCALE_Y, startScale))
        set.duration = shortAnimTime.toLong()
        set.interpolator = DecelerateInterpolator()
        set.addListener(object : AnimatorListenerAdapter() {
            // End and cancel both restore the thumbnail and hide the enlarged view; they differ
            // only in zoomActive, which is true on cancel and false on end.
            override fun onAnimationCancel(animation: Animator) {
                thumbView.alpha = 1f
                binding.shareButton.visibility = View.GONE
                currentAnimator = null
                viewModel.zoomActive.set(true)
            }

            override fun onAnimationEnd(animation: Animator) {
                thumbView.alpha = 1f
                binding.shareButton.visibility = View.GONE
                currentAnimator = null
                viewModel.zoomActive.set(false)
            }
        })
        set.start()
        currentAnimator = set
    }
}
