/*
 * Card value whose equals and hashCode both cover all five constructor fields, including the
 * private numericId.
 */
package com.moengage.cards.core.model

class Card(
    private val numericId: Long,
    val cardId: String,
    val category: String,
    val template: Template,
    val metaData: MetaData
) {

    /**
     * Template and MetaData define no equals of their own, so those two fields match only when
     * both cards hold the very same instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Card) return false
        if (numericId != other.numericId) return false
        if (cardId != other.cardId) return false
        if (category != other.category) return false
        if (template != other.template) return false
        if (metaData != other.metaData) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields as equals, so equal cards always hash alike.
        return (((numericId.hashCode() * 31 + cardId.hashCode()) * 31 + category.hashCode()) * 31 +
                template.hashCode()) * 31 + metaData.hashCode()
    }

    override fun toString(): String {
        return "Card(id=$numericId, cardId='$cardId', category='$category', template=$template, metaData=$metaData)"
    }
}
