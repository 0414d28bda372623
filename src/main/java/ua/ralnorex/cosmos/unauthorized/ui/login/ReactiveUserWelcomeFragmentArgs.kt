/*
 * Rebuilds the welcome screen's navigation arguments from a Bundle, requiring a non-null
 * reactiveLogin entry.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.unauthorized.ui.login.data.ReactiveData

data class ReactiveUserWelcomeFragmentArgs(
    val reactiveLogin: ReactiveData,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReactiveUserWelcomeFragmentArgs {
            // The class loader is set so a Parcelable ReactiveData can be unmarshalled from the
            // bundle.
            bundle.classLoader = ReactiveUserWelcomeFragmentArgs::class.java.classLoader
            val __reactiveLogin : ReactiveData?
            if (bundle.containsKey("reactiveLogin")) {
                // Only Parcelable or Serializable types can be read back with bundle.get; any
                // other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ReactiveData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReactiveData::class.java)) {
                    __reactiveLogin = bundle.get("reactiveLogin") as ReactiveData?
                } else {
                    throw UnsupportedOperationException(ReactiveData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected like a missing key, both with
                // IllegalArgumentException, so the constructor always receives a non-null value.
                if (__reactiveLogin == null) {
                    throw IllegalArgumentException("Argument \"reactiveLogin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reactiveLogin\" is missing and does not have an android:defaultValue")
            }
            return ReactiveUserWelcomeFragmentArgs(__reactiveLogin)
        }
    }
}
