package ua.ralnorex.cosmos.core.livedata

class TriggerLiveData : CosmosLiveData<Long>() {

	private var listener: OnActiveChangeListener? = null

	override fun onActive() {
		super.onActive()
		listener?.onActiveChanged(true)
	}


	override fun onInactive() {
		super.onInactive()
		listener?.onActiveChanged(false)
	}

	fun clearListener() {
		listener = null
	}

	/**
	 * When [notifyImmediately] is set, the listener
	 * is told the current active state right away.
	 */
	fun setListener(listener: OnActiveChangeListener, notifyImmediately: Boolean = false) {
		this.listener = listener
		if (notifyImmediately) {
			// Reports the current state at registration, so the listener needn't wait for the next
			// change.
			listener.onActiveChanged(hasActiveObservers())
		}
	}
}
