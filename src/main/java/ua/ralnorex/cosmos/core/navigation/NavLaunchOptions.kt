/*
 * Optional back-stack pop, given by a target destination id and inclusiveness, to apply when
 * launching navigation.
 */
package ua.ralnorex.cosmos.core.navigation

import android.os.Parcelable
import androidx.annotation.IdRes
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NavLaunchOptions(
        @IdRes val popUpToId: Int? = null,
        val inclusive: Boolean = false
) : Parcelable, Serializable {

    fun hasBackStackMutation(): Boolean = popUpToId != null
}
