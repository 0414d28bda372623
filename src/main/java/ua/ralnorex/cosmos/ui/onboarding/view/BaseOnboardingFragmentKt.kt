/*
 * Fetches a chat group name on the IO dispatcher, then on the main thread tags the Zendesk
 * messaging conversation with it and opens the messaging screen.
 */
package ua.ralnorex.cosmos.ui.onboarding.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.chat.ChatGroupRequestExecutor
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.chat.ChatGroupRequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zendesk.android.Zendesk

fun Fragment.openChat(app: CosmosApplication) {
    lifecycleScope.launch(Dispatchers.Main) {
        val chatGroup = withContext(Dispatchers.IO) {
            // A missing response or group name becomes an empty string, which is still sent as the
            // only tag.
            ChatGroupRequestExecutor(app).execute(ChatGroupRequestParams(this)).data
                ?.groupName ?: ""
        }

        // Skipped if the fragment has no activity by then; clearing first keeps earlier tags off
        // this conversation.
        activity?.let {
            Zendesk.instance.messaging.clearConversationTags()
            Zendesk.instance.messaging.setConversationTags(listOf(chatGroup))
            Zendesk.instance.messaging.showMessaging(it)
        }
    }
}
