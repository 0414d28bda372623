/*
 * Each time it is invoked, it returns a Koin ViewModelOwner built from the given LogInFragment.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login

import org.koin.android.viewmodel.ViewModelOwner

private class LogInOwnerProviderA(
    val thisViewModel: LogInFragment
) : () -> ViewModelOwner {override fun invoke() =
        ViewModelOwner.from(thisViewModel)
}
