/*
 * Shared base for in-app widget builders: it holds the builder metadata and copies a component's
 * content onto a text view with all-caps turned off.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.widget.TextView
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.components.InAppComponent

internal abstract class BaseWidget(val builderMeta: WidgetBuilderMeta) {

    fun applyText(textView: TextView, component: InAppComponent) {
        textView.text = component.content
        textView.isAllCaps = false
    }
}
