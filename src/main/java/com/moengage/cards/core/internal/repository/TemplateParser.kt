/*
 * Builds a Template model from a card template JSON by walking down from the template to its
 * containers, to their widgets, and to actions on both. Required keys are read with get* calls and
 * enum names with valueOf. A missing key, wrong type or unknown name anywhere in the template,
 * container or widget path throws up to parseTemplate, which logs it and returns null for the
 * whole template. Actions are the exception: actionFromJson catches its own errors, so one bad
 * action is logged and dropped while its container or widget is kept.
 */
package com.moengage.cards.core.internal.repository

import com.moengage.campaigns.core.model.AccessibilityData
import com.moengage.cards.core.model.Container
import com.moengage.cards.core.model.Template
import com.moengage.cards.core.model.Widget
import com.moengage.cards.core.model.action.Action
import com.moengage.cards.core.model.action.NavigationAction
import com.moengage.cards.core.model.enums.ActionType
import com.moengage.cards.core.model.enums.NavigationType
import com.moengage.cards.core.model.enums.TemplateType
import com.moengage.cards.core.model.enums.WidgetType
import com.moengage.cards.core.model.styles.ButtonStyle
import com.moengage.cards.core.model.styles.ContainerStyle
import com.moengage.cards.core.model.styles.ImageStyle
import com.moengage.cards.core.model.styles.TextStyle
import com.moengage.cards.core.model.styles.WidgetStyle
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.CoreUtils
import org.json.JSONArray
import org.json.JSONObject

internal class TemplateParser(
    private val templateJson: JSONObject,
    private val logger: Logger
) {

    private val logTag = "CardsCore_3.2.0_TemplateParser"

    fun parseTemplate(): Template? {
        return try {
            // Upper-casing lets lower-case type strings match the enum constants. An unknown name
            // throws IllegalArgumentException, which the catch below handles.
            val type = templateJson.getString("type").uppercase().let { typeString ->
                TemplateType.valueOf(typeString)
            }
            // toMap copies the parsed kvPairs into a read-only map.
            return Template(
                type,
                containersFromJson(templateJson.getJSONArray("containers")),
                CoreUtils.jsonToMap(templateJson.optJSONObject("kvPairs")).toMap()
            )
        } catch (e: Exception) {
            logger.log(1, e) { "$logTag parse() : " }
            null
        }
    }

    private fun containersFromJson(containerJson: JSONArray): List<Container> {
        val containers = mutableListOf<Container>()
        // Keeps array order. A non-object entry makes getJSONObject throw, which fails the whole
        // template.
        for (container in 0 until containerJson.length()) {
            containers.add(containerFromJson(containerJson.getJSONObject(container)))
        }
        return containers
    }

    private fun containerFromJson(containerJson: JSONObject): Container {
        // id, type and widgets are required, while style and actions may be absent.
        return Container(
            containerJson.getLong("id"),
            containerJson.getString("type"),
            containerStyleFromJson(containerJson.optJSONObject("style")),
            widgetsFromJson(containerJson.getJSONArray("widgets")),
            actionsFromJson(containerJson.optJSONArray("actions")),
        )
    }

    /**
     * A missing style gives null. A style without bgColor gets an empty string.
     */
    private fun containerStyleFromJson(styleJson: JSONObject?): ContainerStyle? {
        if (styleJson == null) return null
        return ContainerStyle(
            styleJson.optString("bgColor", ""),
        )
    }

    private fun widgetsFromJson(widgetsArray: JSONArray): List<Widget> {
        val widgets = mutableListOf<Widget>()
        for (widget in 0 until widgetsArray.length()) {
            widgets.add(widgetFromJson(widgetsArray.getJSONObject(widget)))
        }
        return widgets
    }

    /**
     * The type is parsed first because it selects which style class widgetStyleFromJson builds.
     */
    private fun widgetFromJson(widgetJson: JSONObject): Widget {
        val type = widgetJson.getString("type").uppercase().let {
            WidgetType.valueOf(it)
        }
        return Widget(
            widgetJson.getInt("id"),
            type,
            widgetJson.getString("content"),
            widgetStyleFromJson(widgetJson.optJSONObject("style"), type),
            actionsFromJson(widgetJson.optJSONArray("actions")),
            widgetJson.accessibilityDataFromJson()
        )
    }

    /**
     * The when has no else branch, so it must cover every WidgetType. TEXT and BUTTON also read
     * fontSize, defaulting to -1 when absent, while IMAGE reads only bgColor.
     */
    private fun widgetStyleFromJson(styleJson: JSONObject?, widgetType: WidgetType): WidgetStyle? {
        if (styleJson == null) {
            return null
        }
        return when (widgetType) {
            WidgetType.TEXT -> TextStyle(
                styleJson.optString("bgColor", ""),
                styleJson.optInt("fontSize", -1)
            )
            WidgetType.BUTTON -> ButtonStyle(
                styleJson.optString("bgColor", ""),
                styleJson.optInt("fontSize", -1)
            )
            WidgetType.IMAGE -> ImageStyle(
                styleJson.optString("bgColor", "")
            )
        }
    }

    /**
     * A missing actions array gives an empty list. Null results from actionFromJson are skipped
     * rather than failing the parent.
     */
    private fun actionsFromJson(actionJson: JSONArray?): List<Action> {
        if (actionJson == null) return emptyList()
        val actions = mutableListOf<Action>()
        // getJSONObject runs outside actionFromJson's try, so a non-object entry still fails the
        // whole template.
        for (action in 0 until actionJson.length()) {
            actionFromJson(actionJson.getJSONObject(action))?.let {
                actions.add(it)
            }
        }
        return actions
    }

    private fun actionFromJson(actionJson: JSONObject): Action? {
        return try {
            // The action kind comes from "name", while "type" holds the navigation type read
            // below.
            val type = actionJson.getString("name").uppercase().let {
                ActionType.valueOf(it)
            }
            // This when is an expression with no else branch, so NAVIGATE is the only ActionType.
            when (type) {
                ActionType.NAVIGATE -> {
                    NavigationAction(
                        type,
                        actionJson.getString("value"),
                        NavigationType.valueOf(
                            actionJson.getString("type").uppercase()
                        ),
                        CoreUtils.jsonToMap(actionJson.optJSONObject("kvPairs")).toMap()
                    )
                }
            }
        } catch (e: Exception) {
            logger.log(1, e) { "$logTag actionFromJson() : " }
            null
        }
    }

    /**
     * Parses a [JSONObject] to extract [AccessibilityData]. If the "accessibility" object
     * is missing, it returns `null`. Otherwise it returns an [AccessibilityData] object whose
     * text is the "text" field, or `null` when that field is absent or null.
     *
     * @return An [AccessibilityData] object containing the accessibility text, or `null`
     *         if the "accessibility" object is missing.
     */
    fun JSONObject.accessibilityDataFromJson(): AccessibilityData? {
        val accessibilityObject = this.optJSONObject("accessibility") ?: return null
        // The explicit isNull check makes a JSON null give null text instead of being read through
        // getString.
        val text = if (!accessibilityObject.has("text") || accessibilityObject.isNull("text")) {
            null
        } else {
            accessibilityObject.getString("text")
        }
        return AccessibilityData(text)
    }
}
