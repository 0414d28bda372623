/*
 * Merges named Boolean progress sources into resolvedProgress, which becomes true while at least
 * one registered source currently holds true. Each source is attached to resolvedProgress with its
 * own observer, and any emission recomputes the result over the whole sources map. addMappedSource
 * first converts arbitrary LiveData to Boolean, and registering a name again replaces the earlier
 * source under that name.
 */
package ua.ralnorex.cosmos.core.progress

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ua.ralnorex.cosmos.core.converter.asString
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import java.util.concurrent.ConcurrentHashMap

class MultiProgressResolver: ProgressAware {

    val resolvedProgress = ProgressLiveData(false)

    private val sources = ConcurrentHashMap<String, CosmosLiveData<Boolean>>()
    private val sourceObservers = ConcurrentHashMap<String, Observer<Boolean>>()

    fun addMappedSource(
        sourceName: String,
        source: LiveData<*>,
        mapFunction: Function<Any?, Any?>
    ) {
        val data = ProgressLiveData()

        // Each emission of source goes through mapFunction, which must return a Boolean or null,
        // since any other result fails the cast in mapAndPost.
        data.addSource(source) {
            mapAndPost(
                data = data,
                function = mapFunction,
                data2 = it
            )
        }

        addSource(
            sourceName = sourceName,
            sourceProgressLiveData = data
        )
    }

    private fun mapAndPost(
        data: ProgressLiveData,
        function: Function<Any?, Any?>,
        data2: Any?
    ) {
        data.setValueIfChanged(
            function.apply(data2) as Boolean?
        )
    }
    private fun createSourceObserver(sourceName: String): Observer<Boolean> {
        // The emitted value is ignored; the observer recomputes over all sources, so
        // resolvedProgress reflects the whole map whichever source fired.
        val sourceObserver = Observer<Boolean> { updateProgress(this, it) }
        sourceObservers[sourceName] = sourceObserver
        return sourceObserver
    }

    private fun updateProgress(resolver: MultiProgressResolver, value: Boolean) =
        resolver.apply {
            resolvedProgress.setValueIfChanged(
                anySourceInProgress()
            )
        }

    // True once any source reports progress; later sources are not read after that
    private fun anySourceInProgress(): Boolean =
        sources.entries.fold(false) { inProgress, source ->
            inProgress || source.value.peekValue()
        }

    /**
     * Registers a progress source, replacing any source with the same name
     */
    fun addSource(
        sourceName: String,
        sourceProgressLiveData: CosmosLiveData<Boolean> = ProgressLiveData()
    ) {
        // Detaches any earlier source under this name first, so the replaced LiveData stops
        // driving resolvedProgress.
        removeSource(
            sourceName = sourceName
        )
        // Also detaches this LiveData if it is already attached, so it is attached only with the
        // observer made below.
        resolvedProgress.removeSource(sourceProgressLiveData)

        val sourceObserver = createSourceObserver(
            sourceName = sourceName
        )
        resolvedProgress.addSource(sourceProgressLiveData, sourceObserver)
        sources[sourceName] = sourceProgressLiveData
    }

    /**
     * Returns null for a name that was never added or has been removed.
     */
    fun getSource(sourceName: String): CosmosLiveData<Boolean>? =
        sources[sourceName]

    fun removeSource(
        sourceName: String,
        resolve: Boolean = false
    ) {
        sourceObservers -= sourceName
        val removedSource = sources.remove(sourceName)
        if (removedSource != null) {
            resolvedProgress.removeSource(removedSource)
        }

        // Without resolve, resolvedProgress keeps its old value: with A=true and B=false,
        // removeSource("A") leaves it true until B emits, while resolve=true sets it to false at
        // once.
        if (resolve) {
            resolvedProgress.setValueIfChanged(
                anySourceInProgress()
            )
        }
    }

    /**
     * Lists each source as its name followed by its current peeked value.
     */
    override fun toString(): String =
        sources
            .entries
            .map {
                val key = it.key
                val value = it.value.peekValue()
                "$key -> $value"
            }
            .asString()
}
