/*
 * Merges several LiveData sources into one value that is recomputed whenever any source emits.
 */
package cn.belnorex.quote.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class CombinedLiveData<R>(
    vararg liveDatas: LiveData<*>,
    combine: (List<Any?>) -> R
) : MediatorLiveData<R>() {

    private val combiner: (List<Any?>) -> R = combine

    /**
     * Each slot holds the latest value of the source at that index. Slots start null until their
     * source emits.
     */
    private val values = MutableList<Any?>(liveDatas.size) { null }

    init {
        liveDatas.forEachIndexed { index, liveData ->
            super.addSource(liveData) { t ->
                values[index] = t
                value = combiner(values)
            }
        }
    }

}
