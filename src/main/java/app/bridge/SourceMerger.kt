package app.bridge

import androidx.lifecycle.MediatorSource
import androidx.lifecycle.MutableLiveData
import collection.EntryMap
import threading.TaskRunner

class SourceMerger(val initialValue: Any?) : MutableLiveData() {

    val sources = EntryMap()
    var currentSource: MutableLiveData? = null
    @JvmField val wrapper = MultiFunctionAdapter(0)
    val defaultValue: Any? = initialValue

    // Until a source is attached the initial value is reported; afterwards the source's value as it is
    override fun getValue(): Any? {
        val source = currentSource ?: return initialValue
        return source.getValue()
    }

    override fun onActive() {
        // Every entry value is cast to MediatorSource, so any other value put into sources throws
        // ClassCastException here.
        for (pair in sources) {
            with (pair.value as MediatorSource) {
                liveData.observeForever(this)
            }
        }
    }

    override fun onInactive() {
        for (pair in sources) {
            with (pair.value as MediatorSource) {
                liveData.removeObserver(this)
            }
        }
    }

    fun addSource(liveDataSource: MutableLiveData) {
        currentSource?.let {
            // Only one source stays attached: the previous source's entry is removed from sources
            // and handed to removeObserver before the new one takes over.
            val source = sources.remove(it)
            if (source != null) {
                (source as MediatorSource).liveData.removeObserver(source)
            }
        }
        currentSource = liveDataSource
        TaskRunner.run(SourceTask(0, this, liveDataSource))
    }

    // Sets the merger's own value and hands it to its observers.
    fun onValueChanged(value: Any?) = setValue(value)

}
