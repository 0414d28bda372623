package ua.gartevan.cosmos.ui.documents

/**
 * Holds a status label with its alignment and color as plain Ints.
 */
data class DocumentStatusDescription(
    val name: String,
    val alignment: Int,
    val color: Int
)
