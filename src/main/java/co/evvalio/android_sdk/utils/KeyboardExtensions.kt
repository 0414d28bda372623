/*
 * Hides the on-screen keyboard by asking this activity window's insets controller to hide the IME
 * insets.
 */
package co.evvalio.android_sdk.utils

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

fun Activity.hideKeyboard() {
    WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.ime())
}
