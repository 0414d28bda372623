/*
 * Parcelable activation result where every field has a default, so it can be built with no
 * arguments.
 */
package ua.ralnorex.cosmos.ui.task.request.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivateResponse(
    var couponId: String = "",
    val result: Boolean = false,
    val status: String = "",
) : Parcelable {
    /**
     * Shared all-default instance, given a static getter for Java callers.
     */
    companion object {
        @JvmStatic
        val EMPTY: ActivateResponse = ActivateResponse()
    }
}
