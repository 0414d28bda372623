/*
 * Carries one navigation argument, targetActionId, which defaults to 0, and converts it to and
 * from a Bundle under the key "targetActionId".
 */
package ua.ralnorex.cosmos.ui.account.status.sumsub.result

import android.os.Bundle
import androidx.navigation.NavArgs

data class KycStartFragmentArgs(
    val targetActionId: Int = 0,
) : NavArgs {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt("targetActionId", targetActionId)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KycStartFragmentArgs {
            bundle.classLoader = KycStartFragmentArgs::class.java.classLoader
            // A missing key yields 0, the same value as the constructor default.
            val targetActionId = if (bundle.containsKey("targetActionId")) {
                bundle.getInt("targetActionId")
            } else {
                0
            }

            return KycStartFragmentArgs(targetActionId)
        }
    }
}
