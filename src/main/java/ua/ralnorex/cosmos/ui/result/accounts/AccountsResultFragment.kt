/*
 * Result screen shown after an account operation. It is filled entirely from its navigation
 * arguments in onCreate, before the base class binds the views.
 */
package ua.ralnorex.cosmos.ui.result.accounts

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.result.ResultFragment

class AccountsResultFragment : ResultFragment() {

    private var isBackToMyAccounts = false
    private val navArgs: AccountsResultFragmentArgs by navArgs()
    private val args: AccountsResultFragmentArgs
        get() = navArgs

    override fun getButtonTextId(): Int {
        return R.string.HN
    }
    /**
     * With isBackToMyAccounts true it pops the back stack down to destination Fl and keeps Fl
     * itself; otherwise it does an ordinary back navigation.
     */
    override fun onPrimaryClicked() {
        when (isBackToMyAccounts) {
            true -> findNavController().popBackStack(R.id.Fl, false)
            false -> navigateBack()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(args) {
            setError(isError)
            setTitle(title)
            setDescription(description)
            this@AccountsResultFragment.isBackToMyAccounts = isBackToMyAccounts
        }
    }
}
