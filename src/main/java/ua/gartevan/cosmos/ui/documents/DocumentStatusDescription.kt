/*
 * Holds a status text together with the gravity and colour used to show it.
 */
package ua.gartevan.cosmos.ui.documents

data class DocumentStatusDescription(
    val text: String,
    val gravity: Int,
    val textColor: Int
)
