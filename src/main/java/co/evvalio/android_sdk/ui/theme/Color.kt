/*
 * Holds fixed ARGB colours for the light and dark schemes in Theme.kt, plus disabled-button
 * colours that neither scheme uses.
 */
package co.evvalio.android_sdk.ui.theme

import androidx.compose.ui.graphics.Color

val DarkTextColor = Color(0xFF181818)

/**
 * Alpha 0x99 keeps the DarkTextColor base at about 60% opacity, and 0x4D on PlaceholderTextColor
 * gives about 30%.
 */
val BorderStrokeColor = Color(0x99181818)

val PlaceholderTextColor = Color(0x4D181818)

val PrimaryLightColor = Color(0xFF3B82F7)

val SecondaryLightColor = Color(0xFF0365F4)

val ErrorLightColor = Color(0xFFEB5757)

/**
 * This alias and the two below all resolve to DarkTextColor, so changing it recolours three light
 * roles.
 */
val OnSurfaceVariantLightColor = DarkTextColor

val OnSurfaceLightColor = OnSurfaceVariantLightColor

val OutlineLightColor = OnSurfaceLightColor

val OutlineVariantLightColor = Color(0xFFCBD5E1)

val PrimaryDarkColor = Color(0xFF3B82F7)

val SecondaryDarkColor = Color(0xFF0365F4)

val ErrorDarkColor = Color(0xFFEB5757)

val OnSurfaceVariantDarkColor = Color(0xFF94A3B8)

val OnSurfaceDarkColor = Color(0xFFE5E5E5)

val OutlineDarkColor = Color(0xFFE2E8F0)

val OutlineVariantDarkColor = Color(0xFFCBD5E1)


val DisableButtonLightColor = Color(0xFFCBD5E1)

val DisableButtonDarkColor = Color(0xFF475569)
