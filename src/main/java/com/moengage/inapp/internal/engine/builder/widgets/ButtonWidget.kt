/*
 * Builds a Button for an in-app button component from its ButtonStyle. create sets the text, font
 * size, colour and an optional bundled font, then applies padding. It derives the layout size from
 * the style dimension, raising the height to the style's minimum when the measured button is
 * shorter and trimming the width for non-intrusive templates. It then attaches LinearLayout params
 * with gravity and margins, the background drawable and the text gravity. Finally it hands the
 * button to the focus callback when a focused state style exists.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.utils.dpToPx
import com.moengage.inapp.internal.engine.applyBackground
import com.moengage.inapp.internal.engine.createBackgroundDrawable
import com.moengage.inapp.internal.engine.getFontColor
import com.moengage.inapp.internal.engine.setLayoutGravity
import com.moengage.inapp.internal.engine.textAlignmentToGravity
import com.moengage.inapp.internal.engine.utils.calculateMarginSpacing
import com.moengage.inapp.internal.engine.utils.calculatePaddingSpacing
import com.moengage.inapp.internal.engine.utils.calculateStyleDimension
import com.moengage.inapp.internal.engine.utils.getPrimaryContainerStyle
import com.moengage.inapp.internal.measureDimensions
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.style.ButtonStyle

/**
 * updateStartFocusView receives the created button only when its style defines a focused state, so
 * the caller can learn which button carries focus styling.
 */
internal class ButtonWidget(
    builderMeta: WidgetBuilderMeta,
    private val updateStartFocusView: (Button) -> Unit
) : BaseWidget(builderMeta) {

    private val logTag = "InApp_9.5.0_ButtonWidget"

    internal fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        nudgeDimensionToBeExcluded: ViewDimension
    ): View {
        builderMeta.sdkInstance.logger.log { " $logTag create() : Will create button widget: $widget" }
        val buttonWidget = Button(builderMeta.context)
        applyText(buttonWidget, widget.component)
        val buttonStyle = widget.component.style as ButtonStyle
        builderMeta.sdkInstance.logger.log { " $logTag create() : Style: $buttonStyle" }
        // The single-float setTextSize overload treats the font size as scaled pixels (sp).
        buttonWidget.setTextSize(buttonStyle.font.size.toFloat())
        buttonWidget.setTextColor(getFontColor(builderMeta.sdkInstance, buttonStyle))
        // getIdentifier returns 0 when no font resource with the style's font name exists in the
        // app package, so the typeface is replaced only for a matching bundled font.
        val fontResourceId = builderMeta.context.resources.getIdentifier(
            buttonStyle.font.name, "font", builderMeta.context.packageName
        )
        if (fontResourceId > 0) {
            buttonWidget.typeface = ResourcesCompat.getFont(builderMeta.context, fontResourceId)
        }

        val styleDimension =
            calculateStyleDimension(builderMeta.viewCreationMeta.deviceDimensions, widget.component.style)
        builderMeta.sdkInstance.logger.log { " $logTag create() : Campaign Dimension: $styleDimension" }

        val paddingSpacing =
            calculatePaddingSpacing(buttonStyle.padding, builderMeta.viewCreationMeta.deviceDimensions)
        builderMeta.sdkInstance.logger.log { " $logTag create() : Padding: $paddingSpacing" }
        buttonWidget.setPadding(
            paddingSpacing.left,
            paddingSpacing.top,
            paddingSpacing.right,
            paddingSpacing.bottom
        )

        // The button is measured after text, font and padding are set, so the measured height
        // reflects its real content.
        val calculatedDimension = buttonWidget.measureDimensions()
        builderMeta.sdkInstance.logger.log { " $logTag create() : Calculated Dimensions: $calculatedDimension" }
        val minHeightRequired = builderMeta.context.dpToPx(buttonStyle.minHeight)
        builderMeta.sdkInstance.logger.log { " $logTag create() : Minimum height for widget: $minHeightRequired" }

        // This only ever raises the height. With minHeight 40 at density 2, minHeightRequired is
        // 80 px: a measured height of 60 sets the height to 80, while a measured height of 100
        // leaves the style height unchanged.
        if (minHeightRequired > calculatedDimension.height) {
            styleDimension.height = minHeightRequired
        }

        // For non-intrusive templates the excluded nudge width is subtracted, e.g. a style width
        // of 300 px with 40 px excluded gives 260 px; the height is untouched.
        if (builderMeta.payload.templateType == "NON_INTRUSIVE") {
            styleDimension.width = styleDimension.width - nudgeDimensionToBeExcluded.width
        }
        builderMeta.sdkInstance.logger.log { " $logTag create() : Final Dimensions: $styleDimension" }

        val layoutParams = if (getPrimaryContainerStyle(builderMeta.payload).displaySize != null) {
            // When the primary container has a display size, the button spans the full width
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, styleDimension.height
            )
        } else {
            LinearLayout.LayoutParams(styleDimension.width, styleDimension.height)
        }
        // Layout gravity depends on the parent's orientation as well as the style, and margins go
        // on the same params before they are assigned to the button.
        setLayoutGravity(layoutParams, parentOrientation, buttonStyle)
        val margin = calculateMarginSpacing(builderMeta.viewCreationMeta.deviceDimensions, buttonStyle.margin)
        layoutParams.setMargins(margin.left, margin.top, margin.right, margin.bottom)
        buttonWidget.layoutParams = layoutParams

        buttonWidget.applyBackground(
            createBackgroundDrawable(builderMeta.sdkInstance, builderMeta.densityScale, buttonStyle)
        )

        val gravity = textAlignmentToGravity(buttonStyle.textAlignment)
        // Text is always centred: a mapped alignment is ORed onto CENTER, and an unmapped (null)
        // alignment leaves it plain CENTER.
        buttonWidget.gravity = if (gravity != null) Gravity.CENTER or gravity else Gravity.CENTER
        buttonStyle.focusedStateStyle?.run { updateStartFocusView.invoke(buttonWidget) }
        return buttonWidget
    }
}
