package ua.gartevan.cosmos.ui.order.commission.data

/**
 * Цена для отображения в карточке комиссии
 */
data class CommissionInfoCostDto(
    /**
     * Значение цены
     */
    val amount: Long,
    /**
     * Паттерн для форматирования цены
     */
    val currencyPattern: String
)
