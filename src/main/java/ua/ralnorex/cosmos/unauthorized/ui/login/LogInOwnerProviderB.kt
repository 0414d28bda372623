/*
 * Behaves like the A variant: each invocation returns ViewModelOwner.from for the fragment.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login

import org.koin.android.viewmodel.ViewModelOwner

private class LogInOwnerProviderB(
    val thisViewModel: LogInFragment
) : () -> ViewModelOwner {override fun invoke() =
        ViewModelOwner.from(thisViewModel)
}
