package ua.ralnorex.cosmos.ui.search.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Property names double as JSON keys, so renaming one leaves that field unparsed.
 */
@Parcelize
data class Category(
    val category: String, // название категории
    val localizationKey: String, // ключ локализации
    val symbols: List<String> // список тикеров
) : Parcelable
