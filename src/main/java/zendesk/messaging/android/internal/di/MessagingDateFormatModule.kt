/*
 * Supplies Dagger with a Boolean telling whether the device's time format setting is 24-hour, read
 * through the given Context.
 */
package zendesk.messaging.android.internal.di

import android.content.Context
import android.text.format.DateFormat
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal class MessagingDateFormatModule {
    @Provides
    @Named
    fun provideIs24Hour(
        context: Context,
    ): Boolean = DateFormat.is24HourFormat(context)
}
