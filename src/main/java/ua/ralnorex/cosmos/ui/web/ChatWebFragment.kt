/*
 * A chat web screen that fills in the base WebFragment's hooks from its navigation arguments and
 * view binding. The URL, title, toolbar and web view come from there, and the page client comes
 * from a Koin-injected BaseWebViewModel. After binding, it sets toolbar visibility from the
 * arguments, binds the view model's loading flag, and shows a chat entry control chosen by chat
 * direction. The screen reports itself as a root screen and pads its root view for window insets.
 */
package ua.ralnorex.cosmos.ui.web

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentWebviewChatBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.ui.web.base.BaseWebViewModel
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.equalsIgnoreCase
import ua.gartevan.cosmos.utils.shouldShowBackButton

open class ChatWebFragment : WebFragment<FragmentWebviewChatBinding>() {

    private val navArgs by navArgs<ChatWebFragmentArgs>()

    private val viewModel by viewModel<BaseWebViewModel>()


    @get:LayoutRes
    override val layoutId: Int get() = R.layout.fragment_webview_chat

    override val toolbar
        get() = binding.toolbar

    override val url
        get() = navArgs.url

    override val titleResId
        get() = navArgs.titleId

    override val webView
        get() = binding.webView

    override fun isRootScreen() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view).applyWindowInsetsPaddingDefaults(shouldShowBackButton())
    }

    override fun createWebViewClient() = viewModel.webClient

    override fun onBindingCreated(
        binding: FragmentWebviewChatBinding,
        savedInstanceState: Bundle?,
    ) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.setVisible(navArgs.toolbarVisible)
        binding.setLoading(viewModel.observableFlags.first)
        // Direction matches without regard to case: 'BOTTOM' shows the input container, 'LEFT'
        // shows the send button, and any other value, including the 'NONE' default, hides both.
        // Either control opens the chat.
        binding.inputContainer.isVisible =
            CHAT_DIRECTION_BOTTOM.equalsIgnoreCase(navArgs.chatDirection)
        binding.sendButton.isVisible = CHAT_DIRECTION_LEFT.equalsIgnoreCase(navArgs.chatDirection)
        binding.inputContainer.setOnClickListener { openChat() }
        binding.sendButton.setOnClickListener { openChat() }

    }

    companion object {
        private const val CHAT_DIRECTION_BOTTOM = "BOTTOM"
        private const val CHAT_DIRECTION_LEFT = "LEFT"
    }
}
