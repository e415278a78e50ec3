package app.bridge

import androidx.lifecycle.y_2
import androidx.lifecycle.z_2
import collection.EntryMap
import threading.TaskRunner

class SourceMerger(val initialValue: Any?) : z_2() {

    val sources = EntryMap()
    var currentSource: z_2? = null
    @JvmField val wrapper = MultiFunctionAdapter(0)
    val defaultValue: Any? = initialValue

    // Until a source is attached the initial value is reported; afterwards the source's value as it is
    override fun d(): Any? {
        val source = currentSource ?: return initialValue
        return source.d()
    }

    override fun g() {
        // Every entry value is cast to y_2, so any other value put into sources throws
        // ClassCastException here.
        for (pair in sources) {
            with (pair.value as y_2) {
                a.f(this)
            }
        }
    }

    override fun h() {
        for (pair in sources) {
            with (pair.value as y_2) {
                a.j(this)
            }
        }
    }

    fun addSource(liveDataSource: z_2) {
        currentSource?.let {
            // Only one source stays attached: the previous source's entry is removed from sources
            // and handed to a.j before the new one takes over.
            val source = sources.remove(it)
            if (source != null) {
                (source as y_2).a.j(source)
            }
        }
        currentSource = liveDataSource
        TaskRunner.run(SourceTask(0, this, liveDataSource))
    }

    // Sets the merger's own value and hands it to its observers.
    fun onValueChanged(value: Any?) = i(value)

}
