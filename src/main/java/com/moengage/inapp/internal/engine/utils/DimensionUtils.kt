package com.moengage.inapp.internal.engine.utils

import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.model.InAppContainer
import com.moengage.inapp.internal.model.Margin
import com.moengage.inapp.internal.model.Padding
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.style.ContainerStyle
import com.moengage.inapp.internal.model.style.InAppStyle

/**
 * Usable area is the device size minus margins, as percentages of device width and height, and
 * minus the status bar. E.g. width 1080 with 5% start and end margins: 1080 - 54 - 54 = 972.
 */
internal fun calculateContainerDimension(
    metaData: ViewCreationMeta,
    primaryContainerStyle: InAppStyle
): ViewDimension {
    val marginSpacing = metaData.deviceDimensions.calculateMarginSpacing(primaryContainerStyle.margin)
    return ViewDimension(
        width = metaData.deviceDimensions.width - marginSpacing.start - marginSpacing.end,
        height = metaData.deviceDimensions.height - marginSpacing.top - marginSpacing.bottom - metaData.statusBarHeight
    )
}

// Adds the scaled border width on both sides to the dimension being excluded.
internal fun calculateInnerDimension(
    payloadContainer: InAppContainer,
    containerToExclude: ViewDimension,
    densityScale: Float
): ViewDimension {
    // Throws ClassCastException when the container style is not a ContainerStyle.
    val containerStyle = payloadContainer.style as ContainerStyle
    // A border adds space only when a background is also set. Otherwise nothing is added.
    val padding = if (containerStyle.background != null && containerStyle.border != null) {
        (containerStyle.border.width * densityScale).toInt()
    } else {
        0
    }
    // Border width 2 at density 2.75 gives 5 px per side, so 10 is added to both width and height.
    val innerDimension = ViewDimension(padding * 2, padding * 2)
    innerDimension.width += containerToExclude.width
    innerDimension.height += containerToExclude.height
    return innerDimension
}

/**
 * Calculates the [ViewDimension] from [InAppStyle.width] and [InAppStyle.height] with respect to [viewDimension].
 * A height of -2 is kept as is.
 *
 * @param viewDimension The reference dimensions for the calculation.
 * @param style [InAppStyle]
 *
 * @return [ViewDimension] calculated with respect to [viewDimension].
 */
internal fun calculateStyleDimension(viewDimension: ViewDimension, style: InAppStyle): ViewDimension {
    // Width gets no special case, so a -2 width is scaled like any percentage.
    val dimension = ViewDimension(
        calculatePercentage(style.width, viewDimension.width),
        if (style.height == -2.0) -2 else calculatePercentage(style.height, viewDimension.height)
    )
    return dimension
}


/**
 * Start and end are taken against width, top and bottom against height. A zero margin gives 0
 * without computing.
 */
internal fun ViewDimension.calculateMarginSpacing(margin: Margin): Spacing {
    return Spacing(
        if (margin.start == 0.0) 0 else calculatePercentage(margin.start, width),
        if (margin.end == 0.0) 0 else calculatePercentage(margin.end, width),
        if (margin.top == 0.0) 0 else calculatePercentage(margin.top, height),
        if (margin.bottom == 0.0) 0 else calculatePercentage(margin.bottom, height)
    )
}

/**
 * Same axis rule as margins: horizontal sides use the reference width, vertical sides the height.
 */
internal fun Padding.calculatePaddingSpacing(viewDimension: ViewDimension): Spacing {
    return Spacing(
        if (start == 0.0) 0 else calculatePercentage(start, viewDimension.width),
        if (end == 0.0) 0 else calculatePercentage(end, viewDimension.width),
        if (top == 0.0) 0 else calculatePercentage(top, viewDimension.height),
        if (bottom == 0.0) 0 else calculatePercentage(bottom, viewDimension.height)
    )
}

/**
 * This method returns the value that is the [percentage] of [containerReference] using Simple Proportional Calculation
 *
 * @param percentage - e.g. margin: 10%
 * @param containerReference - e.g. container Width: 756
 *
 * @return percentage-value i.e. 75 (double truncated to int)
 */
internal fun calculatePercentage(percentage: Double, containerReference: Int): Int =
    ((percentage * containerReference) / 100).toInt()
