package ua.gartevan.cosmos.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.fullstory.FS
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.core.navigation.RootTabFragment

fun Activity.enableEdgeToEdge() {
    window.enableEdgeToEdge()
}

/**
 * Enables edge-to-edge display mode for the window.
 *
 * Features:
 * - Makes system bars transparent for true edge-to-edge appearance
 * - Disables contrast enforcement to prevent system bar color overrides
 * - Sets the window layout to extend under system bars
 * - Works with both legacy and modern Android versions
 *
 * Usage:
 * ```
 * window.enableEdgeToEdge()
 * ```
 *
 * Note:
 * - Requires UI elements to handle WindowInsets properly
 * - Most effective when used with [applyWindowInsetsPadding] function
 */
fun Window.enableEdgeToEdge() {
    makeBarsTransparent()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // From API 29 the system may draw a contrast scrim over transparent bars; turning
        // enforcement off keeps them fully transparent.
        isStatusBarContrastEnforced = false
        isNavigationBarContrastEnforced = false
    }
    setEdgeToEdgeLayout()
}

private fun Window.setEdgeToEdgeLayout() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowCompat.setDecorFitsSystemWindows(this, false)
    } else {
        // Below API 30 the legacy flags lay content out under the bars. LAYOUT_STABLE keeps the
        // reported insets steady when the bars hide or show.
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                )
    }
}

// Safe Context extensions
fun Fragment.nonNullContext(): Context =
    context ?: throw NullPointerException("Context is null")

/**
 * Root tab fragments never show a back button, and neither does any fragment while MainActivity
 * reports its bottom navigation visible.
 */
fun Fragment.shouldShowBackButton(): Boolean {
    return when {
        this is RootTabFragment -> false
        hasMainActivityFlag() -> false
        else -> true
    }
}

/**
 * Only NIGHT_YES counts as dark; NIGHT_NO and NIGHT_UNDEFINED both count as light.
 */
fun Context.isLightTheme(): Boolean {
    return resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
}

/**
 * Applies dynamic padding based on system bars and IME insets.
 *
 * This extension adapts padding automatically when the system bar visibility or keyboard visibility changes.
 *
 * Key Features:
 * - Adds status bar height padding to the top if enabled.
 * - Adds either keyboard height or navigation bar height as bottom padding.
 * - Handles IME visibility dynamically.
 *
 * @param statusBarEdge Set to `true` to apply status bar padding to the top.
 * @param navigationBarEdge Set to `true` if the layout should adjust padding for navigation bar.
 * @param handleKeyboard When `true`, adjusts padding dynamically based on keyboard visibility.
 * @param additionalHeight Optional extra height to be added to the keyboard height.
 * @param onKeyBoardChange Optional listener triggered when keyboard visibility changes (Boolean parameter).
 *
 * Example usage:
 * ```
 * rootLayout.applyWindowInsetsPadding(
 *     statusBarEdge = true,
 *     navigationBarEdge = true,
 *     handleKeyboard = true,
 *     onKeyBoardChange = { visible -> viewModel.updateKeyboardVisibility(visible) }
 * )
 * ```
 *
 * Note:
 * - For edge-to-edge layouts, ensure to call [enableEdgeToEdge] on the Activity or Fragment window.
 *
 * @see enableEdgeToEdge
 * @see handleWindowInsets
 */
fun View.applyWindowInsetsPadding(
    statusBarEdge: Boolean = true,
    navigationBarEdge: Boolean = true,
    handleKeyboard: Boolean = false,
    additionalHeight: Int = 0,
    onKeyBoardChange: ((Boolean) -> Unit)? = null
) {
    // Only one insets listener can be set per view, so this replaces any earlier one. Left and
    // right padding are kept; top and bottom padding are overwritten on every insets pass.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        handleWindowInsets(
            onKeyBoardChange,
            statusBarEdge,
            handleKeyboard,
            additionalHeight,
            navigationBarEdge,
            view,
            insets
        )
    }
}

