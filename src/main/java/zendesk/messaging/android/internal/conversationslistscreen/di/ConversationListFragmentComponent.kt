/*
 * Declares a Dagger subcomponent scoped to the conversation list activity; its factory binds the
 * hosting AppCompatActivity as an instance, and the component injects ConversationListFragment.
 */
package zendesk.messaging.android.internal.conversationslistscreen.di

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Subcomponent
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

@ConversationListActivityScope
@Subcomponent
internal interface ConversationListFragmentComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance activity: AppCompatActivity,
        ): ConversationListFragmentComponent
    }

    fun inject(conversationsListFragment: ConversationListFragment)
}
