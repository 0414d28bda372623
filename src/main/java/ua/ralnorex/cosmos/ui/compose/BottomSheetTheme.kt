package ua.ralnorex.cosmos.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat

/**
 * Called inside a bottom sheet's content: gives the sheet's window navigation-bar icons that suit
 * the theme (light icons on a dark theme).
 */
@Composable
fun ApplyCustomBottomSheetTheme(isDarkTheme: Boolean) {
    val view = LocalView.current
    SideEffect {
        val window = (view.parent as? DialogWindowProvider)?.window ?: return@SideEffect
        WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars = !isDarkTheme
    }
}
