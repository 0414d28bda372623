/*
 * LiveData that carries Event wrappers with no payload, used only as a signal.
 */
package com.fenvetro.dxmarket.client.util

import androidx.lifecycle.MutableLiveData

import ua.gartevan.cosmos.core.livedata.Event

class EventLiveData : MutableLiveData<Event<out Unit>>()
