package zendesk.messaging.android.internal.messagingscreen

import android.content.Intent
import zendesk.messaging.android.internal.IntentDelegate

/**
 * Changing this key changes which extra the encoded credentials are stored under.
 */
private const val credentialsKey = "CREDENTIALS"

/**
 * Intent credentials
 *
 * @property credentials the encoded credentials
 */
internal var Intent.credentials: String? by IntentDelegate.String(credentialsKey)
