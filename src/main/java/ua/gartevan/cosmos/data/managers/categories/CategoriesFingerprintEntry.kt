/*
 * Holds one category path and the instrument symbols listed under it, for a fingerprint.
 */
package ua.gartevan.cosmos.data.managers.categories

data class CategoriesFingerprintEntry(
    val path: String,
    val symbols: List<String>
)
