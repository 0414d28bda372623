package ua.ralnorex.cosmos.ui.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.ralmetro.android.R

/**
 * The app's fonts for Compose screens, the same font resources the view-based screens use.
 */
val titleFontFamily = FontFamily(Font(R.font.a))

val headlineFontFamily = FontFamily(Font(R.font.highlight_font))

val bodyFontFamily = FontFamily(Font(R.font.body_font))

val secondaryFontFamily = FontFamily(Font(R.font.subtitle_font))

val captionFontFamily = FontFamily(Font(R.font.c))

val fontFamilyC = FontFamily(Font(R.font.c))

val fontFamilyD = FontFamily(Font(R.font.d))

val fontFamilyE = FontFamily(Font(R.font.e))
