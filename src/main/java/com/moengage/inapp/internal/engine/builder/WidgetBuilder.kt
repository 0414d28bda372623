/*
 * Turns one InAppWidget into an Android View. It picks a per-type widget class from the widget's
 * view type, then applies the same steps to every result: an id offset, click and focus flags,
 * styling, actions, a focus listener and finalizeWidgetView. Text and button widgets receive the
 * start-focus callback, rating widgets receive the in-app root, and image and video widgets
 * receive the primary container layout. When a focusable widget gains focus, onViewFocused runs
 * with the in-app root, and updateFocusState runs on every focus change.
 */
package com.moengage.inapp.internal.engine.builder

import android.view.View
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.builder.widgets.ButtonWidget
import com.moengage.inapp.internal.engine.builder.widgets.CloseButtonWidget
import com.moengage.inapp.internal.engine.builder.widgets.ImageWidget
import com.moengage.inapp.internal.engine.builder.widgets.RatingWidget
import com.moengage.inapp.internal.engine.builder.widgets.TextWidget
import com.moengage.inapp.internal.engine.builder.widgets.VideoWidget
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.ImageNotFoundException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.enums.ViewType
import com.moengage.inapp.internal.finalizeWidgetView
import com.moengage.inapp.internal.engine.addActionToView
import com.moengage.inapp.internal.engine.applyWidgetStyle
import com.moengage.inapp.internal.engine.onViewFocused
import com.moengage.inapp.internal.engine.updateFocusState
import java.io.IOException

/**
 * Will create views from the InAppWidgets.
 */
internal class WidgetBuilder constructor(private val meta: WidgetBuilderMeta) {

    private val tag = "InApp_9.5.0_WidgetBuilder"

    /**
     * Creates a view for given [InAppWidget].
     */
    @Throws(
        CouldNotCreateViewException::class,
        ImageNotFoundException::class,
        VideoNotFoundException::class,
        IOException::class
    )
    fun createWidget(
        widget: InAppWidget,
        primaryContainerOrientation: Orientation,
        primaryContainerLayout: RelativeLayout,
        toExclude: ViewDimension,
        inAppRoot: View,
        updateStartFocusView: (View) -> Unit
    ): View {
        meta.sdkInstance.logger.e { "$tag createWidget() : Creating widget:$widget" }
        meta.sdkInstance.logger.e { "$tag createWidget() : toExclude: $toExclude" }

        // Because this when is an expression, it must cover every ViewType, so a new view type
        // needs its own branch here.
        val widgetView = when (widget.viewType) {
            ViewType.TEXT, ViewType.FEEDBACK_TEXT -> {
                TextWidget(meta, updateStartFocusView).createView(
                    widget,
                    primaryContainerOrientation,
                    toExclude
                )
            }

            ViewType.IMAGE -> {
                ImageWidget(meta, primaryContainerLayout).createView(
                    widget,
                    primaryContainerOrientation,
                    toExclude
                )
            }

            ViewType.BUTTON -> {
                ButtonWidget(meta, updateStartFocusView).createView(
                    widget,
                    primaryContainerOrientation,
                    toExclude
                )
            }

            // Both rating kinds share one class, which is told the actual view type and given the
            // in-app root.
            ViewType.CUSTOM_RATING, ViewType.RATING -> {
                RatingWidget(meta, widget.viewType, inAppRoot).createView(
                    widget,
                    primaryContainerOrientation,
                    toExclude
                )
            }

            ViewType.VIDEO -> {
                VideoWidget(meta, primaryContainerLayout).createView(
                    widget,
                    primaryContainerOrientation,
                    toExclude
                )
            }

            ViewType.CLOSE_BUTTON -> {
                CloseButtonWidget(meta).createView(widget, primaryContainerOrientation, toExclude)
            }
        }
        // The view id is the widget id offset by 30000, so widget id 5 becomes view id 30005; any
        // lookup of this view by id must add the same offset.
        widgetView.id = (widget.id + 30000)
        widgetView.isClickable = true
        applyWidgetStyle(meta.sdkInstance, widgetView, widget.widgetStyle)
        // Focusability must be set before addActionToWidget, which reads isFocusable to decide
        // whether to attach the focus listener; moving these lines after it would leave focusable
        // widgets without one.
        widgetView.isFocusable = widget.component.style.isFocusable
        widgetView.isFocusableInTouchMode = widget.component.style.isFocusable
        widgetView.addActionToWidget(widget, inAppRoot)
        // Finalization runs last, after style, flags and actions are in place.
        widgetView.finalizeWidgetView()
        return widgetView
    }

    /**
     * Adds action to view.
     */
    private fun View.addActionToWidget(inAppWidget: InAppWidget, inAppView: View) {
        // Attaches the widget's actions to this view and, only for focusable views, a focus
        // listener that reports focus to the in-app engine.
        meta.sdkInstance.logger.e { "$tag addActionToWidget() : adding action to inAppWidget:$inAppWidget" }
        // Actions are attached whether or not the view is focusable.
        addActionToView(meta.sdkInstance, this, inAppWidget.actions, inAppView, meta.payload)

        if (!isFocusable) return

        // can only receive focus if the widget is focusable.
        meta.sdkInstance.logger.e { "$tag addActionToWidget() : adding focus change listener" }
        setOnFocusChangeListener { view, hasFocus ->
            try {
                meta.sdkInstance.logger.e { "$tag onFocusChange() : hasFocus: $hasFocus" }
                if (hasFocus) {
                    onViewFocused(meta.context, meta.sdkInstance, view, inAppView, meta.payload)
                }
                // This runs on both gain and loss of focus, while onViewFocused runs only on gain.
                updateFocusState(meta.sdkInstance, view, inAppWidget, hasFocus)
            } catch (e: Throwable) {
                meta.sdkInstance.logger.e(1, e) { "$tag onFocusChange() :" }
            }
        }
    }
}
