/*
 * Models a stepper row whose title and value are lazy strings and whose kind is either QUANTITY or
 * PRICE, together with an error tag and a background. equals and hashCode use the same five
 * fields. The lazy strings are compared by their resolved results.
 */
package ua.ralnorex.cosmos.ui.order.advanced.items

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.type.LazyString

class StepperItem(
    id: Int,
    val title: LazyString<*>,
    val value: LazyString<*>,
    val stepperItemType: StepperItemType,
    val errorTag: String,
    background: BackgroundRes
) : CosmosInfoItem(id, background) {

    /**
     * After the identity, exact-class and base-class checks, every field is compared. Title and
     * value go through resolve(), so different wrappers that produce the same text still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as StepperItem

        if (background != other.background) return false
        if (title.resolve() != other.title.resolve()) return false
        if (value.resolve() != other.value.resolve()) return false
        if (stepperItemType != other.stepperItemType) return false
        if (errorTag != other.errorTag) return false

        return true
    }

    /**
     * Mirrors equals field for field, so items equal here produce the same hash, given a base
     * class whose equals and hashCode agree.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + title.resolve().hashCode()
        result = 31 * result + value.resolve().hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + stepperItemType.hashCode()
        result = 31 * result + errorTag.hashCode()
        return result
    }

    companion object {}

    enum class StepperItemType {
        QUANTITY,
        PRICE
    }
}
