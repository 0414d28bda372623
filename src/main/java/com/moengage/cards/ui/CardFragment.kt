/*
 * Shows cards grouped by category tag inside a host screen. onCreate resolves the SDK instance
 * from the app id argument and calls onInboxOpenForApp with the shared sync-complete listener;
 * onCreateView inflates the layout and builds the tabs from the current card tags. Each tab
 * selection swaps a CategoryFragment into the category container through the child fragment
 * manager. onStart registers a listener that rebuilds the tabs only while the empty state is
 * showing, and onStop clears the cards for the instance.
 */
package com.moengage.cards.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.moengage.cards.core.MoECardHelper
import com.moengage.cards.ui.internal.NewUpdateHandler
import com.moengage.cards.ui.internal.getCardTags
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.model.SdkInstance

class CardFragment : Fragment() {
    private var sdkInstance: SdkInstance? = null

    private val tag = "CardsUI_3.2.0_CardFragment"

    companion object {
        /**
         * Stores the given id under the same argument key onCreate reads; CardActivity passes an
         * instance id here, which onCreate then looks up as an app id.
         */
        fun newInstance(appId: String): CardFragment {

            val cardFragment = CardFragment()
            val args = Bundle()
            args.putString("moe_app_id", appId)
            cardFragment.arguments = args
            return cardFragment
        }
    }

    /**
     * Chooses a layout by tag count: none shows the empty state, one shows that category directly
     * without tabs, and more builds one tab per tag and opens the first.
     */
    private fun setupTabs(view: View) {
        val contextLocal = requireContext()
        // Tags are read on every build, so a rebuild picks up the current set.
        val cardNames = getCardTags(contextLocal, sdkInstance!!)

        sdkInstance!!.logger.log {
            "$tag loadCards(): Category Names: $cardNames"
        }

        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)

        if (cardNames.isEmpty()) {
            view.findViewById<LinearLayout>(R.id.empty_state_layout).visibility = View.VISIBLE
            view.findViewById<FrameLayout>(R.id.category_container).visibility = View.GONE
        } else if (cardNames.size == 1) {
            view.findViewById<LinearLayout>(R.id.empty_state_layout).visibility = View.GONE
            view.findViewById<FrameLayout>(R.id.category_container).visibility = View.VISIBLE
            val fragment =
                CategoryFragment.newInstance(sdkInstance!!.instanceMeta.instanceId, cardNames[0])
            showFragment(fragment)
        } else {
            tabLayout.visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.empty_state_layout).visibility = View.GONE
            view.findViewById<FrameLayout>(R.id.category_container).visibility = View.VISIBLE
            // Passing true selects the first tab before the listener is attached, so that
            // selection fires no callback; the first category is therefore shown explicitly below.
            tabLayout.addTab(
                tabLayout.newTab().setText(cardNames[0]),
                true
            )
            for (i in 1 until cardNames.size) {
                tabLayout.addTab(tabLayout.newTab().setText(cardNames[i]))
            }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    sdkInstance!!.logger.log {
                        "$tag onTabSelected() : ${tab!!.position}"
                    }
                    val fragment = CategoryFragment.newInstance(
                        sdkInstance!!.instanceMeta.instanceId,
                        cardNames[tab!!.position]
                    )
                    showFragment(fragment)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // ignored
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // ignored
                }
            })
            val initialFragment =
                CategoryFragment.newInstance(
                    sdkInstance!!.instanceMeta.instanceId,
                    cardNames[0]
                )
            showFragment(initialFragment)
        }
    }

    /**
     * The child fragment manager makes the category fragment belong to this fragment; replace
     * drops whichever category was shown before.
     */
    private fun showFragment(fragment: Fragment?) {
        val fragmentManager = childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.category_container, fragment!!)
        fragmentTransaction.commit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or empty argument falls back to the default instance; either failed lookup
        // throws, so later non-null assertions hold.
        val appId = arguments?.getString("moe_app_id")
        sdkInstance = if (appId.isNullOrEmpty()) {
            SdkInstanceManager.getDefaultInstance()
                ?: throw IllegalStateException("Either pass instance Id or initialise default Instance")
        } else {
            SdkInstanceManager.getInstanceForAppId(appId) ?: throw IllegalStateException("SDK not initialised with given App-id")
        }

        sdkInstance!!.logger.log {
            "$tag onCreate(): "
        }

        val contextLocal = requireContext()

        // Runs on every creation, passing NewUpdateHandler's shared sync-complete listener along
        // with this instance's id.
        MoECardHelper.onInboxOpenForApp(
            contextLocal, sdkInstance!!.instanceMeta.instanceId,
            NewUpdateHandler.syncCompleteListener
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        sdkInstance!!.logger.log {
            "$tag onCreateView(): "
        }
        val view = inflater.inflate(R.layout.fragment_card, container, false)

        setupTabs(view)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        sdkInstance!!.logger.log {
            "$tag onDestroy() : "
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sdkInstance!!.logger.log {
            "$tag onDestroyView() : "
        }
    }

    override fun onDetach() {
        super.onDetach()
        sdkInstance!!.logger.log {
            "$tag onDetach() : "
        }
    }

    override fun onPause() {
        super.onPause()
        sdkInstance!!.logger.log {
            "$tag onPause() : "
        }
    }

    override fun onResume() {
        super.onResume()
        sdkInstance!!.logger.log {
            "$tag onResume() : "
        }
    }

    override fun onStart() {
        super.onStart()
        sdkInstance!!.logger.log {
            "$tag onStart() : "
        }
        // Registered under the instance id on each start; the callback acts only when the empty
        // state is visible.
        NewUpdateHandler.addListener(sdkInstance!!.instanceMeta.instanceId) {
            reloadCardsIfEmpty()
        }
    }

    override fun onStop() {
        super.onStop()
        sdkInstance!!.logger.log {
            "$tag onStop() : "
        }
        // Clears the cards for this instance every time the fragment stops.
        MoECardHelper.clearCardsForApp(requireContext(), sdkInstance!!.instanceMeta.instanceId)
    }

    /**
     * Rebuilds only when the view exists and the empty state is visible, so a later update can
     * replace the empty screen while populated tabs stay untouched.
     */
    private fun reloadCardsIfEmpty() {
        view?.findViewById<LinearLayout?>(R.id.empty_state_layout)?.let {
            if (it.visibility == View.VISIBLE) {
                setupTabs(requireView())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
