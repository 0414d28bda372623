/*
 * Drives the four-step onboarding pager. selectPage maps the fragment type at a position to the
 * state the screen observes. Each call publishes the position, sets the two observable flags and
 * swaps the title pair, whose second entry is null for a step with no subtitle. Only the last step
 * sets lastPage and hides next. requestFinish is separate: it posts a one-shot Event so an
 * observer handles finishing only once.
 */
package ua.gartevan.cosmos.ui.unauthorized.onboarding

import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralmetro.android.R
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.ui.unauthorized.onboarding.bet.OnboardingBetFragment
import ua.gartevan.cosmos.ui.unauthorized.onboarding.home.OnboardingHomeFragment
import ua.gartevan.cosmos.ui.unauthorized.onboarding.search.OnboardingSearchFragment

class OnboardingViewModel : ViewModel() {
    /**
     * The order here is the page order. selectPage indexes this list directly, so a position
     * outside 0..3 throws.
     */
    val pages = listOf<Fragment>(
        OnboardingHomeFragment(),
        OnboardingBetFragment(),
        OnboardingSearchFragment(),
        OnboardingGetStartedFragment()
    )

    val lastPage = ObservableBoolean(false)
    val nextVisible = ObservableBoolean(true)

    private val _tabId = MutableLiveData<Int>()
    val tabId: LiveData<Int> get() = _tabId
    private val _position = MutableLiveData<Int>()
    val position: LiveData<Int> get() = _position
    /**
     * Starts with the first step's titles, so the screen has text before selectPage is first
     * called.
     */
    private val _titles = MutableLiveData<Pair<Int, Int?>>(Pair(R.string.FO, R.string.EO))
    val titles: LiveData<Pair<Int, Int?>> get() = _titles

    private val _finishEvent = MutableLiveData<Event<Unit>>()
    val finishEvent: LiveData<Event<Unit>> get() = _finishEvent

    fun selectPage(position: Int) {
        _position.value = position
        val fragment = pages[position]
        if (fragment is OnboardingHomeFragment) {
            lastPage.set(false)
            nextVisible.set(true)
            _tabId.value = R.id.fc
            _titles.value = Pair(R.string.FO, R.string.EO)
        } else if (fragment is OnboardingBetFragment) {
            lastPage.set(false)
            nextVisible.set(true)
            _tabId.value = R.id.Tp
            _titles.value = Pair(R.string.GO, null)
        } else if (fragment is OnboardingSearchFragment) {
            lastPage.set(false)
            nextVisible.set(true)
            _tabId.value = R.id.Bt
            _titles.value = Pair(R.string.IO, R.string.HO)
        } else if (fragment is OnboardingGetStartedFragment) {
            lastPage.set(true)
            nextVisible.set(false)
            // No tabId is posted here, so tabId keeps the value from the step shown before.
            _titles.value = Pair(R.string.KO, R.string.JO)
        }
    }

    fun requestFinish() {
        _finishEvent.value = Event(Unit)
    }
}
