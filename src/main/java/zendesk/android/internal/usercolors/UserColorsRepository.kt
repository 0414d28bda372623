/*
 * Reads and writes the light and dark color sets through UserColorsStorage, clearing storage
 * rather than writing when both sets are null.
 */
package zendesk.android.internal.usercolors

import zendesk.android.messaging.model.UserColors

internal class UserColorsRepository(private val storage: UserColorsStorage) {

    private suspend fun clearColors() {
        storage.clear()
    }

    suspend fun getColors(): UserColorsSchemePersistence {
        return storage.getUserColors()
    }

    suspend fun saveColors(userLightColors: UserColors?, userDarkColors: UserColors?) {
        // If only one set is null, the scheme is still saved with that side left null.
        if (userLightColors == null && userDarkColors == null) {
            clearColors()
            return
        }

        storage.setUserColors(
            UserColorsSchemePersistence(
                light = userLightColors.toPersistence(),
                dark = userDarkColors.toPersistence(),
            ),
        )
    }
}
