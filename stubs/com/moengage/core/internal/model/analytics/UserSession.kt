// Stand-in for the MoEngage SDK's com.moengage.core.internal.model.analytics.UserSession.
package com.moengage.core.internal.model.analytics

class UserSession(val sessionId: String)
