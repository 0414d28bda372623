// Stand-in for the MoEngage SDK's com.moengage.core.internal.collection.Data and emptyData(): the
// key-value payload a notifier hands its observers.
package com.moengage.core.internal.collection

class Data(private val values: Map<String, Any?>) {
    override fun toString(): String = "Data(values=$values)"
}

fun emptyData(): Data = Data(emptyMap())
