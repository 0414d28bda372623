/*
 * Carries the account screen's navigation argument, a TargetPage, to and from a Bundle under the
 * key "targetPage". toBundle stores it as Parcelable or Serializable depending on TargetPage's
 * class. fromBundle reads it back, falls back to TargetPage.Root when the key is absent, and
 * rejects a stored null.
 */
package ua.ralnorex.cosmos.ui.account

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class AccountFragmentArgs(val targetPage: TargetPage = TargetPage.Root) : NavArgs
{
    fun toBundle(): Bundle = Bundle().apply {
        // The checks look at TargetPage's class, not the value. If it is neither Parcelable nor
        // Serializable, nothing is written and fromBundle later yields Root.
        if (Parcelable::class.java.isAssignableFrom(TargetPage::class.java)) {
            putParcelable("targetPage", this@AccountFragmentArgs.targetPage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TargetPage::class.java)) {
            putSerializable("targetPage", this@AccountFragmentArgs.targetPage as Serializable)
        }
    }

    companion object
    {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountFragmentArgs
        {
            // The class loader is set first so the bundle can unparcel TargetPage.
            bundle.classLoader = AccountFragmentArgs::class.java.classLoader
            val targetPageBundle = if (bundle.containsKey("targetPage")) {
                when {
                    // bundle.get returns null for a stored null, and the elvis operator below
                    // turns that into IllegalArgumentException.
                    Parcelable::class.java.isAssignableFrom(TargetPage::class.java) || Serializable::class.java.isAssignableFrom(TargetPage::class.java) -> bundle.get("targetPage") as TargetPage?
                    else -> throw UnsupportedOperationException(
                        TargetPage::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } ?: throw IllegalArgumentException(
                    "Argument \"targetPage\" is marked as non-null but was passed a null value."
                )
            } else TargetPage.Root
            return AccountFragmentArgs(targetPageBundle)
        }
    }
}
