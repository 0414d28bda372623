package ua.ralnorex.cosmos.ui.message

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.moengage.cards.ui.CardFragment
import com.moengage.cards.ui.CategoryFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentMessageCenterBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabAdapter
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabItem
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.ui.message.model.MessageTab
import ua.ralnorex.cosmos.ui.message.tab.MessageListFragment

/**
 * Start of the message center graph (cm): the site messages (ALL) and the MoEngage cards inbox (INBOX) as pages of
 * one pager, opened on the graph's "initialTab". The right icon marks both read through [MessageCenterViewModel].
 */
class MessageCenterFragment : NavigationFragment<FragmentMessageCenterBinding>() {

    private val viewModel: MessageCenterViewModel by viewModel()

    override val layoutId: Int get() = R.layout.fragment_message_center

    override fun onBindingCreated(binding: FragmentMessageCenterBinding, savedInstanceState: Bundle?) {
        binding.titleView.text = localizationManager.getText(R.string.message_list_title)
        val tabs = MessageTab.values().map { tab ->
            val page = when (tab) {
                MessageTab.ALL -> MessageListFragment.newInstance(tab)
                // An empty app id makes the cards inbox use the default MoEngage instance.
                MessageTab.INBOX -> CardFragment.newInstance("")
            }
            SimpleTabItem(fragment = page, title = tab.name)
        }
        binding.viewPager.adapter = SimpleTabAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, tabs)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position].title
        }.attach()
        binding.viewPager.setCurrentItem(MessageTab.parseTab(arguments?.getString("initialTab")).ordinal, false)
        binding.leftIcon.setOnClickListener { findNavController().popBackStack() }
        binding.rightIcon.setOnClickListener {
            viewModel.markAllAsRead(requireContext()) { childFragmentManager.fragments.forEach { page ->
                (page as? MessageListFragment)?.refresh()
                // The cards page shows its category's cards read too.
                (page as? CardFragment)?.childFragmentManager?.fragments?.forEach { (it as? CategoryFragment)?.refresh() }
            } }
        }
    }
}
