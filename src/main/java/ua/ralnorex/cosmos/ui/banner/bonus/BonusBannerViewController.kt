/*
 * Binds the bonus banner layout to its view state. At construction it attaches observers for
 * visibility and the bonus DTO, then sets the static subtitle and a click listener. Each rendered
 * DTO fills the texts and progress bar and replays a fade-in on the bar. A click first notifies
 * the state editor, then navigates to the bonuses screen.
 */
package ua.ralnorex.cosmos.ui.banner.bonus

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BannerBonusSectionBinding
import ua.ralnorex.cosmos.core.action.navigation.OpenBonuses
import ua.ralnorex.cosmos.core.controller.ViewController
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class BonusBannerViewController(
    lifecycleOwner: LifecycleOwner,
    binding: BannerBonusSectionBinding,
    viewState: BonusBannerViewState,
    stateEditor: BonusBannerStateEditor,
    private val navAssistant: NavAssistant,
    private val localizationManager: LocalizationManager
) : ViewController<BannerBonusSectionBinding, BonusBannerViewState, BonusBannerStateEditor>(
    lifecycleOwner, binding, viewState, stateEditor
) {

    init {
        // Observers attach at construction, so values already set are delivered once the lifecycle
        // owner is at least started.
        bindStateObservers()
        bindViews()
    }

    private fun animateIn() {
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeIn.interpolator = DecelerateInterpolator()
        // The fade runs for one second from fully transparent to opaque, slowing toward the end.
        fadeIn.duration = 1000L
        val animation = AnimationSet(false)
        animation.addAnimation(fadeIn)
        binding?.progressBar?.startAnimation(animation)
    }

    private fun bindStateObservers() {
        viewState?.getBannerVisible()?.observe(lifecycleOwner) {
            applyVisibility(it)
        }
        viewState?.getBonusDto()?.observe(lifecycleOwner) {
            renderBonusDto(it)
        }
    }

    private fun applyVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden banner takes no layout space.
        binding?.root?.visibility = if (visible) { View.VISIBLE } else { View.GONE }
    }

    private fun renderBonusDto(it: BonusBannerDto) {
        // The footer wraps the currency-prefixed amount in a localized string. The title shows the
        // current points and the value field shows the target points.
        binding?.footerText?.text = localizationManager.getText(R.string.nT, it.value)
        binding?.titleText?.text = it.currentPoints
        binding?.valueText?.text = it.targetPoints
        binding?.progressBar?.progress = it.progress
        animateIn()
    }

    private fun bindViews() {
        binding?.subtitleText?.text = localizationManager.getText(R.string.b7)
        getView()?.setOnSingleClickListener { onBannerClick() }
    }

    private fun onBannerClick() {
        // Analytics run before navigation, while the controller still holds the bonus shown on the
        // banner.
        stateEditor?.onBannerClicked()
        navAssistant.navigate(OpenBonuses())
    }
}
