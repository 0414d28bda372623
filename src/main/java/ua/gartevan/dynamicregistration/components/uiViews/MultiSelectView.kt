package ua.gartevan.dynamicregistration.components.uiViews

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.google.android.material.textfield.TextInputLayout
import ua.gartevan.dynamicregistration.databinding.ComponentMultiSelectBinding

class MultiSelectView(container: ViewGroup) {
    val binding = ComponentMultiSelectBinding.inflate(
        LayoutInflater.from(container.context),
        container,
        false
    )

    fun getInputLayout(): TextInputLayout {
        return binding.d
    }

    /**
     * title is parsed as compact HTML. LinkMovementMethod is set so that links inside it respond
     * to taps.
     */
    fun setTitle(title: String) {
        binding.b.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.b.movementMethod = LinkMovementMethod.getInstance()
    }
}
