/*
 * Adds minimise/maximise resizing to a nudge whose media can switch between a minimised and a
 * fullscreen display size. attachDisplaySizeControllers puts two buttons into the media controller
 * container. Each click builds a fresh animator set with createResizeAnimatorSet, which
 * interpolates the primary container, the media container and its parent, and the media view frame
 * by frame. The click's listener then fixes the final layout params and swaps which button is
 * visible. The start and end of each change go through notifySizeChangeStart/End to the single
 * listener that handleBackgroundImage installs, which toggles the background image. The class also
 * shows and auto-hides the media controllers and flips the audio on/off buttons.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import android.widget.ImageView
import android.widget.RelativeLayout
import com.moengage.campaigns.core.internal.utils.isTalkbackEnabled
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.R
import com.moengage.inapp.internal.engine.getBitmapFromResource
import com.moengage.inapp.internal.engine.setContainerGravity
import com.moengage.inapp.internal.engine.utils.calculateContainerDimension
import com.moengage.inapp.internal.engine.utils.calculateStyleDimension
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.listeners.OnInAppDisplaySizeChangeListener
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.InAppStaticImageType
import com.moengage.inapp.internal.model.style.ContainerStyle
import com.moengage.inapp.internal.getViewDimension

/**
 * Subclasses supply the concrete nudge; this base holds the current display size and one optional
 * size-change listener shared by every resize animation it starts.
 */
