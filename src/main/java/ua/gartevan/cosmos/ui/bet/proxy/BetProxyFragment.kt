/*
 * Hosts either the regular bet screen or its tour variant in one child container, picking one from
 * the shared view model's tour-complete LiveData. When the view is created it asks the view model
 * to read the stored flag and then observes the state. Each emitted value replaces the child
 * fragment, with a fade only while the view model reports the tour as active, and then clears that
 * active mark. onTourComplete forwards to the view model, which stores completion and emits true,
 * and that swaps in the regular bet screen.
 */
package ua.gartevan.cosmos.ui.bet.proxy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ralmetro.android.R
import org.koin.android.viewmodel.ext.android.sharedViewModel
import ua.gartevan.cosmos.ui.bet.BetFragment
import ua.gartevan.cosmos.ui.bet.tour.BetTourFragment
import ua.gartevan.cosmos.utils.requireNonNullContext

class BetProxyFragment : Fragment(), BetTourCallback {

    private val containerId = R.id.bet_proxy_container

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the tour flags outlive this
     * fragment's view.
     */
    private val viewModel: BetProxyViewModel by sharedViewModel()

    private fun onTourStateChanged(isComplete: Boolean) {
        if (isComplete) {
            showBetFragment()
        } else {
            showTourFragment()
        }
    }

    private fun showBetFragment() {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // The check runs before stopTour, so only the first swap after the flag is raised fades.
        // For example, completeTour sets it true, this swap animates, and stopTour then clears it.
        if (viewModel.isTourActive()) {
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        fragmentTransaction.replace(containerId, BetFragment())
        fragmentTransaction.commit()
        viewModel.stopTour()
    }

    private fun showTourFragment() {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        if (viewModel.isTourActive()) {
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        fragmentTransaction.replace(containerId, BetTourFragment())
        fragmentTransaction.commit()
        viewModel.stopTour()
    }

    override fun onTourComplete() {
        viewModel.completeTour()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is built in code and given containerId, so the replace calls above find it
        // inside this view.
        return FrameLayout(requireNonNullContext()).also {
            it.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            it.id = containerId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The read is asynchronous, so no child appears until a value is emitted. LiveData
        // redelivers its latest value to a new view owner, so a recreated view gets its child
        // again.
        viewModel.checkTourComplete()
        viewModel.getTourCompleteState().observe(viewLifecycleOwner, ::onTourStateChanged)
    }
}
