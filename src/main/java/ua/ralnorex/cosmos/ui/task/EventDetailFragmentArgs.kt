/*
 * Carries the one required navigation argument, content, for the event detail screen. fromBundle
 * rejects a missing key or a null value with IllegalArgumentException. Equality, hash and text
 * form all depend on content alone.
 */
package ua.ralnorex.cosmos.ui.task

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
class EventDetailFragmentArgs(val content: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailFragmentArgs {
            bundle.classLoader = EventDetailFragmentArgs::class.java.classLoader
            // A present key holding null is told apart from a missing key, and each case gets its
            // own message.
            return if (bundle.containsKey("content")) {
                val content = bundle.getString("content")
                    ?: throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                EventDetailFragmentArgs(content)
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventDetailFragmentArgs) return false
        return content == other.content
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun toString(): String {
        return "EventDetailFragmentArgs(content=$content)"
    }
}
