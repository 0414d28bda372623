/*
 * Builds the view for an in-app image component, either a static bitmap or a GIF, and fails early
 * when isGlideAvailable reports false. create decides whether the content is a GIF and whether it
 * is a resizeable GIF, meaning a GIF whose primary container has a display size. It computes
 * target dimensions and lets loadGif or loadBitmap load the asset and set an aspect-correct size
 * on the ImageView. The loaders mutate the same ViewDimension object that create reads back before
 * rebuilding FrameLayout params with gravity, margins and padding. Resizeable GIFs are finally
 * wrapped by ImageNudgeBuilder instead of the bare ImageView being returned.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.utils.isGif
import com.moengage.inapp.internal.engine.builder.nudges.ImageNudgeBuilder
import com.moengage.inapp.internal.engine.scaleBitmap
import com.moengage.inapp.internal.engine.setFrameLayoutGravity
import com.moengage.inapp.internal.engine.utils.calculateContainerDimension
import com.moengage.inapp.internal.engine.utils.calculateMarginSpacing
import com.moengage.inapp.internal.engine.utils.calculatePaddingSpacing
import com.moengage.inapp.internal.engine.utils.calculateStyleDimension
import com.moengage.inapp.internal.engine.utils.getPrimaryContainerStyle
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.ImageNotFoundException
import com.moengage.inapp.internal.isGlideAvailable
import com.moengage.inapp.internal.loadBitmapIntoView
import com.moengage.inapp.internal.loadGifIntoView
import com.moengage.inapp.internal.model.Border
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.style.ContainerStyle
import com.moengage.inapp.internal.model.style.ImageStyle
import com.moengage.inapp.internal.repository.InAppFileManager
import java.io.File

/**
 * primaryContainer is used only as the host passed to ImageNudgeBuilder for resizeable GIFs.
 */
