package ua.ralnorex.cosmos.base

import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Shows the localized text of the resource, with no arguments, appended text or fallback.
 */
fun TextView.setLocalizedTextWithArgsDefaults(@StringRes localizationStringRes: Int) =
    setLocalizedTextWithArgs(this, localizationStringRes)

/**
 * Extension form of setLocalizedTextWithArgs used by the dialogs and result screens; a null
 * resource is treated as 0 (fallback/empty text).
 */
fun TextView.setLocalizedTextWithArgs(@StringRes localizationStringRes: Int?) =
    setLocalizedTextWithArgs(this, localizationStringRes ?: 0)
