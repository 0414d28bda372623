// Stand-in for the MoEngage SDK's com.moengage.core.internal.model.Attribute and Event: a tracked
// user attribute and a tracked event.
package com.moengage.core.internal.model

class Attribute(val name: String, val value: Any?)

class Event(val name: String)
