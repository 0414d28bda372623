/*
 * Builds the close button of an in-app campaign as a clickable ImageView. It takes the icon from
 * the campaign's stored image when the component has content, falling back to the bundled close
 * icon. The icon is scaled to a 24 dp square and placed in a 48 dp square RelativeLayout slot with
 * 8 dp padding on each side.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.R
import com.moengage.inapp.internal.engine.scaleBitmap
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.repository.InAppFileManager

internal class CloseButtonWidget(builderMeta: WidgetBuilderMeta) : BaseWidget(builderMeta) {

    private val logTag = "InApp_9.5.0_CloseButtonWidget"

    internal fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        nudgeDimensionToBeExcluded: ViewDimension
    ): View {
        builderMeta.sdkInstance.logger.log { "$logTag create() : Will create close button.$widget" }
        var icon: Bitmap? = null
        // When present, content names the campaign asset to look up; null content and a failed
        // lookup both lead to the bundled icon below.
        if (widget.component.content != null) {
            val imageFileManager = InAppFileManager(builderMeta.context, builderMeta.sdkInstance)
            icon = imageFileManager.getBitmap(
                builderMeta.context,
                widget.component.content,
                builderMeta.payload.campaignId
            )
        }
        if (icon == null) {
            icon = BitmapFactory.decodeResource(builderMeta.context.resources, R.drawable.close_icon)
        }

        // Sizes are dp values converted through densityScale and truncated to whole pixels; at
        // density 2.5 the button is 120 px, the icon 60 px and the padding 20 px.
        val closeButtonDimension = ViewDimension(
            (48 * builderMeta.densityScale).toInt(),
            (48 * builderMeta.densityScale).toInt()
        )
        val iconSize = (24 * builderMeta.densityScale).toInt()

        val buttonWidget = ImageView(builderMeta.context)
        // Scaling is skipped only when icon is still null, which happens when the bundled resource
        // could not be decoded.
        val scaledBitmap = icon?.run {
            builderMeta.sdkInstance.logger.log { "$logTag create(): scaling close button." }
            scaleBitmap(this, ViewDimension(iconSize, iconSize))
        }
        buttonWidget.setImageBitmap(scaledBitmap)
        // The params are RelativeLayout ones, so the button is meant to sit in a RelativeLayout
        // parent.
        val layoutParams = RelativeLayout.LayoutParams(
            closeButtonDimension.width,
            closeButtonDimension.height
        )
        val padding = (8 * builderMeta.densityScale).toInt()
        val paddingSpacing = Spacing(padding, padding, padding, padding)
        buttonWidget.setPadding(
            paddingSpacing.left, paddingSpacing.top,
            paddingSpacing.right, paddingSpacing.bottom
        )
        buttonWidget.layoutParams = layoutParams
        buttonWidget.isClickable = true
        // The content description stays null when the component has no accessibility data.
        buttonWidget.contentDescription = widget.component.accessibilityData?.contentDescription
        builderMeta.sdkInstance.logger.log { "$logTag create() : widget: $widget creation completed" }
        return buttonWidget
    }
}
