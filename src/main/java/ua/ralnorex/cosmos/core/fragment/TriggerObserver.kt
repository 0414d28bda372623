package ua.ralnorex.cosmos.core.fragment

import androidx.lifecycle.Observer

/**
 * Observer that only keeps a trigger LiveData active, so the sources added to it keep feeding
 * their callbacks. The name tells the observers of one owner apart.
 */
class TriggerObserver(val name: String) : Observer<Any?> {

    constructor(owner: Class<*>) : this(owner.name)

    override fun onChanged(value: Any?) {}
}
