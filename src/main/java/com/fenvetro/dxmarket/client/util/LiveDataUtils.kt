/*
 * Fires the signal with a fresh Event(Unit); setValue must run on the main thread.
 */
package com.fenvetro.dxmarket.client.util

import ua.gartevan.cosmos.core.livedata.Event

fun EventLiveData.call() = setValue(Event(Unit))
