package ua.gartevan.cosmos.ui.order.commission.info

/**
 * Расположение всплывающего окна
 */
enum class PopupPosition {
    /**
     * Only two positions exist.
     */
    TOP,
    BOTTOM
}
