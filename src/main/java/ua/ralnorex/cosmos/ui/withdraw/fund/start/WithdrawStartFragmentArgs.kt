/*
 * Carries the single optional target screen id for the withdraw start screen and converts it to
 * and from a Bundle, with equality and hashing based only on that id.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.start

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * WithdrawStartFragment arguments container.
 */
class WithdrawStartFragmentArgs(
    val targetFragmentId: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is always written, so a Bundle made by toBundle gives back the same value
        // through fromBundle.
        result.putInt("targetFragmentId", this.targetFragmentId)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WithdrawStartFragmentArgs

        if (targetFragmentId != other.targetFragmentId) return false

        return true
    }

    override fun hashCode(): Int {
        // The id itself serves as the hash, which agrees with equals comparing only this field.
        return targetFragmentId
    }

    override fun toString(): String {
        return "WithdrawStartFragmentArgs(targetFragmentId=$targetFragmentId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WithdrawStartFragmentArgs {
            bundle.classLoader = WithdrawStartFragmentArgs::class.java.classLoader
            val __targetFragmentId : Int
            if (bundle.containsKey("targetFragmentId")) {
                __targetFragmentId = bundle.getInt("targetFragmentId")
            } else {
                // A missing key falls back to 0, matching the constructor default that
                // WithdrawStartFragment treats as no target.
                __targetFragmentId = 0
            }
            return WithdrawStartFragmentArgs(__targetFragmentId)
        }
    }
}
