package ua.ralnorex.cosmos.ui.toolbar.component.type

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.ralmetro.android.R

/**
 * Text shown beside a toolbar button. Plain text wins over the localized resource; color is a
 * theme attribute.
 */
data class Description(
    val text: String? = null,
    @StringRes val textRes: Int? = null,
    val style: TextStyle = TextStyle.LABEL_14,
    @AttrRes val color: Int = R.attr.K0
) {

    fun hasContent(): Boolean = text != null || textRes != null

    companion object {
        /**
         * No text, so the button shows no description.
         */
        val DEFAULT = Description()
    }
}
