/*
 * Groups a nullable style, widgets and actions for one card container; the id and type are private
 * and surface only through toString.
 */
package com.moengage.cards.core.model

import com.moengage.cards.core.model.action.Action
import com.moengage.cards.core.model.styles.ContainerStyle

/**
 * @property Container handles the style, widget list and actions
 */
class Container(
    private val containerId: Long,
    private val type: String,
    val style: ContainerStyle?,
    val widgetList: List<Widget>,
    val action: List<Action>
) {
    override fun toString(): String {
        return "Container(id=$containerId, type='$type', style=$style, widgetList=$widgetList, action=$action)"
    }
}
