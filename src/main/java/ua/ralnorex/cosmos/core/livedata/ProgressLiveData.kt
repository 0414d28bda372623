package ua.ralnorex.cosmos.core.livedata

/**
 * Live data holding a progress state, false by default
 */
class ProgressLiveData(value: Boolean? = null): CosmosLiveData<Boolean>() {
    init {
        setDefaultValue(false)
        // A null argument emits nothing; peekValue then returns the false default.
        setNonNullValueIfChanged(value)
    }
}
