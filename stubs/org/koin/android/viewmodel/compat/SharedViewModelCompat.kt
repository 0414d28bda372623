// Stand-in for koin-android-viewmodel 2.2.2's org.koin.android.viewmodel.compat.SharedViewModelCompat:
// forwards to the same object of koin-androidx-viewmodel 2.2.3.
package org.koin.android.viewmodel.compat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.compat.SharedViewModelCompat as KoinSharedViewModelCompat

object SharedViewModelCompat {

    @JvmStatic
    fun <T : ViewModel> sharedViewModel(fragment: Fragment, clazz: Class<T>): Lazy<T> =
        KoinSharedViewModelCompat.sharedViewModel(fragment, clazz)
}
