/*
 * Inflates the change-password layout through the base binding fragment. Once the view is created,
 * it applies the R.attr.X hint appearance to both password fields after they are laid out.
 */
package ua.gartevan.cosmos.ui.unauthorized.changepassword

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.utils.ViewExtensions
import com.ralmetro.android.databinding.FragmentChangePasswordBinding

class ChangePasswordFragment : BaseBindingFragment<FragmentChangePasswordBinding>() {

    override fun getLayoutId() = R.layout.l4

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewExtensions.setHintAppearanceWhenLaidOut(binding.repeatPasswordLayout, R.attr.X)
        ViewExtensions.setHintAppearanceWhenLaidOut(binding.passwordLayout, R.attr.X)
    }
}
