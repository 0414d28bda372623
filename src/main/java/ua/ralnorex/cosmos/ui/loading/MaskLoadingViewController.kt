/*
 * Shows or hides the full-screen loading mask over an activity's content.
 */
package ua.ralnorex.cosmos.ui.loading

import android.app.Activity
import android.content.Context

interface MaskLoadingViewController {

    fun hide(context: Context)

    fun show(activity: Activity, maskLoading: MaskLoading)
}
