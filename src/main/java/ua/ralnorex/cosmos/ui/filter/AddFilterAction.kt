package ua.ralnorex.cosmos.ui.filter

/**
 * Covariant in F, so a subtype's action fits where a supertype's is expected.
 */
data class AddFilterAction<out F>(val addFilter: Any?) : FilterAction<F>(addFilter)