private fun handleWindowInsets(
    onKeyBoardChange: ((Boolean) -> Unit)?,
    statusBarEdge: Boolean,
    handleKeyboard: Boolean,
    additionalHeight: Int,
    navigationBarEdge: Boolean,
    view: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {
    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    val keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
    // The listener below runs on every insets dispatch, not only when this value changes, so it
    // may get the same value repeatedly.
    val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())

    // Send keyboard visibility signal to the listener
    onKeyBoardChange?.invoke(isKeyboardVisible)

    // Calculate top padding based on status bar insets
    val topPadding = if (statusBarEdge) systemBars.top else 0

    // Calculate bottom padding based on keyboard insets or navigation bar
    val bottomPadding = when {
        // The keyboard branch takes priority over navigationBarEdge, and additionalHeight is added
        // only here: 800 + 24 gives 824.
        handleKeyboard && isKeyboardVisible -> keyboardInsets.bottom + additionalHeight
        navigationBarEdge -> systemBars.bottom
        else -> 0
    }

    // Apply calculated padding
    view.setPadding(view.paddingLeft, topPadding, view.paddingRight, bottomPadding)

    // The insets are returned unconsumed, so child views still receive them.
    return insets
}

/**
 * Safely shows a DialogFragment using FragmentTransaction.
 *
 * If committing the transaction throws an IllegalStateException (for example when
 * called after onSaveInstanceState), the failure is logged instead of crashing.
 *
 * @param manager The FragmentManager to use when committing the transaction.
 *                Usually obtained via `parentFragmentManager` or `supportFragmentManager`.
 *
 * @param tag A string identifier used to associate the Fragment with the manager.
 *            Useful for restoring or identifying the fragment later.
 */
fun DialogFragment.showDialogSafely(manager: FragmentManager, tag: String) {
    // Only IllegalStateException is caught; any other exception still propagates to the caller.
    try {
        manager.beginTransaction().apply {
            add(this@showDialogSafely, tag)
            commitAllowingStateLoss()
        }
    } catch (e: IllegalStateException) {
        logDebug(this@showDialogSafely, " fifi DialogFragment Safe show dialog failed: ${e.message}")
    }
}

fun <T> AppCompatActivity.observe(flow: Flow<T>, block: (T) -> Unit) {
    lifecycleScope.launch {
        // Collection stops below STARTED and begins again on the next start, so a cold flow runs
        // again from the beginning.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { block(it) }
        }
    }
}

/**
 * Bound to the fragment's own lifecycle, so collection can outlive its view. Use watch for work
 * that touches views.
 */
fun <T> Fragment.observe(flow: Flow<T>, block: (T) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { block(it) }
        }
    }
}

// ViewModel
fun ViewModel.launchWithCatch(block: suspend () -> Unit) {
    // Exceptions are logged and not rethrown, so the coroutine ends normally.
    viewModelScope.launch {
        try {
            block() // Викликаємо соuspend функцію
        } catch (e: Exception) {
            FS.log_i("fifi ", "ViewModel Error in coroutine", e)
        }
    }
}


fun Activity.setSystemBarsLightAppearance(lightBars: Boolean) {
    val windowInsetsController = androidx.core.view.WindowInsetsControllerCompat(window, window.decorView)
    windowInsetsController.setAppearanceLightStatusBars(lightBars)
    windowInsetsController.setAppearanceLightNavigationBars(lightBars)
    val currentFlags = window.decorView.systemUiVisibility
    window.decorView.systemUiVisibility = if (lightBars) {
        currentFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        currentFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}


private fun Window.makeBarsTransparent() {
    // Without this flag, the transparent colours set below have no effect.
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT
}

/**
 * A non-MainActivity host, a detached fragment or any thrown exception all give false.
 */
fun Fragment.hasMainActivityFlag(): Boolean =
    runCatching { (activity as? MainActivity)?.isBottomNavVisible() ?: false }
        .getOrDefault(false)

fun <T> Fragment.watch(
    flow: Flow<T>,
    block: (T) -> Unit
) {
    // viewLifecycleOwner throws when there is no view, so call this only between onCreateView and
    // onDestroyView.
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { block(it) }
        }
    }
}
