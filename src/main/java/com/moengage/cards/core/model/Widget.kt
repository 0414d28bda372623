/*
 * Describes one widget inside a container: its type, text content, optional style, actions and
 * optional accessibility data.
 */
package com.moengage.cards.core.model

import com.moengage.campaigns.core.model.AccessibilityData
import com.moengage.cards.core.model.enums.WidgetType
import com.moengage.cards.core.model.action.Action
import com.moengage.cards.core.model.styles.WidgetStyle

/**
 * @property Widget handles the widget data
 */
class Widget(
    val widgetId: Int,
    val widgetType: WidgetType,
    val content: String,
    private  val style: WidgetStyle?,
    val actionList: List<Action>,
    val accessibilityData: AccessibilityData?
) {

    /**
     * Omits accessibilityData, so two widgets differing only there print identically.
     */
    override fun toString(): String {
        return "Widget(id=$widgetId, widgetType=$widgetType, content='$content', style=$style, actionList=$actionList)"
    }

}