internal class ImageWidget(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val primaryContainer: RelativeLayout
) : BaseWidget(widgetBuilderMeta) {

    private val logTag = "InApp_9.5.0_ImageWidget"

    /**
     * Picks the base size by case: fullscreen resizeable GIFs use the whole container dimension,
     * other resizeable GIFs use the container style's dimension, and everything else uses the
     * image style's own dimension. The nudge exclusion is then subtracted from both axes and
     * returned as a new object, e.g. 320x200 minus 20x0 gives 300x200.
     */
    private fun getImageDimensions(
        isResizeableGif: Boolean,
        containerStyle: ContainerStyle,
        imageStyle: ImageStyle,
        nudgeDimensionToBeExcluded: ViewDimension
    ): ViewDimension {
        builderMeta.sdkInstance.logger.log { "$logTag getImageDimensions() : " }
        val imageDimensions =
            if (isResizeableGif && containerStyle.displaySize == DisplaySize.FULLSCREEN) {
                val fullscreenDimens =
                    calculateContainerDimension(builderMeta.viewCreationMeta, containerStyle)
                builderMeta.sdkInstance.logger.log { "$logTag getImageDimensions(): fullscreen Dimensions: $fullscreenDimens" }
                fullscreenDimens
            } else if (isResizeableGif) calculateStyleDimension(
                builderMeta.viewCreationMeta.deviceDimensions,
                containerStyle
            ) else calculateStyleDimension(builderMeta.viewCreationMeta.deviceDimensions, imageStyle)
        builderMeta.sdkInstance.logger.log { "$logTag getImageDimensions(): campaign Dimensions:$imageDimensions" }
        return ViewDimension(
            imageDimensions.width - nudgeDimensionToBeExcluded.width,
            imageDimensions.height - nudgeDimensionToBeExcluded.height
        )
    }

    @Throws(ImageNotFoundException::class)
    private fun loadBitmap(
        imageView: ImageView, widget: InAppWidget,
        campaignDimension: ViewDimension, border: Border
    ) {
        builderMeta.sdkInstance.logger.log { "$logTag loadBitmap() : will load bitmap in ImageView." }
        // With no content there is nothing to load: the view keeps no layout params and create
        // falls back to the computed dimensions.
        if (widget.component.content == null) return
        val imageFileManager = InAppFileManager(builderMeta.context, builderMeta.sdkInstance)
        // A missing bitmap for the campaign aborts creation with ImageNotFoundException instead of
        // showing an empty view.
        val imageBitmap =
            imageFileManager.getBitmap(builderMeta.context, widget.component.content, builderMeta.payload.campaignId)
                ?: throw ImageNotFoundException(
                    "Image download failure"
                )
        // The height below is recomputed from the bitmap's own proportions in integer math,
        // multiplying before dividing: a 1000x500 bitmap at width 300 gives 500*300/1000 = 150.
        // This writes into the caller's campaignDimension object.
        val realDimension = ViewDimension(imageBitmap.width, imageBitmap.height)
        builderMeta.sdkInstance.logger.log { "$logTag loadBitmap() : Image dimensions: $realDimension" }

        // Match the aspect ratio
        campaignDimension.height = realDimension.height * campaignDimension.width / realDimension.width
        builderMeta.sdkInstance.logger.log { "$logTag loadBitmap() : Final dimensions: $campaignDimension" }

        val layoutParams = LinearLayout.LayoutParams(
            campaignDimension.width,
            campaignDimension.height
        )

        imageView.layoutParams = layoutParams

        // The bitmap is scaled to the final width and height before it is loaded with the style's
        // border and density scale.
        val bitmap = scaleBitmap(imageBitmap, campaignDimension)
        loadBitmapIntoView(
            builderMeta.context, builderMeta.sdkInstance, imageView, bitmap, border,
            builderMeta.densityScale, isNotificationImage = false
        )
        builderMeta.sdkInstance.logger.log { "$logTag loadBitmap() : completed" }
    }

    @Throws(ImageNotFoundException::class)
    private fun loadGif(
        gifImageView: ImageView, isResizeableGif: Boolean, widget: InAppWidget,
        imageStyle: ImageStyle, campaignDimension: ViewDimension, border: Border
    ): File? {
        builderMeta.sdkInstance.logger.log { "$logTag loadGif() : will load gif in ImageView." }
        // Without content this returns null, so no GIF file reaches ImageNudgeBuilder and the
        // view's layout params stay unset.
        if (widget.component.content == null) return null

        val imageFileManager = InAppFileManager(builderMeta.context, builderMeta.sdkInstance)
        val gifFile = imageFileManager.getGifFile(
            widget.component.content,
            builderMeta.payload.campaignId
        )
        // A null file and a file missing from disk both count as a download failure.
        if (gifFile == null || !gifFile.exists()) {
            throw ImageNotFoundException("Gif Download failure")
        }
        // Unlike loadBitmap, the aspect ratio comes from the style's realWidth and realHeight
        // rather than the file, computed in floating point and truncated: real 400x300 at width
        // 200 gives 150.
        builderMeta.sdkInstance.logger.log { "$logTag loadGif() : Real dimensions: ViewDimension(width:${imageStyle.realWidth.toInt()}, height: ${imageStyle.realHeight.toInt()}" }

        // Match the aspect ratio
        campaignDimension.height =
            (imageStyle.realHeight * campaignDimension.width / imageStyle.realWidth).toInt()
        builderMeta.sdkInstance.logger.log { "$logTag loadGif() : Final Dimensions: $campaignDimension" }
        // Resizeable GIFs get centred FrameLayout params and FIT_XY, because the computed box
        // already matches the GIF's ratio; other GIFs get LinearLayout params with FIT_CENTER.
        if (isResizeableGif) {
            val layoutParams =
                FrameLayout.LayoutParams(campaignDimension.width, campaignDimension.height)
            layoutParams.gravity = Gravity.CENTER
            gifImageView.layoutParams = layoutParams
            gifImageView.scaleType = ImageView.ScaleType.FIT_XY
        } else {
            val layoutParams = LinearLayout.LayoutParams(
                campaignDimension.width,
                campaignDimension.height
            )
            gifImageView.layoutParams = layoutParams
            gifImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        loadGifIntoView(
            builderMeta.sdkInstance, builderMeta.context, gifImageView, gifFile, border,
            builderMeta.densityScale
        )
        builderMeta.sdkInstance.logger.log { "$logTag loadGif() : completed" }
        // The file is returned so create can pass it to ImageNudgeBuilder.
        return gifFile
    }

    @Throws(CouldNotCreateViewException::class, ImageNotFoundException::class)
    internal fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        nudgeDimensionToBeExcluded: ViewDimension
    ): View {
        builderMeta.sdkInstance.logger.log { "$logTag create() : Will create image widget: $widget" }

        // Both images and GIFs need Glide here; its absence surfaces as
        // UnsupportedOperationException, not one of the declared exceptions.
        if (!isGlideAvailable()) {
            val errorMessage = "Image and GIF require Glide library."
            builderMeta.sdkInstance.logger.log(1) {
                "$logTag create() : Image is of gif type, Glide dependency is missing"
            }
            throw UnsupportedOperationException("Library support not found: $errorMessage")
        }
        // Content must be non-null and recognised by isGif; a resizeable GIF additionally needs a
        // display size on the primary container.
        val isImageGif = widget.component.content != null
                && widget.component.content.isGif()
        val containerStyle = getPrimaryContainerStyle(builderMeta.payload)
        val isResizeableGif = isImageGif && containerStyle.displaySize != null
        val imageStyle = widget.component.style as ImageStyle
        val imageDimensions =
            getImageDimensions(
                isResizeableGif, containerStyle, imageStyle,
                nudgeDimensionToBeExcluded
            )
        val imageView = ImageView(builderMeta.context)
        var gifFile: File? = null
        // imageDimensions is passed by reference, so whichever loader runs updates its height in
        // place.
        if (isImageGif) {
            gifFile = loadGif(
                imageView, isResizeableGif, widget, imageStyle,
                imageDimensions, imageStyle.border
            )
        } else {
            loadBitmap(imageView, widget, imageDimensions, imageStyle.border)
        }

        // Carries over the size that loadGif or loadBitmap set on the view, or the computed image
        // dimensions when neither assigned layoutParams.
        val layoutParams = FrameLayout.LayoutParams(
            imageView.layoutParams?.width ?: imageDimensions.width,
            imageView.layoutParams?.height ?: imageDimensions.height
        )
        // Resizeable GIFs are centred; otherwise gravity comes from the parent orientation and the
        // image style.
        if (isResizeableGif) {
            layoutParams.gravity = Gravity.CENTER
        } else {
            setFrameLayoutGravity(layoutParams, parentOrientation, imageStyle)
        }
        val marginSpacing =
            calculateMarginSpacing(builderMeta.viewCreationMeta.deviceDimensions, imageStyle.margin)
        builderMeta.sdkInstance.logger.log { "$logTag create() : Image marginSpacing: $marginSpacing" }
        layoutParams.setMargins(
            marginSpacing.left,
            marginSpacing.top,
            marginSpacing.right,
            marginSpacing.bottom
        )
        //noinspection ResourceType
        imageView.layoutParams = layoutParams
        // Padding is applied after the size is fixed, so it shrinks the drawable area rather than
        // enlarging the view.
        val paddingSpacing =
            calculatePaddingSpacing(imageStyle.padding, builderMeta.viewCreationMeta.deviceDimensions)
        builderMeta.sdkInstance.logger.log { "$logTag create() : Image Padding: $paddingSpacing" }
        imageView.setPadding(
            paddingSpacing.left,
            paddingSpacing.top,
            paddingSpacing.right,
            paddingSpacing.bottom
        )
        val contentDescription = widget.component.accessibilityData?.contentDescription
        imageView.contentDescription = contentDescription
        // For resizeable GIFs the return value is the nudge builder's view built around this
        // ImageView, so callers must not assume an ImageView comes back.
        if (isResizeableGif) {
            builderMeta.sdkInstance.logger.log { "$logTag create() : resizeable gif, creating container" }
            val nudgeBuilder =
                ImageNudgeBuilder(builderMeta, imageView, gifFile, imageStyle)
            return nudgeBuilder.createView(
                parentOrientation,
                primaryContainer,
                nudgeDimensionToBeExcluded
            )
        }
        builderMeta.sdkInstance.logger.log { "$logTag create() : widget: $widget creation completed" }
        return imageView
    }
}
