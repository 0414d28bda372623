/*
 * Wraps content in MaterialTheme with one of two fixed colour schemes, chosen by a dark-theme
 * flag, and applies the shared Typography. Any role a scheme does not list keeps the Material3
 * default for that light or dark scheme.
 */
package co.evvalio.android_sdk.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Surface is pure black here, with light grey onSurface text for contrast.
 */
private val DarkColorScheme =
    darkColorScheme(
        primary = PrimaryDarkColor,
        onPrimary = Color.White,
        secondary = SecondaryDarkColor,
        surface = Color.Black,
        onSurface = OnSurfaceDarkColor,
        onSurfaceVariant = OnSurfaceVariantDarkColor,
        error = ErrorDarkColor,
        outline = OutlineDarkColor,
        outlineVariant = OutlineVariantDarkColor,
    )

/**
 * Through the aliases in Color.kt, onSurface, onSurfaceVariant and outline all equal
 * DarkTextColor.
 */
private val LightColorScheme =
    lightColorScheme(
        primary = PrimaryLightColor,
        onPrimary = Color.White,
        secondary = SecondaryLightColor,
        surface = Color.White,
        onSurface = OnSurfaceLightColor,
        onSurfaceVariant = OnSurfaceVariantLightColor,
        error = ErrorLightColor,
        outline = OutlineLightColor,
        outlineVariant = OutlineVariantLightColor,
    )

/**
 * By default darkTheme follows the system setting, and passing it explicitly overrides that. For
 * example, false forces LightColorScheme on a device in dark mode.
 */
@Composable
fun EvvalioSdkTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val colorScheme =
        when {
            darkTheme -> DarkColorScheme
            else -> LightColorScheme
        }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content,
    )
}
