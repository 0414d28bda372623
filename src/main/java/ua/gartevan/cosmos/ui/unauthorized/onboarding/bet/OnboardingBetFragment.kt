/*
 * Reuses the bet screen as a static onboarding preview. It supplies its own tab list and turns off
 * both banner hooks with empty overrides. After the base view is built, it passes the whole view
 * to disableTouchRecursively and puts a fixed string in the toolbar balance.
 */
package ua.gartevan.cosmos.ui.unauthorized.onboarding.bet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentBetBinding
import ua.gartevan.cosmos.ui.bet.BetFragment
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabItem
import ua.gartevan.cosmos.utils.disableTouchRecursively

class OnboardingBetFragment : BetFragment() {

    /**
     * Only the first tab has content. The other two are blank Fragment placeholders that keep
     * their tab titles.
     */
    override fun createTabItems(): MutableList<SimpleTabItem> = mutableListOf(
        SimpleTabItem(
            OnboardingPositionsListFragment(),
            app.localizationManager.getText(R.string.TV)
        ),
        SimpleTabItem(
            Fragment(),
            app.localizationManager.getText(R.string.jS)
        ),
        SimpleTabItem(
            Fragment(),
            app.localizationManager.getText(R.string.W3)
        )
    )

    override fun setupBanner() { }

    override fun setupBonusesBanner() { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.disableTouchRecursively()
        binding.toolbar.setBalance(app.getString(R.string.aO))
    }
}
