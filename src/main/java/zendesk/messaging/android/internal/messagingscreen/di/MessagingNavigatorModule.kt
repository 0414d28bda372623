/*
 * Dagger module that provides the fragment container ID, taken from R.id.n, and the activity's
 * support FragmentManager.
 */
package zendesk.messaging.android.internal.messagingscreen.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import dagger.Module
import dagger.Provides
import zendesk.messaging.R

@Module
internal class MessagingNavigatorModule {
    @Provides
    fun provideFragmentContainerId(): Int = R.id.n

    @Provides
    fun provideFragmentManager(activity: AppCompatActivity): FragmentManager {
        return activity.supportFragmentManager
    }
}
