@file:JvmName("LanguageChangeComponentKt")

package ua.ralnorex.cosmos.ui.languageselection

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import ua.gartevan.cosmos.utils.observeInFragment

/**
 * With a null imageView, clicks and icon updates are skipped, but click events still open the
 * language dialog.
 */
fun bindLanguageIcon(
    component: LanguageChangeComponent,
    imageView: ImageView?,
    lifecycleOwner: LifecycleOwner,
    fragment: Fragment
) {

    fun onIconClicked(it: View) {
        component.onClick()
    }

    fun setFlagIcon(it: Int) {
        imageView?.setImageResource(it)
    }

    fun showLanguageSelection(it: Unit) {
        LanguageSelectionDialogFragment.show(fragment)
    }

    imageView?.setOnClickListener(::onIconClicked)
    // A lambda, not a reference to the local function: references to the same function are equal
    // observers, and LiveData refuses an equal observer under a second screen's lifecycle.
    component.iconResId.observe(lifecycleOwner) { setFlagIcon(it) }
    // Each click event opens a new language selection dialog.
    fragment.observeInFragment(component.languageChangeEvents, ::showLanguageSelection)
}
