package ua.gartevan.dynamicregistration.components.uiViews

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.google.android.material.textfield.TextInputLayout
import ua.gartevan.dynamicregistration.databinding.ComponentDropdownBinding

class DropDownView(container: ViewGroup) {
    /**
     * Not attached to container; the caller adds binding.root. The title renders HTML with
     * tappable links.
     */
    val binding = ComponentDropdownBinding.inflate(
        LayoutInflater.from(container.context), container, false
    )

    fun getInputLayout(): TextInputLayout {
        return binding.d
    }

    fun setTitle(title: String) {
        binding.b.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.b.movementMethod = LinkMovementMethod.getInstance()
    }
}
