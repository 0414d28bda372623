/*
 * Parameter type that selects the bonus-progress subscription executor.
 */
package ua.gartevan.cosmos.request.subscription.bonus

import ua.gartevan.cosmos.request.RequestParams

class BonusProgressSubscriptionParams(source: Any) : RequestParams(source)
