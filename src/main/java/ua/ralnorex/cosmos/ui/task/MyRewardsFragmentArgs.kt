package ua.ralnorex.cosmos.ui.task

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The one argument lives under the key "content" and holds a reward type id.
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
                    bundle.containsKey("content") -> bundle.getString("content")
                        ?: throw IllegalArgumentException(
                            "Argument \"content\" is marked as non-null but was passed a null value.",
                        )

                    else -> throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
                },
            )
        }
    }
}
