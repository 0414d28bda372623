/*
 * Base screen that shows an operation's outcome as an icon, title, optional description and two
 * buttons. Subclasses push state through setError, setTitle and setDescription before the binding
 * is created, as both subclasses do in onCreate. onBindingCreated then renders that state and
 * wires the buttons to the click hooks.
 */
package ua.ralnorex.cosmos.ui.result

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.fullstory.FS
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentResultBinding
import ua.ralnorex.cosmos.base.setLocalizedTextWithArgs
import ua.ralnorex.cosmos.core.fragment.NavigationFragment

abstract class ResultFragment : NavigationFragment<FragmentResultBinding>() {

    /**
     * Stays null unless a subclass sets it, and then the text view keeps its layout text.
     */
    private var description: String? = null
    private var isError = false
    private var title: String = ""

    override val layoutId: Int
        get() = R.layout.F6

    override fun onBindingCreated(binding: FragmentResultBinding, savedInstanceState: Bundle?) {
        // isError true shows the K2 drawable and false shows cc.
        binding.iconImage.setImageResource(
            when (isError) {
                true -> R.drawable.K2
                false -> R.drawable.cc
            }
        )
        binding.subtitleText.setText(title)
        description?.let { binding.titleText.setText(it) }
        binding.secondaryButton.setLocalizedTextWithArgs(getButtonTextId())
        // The secondaryButton view carries the button text and fires onPrimaryClicked, while the
        // button view fires onSecondaryClicked, which does nothing unless overridden.
        binding.secondaryButton.setOnClickListener {
            onPrimaryClicked()
        }
        binding.button.setOnClickListener {
            onSecondaryClicked()
        }
    }
    @StringRes
    abstract fun getButtonTextId(): Int
    abstract fun onPrimaryClicked()
    protected open fun onSecondaryClicked() {
        // do nothing by default
    }
    protected fun setDescription(description: String?) {
        this.description = description
    }
    protected fun setError(isError: Boolean) {
        this.isError = isError
    }
    protected fun setTitle(title: String) {
        this.title = title
    }
}
