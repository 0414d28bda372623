/*
 * Wraps a nudge's ImageView in a FrameLayout with a hidden controller overlay used to change the
 * nudge's display size, using helpers inherited from ResizeableNudgeBuilder. createView adds the
 * image, sets the display size from the container display size, builds the controller from the
 * image's current layout params, and shows it. Tapping the container shows the controller again.
 * When a resize to FULLSCREEN ends and a gif file was given, the gif is loaded into the image view
 * once.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.style.ImageStyle
import com.moengage.inapp.internal.loadGifToImageView
import java.io.File

/**
 * Will create the view for image nudges.
 */
class ImageNudgeBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val imageView: ImageView,
    private val gifFile: File?,
    private val imageStyle: ImageStyle
) : ResizeableNudgeBuilder(widgetBuilderMeta) {

    private val tag = "InApp_9.5.0_ImageNudgeBuilder"

    /**
     * Stays true until the first full-screen resize end with a gif file, after which the gif is
     * never loaded again by this builder.
     */
    private var shouldLoadGif = true

    @Throws(CouldNotCreateViewException::class)
    fun createView(
        primaryContainerOrientation: Orientation,
        primaryContainerLayout: RelativeLayout,
        toExclude: ViewDimension
    ): FrameLayout {
        widgetBuilderMeta.sdkInstance.logger.e { "$tag createView() : will create image view" }

        val containerLayout = FrameLayout(widgetBuilderMeta.context)
        // The image is added first, so the controller added later sits above it, since FrameLayout
        // draws children in order.
        containerLayout.addView(imageView)

        setDisplaySize(
            getContainerDisplaySize()
        )

        // Reads the image view's layout params, so the image view must already have them set
        // before createView is called.
        val imageController = getImageController(
            primaryContainerLayout,
            containerLayout,
            ViewDimension(imageView.layoutParams.width, imageView.layoutParams.height),
            getDisplaySize(),
            imageView
        )
        containerLayout.addView(imageController)
        // Each tap on the container shows the controller again.
        containerLayout.setOnClickListener {
            showMediaController(imageController, true)
        }
        showMediaController(imageController, true)

        // The 0.9 weight only takes effect when the parent is a LinearLayout.
        containerLayout.layoutParams = LinearLayout
            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .apply { this.weight = 0.9f }

        widgetBuilderMeta.sdkInstance.logger.e { "$tag createView() : completed" }

        return containerLayout
    }

    /**
     * Creates the controller for Image.
     */
    private fun getImageController(
        primaryContainer: RelativeLayout,
        imageContainer: FrameLayout,
        imageDimensions: ViewDimension,
        nudgeInitialState: DisplaySize,
        imageView: ImageView
    ): FrameLayout {
        widgetBuilderMeta.sdkInstance.logger.e { "$tag getImageController(): Will create the image/gif controller" }
        val controllerContainer = FrameLayout(widgetBuilderMeta.context)
        attachDisplaySizeControllers(
            primaryContainer,
            imageContainer,
            imageDimensions,
            nudgeInitialState,
            controllerContainer,
            imageView
        )
        controllerContainer.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                this.gravity = Gravity.BOTTOM
            }
        // The controller starts hidden; createView then calls showMediaController on it.
        controllerContainer.isVisible = false

        widgetBuilderMeta.sdkInstance.logger.e { "$tag getImageController(): Will create the image/gif controller" }

        return controllerContainer
    }

    /**
     * Only delegates to the parent class.
     */
    override fun notifySizeChangeStart(displaySize: DisplaySize) {
        super.notifySizeChangeStart(displaySize)
    }

    override fun notifySizeChangeEnd(displaySize: DisplaySize) {
        super.notifySizeChangeEnd(displaySize)
        widgetBuilderMeta.sdkInstance.logger.e { "$tag onDisplaySizeChangeEnd(): " }
        // All three conditions must hold: a first load, a FULLSCREEN end size and a non-null gif
        // file, so minimised resizes and nudges without a gif skip the load.
        if (shouldLoadGif && displaySize == DisplaySize.FULLSCREEN && gifFile != null) {
            widgetBuilderMeta.sdkInstance.logger.e { "$tag onDisplaySizeChangeEnd(): reloading gif " }
            shouldLoadGif = false
            loadGifToImageView(
                widgetBuilderMeta.sdkInstance,
                widgetBuilderMeta.context, imageView, gifFile,
                imageStyle.scaleType,
                widgetBuilderMeta.densityScale
            )
        }
    }
}
