/*
 * Reads the reward screen's argument from a navigation Bundle. fromBundle sets the Bundle's class
 * loader, then requires the key "type" to be present and non-null, and stores its string in
 * content.
 */
package ua.ralnorex.cosmos.ui.task

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The one argument lives under the key "type" and holds a reward type id.
 */
data class MyRewardsFragmentArgs(
    val content: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyRewardsFragmentArgs {
            bundle.setClassLoader(MyRewardsFragmentArgs::class.java.classLoader)
            return MyRewardsFragmentArgs(
                content = when {
                    // An absent key and a key holding null both throw IllegalArgumentException,
                    // each with its own message.
                    bundle.containsKey("type") -> bundle.getString("type")
                        ?: throw IllegalArgumentException(
                            "Argument \"type\" is marked as non-null but was passed a null value.",
                        )

                    else -> throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
                },
            )
        }
    }
}
