// Stand-in for the MoEngage SDK's com.moengage.core.Properties: the attributes of one event.
package com.moengage.core

class Properties {

    private val attributes = LinkedHashMap<String, Any?>()

    private var isInteractive = true

    fun addAttribute(attributeName: String, attributeValue: Any?): Properties {
        attributes[attributeName] = attributeValue
        return this
    }

    fun setNonInteractive(): Properties {
        isInteractive = false
        return this
    }

    override fun toString(): String = "Properties(attributes=$attributes, isInteractive=$isInteractive)"
}
