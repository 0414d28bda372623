/*
 * Binds a banner layout and a pending-bonus hint layout to a BannerViewModel that Koin creates for
 * the fragment. The constructor does all the wiring: it hands the view model the activity's
 * uiEventListener and a date-time helper, hides the banner, subscribes to the view model's
 * LiveData and routes clicks back to it. The host calls onDestroy to clear the view model.
 */
package ua.gartevan.cosmos.ui.banner

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.fenvetro.dxmobile.cosmos.util.DateTimeViewHelper
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BannerPendingBonusLayoutBinding
import com.ralmetro.android.databinding.CosmosBannerLayoutBinding

import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import ua.gartevan.cosmos.base.CosmosTransportActivity

class BannerView(
    private val fragment: Fragment,
    private val banner: CosmosBannerLayoutBinding,
    private val pendingBonusBanner: BannerPendingBonusLayoutBinding
) : View.OnClickListener {

    private val viewModel: BannerViewModel

    init {
        // Construct only while the fragment is attached to a CosmosTransportActivity, because the
        // cast throws otherwise, and only after its view exists, because viewLifecycleOwner is
        // read below.
        val activity = fragment.activity as CosmosTransportActivity
        viewModel = fragment.getViewModel<BannerViewModel>(parameters = {
            val parameters = parametersOf(activity.uiEventListener)
            parameters
        })
        viewModel.setDateTimeHelper(
            DateTimeViewHelper(
                activity,
                fragment.view?.findViewById<TextView>(R.id.u2),
                R.string.c6
            )
        )

        // The banner starts hidden until the visibility LiveData emits a value.
        banner.root.visibility = View.GONE
        observeLiveData()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        banner.root.setOnClickListener(this)
        banner.bannerIcon.setOnClickListener(this)
    }

    private fun observeLiveData() {
        viewModel.getText().observe(fragment.viewLifecycleOwner) { title ->
            banner.bannerText.text = title
        }
        viewModel.getBannerVisibility().observe(fragment.viewLifecycleOwner) { visibility ->
            banner.root.visibility = visibility
        }
        viewModel.getIcon().observe(fragment.viewLifecycleOwner) { icon ->
            if (icon == null) {
                banner.secondaryIcon.visibility = View.GONE
            } else {
                banner.secondaryIcon.apply {
                    setImageDrawable(icon)
                    visibility = View.VISIBLE
                }
            }
        }
        viewModel.getHintVisibility().observe(fragment.viewLifecycleOwner) { visibility ->
            pendingBonusBanner.root.visibility = visibility
        }
    }

    fun onDestroy() {
        viewModel.onCleared()
    }

    /**
     * The banner body and its icon share this listener, so the view id chooses the action: body
     * clicks go to onBannerClicked, icon clicks go to dismissBanner, and any other id is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            banner.root.id -> viewModel.onBannerClicked()
            banner.bannerIcon.id -> viewModel.dismissBanner()
        }
    }
}
