package ua.ralnorex.cosmos.ui.toolbar.component.type

import androidx.annotation.DimenRes
import com.ralmetro.android.R

/**
 * Text styles of the toolbar labels; textSize is a dimension resource, read in pixels.
 */
enum class TextStyle(@DimenRes val textSize: Int) {
    LABEL_10(R.dimen.toolbar_label_10_text_size),
    LABEL_12(R.dimen.toolbar_label_12_text_size),
    LABEL_14(R.dimen.toolbar_label_14_text_size),
    TITLE(R.dimen.toolbar_title_text_size);
}
