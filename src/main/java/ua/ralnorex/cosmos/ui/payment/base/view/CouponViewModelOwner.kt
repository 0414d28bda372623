/*
 * A function object that builds a Koin ViewModelOwner from the held fragment on each invocation.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

internal class CouponViewModelOwner(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment)
    }
}
