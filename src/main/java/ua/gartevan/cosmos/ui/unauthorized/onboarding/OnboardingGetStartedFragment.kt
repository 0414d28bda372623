/*
 * Displays a static onboarding page by inflating layout R5 without attaching it, leaving
 * attachment to the fragment manager, and holds no other logic.
 */
package ua.gartevan.cosmos.ui.unauthorized.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralmetro.android.R

class OnboardingGetStartedFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.R5, container, false)
    }

}