internal abstract class ResizeableNudgeBuilder(
	widgetBuilderMeta: WidgetBuilderMeta,
) : NudgeBuilder(widgetBuilderMeta) {

	/**
	 * Casts the primary container's style on every read; the cast throws ClassCastException if the
	 * payload holds another style subtype.
	 */
	val containerStyle: ContainerStyle
		get() = widgetBuilderMeta.payload.container.containerStyle as ContainerStyle

	/**
	 * View creation fails instead of falling back to a default when the primary container has no
	 * display size.
	 */
	val containerDisplaySize: DisplaySize
		get() = containerStyle.displaySize ?: throw CouldNotCreateViewException(
			"'displaySize' is not defined for primary container."
		)

	/**
	 * The click handlers assign the target size right after starting the animation, not when it
	 * ends, so during the 300 ms transition it already names the requested size; reading it before
	 * any assignment throws.
	 */
	lateinit var displaySize: DisplaySize

	private val tag = "InApp_9.5.0_ResizeableNudgeBuilder"

	/**
	 * Stays null until handleBackgroundImage installs a listener; while it is null the notify
	 * methods do nothing.
	 */
	private var sizeChangeListener: OnInAppDisplaySizeChangeListener? = null

	/**
	 * Needs the view tree already built, because the handlers cast layout params: the primary
	 * container and the media view must hold FrameLayout params, and the media container must have
	 * a View parent. Both buttons sit in the same bottom-end corner, so which one is visible is
	 * what tells them apart.
	 */
	fun attachDisplaySizeControllers(
		primaryContainerLayout: RelativeLayout,
		mediaContainer: FrameLayout,
		mediaViewDimension: ViewDimension,
		defaultDisplaySize: DisplaySize,
		mediaControllerContainer: FrameLayout,
		mediaView: View,
	) {
		widgetBuilderMeta.sdkInstance.logger.print { "$tag addScreenControllers(): Will try to add displaySize controllers to media controller" }

		// Content descriptions come from the payload's asset meta and stay null when the payload
		// has no entry for that image type.
		var maximiseButton = createControllerButton(Gravity.END + Gravity.BOTTOM, R.drawable.moe_inapp_full_screen)
		maximiseButton.contentDescription =
			widgetBuilderMeta.payload.inAppAssetMeta[InAppStaticImageType.MAXIMIZE]?.contentDescription
		var minimiseButton = createControllerButton(Gravity.END + Gravity.BOTTOM, R.drawable.moe_inapp_minimize)
		minimiseButton.contentDescription =
			widgetBuilderMeta.payload.inAppAssetMeta[InAppStaticImageType.MINIMIZE]?.contentDescription

		// Each click builds a new AnimatorSet from the primary container's current layout params,
		// so a click during a running animation starts from the size reached so far.
		maximiseButton.setOnClickListener {
			val resizeValueAnimator = createResizeAnimatorSet(
				primaryContainerLayout = primaryContainerLayout,
				mediaContainer = mediaContainer,
				mediaContainerDimension = mediaViewDimension,
				displaySize = DisplaySize.FULLSCREEN,
				mediaView = mediaView
			)
			resizeValueAnimator.addListener(object : Animator.AnimatorListener {
				override fun onAnimationStart(animator: Animator) {
					// the change starts from the current (minimised) size
					notifySizeChangeStart(DisplaySize.MINIMISED)
				}

				override fun onAnimationEnd(animator: Animator) {
					val primaryContainerLayoutParams = primaryContainerLayout.layoutParams as LayoutParams
					// The interpolation stops at the computed target height; OR-ing TOP into the
					// gravity and switching to MATCH_PARENT then makes the container fill its
					// parent.
					primaryContainerLayoutParams.gravity = primaryContainerLayoutParams.gravity or Gravity.TOP
					primaryContainerLayoutParams.height = LayoutParams.MATCH_PARENT
					primaryContainerLayout.layoutParams = primaryContainerLayoutParams

					// The media container's parent was animated to a fixed height; MATCH_PARENT
					// lets it grow with the primary container from here on.
					val mediaViewContainer = mediaContainer.parent as View
					val mediaViewLayoutParams = mediaViewContainer.layoutParams
					mediaViewLayoutParams.height = LayoutParams.MATCH_PARENT
					mediaViewContainer.layoutParams = mediaViewLayoutParams

					maximiseButton.visibility = View.GONE
					minimiseButton.visibility = View.VISIBLE
					resizeValueAnimator.removeListener(this)
					// Listeners are told the change has ended before the media view is recentred.
					notifySizeChangeEnd(DisplaySize.FULLSCREEN)

					val mediaViewLayoutParamsFullscreen = mediaView.layoutParams as LayoutParams
					mediaViewLayoutParamsFullscreen.gravity = Gravity.CENTER
					mediaView.layoutParams = mediaViewLayoutParamsFullscreen
				}

				override fun onAnimationCancel(animator: Animator) {
				}

				override fun onAnimationRepeat(animator: Animator) {
				}
			})

			resizeValueAnimator.start()
			// Set right after start(), so displaySize names the target while the animation is
			// still running.
			this.displaySize = DisplaySize.FULLSCREEN
		}
		mediaControllerContainer.addView(maximiseButton)

		minimiseButton.setOnClickListener {
			val resizeValueAnimator = createResizeAnimatorSet(
				primaryContainerLayout = primaryContainerLayout,
				mediaContainer = mediaContainer,
				mediaContainerDimension = mediaViewDimension,
				displaySize = DisplaySize.MINIMISED,
				mediaView = mediaView
			)
			resizeValueAnimator.addListener(object : Animator.AnimatorListener {
				override fun onAnimationStart(animator: Animator) {
					// Re-applies the gravity derived from the payload's container selection before
					// the shrink begins, since maximising had OR-ed TOP into it.
					setContainerGravity(
						widgetBuilderMeta.sdkInstance,
						primaryContainerLayout.layoutParams as LayoutParams,
						widgetBuilderMeta.payload.containerSelection
					)
					// the change starts from the current (fullscreen) size
					notifySizeChangeStart(DisplaySize.FULLSCREEN)
				}

				override fun onAnimationEnd(animator: Animator) {
					minimiseButton.visibility = View.GONE
					maximiseButton.visibility = View.VISIBLE
					resizeValueAnimator.removeListener(this)
					notifySizeChangeEnd(DisplaySize.MINIMISED)

					val mediaViewLayoutParams = mediaView.layoutParams as LayoutParams
					mediaViewLayoutParams.gravity = Gravity.CENTER
					mediaView.layoutParams = mediaViewLayoutParams
				}

				override fun onAnimationCancel(animator: Animator) {
				}

				override fun onAnimationRepeat(animator: Animator) {
				}
			})

			resizeValueAnimator.start()
			this.displaySize = DisplaySize.MINIMISED
		}
		mediaControllerContainer.addView(minimiseButton)

		// The initial visibility follows the starting size: a fullscreen start shows only
		// minimise, a minimised start shows only maximise.
		when (defaultDisplaySize) {
			DisplaySize.FULLSCREEN -> {
				minimiseButton.visibility = View.VISIBLE
				maximiseButton.visibility = View.GONE
			}
			DisplaySize.MINIMISED -> {
				minimiseButton.visibility = View.GONE
				maximiseButton.visibility = View.VISIBLE
			}
		}
		widgetBuilderMeta.sdkInstance.logger.print {
			"$tag addScreenControllers(): displaySize controllers added successfully. " +
					"Default displaySize: $defaultDisplaySize"
		}
	}

	/**
	 * Throws IllegalStateException when the drawable yields no bitmap. Both buttons are created
	 * before either is added, so a failure here leaves the controller container without any resize
	 * button.
	 */
	fun createControllerButton(gravity: Int, drawableId: Int): ImageView {
		widgetBuilderMeta.sdkInstance.logger.print { "$tag getControllerButton() : " }
		val imageBitmap = getBitmapFromResource(this.widgetBuilderMeta.sdkInstance, widgetBuilderMeta.context, drawableId)
		if (imageBitmap == null) {
			throw IllegalStateException("getControllerButton() : Couldn't create controller button, imageBitmap is null.")
		}

		val imageView = ImageView(widgetBuilderMeta.context)
		// The button is a 48-unit square scaled by density, with 8 units of padding: at
		// densityScale 2.0 this gives a 96 px button with 16 px on each side, leaving a 64 px
		// image area.
		val size = (48 * widgetBuilderMeta.densityScale).toInt()
		val viewDimension = ViewDimension(size, size)
		imageView.setImageBitmap(imageBitmap)
		val layoutParams = FrameLayout.LayoutParams(viewDimension.width, viewDimension.height)
		layoutParams.gravity = gravity
		val padding = (8 * widgetBuilderMeta.densityScale).toInt()
		imageView.setPadding(padding, padding, padding, padding)
		imageView.layoutParams = layoutParams
		imageView.isClickable = true
		widgetBuilderMeta.sdkInstance.logger.print { "$tag getControllerButton() : completed" }
		return imageView
	}

	/**
	 * Builds, but does not start, a 300 ms set of two 0-to-1 value animators that play together.
	 * One resizes the containers from their current size to the target; the other resizes the
	 * media view between precomputed fullscreen and minimised sizes.
	 */
	fun createResizeAnimatorSet(
		primaryContainerLayout: RelativeLayout,
		mediaContainer: FrameLayout,
		mediaContainerDimension: ViewDimension,
		displaySize: DisplaySize,
		mediaView: View,
	): AnimatorSet {
		widgetBuilderMeta.sdkInstance.logger.print { "$tag getResizeValueAnimator(): will try build animator according to displaySize=$displaySize" }

		val containerStyle = widgetBuilderMeta.payload.container.containerStyle

		val initialViewDimension = ViewDimension(
			primaryContainerLayout.layoutParams.width,
			primaryContainerLayout.layoutParams.height
		)

		// WRAP_CONTENT and MATCH_PARENT are negative constants and cannot be interpolated. The
		// measured height is used instead. Width is taken as is.
		if (initialViewDimension.height == LayoutParams.WRAP_CONTENT ||
			initialViewDimension.height == LayoutParams.MATCH_PARENT
		) {
			val primaryContainerDimension = primaryContainerLayout.getViewDimension()

			initialViewDimension.height = primaryContainerDimension.height
		}
		widgetBuilderMeta.sdkInstance.logger.print { "$tag getResizeValueAnimator(): initial view dimension=$initialViewDimension" }

		// The width comes from the container dimension, and the height is replaced so the media
		// keeps its aspect ratio: 1280 by 720 media at width 1080 gives 720 * 1080 / 1280 = 607
		// after integer truncation.
		val fullScreenDimension = calculateContainerDimension(
			viewCreationMeta = widgetBuilderMeta.viewCreationMeta,
			containerStyle = containerStyle
		)
		fullScreenDimension.height =
			(
					mediaContainerDimension.height * fullScreenDimension.width / mediaContainerDimension.width
					)
		widgetBuilderMeta.sdkInstance.logger.print { "$tag getResizeValueAnimator(): fullscreen video dimension=$fullScreenDimension" }

		val minimisedDimension = calculateStyleDimension(
			parentDimension = widgetBuilderMeta.viewCreationMeta.deviceDimensions,
			containerStyle = containerStyle,
		)
		widgetBuilderMeta.sdkInstance.logger.print { "$tag getResizeValueAnimator(): minimised video dimension=$minimisedDimension" }
		// The minimised height is rescaled by the same ratio; the log line above prints the value
		// before this rescale.
		minimisedDimension.height =
			(
					mediaContainerDimension.height * minimisedDimension.width
							/mediaContainerDimension.width
					)
		// The container target is computed again here instead of reusing the rescaled values
		// above, so the container follows the style dimensions while the media view follows the
		// media's proportions.
		val targetViewDimension = when (displaySize) {
			DisplaySize.FULLSCREEN -> calculateContainerDimension(
				viewCreationMeta = widgetBuilderMeta.viewCreationMeta,
				containerStyle = containerStyle
			)
			DisplaySize.MINIMISED -> calculateStyleDimension(
				parentDimension = widgetBuilderMeta.viewCreationMeta.deviceDimensions,
				containerStyle = containerStyle,
			)
		}
		widgetBuilderMeta.sdkInstance.logger.print { "$tag getResizeValueAnimator(): target view dimension=$targetViewDimension" }
		// animatedFraction is the progress after the interpolator, so the AccelerateDecelerate
		// interpolator set on the AnimatorSet shapes both resizes alike.
		val containerAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
			addUpdateListener {
				applyContainerAnimatedDimension(
					primaryContainer = primaryContainerLayout,
					mediaContainer = mediaContainer,
					initialViewDimension = initialViewDimension,
					finalViewDimension = targetViewDimension,
					animationFraction = it.animatedFraction,
					animateToDisplaySize = displaySize
				)
			}
		}
		val videoViewAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
			addUpdateListener {
				// The media view's start size is always the opposite of the target size, whatever
				// size the container starts from.
				when (displaySize) {
					DisplaySize.FULLSCREEN -> applyViewAnimatedDimension(
						view = mediaView,
						initialViewDimension = minimisedDimension,
						finalViewDimension = fullScreenDimension,
						animationFraction = it.animatedFraction
					)
					DisplaySize.MINIMISED -> applyViewAnimatedDimension(
						view = mediaView,
						initialViewDimension = fullScreenDimension,
						finalViewDimension = minimisedDimension,
						animationFraction = it.animatedFraction
					)
				}
			}
		}
		widgetBuilderMeta.sdkInstance.logger.print { "$tag getResizeValueAnimator(): completed" }
		return AnimatorSet().apply {
			playTogether(containerAnimator, videoViewAnimator)
			interpolator = AccelerateDecelerateInterpolator()
			duration = 300L
		}
	}

	/**
	 * Interpolates linearly on each frame: an initial height of 400 px, a target of 1600 px and a
	 * fraction of 0.5 give 400 + 1200 * 0.5 = 1000. The width of all three views always follows
	 * the interpolation, but the heights of the media parent and the primary container do so only
	 * while growing.
	 */
	private fun applyContainerAnimatedDimension(
		primaryContainer: RelativeLayout,
		mediaContainer: FrameLayout,
		initialViewDimension: ViewDimension,
		finalViewDimension: ViewDimension,
		animationFraction: Float,
		animateToDisplaySize: DisplaySize
	) {
		widgetBuilderMeta.sdkInstance.logger.print { "$tag updateContainerAnimatedDimension(): will update the dimension for fraction=$animationFraction and animating to displaySize: $animateToDisplaySize" }
		val currentWidth =
			(initialViewDimension.width + (finalViewDimension.width - initialViewDimension.width) * animationFraction).toInt()
		val currentHeight =
			(initialViewDimension.height + (finalViewDimension.height - initialViewDimension.height) * animationFraction).toInt()
		widgetBuilderMeta.sdkInstance.logger.print { "$tag updateContainerAnimatedDimension(): currentWidth= $currentWidth currentHeight=$currentHeight" }

		val mediaContainerLayoutParams = mediaContainer.layoutParams
		mediaContainerLayoutParams.width = currentWidth
		mediaContainerLayoutParams.height = currentHeight

		val mediaViewContainer = mediaContainer.parent as View
		val mediaViewLayoutParams = mediaViewContainer.layoutParams
		mediaViewLayoutParams.width = currentWidth

		// While shrinking, WRAP_CONTENT lets the parent and the primary container follow the
		// shrinking media container instead of being set to a fixed height.
		if (animateToDisplaySize == DisplaySize.FULLSCREEN) {
			mediaViewLayoutParams.height = currentHeight
		} else {
			mediaViewLayoutParams.height = LayoutParams.WRAP_CONTENT
		}

		val primaryContainerLayoutParams = primaryContainer.layoutParams
		primaryContainerLayoutParams.width = currentWidth
		if (animateToDisplaySize == DisplaySize.FULLSCREEN) {
			primaryContainerLayoutParams.height = currentHeight
		} else {
			primaryContainerLayoutParams.height = LayoutParams.WRAP_CONTENT
		}
		widgetBuilderMeta.sdkInstance.logger.print { "$tag updateContainerAnimatedDimension(): updated dimensions for fraction=$animationFraction and animating to displaySize: $animateToDisplaySize" }
	}

	/**
	 * Applies the same linear interpolation to the media view, keeps it centred, and reassigns its
	 * params so it is laid out again on every frame.
	 */
	private fun applyViewAnimatedDimension(
		view: View,
		initialViewDimension: ViewDimension,
		finalViewDimension: ViewDimension,
		animationFraction: Float
	) {
		val currentWidth =
			(initialViewDimension.width + (finalViewDimension.width - initialViewDimension.width) * animationFraction).toInt()
		val currentHeight =
			(initialViewDimension.height + (finalViewDimension.height - initialViewDimension.height) * animationFraction).toInt()
		widgetBuilderMeta.sdkInstance.logger.print { "$tag updateViewAnimatedDimension(): currentWidth= $currentWidth currentHeight=$currentHeight" }

		val viewLayoutParams = view.layoutParams as LayoutParams
		viewLayoutParams.gravity = Gravity.CENTER
		viewLayoutParams.width = currentWidth
		viewLayoutParams.height = currentHeight
		view.layoutParams = viewLayoutParams
	}

	/**
	 * Open so subclasses can react; by default it forwards to the listener if one is set. The
	 * click handlers pass the size being left on start and the size reached on end.
	 */
	open fun notifySizeChangeStart(displaySize: DisplaySize) {
		this.sizeChangeListener?.onDisplaySizeChangeStart(displaySize)
	}

	open fun notifySizeChangeEnd(displaySize: DisplaySize) {
		this.sizeChangeListener?.onDisplaySizeChangeEnd(displaySize)
	}

	/**
	 * Called only from handleBackgroundImage, and each call replaces any earlier listener.
	 */
	private fun setSizeChangeListener(listener: OnInAppDisplaySizeChangeListener) {
		this.sizeChangeListener = listener
	}

	/**
	 * Exactly one button stays visible: the audio-off button when muted, the audio-on button
	 * otherwise.
	 */
	fun updateAudioControllers(
		isMute: Boolean,
		audioOffButton: View,
		audioOnButton: View,
	) {
		widgetBuilderMeta.sdkInstance.logger.print { "$tag handleAudioController(): isMute=$isMute" }
		if (isMute) {
			audioOffButton.visibility = View.VISIBLE
			audioOnButton.visibility = View.GONE
		} else {
			audioOffButton.visibility = View.GONE
			audioOnButton.visibility = View.VISIBLE
		}
	}

	/**
	 * The background image is hidden at once for a minimised start, and the installed listener
	 * keeps it visible only while the nudge is fullscreen or growing toward it.
	 */
	fun handleBackgroundImage(
		containerStyle: ContainerStyle,
		backgroundImageView: ImageView,
	) {
		widgetBuilderMeta.sdkInstance.logger.print { "$tag handleBackgroundImageForResizeableNudge() : " }

		if (containerStyle.displaySize == DisplaySize.MINIMISED) {
			backgroundImageView.visibility = View.GONE
		}

		setSizeChangeListener(object : OnInAppDisplaySizeChangeListener {
			override fun onDisplaySizeChangeStart(currentDisplaySize: DisplaySize) {
				widgetBuilderMeta.sdkInstance.logger.print { "$tag handleBackgroundImageForResizeableNudge() : onDisplaySizeChangeStart(): currentDisplaySize: $currentDisplaySize" }
				// currentDisplaySize is the size being left: leaving MINIMISED means growing, so
				// the background appears right away, while leaving FULLSCREEN hides it before the
				// shrink runs.
				backgroundImageView.visibility = when (currentDisplaySize) {
					DisplaySize.MINIMISED -> View.VISIBLE
					DisplaySize.FULLSCREEN -> View.GONE
				}
			}

			override fun onDisplaySizeChangeEnd(currentDisplaySize: DisplaySize) {
				widgetBuilderMeta.sdkInstance.logger.print { "$tag handleBackgroundImageForResizeableNudge() : onDisplaySizeChangeEnd(): currentDisplaySize: $currentDisplaySize" }
				// Reaching fullscreen keeps the visibility that was set at the start; only
				// reaching minimised hides it again.
				if (currentDisplaySize == DisplaySize.MINIMISED) {
					backgroundImageView.visibility = View.GONE
				}
			}
		})

		widgetBuilderMeta.sdkInstance.logger.print { "$tag handleBackgroundImageForResizeableNudge() : completed" }
	}

	/**
	 * Returns early when the controllers are already visible, so repeated taps neither restart the
	 * show animation nor queue extra hide callbacks.
	 */
	fun showMediaController(controllersContainer: View, canAutoDismiss: Boolean) {
		widgetBuilderMeta.sdkInstance.logger.print { "$tag showMediaController(): " }
		if (controllersContainer.visibility == View.VISIBLE) {
			return
		}
		val animation = AnimationUtils.loadAnimation(widgetBuilderMeta.context, R.anim.moe_inapp_controller_show)
		animation.duration = 300L
		animation.fillAfter = true
		// With fillAfter set, the last frame of the show animation stays applied after it ends.
		controllersContainer.animation = animation
		controllersContainer.visibility = View.VISIBLE

		// controllers stay visible while TalkBack is on
		if (canAutoDismiss && !isTalkbackEnabled(widgetBuilderMeta.context)) {
			try {
				controllersContainer.postDelayed({ hideController(controllersContainer) }, 1500L)
			} catch (t: Throwable) {
				widgetBuilderMeta.sdkInstance.logger.print(1, t) { "$tag showMediaController(): " }
			}
		}
		widgetBuilderMeta.sdkInstance.logger.print { "$tag showMediaController(): completed" }
	}

	/**
	 * Checks for GONE first, so a hide that has already run makes a later posted hide do nothing.
	 */
	private fun hideController(controllersContainer: View) {
		if (controllersContainer.visibility == View.GONE) {
			return
		}
		val hideControllers = AnimationUtils.loadAnimation(widgetBuilderMeta.context, R.anim.moe_inapp_controller_hide)
		hideControllers.duration = 300L
		// With fillAfter off, the hide animation's last frame is not kept, and the GONE visibility
		// set below decides the final state.
		hideControllers.fillAfter = false
		controllersContainer.animation = hideControllers
		controllersContainer.visibility = View.GONE
	}
}
