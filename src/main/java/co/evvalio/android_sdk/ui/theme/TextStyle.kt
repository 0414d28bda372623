/*
 * Declares fixed Compose text styles for headings, body, button and input text. None sets a font
 * family, so the family comes from whatever style each one is merged with. The three functions at
 * the end build a new TextStyle on every call instead of sharing one value.
 */
package co.evvalio.android_sdk.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * A negative letterSpacing of -1sp pulls the 32sp glyphs closer together.
 */
val IOSHeadingL =
    TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = (-1).sp,
        textDecoration = TextDecoration.None,
        textAlign = TextAlign.Left,
        lineHeight = 40.sp,
    )
/**
 * This style sets no textAlign, so the alignment comes from the caller or from the merged style.
 */
val HeadlineSmallSize =
    TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 32.sp,
    )
val InterTextStyle =
    TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        textDecoration = TextDecoration.None,
        textAlign = TextAlign.Left,
        lineHeight = 16.sp,
    )
val InterText =
    TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        textDecoration = TextDecoration.None,
        textAlign = TextAlign.Left,
        lineHeight = 24.sp,
    )
val IOSHeadingS =
    TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        lineHeight = 28.sp,
    )

val ButtonTextStyle =
    TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp,
    )

/**
 * Because it is private, only code in this file can use this title style.
 */
private val InterTextTitle =
    TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 28.sp,
    )

/**
 * PlaceholderTextStyle builds identical settings, so changing one style does not change the other.
 */
fun InputTextStyle() = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    textAlign = TextAlign.Left,
    lineHeight = 24.sp,
)


fun PlaceholderTextStyle() = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    textAlign = TextAlign.Left,
    lineHeight = 24.sp,
)


/**
 * It uses the same 14sp size and 24sp line height as InterText, but in bold.
 */
fun TitleTextStyle() = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold,
    textAlign = TextAlign.Left,
    lineHeight = 24.sp,
)
