/*
 * Data class NavAction whose seven fields all have defaults, so callers pass only what they need;
 * iconTitle defaults to 0, every other field to null.
 */
package ua.ralnorex.cosmos.core.action.navigation

import android.text.Spanned
import androidx.annotation.StringRes

data class ShowMessage(
    val title: String? = null,
    val iconTitle: Int = 0,
    @StringRes val titleRes: Int? = null,
    val message: String? = null,
    val spannedMsg: Spanned? = null,
    @StringRes val strRes: Int? = null,
    val messageId: String? = null,
) : NavAction()
