package com.moengage.cards.core.model

import com.moengage.cards.core.model.enums.TemplateType

/**
 * @property Template handles the template type and containers along with the additional data
 */
class Template(
    val templateType: TemplateType, val containers: List<Container>,
    private val additionalData: Map<String, Any>
) {

    override fun toString(): String {
        return "Template(templateType=$templateType, containers=$containers, additionalData=$additionalData)"
    }
}
