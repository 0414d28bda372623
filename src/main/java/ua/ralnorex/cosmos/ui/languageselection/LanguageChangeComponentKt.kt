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
    component.iconResId.observe(lifecycleOwner, ::setFlagIcon)
    // Each click event opens a new language selection dialog.
    fragment.observeInFragment(component.languageChangeEvents, ::showLanguageSelection)
}
