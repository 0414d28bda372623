/*
 * When invoked, asks Koin for a VerificationCodeViewModel through the fragment's getViewModel. It
 * passes the stored qualifier, owner supplier and parameter supplier unchanged on every call.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login

import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.viewmodel.ViewModelOwner
import ua.ralnorex.cosmos.unauthorized.ui.registration.VerificationCodeViewModel

private class LogInVerificationViewModelProviderA(
    val thisViewModel: LogInFragment,
    val qualifier: Qualifier?,
    val owner: () -> ViewModelOwner,
    val parameters: () -> ParametersHolder
) : () -> VerificationCodeViewModel {
    override fun invoke() = thisViewModel.getViewModel(
        qualifier, owner,
        VerificationCodeViewModel::class, parameters
    )
}
