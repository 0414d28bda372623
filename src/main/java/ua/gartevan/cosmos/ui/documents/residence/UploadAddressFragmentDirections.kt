/*
 * Builds the navigation action from the address screen to the photo upload screen. The companion
 * factory is the only way to create it, since both the class constructor and the action type are
 * private. Each read of arguments creates a fresh Bundle that carries documentTag and isOnboarding
 * under exactly those keys.
 */
package ua.gartevan.cosmos.ui.documents.residence

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralmetro.android.R

class UploadAddressFragmentDirections private constructor() {
    private data class ActionUploadAddressFragmentToUploadPhotoFragment(
        val documentTag: String,
        val isOnboarding: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.A0

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("documentTag", this.documentTag)
            result.putBoolean("isOnboarding", this.isOnboarding)
            return result
        }
    }

    companion object {
        fun toUploadPhotoFragment(documentTag: String, isOnboarding: Boolean =
            false): NavDirections = ActionUploadAddressFragmentToUploadPhotoFragment(documentTag, isOnboarding)
    }
}
