/*
 * Holds one commission card row and defines how the diff list compares rows. Identity is by name
 * alone, while content equality covers all four fields. It also declares the change keys that the
 * payload resolver records and the view holder reads.
 */
package ua.gartevan.cosmos.ui.order.commission.info

import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.core.view.recycler.DiffItem

/**
 * Данные о комиссии, отображаемые в карточке комиссии
 */
class CommissionInfoItem(
    /**
     * Сумма комиссии
     */
    val amount: LazyString<*>,
    /**
     * Тип комиссии
     */
    val type: LazyString<*>,
    /**
     * Название комиссии
     */
    val name: String,
    /**
     * Цвет фона для отображения в карточке
     */
    val colorRes: Int?
) : DiffItem<CommissionInfoItem> {

    /**
     * Rows with equal names count as the same card, so a card whose amount or color changes is
     * updated in place; rows sharing a name would be matched to each other.
     */
    override fun isItemTheSame(otherItem: CommissionInfoItem): Boolean {
        return name == otherItem.name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CommissionInfoItem

        // Amount and type are LazyString values, so these checks depend on LazyString's own
        // equals.
        if (amount != other.amount) return false
        if (type != other.type) return false
        if (name != other.name) return false
        return colorRes == other.colorRes
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + name.hashCode()
        // A null colorRes adds 0, which stays consistent with equals, where two nulls compare
        // equal.
        result = 31 * result + (colorRes ?: 0)
        return result
    }

    companion object {
        // Ключи изменений для частичного обновления карточки
        const val AMOUNT_KEY = "AMOUNT_KEY"
        const val TYPE_KEY = "TYPE_KEY"
        const val NAME_KEY = "NAME_KEY"
        const val COLOR_KEY = "COLOR_KEY"
    }
}
