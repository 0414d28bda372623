// Stand-in for Zendesk's zendesk.messaging.android.DefaultMessagingFactory.
package zendesk.messaging.android

import zendesk.android.messaging.MessagingFactory

class DefaultMessagingFactory : MessagingFactory
