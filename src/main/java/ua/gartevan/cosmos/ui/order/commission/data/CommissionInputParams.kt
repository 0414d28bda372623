package ua.gartevan.cosmos.ui.order.commission.data

/**
 * Входные параметры для данных о комиссии
 */
data class CommissionInputParams(
    /**
     * id счета
     */
    val accountId: Int,
    /**
     * Паттерн валюты для отображения цены
     */
    val currencyFormatPattern: String,
    /**
     * Символ для расчета комиссий
     */
    val symbol: String
)
