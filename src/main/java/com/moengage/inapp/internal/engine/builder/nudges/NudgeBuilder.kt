/*
 * Base builder that sizes and places a nudge's primary container. setPrimaryContainerDimensions
 * picks width and height from the display size and turns the style's margin into spacing adjusted
 * for the position's insets. It lets setContainerParams set gravity from the position, then
 * applies margins that also depend on the display size. transformMarginForInAppPosition accepts
 * only TOP and the three BOTTOM positions. Any other position throws CouldNotCreateViewException,
 * which escapes setPrimaryContainerDimensions before the container's layout params are assigned.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.setContainerParams
import com.moengage.inapp.internal.engine.utils.calculateContainerDimension
import com.moengage.inapp.internal.engine.utils.calculateMarginSpacing
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.model.Margin
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.style.ContainerStyle
import com.moengage.inapp.model.enums.InAppPosition

/**
 * Base builder for nudges.
 */
open class NudgeBuilder constructor(private val meta: WidgetBuilderMeta) {

    /**
     * Read-only access to the builder meta for subclasses and callers.
     */
    val widgetBuilderMeta: WidgetBuilderMeta
        get() = meta

    private val tag = "InApp_9.5.0_NudgeBuilder"

    /**
     * Will set the width, gravity and margins of the primary container based on the display size,
     * the margin and the position.
     *
     * @param containerLayout container layout whose layout params are set.
     * @param containerStyle   style of the container.
     * @param campaignDimensions campaign dimensions, updated for full screen display.
     */
    @Throws(CouldNotCreateViewException::class)
    fun setPrimaryContainerDimensions(
        containerLayout: RelativeLayout,
        containerStyle: ContainerStyle,
        campaignDimensions: ViewDimension
    ) {
        meta.sdkInstance.logger.e { "$tag setPrimaryContainerDimensions() : will set primary container dimensions for nudges." }
        val containerParams: FrameLayout.LayoutParams

        // Identity comparison works here because enum constants are singletons.
        if (containerStyle.displaySize === DisplaySize.FULLSCREEN) {
            val fullScreenDimensions =
                calculateContainerDimension(meta.viewCreationMeta, containerStyle)
            meta.sdkInstance.logger.e { "$tag setPrimaryContainerDimensions() : fullScreen dimension: $fullScreenDimensions" }
            // The caller's campaignDimensions is changed in place, so after the call it holds the
            // computed full-screen size.
            campaignDimensions.width = fullScreenDimensions.width
            campaignDimensions.height = fullScreenDimensions.height
            containerParams =
                FrameLayout.LayoutParams(campaignDimensions.width, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            containerParams =
                FrameLayout.LayoutParams(campaignDimensions.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Computed before any params are applied, so an unsupported position throws and leaves
        // containerLayout untouched.
        val nudgeWidgetSpacing =
            transformMarginForInAppPosition(containerStyle.margin, meta.payload.position)

        setContainerParams(meta.sdkInstance, containerParams, meta.payload.position)
        when (containerStyle.displaySize) {
            DisplaySize.FULLSCREEN -> {
                // TOP is combined with whatever gravity setContainerParams chose rather than
                // replacing it.
                containerParams.gravity = containerParams.gravity or Gravity.TOP
                // The top inset is added to the position-adjusted top spacing; for a BOTTOM
                // position with top spacing 10 and topInset 24, the top margin is 34.
                containerParams.setMargins(
                    nudgeWidgetSpacing.left, nudgeWidgetSpacing.top + meta.viewCreationMeta.topInset,
                    nudgeWidgetSpacing.right, nudgeWidgetSpacing.bottom
                )
            }

            // MINIMISED adds the top inset like FULLSCREEN but keeps the gravity unchanged, and
            // every other display size uses the spacing with no extra inset.
            DisplaySize.MINIMISED -> containerParams.setMargins(
                nudgeWidgetSpacing.left,
                nudgeWidgetSpacing.top + meta.viewCreationMeta.topInset,
                nudgeWidgetSpacing.right,
                nudgeWidgetSpacing.bottom
            )

            else -> containerParams.setMargins(
                nudgeWidgetSpacing.left,
                nudgeWidgetSpacing.top,
                nudgeWidgetSpacing.right,
                nudgeWidgetSpacing.bottom
            )
        }

        // Assigned last, so the container sees only the finished params.
        containerLayout.layoutParams = containerParams
        meta.sdkInstance.logger.e { "$tag setPrimaryContainerDimensions() : " }
    }

    /**
     * Adds the top or bottom inset to the margin spacing based on the position.
     */
    @Throws(CouldNotCreateViewException::class)
    fun transformMarginForInAppPosition(margin: Margin, position: InAppPosition): Spacing {
        // The margin is turned into spacing relative to the view dimension held in
        // viewCreationMeta.
        var spacing = calculateMarginSpacing(meta.viewCreationMeta.viewDimension, margin)
        meta.sdkInstance.logger.e { "$tag transformMarginForInAppPosition() : Position: $position" }
        meta.sdkInstance.logger.e { "$tag transformMarginForInAppPosition() : widgetBuilderMeta.viewCreationMeta: ${meta.viewCreationMeta}" }
        when (position) {
            InAppPosition.TOP -> {
                // Spacing takes left, right, top, bottom in that order; with top spacing 10 and
                // topInset 24, top becomes 34.
                spacing = Spacing(
                    spacing.left,
                    spacing.right,
                    spacing.top + meta.viewCreationMeta.topInset, spacing.bottom
                )
            }

            // All three bottom positions add the bottom inset to the bottom spacing only.
            InAppPosition.BOTTOM,
            InAppPosition.BOTTOM_LEFT,
            InAppPosition.BOTTOM_RIGHT -> {
                spacing = Spacing(
                    spacing.left, spacing.right, spacing.top,
                    spacing.bottom + meta.viewCreationMeta.bottomInset
                )
            }

            else -> {
                // Positions other than TOP and the three BOTTOM ones are rejected here.
                throw CouldNotCreateViewException("Unsupported InApp position: $position")
            }
        }
        return spacing
    }
}
