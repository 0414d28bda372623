/*
 * Drives the guided tour in the main activity. startTour logs in, opens the tour from the support
 * sub-menu and taps the basics or advanced item on the start sheet. It returns the tour once its
 * pager sits on page 0 with a step resumed. It also stores the nav host in host, which closed
 * reads, so startTour must run first in each test. The tests move through steps by tapping the
 * intro footer and then the overlay image, and check the skip, finish and trade screens, the
 * indicator's alphas and the completion flags saved in shared preferences.
 */
package ua.ralnorex.cosmos.ui.tour

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentFinishOneTourBinding
import com.ralmetro.android.databinding.FragmentSkipTourBinding
import com.ralmetro.android.databinding.FragmentStartTourBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.tour.container.GuidedTourFragment
import ua.ralnorex.cosmos.ui.tour.instrument_details.trade.TourInstrumentDetailsTradeFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.tapAccountSubMenuRow

/** The basics tour, started from its start sheet, shows its first step, Next moves on a step; it can be skipped or finished; the advanced tour goes through its trade step to its end. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GuidedTourTest {

    /**
     * Set by startTour; being lateinit, closed throws if it runs before startTour.
     */
    private lateinit var host: NavHostFragment

    /**
     * advanced picks the start sheet's second item instead of the first.
     */
    private fun startTour(advanced: Boolean = false): GuidedTourFragment {
        // The support sub-menu lists the tour, which the app's remote-config defaults turn on.
        val main = logIn() as MainActivity
        main.tapAccountSubMenuRow(AccountMenuItemsEnum.SUPPORT, AccountMenuItemsEnum.GUIDED_TOUR)
        val start = waitFor { main.supportFragmentManager.findFragmentByTag("start_tour_bottom_dialog_tag")?.view }!!
        val items = DataBindingUtil.getBinding<FragmentStartTourBinding>(start)!!
        // The item is tapped only after the sheet's top image is laid out with a non-zero width
        // and height.
        assertNotNull("the offer's top picture is 0 px", waitFor { items.imageView.takeIf { it.width > 0 && it.height > 0 } })
        (if (advanced) items.secondItem else items.firstItem).root.tap()
        host = main.supportFragmentManager.findFragmentById(R.id.p3) as NavHostFragment
        val tour = waitFor { (host.childFragmentManager.primaryNavigationFragment as? GuidedTourFragment)?.takeIf { it.isResumed } }
        assertNotNull("guided tour not shown", tour)
        assertEquals(0, tour!!.binding.viewPager.currentItem)
        assertNotNull("first step not shown", waitFor { tour.childFragmentManager.fragments.firstOrNull { it.isResumed } })
        return tour
    }

    /**
     * Gives the tour back once the host's primary fragment is no longer a GuidedTourFragment, or
     * null if it stays one past waitFor's time.
     */
    private fun closed(tour: GuidedTourFragment) = waitFor { tour.takeIf { host.childFragmentManager.primaryNavigationFragment !is GuidedTourFragment } }

    @Test
    fun nextMovesAStepAndSkipCloses() {
        val tour = startTour()
        // Tapping the intro footer acts as Next, moving the pager from page 0 to page 1.
        tour.binding.introBinding.footerPanel.tap()
        assertEquals(1, waitFor { tour.binding.viewPager.currentItem.takeIf { it == 1 } })
        // On page 1 the indicator's first child is fully opaque and its second is drawn at 0.35.
        assertEquals(1.0f, tour.binding.overlayBinding.pagerMediator.getChildAt(0).alpha)
        assertEquals(0.35f, tour.binding.overlayBinding.pagerMediator.getChildAt(1).alpha)

        // Back on a step does not close the tour; it opens the skip sheet in the tour's child
        // fragment manager.
        tour.requireActivity().onBackPressedDispatcher.onBackPressed()
        val skip = waitFor { tour.childFragmentManager.findFragmentByTag("skip_tour_bottom_dialog_tag")?.view }!!
        // The skip sheet's primary button confirms leaving the tour.
        DataBindingUtil.getBinding<FragmentSkipTourBinding>(skip)!!.primaryButton.root.tap()
        assertNotNull("tour not closed", closed(tour))
    }

    @Test
    fun lastStepFinishesTour() {
        val tour = startTour()
        tour.binding.introBinding.footerPanel.tap()
        // Each poll taps the overlay image once more, moving a step, until the finish sheet
        // appears, so the number of taps is not fixed here.
        val finish = waitFor {
            tour.binding.overlayBinding.overlayImage.tap()
            tour.childFragmentManager.findFragmentByTag("finish_one_tour_bottom_dialog_tag")?.view
        }!!
        // The finish sheet shows on page 5. The basics flag is already saved before its button is
        // tapped.
        assertEquals(5, tour.binding.viewPager.currentItem)
        // get resolves the preferences manager from Koin, the same one the app writes to.
        assertTrue(get(SharedPreferencesManager::class.java).isBasicTourCompleted())
        DataBindingUtil.getBinding<FragmentFinishOneTourBinding>(finish)!!.buttonComponent.root.tap()
        assertNotNull("tour not closed", closed(tour))
    }

    @Test
    fun advancedTourPassesTradeStep() {
        val tour = startTour(advanced = true)
        tour.binding.introBinding.footerPanel.tap()
        val main = tour.requireActivity() as MainActivity
        // The same tapping loop, stopping once the main activity shows the trade step's fragment.
        val trade = waitFor {
            tour.binding.overlayBinding.overlayImage.tap()
            main.shown<TourInstrumentDetailsTradeFragment>()
        }
        assertNotNull("the trade step was not shown", trade)
        // Tapping goes on past the trade step until the finish sheet appears.
        val finish = waitFor {
            tour.binding.overlayBinding.overlayImage.tap()
            tour.childFragmentManager.findFragmentByTag("finish_one_tour_bottom_dialog_tag")?.view
        }
        assertNotNull("the advanced tour did not finish", finish)
        // The advanced tour keeps its own completion flag, apart from isBasicTourCompleted.
        assertTrue(get(SharedPreferencesManager::class.java).isAdvancedTourCompleted())
    }
}
