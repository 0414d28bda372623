/*
 * Builds the NavDirections for the three actions that leave the login screen. Only the reactive
 * welcome action carries an argument, and it is packed into a Bundle each time its arguments are
 * read.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.unauthorized.ui.login.data.ReactiveData

/**
 * Not meant to be instantiated; callers use the companion factories.
 */
class LogInFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal reactiveLogin values compare equal.
     */
    private data class ActionLogInFragmentToReactiveWelcomeFragment(
        val reactiveLogin: ReactiveData
    ) : NavDirections {
        override val actionId: Int = R.id.d0

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A new Bundle is created on every read of arguments.
                val result = Bundle()
                // The check is made on the declared class, not on the runtime object, so
                // Parcelable wins when ReactiveData implements both interfaces.
                if (Parcelable::class.java.isAssignableFrom(ReactiveData::class.java)) {
                    result.putParcelable("reactiveLogin", this.reactiveLogin as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReactiveData::class.java)) {
                    result.putSerializable("reactiveLogin", this.reactiveLogin as Serializable)
                } else {
                    // Because the check depends only on the type, this throws on every read if
                    // ReactiveData implements neither interface.
                    throw UnsupportedOperationException(ReactiveData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToReactiveWelcomeFragment(reactiveLogin: ReactiveData): NavDirections =
                ActionLogInFragmentToReactiveWelcomeFragment(reactiveLogin)

        /**
         * Actions without arguments need only the action id.
         */
        fun actionToWelcome(): NavDirections = ActionOnlyNavDirections(R.id.e0)

        fun actionToRegistration(): NavDirections = ActionOnlyNavDirections(R.id.f0)
    }
}
